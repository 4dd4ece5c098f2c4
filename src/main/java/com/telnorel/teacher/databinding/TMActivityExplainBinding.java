/*
 * Exposes the four views of the t_m_activity_explain layout and the current ExplainViewModel,
 * leaving the binding logic to TMActivityExplainBindingImpl. Its static inflate and bind methods
 * build the binding for that layout, falling back to DataBindingUtil's default component.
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
import com.telnorel.teacher.viewModel.ExplainViewModel;

/**
 * Holds the views and the view model of the t_m_activity_explain layout.
 */
public abstract class TMActivityExplainBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText etJob;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.TextView tvFinish;
    @NonNull
    public final android.widget.TextView tvNum;
    /**
     * Bindable, so a new model is announced as BR.viewModel; TMActivityExplainBindingImpl assigns
     * it in setViewModel.
     */
    @Bindable
    protected ExplainViewModel mViewModel;

    /**
     * The subclass passes how many observables it can register and the views taken from its mapped
     * array.
     */
    protected TMActivityExplainBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etJob, android.widget.ImageView ivBack, android.widget.TextView tvFinish, android.widget.TextView tvNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etJob = etJob;
        this.ivBack = ivBack;
        this.tvFinish = tvFinish;
        this.tvNum = tvNum;
    }

    public abstract void setViewModel(@Nullable ExplainViewModel viewModel);

    @Nullable
    public ExplainViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false the inflated view is not added to root, which then only provides
     * layout parameters.
     */
    @NonNull
    public static TMActivityExplainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes a component of custom binding adapters, or null; it inflates
     * R.layout.t_m_activity_explain and casts the binding.
     */
    @NonNull
    @Deprecated
    public static TMActivityExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (TMActivityExplainBinding) ViewDataBinding.<TMActivityExplainBinding>inflateInternal(inflater, R.layout.t_m_activity_explain, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the result is a detached root without parent layout parameters.
     */
    @NonNull
    public static TMActivityExplainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TMActivityExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (TMActivityExplainBinding) ViewDataBinding.<TMActivityExplainBinding>inflateInternal(inflater, R.layout.t_m_activity_explain, null, false, component);
    }

    /**
     * Wraps a root view that was inflated from t_m_activity_explain elsewhere, with the default
     * component.
     */
    public static TMActivityExplainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TMActivityExplainBinding bind(@NonNull View view, @Nullable Object component) {
        return (TMActivityExplainBinding) bind(component, view, R.layout.t_m_activity_explain);
    }
}
