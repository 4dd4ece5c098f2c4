/*
 * Declares the views of h_m_activity_free_reading that other code reaches by field, plus static
 * factories that inflate the layout or wrap an existing view. The public fields are assigned once
 * in the constructor from views the subclass has already looked up. The view model lives in
 * mViewModel and is set through the abstract setViewModel.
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
import com.telnorel.component_home.viewModel.FreeReadingViewModel;

/**
 * Binding for h_m_activity_free_reading.
 */
public abstract class HMActivityFreeReadingBinding extends ViewDataBinding {
  /**
   * Several of these views are typed only as View, so code using them needs a cast to reach
   * widget-specific methods.
   */
  @NonNull
  public final android.view.View imgCD;
  @NonNull
  public final android.widget.ImageView ivD;
  @NonNull
  public final android.widget.ImageView ivGif;
  @NonNull
  public final android.view.View ivNeedle;
  @NonNull
  public final android.widget.ImageView ivPlay;
  @NonNull
  public final android.widget.ImageView ivTeacher;
  @NonNull
  public final android.view.View materialContainer;
  @NonNull
  public final android.widget.TextView materialContent;
  @NonNull
  public final android.widget.TextView materialTitle;
  @NonNull
  public final com.telnorel.commonlibrary.widget.IndicatorProgressBar pb;
  @NonNull
  public final android.widget.TextView tvAgain;
  @NonNull
  public final android.view.View tvAuthor;
  @NonNull
  public final android.widget.TextView tvDone;
  @NonNull
  public final android.widget.TextView tvStartTime;
  @NonNull
  public final android.widget.TextView tvTip;
  @NonNull
  public final android.view.View tvUploadMaterial;
  @Bindable
  protected FreeReadingViewModel mViewModel;

  protected HMActivityFreeReadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View imgCD,
      android.widget.ImageView ivD,
      android.widget.ImageView ivGif,
      android.view.View ivNeedle,
      android.widget.ImageView ivPlay,
      android.widget.ImageView ivTeacher,
      android.view.View materialContainer,
      android.widget.TextView materialContent,
      android.widget.TextView materialTitle,
      com.telnorel.commonlibrary.widget.IndicatorProgressBar pb,
      android.widget.TextView tvAgain,
      android.view.View tvAuthor,
      android.widget.TextView tvDone,
      android.widget.TextView tvStartTime,
      android.widget.TextView tvTip,
      android.view.View tvUploadMaterial) {
    // _localFieldCount is the number of observables the subclass may register. The free-reading
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCD = imgCD;
    this.ivD = ivD;
    this.ivGif = ivGif;
    this.ivNeedle = ivNeedle;
    this.ivPlay = ivPlay;
    this.ivTeacher = ivTeacher;
    this.materialContainer = materialContainer;
    this.materialContent = materialContent;
    this.materialTitle = materialTitle;
    this.pb = pb;
    this.tvAgain = tvAgain;
    this.tvAuthor = tvAuthor;
    this.tvDone = tvDone;
    this.tvStartTime = tvStartTime;
    this.tvTip = tvTip;
    this.tvUploadMaterial = tvUploadMaterial;
  }

  /**
   * Implemented by the subclass, which stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable FreeReadingViewModel viewModel);

  /**
   * Returns null until setViewModel has been called.
   */
  @Nullable
  public FreeReadingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HMActivityFreeReadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot false, root only supplies layout
    // parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMActivityFreeReadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates h_m_activity_free_reading and creates the binding that matches it.
    return ViewDataBinding.<HMActivityFreeReadingBinding>inflateInternal(inflater, R.layout.h_m_activity_free_reading, root, attachToRoot, component);
  }

  @NonNull
  public static HMActivityFreeReadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, delegating to the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMActivityFreeReadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root view's layout parameters from XML are not applied until it is
    // added to some parent.
    return ViewDataBinding.<HMActivityFreeReadingBinding>inflateInternal(inflater, R.layout.h_m_activity_free_reading, null, false, component);
  }

  public static HMActivityFreeReadingBinding bind(@NonNull View view) {
    // The view passed in must have been inflated from h_m_activity_free_reading for a binding of
    // this type to result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HMActivityFreeReadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.h_m_activity_free_reading, and its result is cast to this
    // type.
    return (HMActivityFreeReadingBinding)bind(component, view, R.layout.h_m_activity_free_reading);
  }
}
