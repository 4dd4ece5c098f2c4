/*
 * Holds the views of the h_m_fragment_search_res layout: its title text, refresh layout and list
 * are public final fields, set once by a subclass through the protected constructor. A
 * SearchResViewModel is stored in mViewModel behind an abstract setter. The inflate overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which
 * inflate the layout through ViewDataBinding. bind wraps a view that is already inflated.
 */
package com.telnorel.component_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout;
import com.telnorel.component_home.R;
import com.telnorel.component_home.viewModel.SearchResViewModel;

@SuppressWarnings("unchecked")
public abstract class HMFragmentSearchResBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppSmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setViewModel runs; getViewModel returns whatever was last stored.
   */
  @Bindable
  protected SearchResViewModel mViewModel;

  /**
   * The views are positional: recyclerView, refreshLayout and tvTitle, in that order.
   */
  protected HMFragmentSearchResBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, AppSmartRefreshLayout refreshLayout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvTitle = tvTitle;
  }

  /**
   * Left to the subclass, which chooses whether storing the model triggers any rebinding.
   */
  public abstract void setViewModel(@Nullable SearchResViewModel viewModel);

  @Nullable
  public SearchResViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HMFragmentSearchResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or only takes root's layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMFragmentSearchResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HMFragmentSearchResBinding>inflateInternal(inflater, R.layout.h_m_fragment_search_res, root, attachToRoot, component);
  }

  @NonNull
  public static HMFragmentSearchResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMFragmentSearchResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<HMFragmentSearchResBinding>inflateInternal(inflater, R.layout.h_m_fragment_search_res, null, false, component);
  }

  public static HMFragmentSearchResBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HMFragmentSearchResBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from h_m_fragment_search_res.
    return (HMFragmentSearchResBinding)bind(component, view, R.layout.h_m_fragment_search_res);
  }
}
