/*
 * Gives typed access to the views of the h_m_activity_my_opus layout and to its bindable
 * MyOpusViewModel, with static factories that inflate the layout or bind an existing tree.
 * Overloads without a component forward with DataBindingUtil's default component to deprecated
 * twins. Those twins call inflateInternal or bind with this layout id, and the concrete subclass
 * fills the view fields and implements setViewModel.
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
import com.telnorel.component_home.viewModel.MyOpusViewModel;

public abstract class HMActivityMyOpusBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppSmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvRegister;

  /**
   * Set through the subclass's setViewModel and returned by getViewModel; null until a model is
   * set.
   */
  @Bindable
  protected MyOpusViewModel mViewModel;

  /**
   * line is typed as a plain View, so only View methods are available on it without a cast.
   */
  protected HMActivityMyOpusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, RecyclerView recyclerView, AppSmartRefreshLayout refreshLayout,
      RelativeLayout rlHeader, TextView tvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlHeader = rlHeader;
    this.tvRegister = tvRegister;
  }

  public abstract void setViewModel(@Nullable MyOpusViewModel viewModel);

  @Nullable
  public MyOpusViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HMActivityMyOpusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMActivityMyOpusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false with a non-null root only borrows its layout
    // parameters.
    return ViewDataBinding.<HMActivityMyOpusBinding>inflateInternal(inflater, R.layout.h_m_activity_my_opus, root, attachToRoot, component);
  }

  @NonNull
  public static HMActivityMyOpusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMActivityMyOpusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached tree that the caller must add to a parent.
    return ViewDataBinding.<HMActivityMyOpusBinding>inflateInternal(inflater, R.layout.h_m_activity_my_opus, null, false, component);
  }

  public static HMActivityMyOpusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HMActivityMyOpusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind resolving this layout id to its concrete binding.
    return (HMActivityMyOpusBinding)bind(component, view, R.layout.h_m_activity_my_opus);
  }
}
