/*
 * Exposes a frame layout and three text views of the t_m_activity_main layout as final fields,
 * together with the TeacherMainViewModel they display. The static inflate and bind methods hand
 * the layout id to the data binding library and cast the binding it builds. A concrete subclass
 * fills the fields through the protected constructor and implements setViewModel.
 */
package com.telnorel.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnorel.teacher.R;
import com.telnorel.teacher.viewModel.TeacherMainViewModel;

/**
 * Holds the views and the view model of the t_m_activity_main layout.
 */
public abstract class TMActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final android.widget.TextView tvDynamic;
    @NonNull
    public final android.widget.TextView tvGrade;
    @NonNull
    public final android.widget.TextView tvHomework;
    @Bindable
    protected TeacherMainViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass may watch.
     */
    protected TMActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout frameLayout, android.widget.TextView tvDynamic, android.widget.TextView tvGrade, android.widget.TextView tvHomework) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.tvDynamic = tvDynamic;
        this.tvGrade = tvGrade;
        this.tvHomework = tvHomework;
    }

    public abstract void setViewModel(@Nullable TeacherMainViewModel viewModel);

    @Nullable
    public TeacherMainViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TMActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TMActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root; otherwise a non-null
        // root only supplies layout parameters.
        return (TMActivityMainBinding) ViewDataBinding.<TMActivityMainBinding>inflateInternal(inflater, R.layout.t_m_activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static TMActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TMActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root view is not attached to anything.
        return (TMActivityMainBinding) ViewDataBinding.<TMActivityMainBinding>inflateInternal(inflater, R.layout.t_m_activity_main, null, false, component);
    }

    public static TMActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TMActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that was already inflated from t_m_activity_main.
        return (TMActivityMainBinding) bind(component, view, R.layout.t_m_activity_main);
    }
}
