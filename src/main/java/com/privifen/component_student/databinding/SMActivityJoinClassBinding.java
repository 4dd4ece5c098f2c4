/*
 * Typed view holder for the join-class screen. It exposes the views of layout
 * s_m_activity_join_class as final fields and holds the JoinClassViewModel that bindings read. The
 * static inflate and bind methods build an instance through the data binding runtime. The variants
 * without a component pass DataBindingUtil's default component and forward to the variants that
 * take one. A subclass supplies setViewModel, and getViewModel returns the last stored model, or
 * null before any set.
 */
package com.privifen.component_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privifen.component_student.R;
import com.privifen.component_student.viewmodel.JoinClassViewModel;

public abstract class SMActivityJoinClassBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final ImageView rlTop;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @Bindable
  protected JoinClassViewModel mViewModel;

  /**
   * Views arrive already located in the inflated layout, in this fixed parameter order, and a
   * subclass must pass them in exactly this order; _localFieldCount tells the base class how many
   * observed fields to reserve listener slots for.
   */
  protected SMActivityJoinClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode, EditText etName, LinearLayout llCode, LinearLayout llName,
      RelativeLayout rlHeader, ImageView rlTop, TextView tvCode, TextView tvFinish, TextView tvName,
      TextView tvRegister, TextView tvTips, View vLine1, View vLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etName = etName;
    this.llCode = llCode;
    this.llName = llName;
    this.rlHeader = rlHeader;
    this.rlTop = rlTop;
    this.tvCode = tvCode;
    this.tvFinish = tvFinish;
    this.tvName = tvName;
    this.tvRegister = tvRegister;
    this.tvTips = tvTips;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  public abstract void setViewModel(@Nullable JoinClassViewModel viewModel);

  @Nullable
  public JoinClassViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SMActivityJoinClassBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} for the
   * recommended non-deprecated variant
   */
  @NonNull
  @Deprecated
  public static SMActivityJoinClassBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends its layout parameters and the inflated tree is
    // returned unattached.
    return ViewDataBinding.<SMActivityJoinClassBinding>inflateInternal(inflater, R.layout.s_m_activity_join_class, root, attachToRoot, component);
  }

  @NonNull
  public static SMActivityJoinClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} for the recommended non-deprecated variant
   */
  @NonNull
  @Deprecated
  public static SMActivityJoinClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no parent layout parameters and the caller must
    // place it, for example with setContentView.
    return ViewDataBinding.<SMActivityJoinClassBinding>inflateInternal(inflater, R.layout.s_m_activity_join_class, null, false, component);
  }

  public static SMActivityJoinClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} for the recommended non-deprecated variant
   */
  @Deprecated
  public static SMActivityJoinClassBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from s_m_activity_join_class, because the base bind result
    // is cast straight to this type.
    return (SMActivityJoinClassBinding)bind(component, view, R.layout.s_m_activity_join_class);
  }
}
