/*
 * Exposes the eleven views of the h_m_fragment_lian_gen_du layout as public final fields and holds
 * a LianGenDuViewModel for the layout's viewModel variable. Callers start from the static inflate
 * or bind methods. The overloads without a component pass DataBindingUtil.getDefaultComponent() on
 * to the deprecated versions, which inflate or bind this one layout through ViewDataBinding and
 * cast the result to this type. A subclass supplies the views through the constructor and
 * implements setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.commonlibrary.widget.IndicatorProgressBar;
import com.telnorel.component_home.R;
import com.telnorel.component_home.viewModel.LianGenDuViewModel;

public abstract class HMFragmentLianGenDuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivTeacher;

  @NonNull
  public final RecyclerView lrcView;

  @NonNull
  public final IndicatorProgressBar pb;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTip;

  @NonNull
  public final TextView tvEndTime;

  /**
   * Declared as ImageView even though it sits among the text fields; the subclass fills it from
   * the view with id tv_left.
   */
  @NonNull
  public final ImageView tvLeft;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip2;

  /**
   * Written only through the subclass's setViewModel; getViewModel returns it as is, null until a
   * model is set.
   */
  @Bindable
  protected LianGenDuViewModel mViewModel;

  /**
   * The view arguments come from the subclass's mapped view array and are stored unchanged;
   * _localFieldCount is the number of observable fields the subclass may listen to.
   */
  protected HMFragmentLianGenDuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPlay, ImageView ivTeacher, RecyclerView lrcView,
      IndicatorProgressBar pb, RelativeLayout rlBottom, RelativeLayout rlTip, TextView tvEndTime,
      ImageView tvLeft, TextView tvStartTime, TextView tvTip, TextView tvTip2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlay = ivPlay;
    this.ivTeacher = ivTeacher;
    this.lrcView = lrcView;
    this.pb = pb;
    this.rlBottom = rlBottom;
    this.rlTip = rlTip;
    this.tvEndTime = tvEndTime;
    this.tvLeft = tvLeft;
    this.tvStartTime = tvStartTime;
    this.tvTip = tvTip;
    this.tvTip2 = tvTip2;
  }

  /**
   * Abstract so the subclass decides whether assigning a model also marks the binding dirty.
   */
  public abstract void setViewModel(@Nullable LianGenDuViewModel viewModel);

  @Nullable
  public LianGenDuViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HMFragmentLianGenDuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned tree stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMFragmentLianGenDuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HMFragmentLianGenDuBinding>inflateInternal(inflater, R.layout.h_m_fragment_lian_gen_du, root, attachToRoot, component);
  }

  @NonNull
  public static HMFragmentLianGenDuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMFragmentLianGenDuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root has no parent layout
    // parameters.
    return ViewDataBinding.<HMFragmentLianGenDuBinding>inflateInternal(inflater, R.layout.h_m_fragment_lian_gen_du, null, false, component);
  }

  public static HMFragmentLianGenDuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HMFragmentLianGenDuBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of h_m_fragment_lian_gen_du; bind selects the binding
    // class by this layout id before the cast.
    return (HMFragmentLianGenDuBinding)bind(component, view, R.layout.h_m_fragment_lian_gen_du);
  }
}
