/*
 * Exposes four views of the t_m_activity_material layout, two text inputs, a back image and a
 * finish text, and keeps the MaterialViewModel bound to them. The static inflate and bind methods
 * hand the layout id to the data binding library and cast the result. The concrete subclass
 * supplies the views through the protected constructor and stores the view model in setViewModel.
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
import com.telnorel.teacher.viewModel.MaterialViewModel;

/**
 * Holds the views and the view model of the t_m_activity_material layout.
 */
public abstract class TMActivityMaterialBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText etJob;
    @NonNull
    public final android.widget.EditText etName;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.TextView tvFinish;
    @Bindable
    protected MaterialViewModel mViewModel;

    /**
     * _localFieldCount is how many observable fields the subclass may register; the four views are
     * stored exactly as passed.
     */
    protected TMActivityMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etJob, android.widget.EditText etName, android.widget.ImageView ivBack, android.widget.TextView tvFinish) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etJob = etJob;
        this.etName = etName;
        this.ivBack = ivBack;
        this.tvFinish = tvFinish;
    }

    public abstract void setViewModel(@Nullable MaterialViewModel viewModel);

    @Nullable
    public MaterialViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TMActivityMaterialBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TMActivityMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on inflateInternal returning the binding mapped to
        // t_m_activity_material; attachToRoot decides whether the new view is added to root.
        return (TMActivityMaterialBinding) ViewDataBinding.<TMActivityMaterialBinding>inflateInternal(inflater, R.layout.t_m_activity_material, root, attachToRoot, component);
    }

    @NonNull
    public static TMActivityMaterialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TMActivityMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and does not attach, so the caller places the returned root view itself.
        return (TMActivityMaterialBinding) ViewDataBinding.<TMActivityMaterialBinding>inflateInternal(inflater, R.layout.t_m_activity_material, null, false, component);
    }

    public static TMActivityMaterialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TMActivityMaterialBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches a binding to a view already inflated from t_m_activity_material.
        return (TMActivityMaterialBinding) bind(component, view, R.layout.t_m_activity_material);
    }
}
