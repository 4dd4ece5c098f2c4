/*
 * Gives the t_m_fragment_complete layout a typed handle: three view fields, a slot for a
 * CompletionEntryLevelVM, and static factories that inflate the layout or wrap a view already
 * inflated from it. Every factory ends in ViewDataBinding's inflateInternal or bind, so the data
 * binding library picks the concrete subclass that comes back. A caller inflates first and then
 * calls setViewModel. getViewModel returns whatever that call last stored, which may be null.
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
import com.telnorel.teacher.viewModel.fragment.CompletionEntryLevelVM;

/**
 * Holds the views and the view model of the t_m_fragment_complete layout.
 */
public abstract class TMFragmentCompleteBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView tvEmpty;
    @Bindable
    protected CompletionEntryLevelVM mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass may register.
     * The views arrive already looked up by id from the inflated tree.
     */
    protected TMFragmentCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout refreshLayout, android.widget.TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvEmpty = tvEmpty;
    }

    /**
     * The implementation stores the model, marks every binding dirty and schedules a rebind. A
     * null model is accepted and leaves the views bound to null inputs.
     */
    public abstract void setViewModel(@Nullable CompletionEntryLevelVM viewModel);

    @Nullable
    public CompletionEntryLevelVM getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component. root supplies layout params for the new view and becomes its
     * parent only when attachToRoot is true.
     */
    @NonNull
    public static TMFragmentCompleteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TMFragmentCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (TMFragmentCompleteBinding) ViewDataBinding.<TMFragmentCompleteBinding>inflateInternal(inflater, R.layout.t_m_fragment_complete, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root is detached and gets no layout params from a
     * container.
     */
    @NonNull
    public static TMFragmentCompleteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TMFragmentCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (TMFragmentCompleteBinding) ViewDataBinding.<TMFragmentCompleteBinding>inflateInternal(inflater, R.layout.t_m_fragment_complete, null, false, component);
    }

    /**
     * Wraps a root that is already inflated instead of inflating a new one.
     */
    public static TMFragmentCompleteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TMFragmentCompleteBinding bind(@NonNull View view, @Nullable Object component) {
        return (TMFragmentCompleteBinding) bind(component, view, R.layout.t_m_fragment_complete);
    }
}
