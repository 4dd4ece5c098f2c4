/*
 * Declares a view binding for the my-reward layout. It exposes the header, register text, refresh
 * layout and list as typed final fields and holds one bindable MyRewardViewModel. The concrete
 * subclass fills the fields through the constructor and implements setViewModel. Every static
 * inflate and bind factory resolves to the m_m_activity_my_reward layout, and the overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.telnorel.component_mine.databinding;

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
import com.telnorel.component_mine.R;
import com.telnorel.component_mine.viewmodel.MyRewardViewModel;

public abstract class MMActivityMyRewardBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppSmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvRegister;

  /**
   * The shown subclass writes this only in setViewModel, so getViewModel returns null until that
   * call.
   */
  @Bindable
  protected MyRewardViewModel mViewModel;

  /**
   * The four views arrive already resolved from the inflated layout and are stored once.
   * _localFieldCount goes straight to the base class.
   */
  protected MMActivityMyRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, AppSmartRefreshLayout refreshLayout, RelativeLayout rlHeader,
      TextView tvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlHeader = rlHeader;
    this.tvRegister = tvRegister;
  }

  /**
   * The subclass implementation also sets a dirty bit and requests a rebind, so the new model's
   * commands reach the views.
   */
  public abstract void setViewModel(@Nullable MyRewardViewModel viewModel);

  @Nullable
  public MyRewardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MMActivityMyRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MMActivityMyRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MMActivityMyRewardBinding>inflateInternal(inflater, R.layout.m_m_activity_my_reward, root, attachToRoot, component);
  }

  @NonNull
  public static MMActivityMyRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MMActivityMyRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<MMActivityMyRewardBinding>inflateInternal(inflater, R.layout.m_m_activity_my_reward, null, false, component);
  }

  public static MMActivityMyRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MMActivityMyRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from m_m_activity_my_reward, whose layout id is
    // passed so the matching binding is resolved.
    return (MMActivityMyRewardBinding)bind(component, view, R.layout.m_m_activity_my_reward);
  }
}
