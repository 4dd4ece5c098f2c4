/*
 * Binding type for the layout `h_m_activity_specia_list`, exposing a `RecyclerView`, an
 * `AppSmartRefreshLayout`, a header `RelativeLayout` and a title `TextView`, and holding a
 * `SpecialListViewModel`. Callers obtain it through `inflate` or `bind` and then supply a model
 * with `setViewModel`, which the concrete subclass implements. The overloads without a component
 * pass the default component on to the deprecated ones, which do the work through
 * `inflateInternal` or `bind` with this layout's id.
 */
package com.telnorel.component_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout;
import com.telnorel.component_home.R;
import com.telnorel.component_home.viewModel.SpecialListViewModel;

public abstract class HMActivitySpeciaListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppSmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvTitle;

  @Bindable protected SpecialListViewModel mViewModel;

  protected HMActivitySpeciaListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, AppSmartRefreshLayout refreshLayout, RelativeLayout rlHeader,
      TextView tvTitle) {
    // `_localFieldCount` tells the base class how many observable fields the subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlHeader = rlHeader;
    this.tvTitle = tvTitle;
  }

  /**
   * The concrete class decides whether storing a model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable SpecialListViewModel viewModel);

  @Nullable
  public SpecialListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HMActivitySpeciaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMActivitySpeciaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates under the given parent, attaching to it only when `attachToRoot` is true.
    return ViewDataBinding.<HMActivitySpeciaListBinding>inflateInternal(inflater, R.layout.h_m_activity_specia_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HMActivitySpeciaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMActivitySpeciaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent, the returned root is not attached anywhere.
    return ViewDataBinding.<HMActivitySpeciaListBinding>inflateInternal(inflater, R.layout.h_m_activity_specia_list, null, false, bindingComponent);
  }

  public static HMActivitySpeciaListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HMActivitySpeciaListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from this same layout.
    return (HMActivitySpeciaListBinding)bind(bindingComponent, view, R.layout.h_m_activity_specia_list);
  }
}
