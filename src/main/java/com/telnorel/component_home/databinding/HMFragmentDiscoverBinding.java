/*
 * Ties the h_m_fragment_discover layout to a DiscoverFragmentViewModel: three views from the
 * layout and the current view model are kept here, and static factories either inflate the layout
 * or wrap an already inflated view. The short inflate and bind overloads fill in DataBindingUtil's
 * default component and call the deprecated overloads. Those pass this layout id to
 * ViewDataBinding, which resolves the concrete binding class for that layout. A subclass
 * implements setViewModel, fills mViewModel and decides which views the model drives.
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
import com.telnorel.component_home.viewModel.DiscoverFragmentViewModel;

/**
 * Binding for h_m_fragment_discover.
 */
public abstract class HMFragmentDiscoverBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCustom;
  @NonNull
  public final android.widget.TextView tvQuick;
  /**
   * Typed as a plain View, not a TextView, so only View methods are available through this field.
   */
  @NonNull
  public final android.view.View tvRule;
  @Bindable
  protected DiscoverFragmentViewModel mViewModel;

  /**
   * The subclass passes in the views it has already pulled out of the layout, so callers can read
   * them directly without looking them up by id.
   */
  protected HMFragmentDiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvCustom,
      android.widget.TextView tvQuick,
      android.view.View tvRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCustom = tvCustom;
    this.tvQuick = tvQuick;
    this.tvRule = tvRule;
  }

  public abstract void setViewModel(@Nullable DiscoverFragmentViewModel viewModel);

  @Nullable
  public DiscoverFragmentViewModel getViewModel() {
    // Returns whatever setViewModel last stored, which may be null.
    return mViewModel;
  }

  @NonNull
  public static HMFragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was installed through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMFragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: with attachToRoot true the new view is added to root;
    // otherwise root, if given, only supplies layout params.
    return ViewDataBinding.<HMFragmentDiscoverBinding>inflateInternal(inflater, R.layout.h_m_fragment_discover, root, attachToRoot, component);
  }

  @NonNull
  public static HMFragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMFragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container.
    return ViewDataBinding.<HMFragmentDiscoverBinding>inflateInternal(inflater, R.layout.h_m_fragment_discover, null, false, component);
  }

  public static HMFragmentDiscoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HMFragmentDiscoverBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of an h_m_fragment_discover layout, because the
    // lookup is made by that layout id.
    return (HMFragmentDiscoverBinding)bind(component, view, R.layout.h_m_fragment_discover);
  }
}
