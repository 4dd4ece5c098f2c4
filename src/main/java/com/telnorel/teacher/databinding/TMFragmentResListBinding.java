/*
 * Holds the two views of the resource-list layout, the recycler view and the refresh layout,
 * together with a ResListViewModel slot. Its static inflate and bind factories all create or
 * attach a binding for the t_m_fragment_res_list layout. The concrete subclass supplies
 * setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout;
import com.telnorel.teacher.R;
import com.telnorel.teacher.viewModel.fragment.ResListViewModel;

public abstract class TMFragmentResListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppSmartRefreshLayout refreshLayout;
    /**
     * Filled in by the subclass's setViewModel and returned by getViewModel. It is null until a
     * model is set.
     */
    @Bindable
    protected ResListViewModel mViewModel;

    protected TMFragmentResListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, AppSmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(@Nullable ResListViewModel viewModel);

    @Nullable
    public ResListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TMFragmentResListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent and hands off to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TMFragmentResListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout resource is fixed, so the factory always creates the binding class for that
        // one layout.
        return (TMFragmentResListBinding) ViewDataBinding.<TMFragmentResListBinding>inflateInternal(inflater, R.layout.t_m_fragment_res_list, root, attachToRoot, component);
    }

    @NonNull
    public static TMFragmentResListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TMFragmentResListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must add the root view
        // itself.
        return (TMFragmentResListBinding) ViewDataBinding.<TMFragmentResListBinding>inflateInternal(inflater, R.layout.t_m_fragment_res_list, null, false, component);
    }

    public static TMFragmentResListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TMFragmentResListBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a view tree already inflated from this layout instead of inflating a new
        // one.
        return (TMFragmentResListBinding) bind(component, view, R.layout.t_m_fragment_res_list);
    }
}
