/*
 * Declares the header, tab strip, title and ViewPager of R.layout.m_m_activity_my_order as public
 * non-null fields, plus a nullable MyOrderViewModel slot. The static inflate and bind methods
 * route through ViewDataBinding.inflateInternal or bind with that layout id. The overloads without
 * a component supply DataBindingUtil's default component first. The abstract setViewModel is
 * implemented by a subclass, which writes mViewModel for getViewModel to read.
 */
package com.telnorel.component_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnorel.component_mine.R;
import com.telnorel.component_mine.viewmodel.MyOrderViewModel;

@SuppressWarnings("unchecked")
public abstract class MMActivityMyOrderBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewpager;

  @Bindable
  protected MyOrderViewModel mViewModel;

  protected MMActivityMyOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlHeader,
      TabLayout tabs,
      TextView tvTitle,
      ViewPager viewpager) {
    // The subclass passes 0 here because it watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rlHeader = rlHeader;
    this.tabs = tabs;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  public abstract void setViewModel(@Nullable MyOrderViewModel viewModel);

  @Nullable
  public MyOrderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MMActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MMActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal chooses the binding class from the layout id, so this cast succeeds only for
    // the my_order layout.
    return ViewDataBinding.<MMActivityMyOrderBinding>inflateInternal(inflater, R.layout.m_m_activity_my_order, root, attachToRoot, component);
  }

  @NonNull
  public static MMActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MMActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the caller must attach the returned root itself.
    return ViewDataBinding.<MMActivityMyOrderBinding>inflateInternal(inflater, R.layout.m_m_activity_my_order, null, false, component);
  }

  @NonNull
  public static MMActivityMyOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MMActivityMyOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The two-argument bind resolves the binding class from the layout id, and the result is cast
    // to this type.
    return (MMActivityMyOrderBinding)bind(component, view, R.layout.m_m_activity_my_order);
  }
}
