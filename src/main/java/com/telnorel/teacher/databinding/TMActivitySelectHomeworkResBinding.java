/*
 * Declares the thirteen view references and the view-model slot for layout
 * t_m_activity_select_homework_res, plus static factories that inflate or bind that layout. The
 * inflate overloads go through ViewDataBinding.inflateInternal and the bind overloads through
 * ViewDataBinding.bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the views through the constructor and
 * implements setViewModel, while getViewModel returns whatever is held in mViewModel.
 */
package com.telnorel.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnorel.teacher.R;
import com.telnorel.teacher.viewModel.SelectHomeworkResViewModel;

public abstract class TMActivitySelectHomeworkResBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btnLeft;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView ivGrade;

    @NonNull
    public final RelativeLayout layoutTop;

    @NonNull
    public final View line;

    @NonNull
    public final View line2;

    @NonNull
    public final LinearLayout llLeft;

    @NonNull
    public final LinearLayout llTab;

    @NonNull
    public final TextView tvGrade;

    @NonNull
    public final TextView tvPubRes;

    @NonNull
    public final TextView tvPublish;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vView;

    @Bindable
    protected SelectHomeworkResViewModel mViewModel;

    protected TMActivitySelectHomeworkResBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView btnLeft, FrameLayout frameLayout, ImageView ivGrade,
        RelativeLayout layoutTop, View line, View line2, LinearLayout llLeft, LinearLayout llTab,
        TextView tvGrade, TextView tvPubRes, TextView tvPublish, TextView tvTitle, View vView) {
        // _localFieldCount tells the base class how many observable fields the subclass may
        // register; the views arrive already located, and each field is final.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLeft = btnLeft;
        this.frameLayout = frameLayout;
        this.ivGrade = ivGrade;
        this.layoutTop = layoutTop;
        this.line = line;
        this.line2 = line2;
        this.llLeft = llLeft;
        this.llTab = llTab;
        this.tvGrade = tvGrade;
        this.tvPubRes = tvPubRes;
        this.tvPublish = tvPublish;
        this.tvTitle = tvTitle;
        this.vView = vView;
    }

    /**
     * Abstract, so how the model drives the views is defined by the subclass.
     */
    public abstract void setViewModel(@Nullable SelectHomeworkResViewModel viewModel);

    @Nullable
    public SelectHomeworkResViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TMActivitySelectHomeworkResBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers need no component of their own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TMActivitySelectHomeworkResBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout by id under the given parent and returns its binding, cast to this
        // type.
        return ViewDataBinding.<TMActivitySelectHomeworkResBinding>inflateInternal(inflater, R.layout.t_m_activity_select_homework_res, root, attachToRoot, component);
    }

    @NonNull
    public static TMActivitySelectHomeworkResBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TMActivitySelectHomeworkResBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
        // Null parent and attachToRoot false: the returned root is not attached, and the caller
        // must add it to a view hierarchy.
        return ViewDataBinding.<TMActivitySelectHomeworkResBinding>inflateInternal(inflater, R.layout.t_m_activity_select_homework_res, null, false, component);
    }

    @NonNull
    public static TMActivitySelectHomeworkResBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TMActivitySelectHomeworkResBinding bind(@NonNull View view,
         @Nullable Object component) {
        // For a view already inflated from this layout; the returned binding is cast to this
        // class.
        return (TMActivitySelectHomeworkResBinding)bind(component, view, R.layout.t_m_activity_select_homework_res);
    }
}
