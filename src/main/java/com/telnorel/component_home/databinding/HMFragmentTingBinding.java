/*
 * Declares the binding type for the h_m_fragment_ting layout. It exposes the play and teacher
 * ImageViews, the lrcView RecyclerView, the IndicatorProgressBar, the tip RelativeLayout and the
 * start and end time TextViews, together with the TingViewModel bound to them. All inflate and
 * bind overloads pass R.layout.h_m_fragment_ting to ViewDataBinding, which creates the concrete
 * subclass. Those without a component use DataBindingUtil's default.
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
import com.telnorel.component_home.viewModel.TingViewModel;

/**
 * Binding for h_m_fragment_ting.
 */
public abstract class HMFragmentTingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivPlay;
  @NonNull
  public final android.widget.ImageView ivTeacher;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView lrcView;
  @NonNull
  public final com.telnorel.commonlibrary.widget.IndicatorProgressBar pb;
  @NonNull
  public final android.widget.RelativeLayout rlTip;
  @NonNull
  public final android.widget.TextView tvEndTime;
  @NonNull
  public final android.widget.TextView tvStartTime;
  @Bindable
  protected TingViewModel mViewModel;

  /**
   * The subclass supplies these seven views in slot order from its bindings array and passes 0 as
   * _localFieldCount.
   */
  protected HMFragmentTingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivPlay,
      android.widget.ImageView ivTeacher,
      androidx.recyclerview.widget.RecyclerView lrcView,
      com.telnorel.commonlibrary.widget.IndicatorProgressBar pb,
      android.widget.RelativeLayout rlTip,
      android.widget.TextView tvEndTime,
      android.widget.TextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlay = ivPlay;
    this.ivTeacher = ivTeacher;
    this.lrcView = lrcView;
    this.pb = pb;
    this.rlTip = rlTip;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  public abstract void setViewModel(@Nullable TingViewModel viewModel);

  @Nullable
  public TingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HMFragmentTingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMFragmentTingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HMFragmentTingBinding>inflateInternal(inflater, R.layout.h_m_fragment_ting, root, attachToRoot, component);
  }

  @NonNull
  public static HMFragmentTingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMFragmentTingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<HMFragmentTingBinding>inflateInternal(inflater, R.layout.h_m_fragment_ting, null, false, component);
  }

  public static HMFragmentTingBinding bind(@NonNull View view) {
    // Delegates with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HMFragmentTingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated h_m_fragment_ting layout for this cast to succeed.
    return (HMFragmentTingBinding)bind(component, view, R.layout.h_m_fragment_ting);
  }
}
