/*
 * Exposes four views of the t_m_activity_join_class layout as final fields and keeps the
 * JoinClassViewModel they show. The static inflate and bind methods pass the layout id to the data
 * binding library and cast the binding it builds. A concrete subclass fills the fields through the
 * protected constructor and implements setViewModel. Callers obtain the binding first, then give
 * it a view model, which getViewModel returns afterwards.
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
import com.telnorel.teacher.viewModel.JoinClassViewModel;

/**
 * Holds the views and the view model of the t_m_activity_join_class layout.
 */
public abstract class TMActivityJoinClassBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText etCode;
    @NonNull
    public final android.widget.EditText etName;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.TextView tvFinish;
    @Bindable
    protected JoinClassViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass may register
     * for change callbacks.
     */
    protected TMActivityJoinClassBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etCode, android.widget.EditText etName, android.widget.ImageView ivBack, android.widget.TextView tvFinish) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.etName = etName;
        this.ivBack = ivBack;
        this.tvFinish = tvFinish;
    }

    public abstract void setViewModel(@Nullable JoinClassViewModel viewModel);

    @Nullable
    public JoinClassViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TMActivityJoinClassBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TMActivityJoinClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal returns the binding that the data binding library
        // maps to this layout id; with attachToRoot true the inflated view is also added to root.
        return (TMActivityJoinClassBinding) ViewDataBinding.<TMActivityJoinClassBinding>inflateInternal(inflater, R.layout.t_m_activity_join_class, root, attachToRoot, component);
    }

    @NonNull
    public static TMActivityJoinClassBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TMActivityJoinClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view in a hierarchy itself.
        return (TMActivityJoinClassBinding) ViewDataBinding.<TMActivityJoinClassBinding>inflateInternal(inflater, R.layout.t_m_activity_join_class, null, false, component);
    }

    public static TMActivityJoinClassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TMActivityJoinClassBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from t_m_activity_join_class instead of inflating a new
        // one.
        return (TMActivityJoinClassBinding) bind(component, view, R.layout.t_m_activity_join_class);
    }
}
