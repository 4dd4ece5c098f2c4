/*
 * Typed access to the h_m_fragment_home layout. It exposes six views as final fields and holds the
 * bindable HomeFragmentViewModel. It also offers static entry points that inflate the layout or
 * bind an existing view. Every entry point ends in ViewDataBinding.inflateInternal or bind with
 * this layout's id, so the library builds the binding for that layout. Subclasses find the views,
 * pass them to the protected constructor, and implement setViewModel.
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
import com.telnorel.component_home.viewModel.HomeFragmentViewModel;

/**
 * Binding for h_m_fragment_home.
 */
public abstract class HMFragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final com.youth.banner.Banner banner;
  @NonNull
  public final androidx.viewpager.widget.ViewPager banner2;
  @NonNull
  public final com.youth.banner.indicator.CircleIndicator indicator;
  @NonNull
  public final android.widget.ImageView ivSign;
  @NonNull
  public final com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout refreshLayout;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;
  @Bindable
  protected HomeFragmentViewModel mViewModel;

  /**
   * The subclass has already located the views. They are stored once here, and because the fields
   * are final they cannot be replaced later.
   */
  protected HMFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.youth.banner.Banner banner,
      androidx.viewpager.widget.ViewPager banner2,
      com.youth.banner.indicator.CircleIndicator indicator,
      android.widget.ImageView ivSign,
      com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout refreshLayout,
      androidx.recyclerview.widget.RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.banner2 = banner2;
    this.indicator = indicator;
    this.ivSign = ivSign;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  /**
   * May be null. The binding then has no view model to take commands from.
   */
  public abstract void setViewModel(@Nullable HomeFragmentViewModel viewModel);

  @Nullable
  public HomeFragmentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot false, the root parent only supplies
   * layout parameters and the view is not added to it.
   */
  @NonNull
  public static HMFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HMFragmentHomeBinding>inflateInternal(inflater, R.layout.h_m_fragment_home, root, attachToRoot, component);
  }

  /**
   * There is no parent and the view is not attached, so the caller must place the returned root
   * view itself.
   */
  @NonNull
  public static HMFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HMFragmentHomeBinding>inflateInternal(inflater, R.layout.h_m_fragment_home, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static HMFragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HMFragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the library can build the matching binding, then casts the result
    // to this type.
    return (HMFragmentHomeBinding)bind(component, view, R.layout.h_m_fragment_home);
  }
}
