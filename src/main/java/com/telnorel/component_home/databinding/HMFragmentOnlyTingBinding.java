/*
 * Declares the view-holder type for the layout h_m_fragment_only_ting. It exposes twelve views as
 * public final fields and carries an OnlyTingViewModel in mViewModel. The static inflate and bind
 * overloads all send R.layout.h_m_fragment_only_ting to ViewDataBinding, while
 * HMFragmentOnlyTingBindingImpl fills the fields and implements setViewModel.
 */
package com.telnorel.component_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnorel.commonlibrary.widget.IndicatorProgressBar;
import com.telnorel.component_home.R;
import com.telnorel.component_home.viewModel.OnlyTingViewModel;

/**
 * Each field is set once through the constructor, and the parameter order must match the casts in
 * HMFragmentOnlyTingBindingImpl.
 */
public abstract class HMFragmentOnlyTingBinding extends ViewDataBinding {
  @NonNull
  public final View cview;

  @NonNull
  public final ImageView ivC;

  @NonNull
  public final ImageView ivCirculation;

  @NonNull
  public final ImageView ivD;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivTime;

  /**
   * Holds the library IndicatorProgressBar rather than a framework ProgressBar, so code that uses
   * it can reach that widget's own methods.
   */
  @NonNull
  public final IndicatorProgressBar pb;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Only the subclass's setViewModel writes this field; getViewModel returns it unchanged, which
   * means null until it is set.
   */
  @Bindable
  protected OnlyTingViewModel mViewModel;

  /**
   * The subclass passes 0 as _localFieldCount, because it observes no fields.
   */
  protected HMFragmentOnlyTingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View cview, ImageView ivC, ImageView ivCirculation, ImageView ivD, ImageView ivLast,
      ImageView ivNext, ImageView ivPlay, ImageView ivTime, IndicatorProgressBar pb,
      RelativeLayout rlBottom, TextView tvEndTime, TextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cview = cview;
    this.ivC = ivC;
    this.ivCirculation = ivCirculation;
    this.ivD = ivD;
    this.ivLast = ivLast;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivTime = ivTime;
    this.pb = pb;
    this.rlBottom = rlBottom;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  public abstract void setViewModel(@Nullable OnlyTingViewModel viewModel);

  @Nullable
  public OnlyTingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Fills in the default binding component and delegates to the four-argument overload.
   */
  @NonNull
  public static HMFragmentOnlyTingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMFragmentOnlyTingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HMFragmentOnlyTingBinding>inflateInternal(inflater, R.layout.h_m_fragment_only_ting, root, attachToRoot, component);
  }

  @NonNull
  public static HMFragmentOnlyTingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attachment, so parent-dependent layout params are not
   * applied.
   */
  @NonNull
  @Deprecated
  public static HMFragmentOnlyTingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HMFragmentOnlyTingBinding>inflateInternal(inflater, R.layout.h_m_fragment_only_ting, null, false, component);
  }

  /**
   * Expects a view inflated from h_m_fragment_only_ting and uses the default component.
   */
  public static HMFragmentOnlyTingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HMFragmentOnlyTingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind method is given this layout's id, and the cast assumes that it returns this
    // binding type.
    return (HMFragmentOnlyTingBinding)bind(component, view, R.layout.h_m_fragment_only_ting);
  }
}
