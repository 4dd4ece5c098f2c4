/*
 * Abstract binding for layout m_m_fragment_my_order. It exposes the refresh layout and the
 * RecyclerView, and holds a @Bindable view model that the subclass sets. The static inflate and
 * bind overloads build or attach the binding through ViewDataBinding. The forms without a
 * component pass DataBindingUtil's default component.
 */
package com.telnorel.component_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnorel.component_mine.R;
import com.telnorel.component_mine.viewmodel.MyOrderFragmentModel;

@SuppressWarnings("unchecked")
public abstract class MMFragmentMyOrderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppSmartRefreshLayout refreshLayout;

  @Bindable
  protected MyOrderFragmentModel mViewModel;

  /**
   * The subclass passes the two views cast from their slots in the mapped bindings array.
   */
  protected MMFragmentMyOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      AppSmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Implementations store the model and request a rebind.
   */
  public abstract void setViewModel(@Nullable MyOrderFragmentModel viewModel);

  @Nullable
  public MyOrderFragmentModel getViewModel() {
    // Null until setViewModel is called.
    return mViewModel;
  }

  @NonNull
  public static MMFragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater's rules for the given root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MMFragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MMFragmentMyOrderBinding>inflateInternal(inflater, R.layout.m_m_fragment_my_order, root, attachToRoot, component);
  }

  @NonNull
  public static MMFragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MMFragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the top view's layout params are not resolved against a parent.
    return ViewDataBinding.<MMFragmentMyOrderBinding>inflateInternal(inflater, R.layout.m_m_fragment_my_order, null, false, component);
  }

  @NonNull
  public static MMFragmentMyOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MMFragmentMyOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from m_m_fragment_my_order.
    return (MMFragmentMyOrderBinding)bind(component, view, R.layout.m_m_fragment_my_order);
  }
}
