/*
 * Exposes the views of the h_m_fragment_lian layout as public final fields and holds a
 * LianViewModel for the layout's viewModel variable. Callers start from the static inflate or bind
 * methods. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which has
 * ViewDataBinding inflate or bind that one layout and returns the result as this type. The
 * constructor only stores views handed in by a subclass, and the subclass decides how the views
 * are found and how the model is applied.
 */
package com.telnorel.component_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.telnorel.component_home.viewModel.LianViewModel;

public abstract class HMFragmentLianBinding extends ViewDataBinding {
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

  @NonNull
  public final Button tvNext;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTip;

  @Bindable
  protected LianViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may register
   * listeners for; the view arguments come from the subclass's mapped view array and are stored
   * unchanged.
   */
  protected HMFragmentLianBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTeacher, RecyclerView lrcView, IndicatorProgressBar pb, RelativeLayout rlBottom,
      RelativeLayout rlTip, TextView tvEndTime, Button tvNext, TextView tvPre, TextView tvStartTime,
      TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTeacher = ivTeacher;
    this.lrcView = lrcView;
    this.pb = pb;
    this.rlBottom = rlBottom;
    this.rlTip = rlTip;
    this.tvEndTime = tvEndTime;
    this.tvNext = tvNext;
    this.tvPre = tvPre;
    this.tvStartTime = tvStartTime;
    this.tvTip = tvTip;
  }

  /**
   * Abstract because storing the model and deciding whether to schedule a rebind belong to the
   * subclass.
   */
  public abstract void setViewModel(@Nullable LianViewModel viewModel);

  @Nullable
  public LianViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HMFragmentLianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree is
    // returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMFragmentLianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HMFragmentLianBinding>inflateInternal(inflater, R.layout.h_m_fragment_lian, root, attachToRoot, component);
  }

  @NonNull
  public static HMFragmentLianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMFragmentLianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root gets no parent layout
    // parameters.
    return ViewDataBinding.<HMFragmentLianBinding>inflateInternal(inflater, R.layout.h_m_fragment_lian, null, false, component);
  }

  public static HMFragmentLianBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HMFragmentLianBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of h_m_fragment_lian; bind picks the binding class by
    // this layout id, and the cast narrows it to this type.
    return (HMFragmentLianBinding)bind(component, view, R.layout.h_m_fragment_lian);
  }
}
