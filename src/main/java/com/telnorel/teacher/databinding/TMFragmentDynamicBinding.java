/*
 * Typed handle for the t_m_fragment_dynamic layout, holding its list and refresh views plus a
 * ClassesDynamicViewModel slot. The static inflate and bind overloads all reach ViewDataBinding's
 * inflateInternal or bind, with the default component unless one is passed. The library decides
 * which subclass instance is returned. setViewModel is left to that subclass, while getViewModel
 * reads the shared protected field.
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
import com.telnorel.teacher.viewModel.fragment.ClassesDynamicViewModel;

/**
 * Holds the views and the view model of the t_m_fragment_dynamic layout.
 */
public abstract class TMFragmentDynamicBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvList;
    @NonNull
    public final com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout refreshLayout;
    @Bindable
    protected ClassesDynamicViewModel mViewModel;

    /**
     * Both views come already resolved from the inflated tree; _localFieldCount is the number of
     * observable slots the subclass may use.
     */
    protected TMFragmentDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rcvList, com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcvList = rcvList;
        this.refreshLayout = refreshLayout;
    }

    /**
     * The implementation stores the model and requests a rebind; null is allowed.
     */
    public abstract void setViewModel(@Nullable ClassesDynamicViewModel viewModel);

    @Nullable
    public ClassesDynamicViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * root gives layout params to the new view and becomes its parent only if attachToRoot is
     * true.
     */
    @NonNull
    public static TMFragmentDynamicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TMFragmentDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (TMFragmentDynamicBinding) ViewDataBinding.<TMFragmentDynamicBinding>inflateInternal(inflater, R.layout.t_m_fragment_dynamic, root, attachToRoot, component);
    }

    /**
     * No parent is used, so the root is returned detached and without container layout params.
     */
    @NonNull
    public static TMFragmentDynamicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TMFragmentDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (TMFragmentDynamicBinding) ViewDataBinding.<TMFragmentDynamicBinding>inflateInternal(inflater, R.layout.t_m_fragment_dynamic, null, false, component);
    }

    /**
     * Wraps a root already inflated from this layout rather than inflating again.
     */
    public static TMFragmentDynamicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TMFragmentDynamicBinding bind(@NonNull View view, @Nullable Object component) {
        return (TMFragmentDynamicBinding) bind(component, view, R.layout.t_m_fragment_dynamic);
    }
}
