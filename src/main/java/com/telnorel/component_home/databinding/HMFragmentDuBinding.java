/*
 * Ties the h_m_fragment_du layout to a DuViewModel. Ten views from the layout and the current view
 * model are kept here, and static factories inflate the layout or wrap an inflated view. Overloads
 * without a component add DataBindingUtil's default one and delegate to the deprecated overloads,
 * which pass this layout id to ViewDataBinding so that the concrete class is resolved. A subclass
 * implements setViewModel and attaches the model's commands to four of these public views.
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
import com.telnorel.component_home.viewModel.DuViewModel;

/**
 * Binding for h_m_fragment_du.
 */
public abstract class HMFragmentDuBinding extends ViewDataBinding {
  /**
   * Typed as a plain View. The subclass attaches the model's clickPart command to it.
   */
  @NonNull
  public final android.view.View ivPart;
  /**
   * The subclass binds the model's startRecord command to clicks on this view.
   */
  @NonNull
  public final android.widget.ImageView ivPlay;
  @NonNull
  public final android.widget.ImageView ivTeacher;
  /**
   * A RecyclerView; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView lrcView;
  @NonNull
  public final com.telnorel.commonlibrary.widget.IndicatorProgressBar pb;
  @NonNull
  public final android.widget.RelativeLayout rlTip;
  /**
   * Receives recordAgain from the subclass; the neighbouring tvDone receives recordFinish.
   */
  @NonNull
  public final android.widget.TextView tvAgain;
  @NonNull
  public final android.widget.TextView tvDone;
  /**
   * Declared as an ImageView despite its name, so TextView methods are not available on it.
   */
  @NonNull
  public final android.widget.ImageView tvLeft;
  @NonNull
  public final android.widget.TextView tvStartTime;
  @Bindable
  protected DuViewModel mViewModel;

  /**
   * The subclass passes slots 1 to 10 of its bindings array in this order. Changing the order here
   * without changing the call would swap views of the same type.
   */
  protected HMFragmentDuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View ivPart,
      android.widget.ImageView ivPlay,
      android.widget.ImageView ivTeacher,
      androidx.recyclerview.widget.RecyclerView lrcView,
      com.telnorel.commonlibrary.widget.IndicatorProgressBar pb,
      android.widget.RelativeLayout rlTip,
      android.widget.TextView tvAgain,
      android.widget.TextView tvDone,
      android.widget.ImageView tvLeft,
      android.widget.TextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPart = ivPart;
    this.ivPlay = ivPlay;
    this.ivTeacher = ivTeacher;
    this.lrcView = lrcView;
    this.pb = pb;
    this.rlTip = rlTip;
    this.tvAgain = tvAgain;
    this.tvDone = tvDone;
    this.tvLeft = tvLeft;
    this.tvStartTime = tvStartTime;
  }

  public abstract void setViewModel(@Nullable DuViewModel viewModel);

  @Nullable
  public DuViewModel getViewModel() {
    // Returns the last model set, or null.
    return mViewModel;
  }

  @NonNull
  public static HMFragmentDuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless an application installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMFragmentDuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<HMFragmentDuBinding>inflateInternal(inflater, R.layout.h_m_fragment_du, root, attachToRoot, component);
  }

  @NonNull
  public static HMFragmentDuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMFragmentDuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returned detached: the caller must add binding.getRoot() to a container.
    return ViewDataBinding.<HMFragmentDuBinding>inflateInternal(inflater, R.layout.h_m_fragment_du, null, false, component);
  }

  public static HMFragmentDuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HMFragmentDuBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an h_m_fragment_du layout for the lookup by that id to give
    // this type.
    return (HMFragmentDuBinding)bind(component, view, R.layout.h_m_fragment_du);
  }
}
