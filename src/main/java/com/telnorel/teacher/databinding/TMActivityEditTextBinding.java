/*
 * Declares the five views of the t_m_activity_edit_text layout as public fields and keeps the
 * current EditTextViewModel, while the subclass TMActivityEditTextBindingImpl writes the views.
 * Static inflate and bind methods create the binding for that layout, using DataBindingUtil's
 * default component when none is given.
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
import com.telnorel.teacher.viewModel.EditTextViewModel;

/**
 * Holds the views and the view model of the t_m_activity_edit_text layout.
 */
public abstract class TMActivityEditTextBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText etInput;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.TextView tvConfirm;
    @NonNull
    public final android.widget.TextView tvParams;
    @NonNull
    public final android.widget.TextView tvTitle;
    @Bindable
    protected EditTextViewModel mViewModel;

    /**
     * _localFieldCount is how many observables the subclass may register; the views arrive already
     * cast from the mapped array.
     */
    protected TMActivityEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etInput, android.widget.ImageView ivBack, android.widget.TextView tvConfirm, android.widget.TextView tvParams, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etInput = etInput;
        this.ivBack = ivBack;
        this.tvConfirm = tvConfirm;
        this.tvParams = tvParams;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable EditTextViewModel viewModel);

    @Nullable
    public EditTextViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * attachToRoot true adds the inflated view to root; with false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static TMActivityEditTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component supplies custom binding adapters and may be null; the result is cast to this type
     * for R.layout.t_m_activity_edit_text.
     */
    @NonNull
    @Deprecated
    public static TMActivityEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (TMActivityEditTextBinding) ViewDataBinding.<TMActivityEditTextBinding>inflateInternal(inflater, R.layout.t_m_activity_edit_text, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view is neither attached nor given layout parameters.
     */
    @NonNull
    public static TMActivityEditTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TMActivityEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (TMActivityEditTextBinding) ViewDataBinding.<TMActivityEditTextBinding>inflateInternal(inflater, R.layout.t_m_activity_edit_text, null, false, component);
    }

    /**
     * Binds a view already inflated from t_m_activity_edit_text, using the default component.
     */
    public static TMActivityEditTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TMActivityEditTextBinding bind(@NonNull View view, @Nullable Object component) {
        return (TMActivityEditTextBinding) bind(component, view, R.layout.t_m_activity_edit_text);
    }
}
