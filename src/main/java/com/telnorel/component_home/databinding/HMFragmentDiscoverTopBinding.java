/*
 * Ties the h_m_fragment_discover_top layout to a DiscoverTopFragmentViewModel. Fourteen views from
 * that layout and the current view model are kept here. Static factories inflate the layout or
 * wrap an inflated view. Overloads without a component add DataBindingUtil's default one and call
 * the deprecated overloads, which hand this layout id to ViewDataBinding so that the concrete
 * class is resolved. A subclass implements setViewModel, stores the model and binds the four
 * selection TextViews it keeps privately.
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
import com.telnorel.component_home.viewModel.DiscoverTopFragmentViewModel;

/**
 * Binding for h_m_fragment_discover_top.
 */
public abstract class HMFragmentDiscoverTopBinding extends ViewDataBinding {
  /**
   * ivBz1 to ivBz4 are typed as plain View, unlike the four ImageView fields that follow, so only
   * View methods apply to them.
   */
  @NonNull
  public final android.view.View ivBz1;
  @NonNull
  public final android.view.View ivBz2;
  @NonNull
  public final android.view.View ivBz3;
  @NonNull
  public final android.view.View ivBz4;
  @NonNull
  public final android.widget.ImageView ivDJ;
  @NonNull
  public final android.widget.ImageView ivHH;
  @NonNull
  public final android.widget.ImageView ivMR;
  @NonNull
  public final android.widget.ImageView ivZP;
  /**
   * Uses the common library's AppSmartRefreshLayout type; the refresh listeners are not set here.
   */
  @NonNull
  public final com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout refreshLayout;
  /**
   * Exposed for callers to attach an adapter; this class does not configure the list.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;
  @NonNull
  public final android.widget.TextView tvDJ;
  @NonNull
  public final android.widget.TextView tvHH;
  @NonNull
  public final android.widget.TextView tvMR;
  @NonNull
  public final android.widget.TextView tvZP;
  @Bindable
  protected DiscoverTopFragmentViewModel mViewModel;

  /**
   * The subclass passes slots 1 to 14 of its bindings array in this parameter order, which is
   * sorted by id name. Reordering same-typed parameters here without changing the call would swap
   * fields silently.
   */
  protected HMFragmentDiscoverTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View ivBz1,
      android.view.View ivBz2,
      android.view.View ivBz3,
      android.view.View ivBz4,
      android.widget.ImageView ivDJ,
      android.widget.ImageView ivHH,
      android.widget.ImageView ivMR,
      android.widget.ImageView ivZP,
      com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout refreshLayout,
      androidx.recyclerview.widget.RecyclerView rv,
      android.widget.TextView tvDJ,
      android.widget.TextView tvHH,
      android.widget.TextView tvMR,
      android.widget.TextView tvZP) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBz1 = ivBz1;
    this.ivBz2 = ivBz2;
    this.ivBz3 = ivBz3;
    this.ivBz4 = ivBz4;
    this.ivDJ = ivDJ;
    this.ivHH = ivHH;
    this.ivMR = ivMR;
    this.ivZP = ivZP;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvDJ = tvDJ;
    this.tvHH = tvHH;
    this.tvMR = tvMR;
    this.tvZP = tvZP;
  }

  public abstract void setViewModel(@Nullable DiscoverTopFragmentViewModel viewModel);

  @Nullable
  public DiscoverTopFragmentViewModel getViewModel() {
    // Returns the last model stored, or null.
    return mViewModel;
  }

  @NonNull
  public static HMFragmentDiscoverTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless an application installed one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMFragmentDiscoverTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout joins root; with false, root only provides layout
    // params.
    return ViewDataBinding.<HMFragmentDiscoverTopBinding>inflateInternal(inflater, R.layout.h_m_fragment_discover_top, root, attachToRoot, component);
  }

  @NonNull
  public static HMFragmentDiscoverTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMFragmentDiscoverTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must add binding.getRoot() to a container.
    return ViewDataBinding.<HMFragmentDiscoverTopBinding>inflateInternal(inflater, R.layout.h_m_fragment_discover_top, null, false, component);
  }

  public static HMFragmentDiscoverTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HMFragmentDiscoverTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of h_m_fragment_discover_top, since the
    // binding is looked up by that layout id.
    return (HMFragmentDiscoverTopBinding)bind(component, view, R.layout.h_m_fragment_discover_top);
  }
}
