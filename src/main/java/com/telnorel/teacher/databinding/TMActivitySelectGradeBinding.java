/*
 * Declares the view references and the view-model slot for layout t_m_activity_select_grade, along
 * with static factories that create a binding for it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in
 * ViewDataBinding.bind. The view fields are set once by the constructor and are final. mViewModel
 * is written by a subclass's setViewModel and read back through getViewModel.
 */
package com.telnorel.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.teacher.R;
import com.telnorel.teacher.viewModel.SelectGradeViewModel;

public abstract class TMActivitySelectGradeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btnLeft;

    @NonNull
    public final RelativeLayout layoutTop;

    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llComment;

    @NonNull
    public final LinearLayout llLeft;

    @NonNull
    public final RecyclerView rvLeft;

    @NonNull
    public final RecyclerView rvRight;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTitle;

    @Bindable
    protected SelectGradeViewModel mViewModel;

    protected TMActivitySelectGradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView btnLeft, RelativeLayout layoutTop, View line, LinearLayout llComment,
        LinearLayout llLeft, RecyclerView rvLeft, RecyclerView rvRight, TextView tvConfirm,
        TextView tvTitle) {
        // _localFieldCount is how many observable fields the subclass may register; the views
        // arrive already located by the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLeft = btnLeft;
        this.layoutTop = layoutTop;
        this.line = line;
        this.llComment = llComment;
        this.llLeft = llLeft;
        this.rvLeft = rvLeft;
        this.rvRight = rvRight;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable SelectGradeViewModel viewModel);

    @Nullable
    public SelectGradeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TMActivitySelectGradeBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil.getDefaultComponent(), so callers need not pass the deprecated
        // component argument.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TMActivitySelectGradeBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TMActivitySelectGradeBinding>inflateInternal(inflater, R.layout.t_m_activity_select_grade, root, attachToRoot, component);
    }

    @NonNull
    public static TMActivitySelectGradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TMActivitySelectGradeBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned root is not attached and
        // the caller must add it to a view hierarchy.
        return ViewDataBinding.<TMActivitySelectGradeBinding>inflateInternal(inflater, R.layout.t_m_activity_select_grade, null, false, component);
    }

    @NonNull
    public static TMActivitySelectGradeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TMActivitySelectGradeBinding bind(@NonNull View view,
         @Nullable Object component) {
        // Binds a view already inflated from this layout; the result is cast to this class.
        return (TMActivitySelectGradeBinding)bind(component, view, R.layout.t_m_activity_select_grade);
    }
}
