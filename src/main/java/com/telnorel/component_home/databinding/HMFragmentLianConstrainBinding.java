/*
 * Exposes the five views of h_m_fragment_lian_constrain as public fields and holds a
 * LianConstraninViewModel for the layout's viewModel variable. Callers start from the static
 * inflate or bind methods. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated versions, which inflate or
 * bind that layout through ViewDataBinding and cast the result to this type. The subclass supplies
 * the views and implements setViewModel, where model changes become view updates.
 */
package com.telnorel.component_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnorel.component_home.R;
import com.telnorel.component_home.viewModel.LianConstraninViewModel;

public abstract class HMFragmentLianConstrainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivs1;

  @NonNull
  public final ImageView ivs2;

  @NonNull
  public final TextView tvG;

  @NonNull
  public final TextView tvZ;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it unchanged, null until a model
   * is set.
   */
  @Bindable
  protected LianConstraninViewModel mViewModel;

  /**
   * Stores the views located by the subclass; _localFieldCount is the number of observable fields
   * the subclass may listen to.
   */
  protected HMFragmentLianConstrainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, ImageView ivs1, ImageView ivs2, TextView tvG,
      TextView tvZ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.ivs1 = ivs1;
    this.ivs2 = ivs2;
    this.tvG = tvG;
    this.tvZ = tvZ;
  }

  /**
   * Abstract so the subclass can record which parts of the binding are dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable LianConstraninViewModel viewModel);

  @Nullable
  public LianConstraninViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HMFragmentLianConstrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMFragmentLianConstrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HMFragmentLianConstrainBinding>inflateInternal(inflater, R.layout.h_m_fragment_lian_constrain, root, attachToRoot, component);
  }

  @NonNull
  public static HMFragmentLianConstrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMFragmentLianConstrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the root without parent layout parameters and
    // leaves it detached.
    return ViewDataBinding.<HMFragmentLianConstrainBinding>inflateInternal(inflater, R.layout.h_m_fragment_lian_constrain, null, false, component);
  }

  public static HMFragmentLianConstrainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HMFragmentLianConstrainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of h_m_fragment_lian_constrain; bind chooses the binding
    // class by this layout id.
    return (HMFragmentLianConstrainBinding)bind(component, view, R.layout.h_m_fragment_lian_constrain);
  }
}
