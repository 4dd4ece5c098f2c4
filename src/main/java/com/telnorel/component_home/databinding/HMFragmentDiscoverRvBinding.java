/*
 * Ties the h_m_fragment_discover_rv layout to a DiscoverNewFragmentViewModel. The layout's
 * RecyclerView and AppSmartRefreshLayout and the current view model are kept here. Static
 * factories inflate the layout or wrap an inflated view. The overloads without a component add
 * DataBindingUtil's default one and delegate to the deprecated overloads, which pass this layout
 * id to ViewDataBinding so that the concrete binding class is resolved. A subclass supplies
 * setViewModel and stores the model in mViewModel.
 */
package com.telnorel.component_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnorel.component_home.R;
import com.telnorel.component_home.viewModel.DiscoverNewFragmentViewModel;

/**
 * Binding for h_m_fragment_discover_rv.
 */
public abstract class HMFragmentDiscoverRvBinding extends ViewDataBinding {
  /**
   * Public so callers can attach an adapter and layout manager directly, since nothing here
   * configures the list.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  @NonNull
  public final com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout refreshLayout;
  @Bindable
  protected DiscoverNewFragmentViewModel mViewModel;

  /**
   * Receives the two views the subclass extracted from the layout; the argument order must match
   * the subclass's call.
   */
  protected HMFragmentDiscoverRvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable DiscoverNewFragmentViewModel viewModel);

  @Nullable
  public DiscoverNewFragmentViewModel getViewModel() {
    // May be null when no model has been set.
    return mViewModel;
  }

  @NonNull
  public static HMFragmentDiscoverRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns null unless an application installed a
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMFragmentDiscoverRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only lends
    // layout params.
    return ViewDataBinding.<HMFragmentDiscoverRvBinding>inflateInternal(inflater, R.layout.h_m_fragment_discover_rv, root, attachToRoot, component);
  }

  @NonNull
  public static HMFragmentDiscoverRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMFragmentDiscoverRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The result has no parent, so the caller must place binding.getRoot() into a container.
    return ViewDataBinding.<HMFragmentDiscoverRvBinding>inflateInternal(inflater, R.layout.h_m_fragment_discover_rv, null, false, component);
  }

  public static HMFragmentDiscoverRvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HMFragmentDiscoverRvBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an h_m_fragment_discover_rv layout for the lookup by that
    // layout id to yield this type.
    return (HMFragmentDiscoverRvBinding)bind(component, view, R.layout.h_m_fragment_discover_rv);
  }
}
