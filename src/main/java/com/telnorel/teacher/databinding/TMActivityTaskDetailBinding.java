/*
 * Defines the abstract binding for the task-detail layout t_m_activity_task_detail. It holds
 * non-null references to the layout's views and the TaskDetailViewModel variable. Static inflate
 * factories create the views and the binding together, and bind factories attach a binding to
 * views that already exist. A concrete subclass must supply setViewModel and the update logic
 * behind it.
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

import cn.enjoytoday.shadow.ShadowLayout;

import com.example.baselibrary.widget.RoundImageView;
import com.telnorel.teacher.R;
import com.telnorel.teacher.viewModel.TaskDetailViewModel;

public abstract class TMActivityTaskDetailBinding extends ViewDataBinding {

    /**
     * Set through a subclass's setViewModel and null until then; getViewModel returns it as is.
     */
    @Bindable
    protected TaskDetailViewModel mViewModel;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final RoundImageView icon;
    @NonNull
    public final ImageView iconDate;
    @NonNull
    public final ImageView iconSmile;
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout llDate;
    @NonNull
    public final LinearLayout llTab;
    @NonNull
    public final LinearLayout llTag;
    @NonNull
    public final RelativeLayout rlDetail;
    @NonNull
    public final ShadowLayout rlDetailCardView;
    @NonNull
    public final RelativeLayout rlHeader;
    @NonNull
    public final TextView tvFinished;
    @NonNull
    public final TextView tvFinishedNum;
    @NonNull
    public final TextView tvRegister;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView tvUnFinished;
    @NonNull
    public final TextView tvUnFinishedNum;
    @NonNull
    public final View vLine1;
    @NonNull
    public final LinearLayout vLlTop;

    /**
     * Stores each view passed by the subclass, which looks them up from the inflated layout.
     * _localFieldCount goes to the base class as the number of observable fields the subclass will
     * register.
     */
    protected TMActivityTaskDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, RoundImageView icon, ImageView iconDate, ImageView iconSmile, View line, LinearLayout llDate, LinearLayout llTab, LinearLayout llTag, RelativeLayout rlDetail, ShadowLayout rlDetailCardView, RelativeLayout rlHeader, TextView tvFinished, TextView tvFinishedNum, TextView tvRegister, TextView tvTitle, TextView tvType, TextView tvUnFinished, TextView tvUnFinishedNum, View vLine1, LinearLayout vLlTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.icon = icon;
        this.iconDate = iconDate;
        this.iconSmile = iconSmile;
        this.line = line;
        this.llDate = llDate;
        this.llTab = llTab;
        this.llTag = llTag;
        this.rlDetail = rlDetail;
        this.rlDetailCardView = rlDetailCardView;
        this.rlHeader = rlHeader;
        this.tvFinished = tvFinished;
        this.tvFinishedNum = tvFinishedNum;
        this.tvRegister = tvRegister;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
        this.tvUnFinished = tvUnFinished;
        this.tvUnFinishedNum = tvUnFinishedNum;
        this.vLine1 = vLine1;
        this.vLlTop = vLlTop;
    }

    public abstract void setViewModel(@Nullable TaskDetailViewModel viewModel);

    @Nullable
    public TaskDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TMActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TMActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the fixed layout id through the base class, which creates the binding object
        // for it.
        return ViewDataBinding.<TMActivityTaskDetailBinding>inflateInternal(inflater, R.layout.t_m_activity_task_detail, root, attachToRoot, component);
    }

    @NonNull
    public static TMActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TMActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TMActivityTaskDetailBinding>inflateInternal(inflater, R.layout.t_m_activity_task_detail, null, false, component);
    }

    /**
     * For a view tree already inflated from this layout, using the default component.
     */
    public static TMActivityTaskDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TMActivityTaskDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding made for this layout id is a TMActivityTaskDetailBinding.
        return (TMActivityTaskDetailBinding) bind(component, view, R.layout.t_m_activity_task_detail);
    }
}
