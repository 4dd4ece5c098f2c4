/*
 * Abstract binding for the reading screen layout s_m_activity_reading. It holds typed references
 * to that layout's views and a ReadingViewModel that a subclass sets through setViewModel. The
 * static inflate and bind methods create an instance through ViewDataBinding's inflateInternal or
 * bind, always with this layout id, and cast the result to this type.
 */
package com.privifen.component_student.databinding;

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

import com.privifen.component_student.R;
import com.privifen.component_student.viewmodel.ReadingViewModel;
import com.telnorel.commonlibrary.widget.IndicatorProgressBar;

public abstract class SMActivityReadingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RelativeLayout llCenter;

  @NonNull
  public final RecyclerView lrcView;

  @NonNull
  public final IndicatorProgressBar pb;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvFinish;

  /**
   * Typed as an ImageView, so it must be used as one whatever its name suggests.
   */
  @NonNull
  public final ImageView tvLeft;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final View vCenter;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; null until a model is
   * set.
   */
  @Bindable
  protected ReadingViewModel mViewModel;

  /**
   * _localFieldCount sets how many observable slots the superclass tracks for the subclass's
   * registrations.
   */
  protected SMActivityReadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, RelativeLayout llCenter, RecyclerView lrcView, IndicatorProgressBar pb,
      RelativeLayout rlBottom, RelativeLayout rlHeader, TextView tvAgain, TextView tvEndTime,
      TextView tvFinish, ImageView tvLeft, TextView tvOperation, TextView tvRegister,
      TextView tvStartTime, View vCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.llCenter = llCenter;
    this.lrcView = lrcView;
    this.pb = pb;
    this.rlBottom = rlBottom;
    this.rlHeader = rlHeader;
    this.tvAgain = tvAgain;
    this.tvEndTime = tvEndTime;
    this.tvFinish = tvFinish;
    this.tvLeft = tvLeft;
    this.tvOperation = tvOperation;
    this.tvRegister = tvRegister;
    this.tvStartTime = tvStartTime;
    this.vCenter = vCenter;
  }

  /**
   * Implementations store the model and ask for a rebind.
   */
  public abstract void setViewModel(@Nullable ReadingViewModel viewModel);

  @Nullable
  public ReadingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. If attachToRoot is true, root must not be null.
   */
  @NonNull
  public static SMActivityReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SMActivityReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (SMActivityReadingBinding)ViewDataBinding.<SMActivityReadingBinding>inflateInternal(inflater, R.layout.s_m_activity_reading, root, attachToRoot, bindingComponent);
  }

  /**
   * No parent is given and nothing is attached, so the caller must add getRoot() to a parent.
   */
  @NonNull
  public static SMActivityReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SMActivityReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (SMActivityReadingBinding)ViewDataBinding.<SMActivityReadingBinding>inflateInternal(inflater, R.layout.s_m_activity_reading, null, false, bindingComponent);
  }

  /**
   * view must already be inflated from s_m_activity_reading, since binding is resolved against
   * that layout id.
   */
  public static SMActivityReadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SMActivityReadingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (SMActivityReadingBinding)bind(bindingComponent, view, R.layout.s_m_activity_reading);
  }
}
