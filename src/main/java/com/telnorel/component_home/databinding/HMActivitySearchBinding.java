/*
 * Declares the view references and SearchViewModel variable for the h_m_activity_search layout,
 * with static inflate and bind factories that create or wrap the binding. A subclass supplies the
 * views through the protected constructor and implements setViewModel; getViewModel returns
 * whatever that setter stored in mViewModel. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call inflateInternal or
 * bind with R.layout.h_m_activity_search.
 */
package com.telnorel.component_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.telnorel.component_home.viewModel.SearchViewModel;

public abstract class HMActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText et;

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
  public final LinearLayout llHeader;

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
  public final TextView tvRegister;

  @NonNull
  public final TextView tvRsTitle;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the view model stored through setViewModel; null until then.
   */
  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * Stores the seventeen views by parameter position, so a subclass must pass them in exactly this
   * order; swapping two views of one type, such as rvHistory and rvHot, would still compile but
   * bind the wrong view.
   */
  protected HMActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText et, ImageView ivDel, ImageView ivNotFound, LinearLayout llContent,
      LinearLayout llData, LinearLayout llDef, LinearLayout llHeader, LinearLayout llHistory,
      LinearLayout llHot, RecyclerView recyclerView, AppSmartRefreshLayout refreshLayout,
      RecyclerView rvHistory, RecyclerView rvHot, TextView tvRegister, TextView tvRsTitle,
      TextView tvTips, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.et = et;
    this.ivDel = ivDel;
    this.ivNotFound = ivNotFound;
    this.llContent = llContent;
    this.llData = llData;
    this.llDef = llDef;
    this.llHeader = llHeader;
    this.llHistory = llHistory;
    this.llHot = llHot;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rvHistory = rvHistory;
    this.rvHot = rvHot;
    this.tvRegister = tvRegister;
    this.tvRsTitle = tvRsTitle;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HMActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; a non-null root also supplies
    // its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through data binding with this layout ID and returns the binding
    // made for that layout, cast to this type.
    return ViewDataBinding.<HMActivitySearchBinding>inflateInternal(inflater, R.layout.h_m_activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static HMActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no parent layout params and is not attached
    // anywhere.
    return ViewDataBinding.<HMActivitySearchBinding>inflateInternal(inflater, R.layout.h_m_activity_search, null, false, component);
  }

  @NonNull
  public static HMActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast assumes the binding found for
    // R.layout.h_m_activity_search is of this type.
    return (HMActivitySearchBinding)bind(component, view, R.layout.h_m_activity_search);
  }
}
