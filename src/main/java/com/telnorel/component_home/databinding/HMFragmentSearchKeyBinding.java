/*
 * Holds the views of the h_m_fragment_search_key layout, typed and ready to use: each public final
 * field is one view from that layout and is set once by a subclass through the protected
 * constructor. A SearchKeyViewModel is kept in mViewModel behind an abstract setter, so the
 * subclass decides what a new model re-binds. The static inflate and bind methods are the entry
 * points. Each overload without a component argument passes DataBindingUtil.getDefaultComponent()
 * to its deprecated twin, which hands this layout's id to ViewDataBinding.
 */
package com.telnorel.component_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout;
import com.telnorel.component_home.R;

@SuppressWarnings("unchecked")
public abstract class HMFragmentSearchKeyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivNotFound;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llDef;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llHot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppSmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final TextView tvRsTitle;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected com.telnorel.component_home.viewModel.SearchKeyViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass listens to. The view
   * arguments are positional, so a subclass must pass them in exactly this order; swapping two
   * views of the same type, such as two LinearLayouts, would compile and bind the wrong view.
   */
  protected HMFragmentSearchKeyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDel, ImageView ivNotFound, LinearLayout llContent, LinearLayout llData,
      LinearLayout llDef, LinearLayout llHistory, LinearLayout llHot, RecyclerView recyclerView,
      AppSmartRefreshLayout refreshLayout, RecyclerView rvHistory, RecyclerView rvHot,
      TextView tvRsTitle, TextView tvTips, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDel = ivDel;
    this.ivNotFound = ivNotFound;
    this.llContent = llContent;
    this.llData = llData;
    this.llDef = llDef;
    this.llHistory = llHistory;
    this.llHot = llHot;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rvHistory = rvHistory;
    this.rvHot = rvHot;
    this.tvRsTitle = tvRsTitle;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the subclass, which also decides whether storing the model schedules a rebind.
   */
  public abstract void setViewModel(@Nullable com.telnorel.component_home.viewModel.SearchKeyViewModel viewModel);

  @Nullable
  public com.telnorel.component_home.viewModel.SearchKeyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HMFragmentSearchKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or only takes root's layout
    // params; with root null neither happens.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMFragmentSearchKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HMFragmentSearchKeyBinding>inflateInternal(inflater, R.layout.h_m_fragment_search_key, root, attachToRoot, component);
  }

  @NonNull
  public static HMFragmentSearchKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMFragmentSearchKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root view is detached, and the caller must add it
    // to a container itself.
    return ViewDataBinding.<HMFragmentSearchKeyBinding>inflateInternal(inflater, R.layout.h_m_fragment_search_key, null, false, component);
  }

  public static HMFragmentSearchKeyBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HMFragmentSearchKeyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from h_m_fragment_search_key.
    return (HMFragmentSearchKeyBinding)bind(component, view, R.layout.h_m_fragment_search_key);
  }
}
