/*
 * Declares the typed binding for the hot activity layout: a tab indicator and a view pager as
 * public view fields, plus a bindable HotActViewModel whose setter is left to the implementing
 * class. Every static inflate and bind helper resolves to R.layout.h_m_activity_hot_act, so a
 * returned binding always matches that layout's views. The shorter overloads fill in
 * DataBindingUtil's default component, so callers can omit it.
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
import com.telnorel.component_home.viewModel.HotActViewModel;

/**
 * Binding for h_m_activity_hot_act.
 */
public abstract class HMActivityHotActBinding extends ViewDataBinding {
  @NonNull
  public final com.telnorel.commonlibrary.widget.vslidingtab.PictureIndicatorView tabs;
  @NonNull
  public final androidx.viewpager.widget.ViewPager viewpager;
  @Bindable
  protected HotActViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the implementation passes
   * 0.
   */
  protected HMActivityHotActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.telnorel.commonlibrary.widget.vslidingtab.PictureIndicatorView tabs,
      androidx.viewpager.widget.ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  public abstract void setViewModel(@Nullable HotActViewModel viewModel);

  @Nullable
  public HotActViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HMActivityHotActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component registered with DataBindingUtil, which is null unless one has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMActivityHotActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<HMActivityHotActBinding>inflateInternal(inflater, R.layout.h_m_activity_hot_act, root, attachToRoot, component);
  }

  @NonNull
  public static HMActivityHotActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMActivityHotActBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<HMActivityHotActBinding>inflateInternal(inflater, R.layout.h_m_activity_hot_act, null, false, component);
  }

  public static HMActivityHotActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HMActivityHotActBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an already inflated view; the cast throws if the view
    // came from a layout with a different binding class.
    return (HMActivityHotActBinding)bind(component, view, R.layout.h_m_activity_hot_act);
  }
}
