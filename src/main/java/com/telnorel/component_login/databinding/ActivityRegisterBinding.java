/*
 * Declares the typed handle for the activity_register layout: twelve public view fields, a
 * bindable RegisterViewModel slot and the static inflate and bind factories. A subclass passes
 * every view into the constructor already cast, in the order of the parameter list, and implements
 * setViewModel. The factories resolve R.layout.activity_register through ViewDataBinding and fall
 * back to DataBindingUtil's default component.
 */
package com.telnorel.component_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnorel.component_login.R;
import com.telnorel.component_login.viewModel.RegisterViewModel;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCode;

  @NonNull
  public final CheckBox cbSel;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final RelativeLayout llCode;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvAnd;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvPa;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvUa;

  @Bindable
  protected RegisterViewModel mViewModel;

  /**
   * Parameters run in alphabetical order of field name. etCode, etPhone and etPwd are all EditText
   * and the TextViews share a type too, so a caller that passes them in the wrong order still
   * compiles but swaps the fields.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCode, CheckBox cbSel, EditText etCode, EditText etPhone, EditText etPwd, RelativeLayout llCode, RelativeLayout rlTop, TextView tvAnd, TextView tvFinish, TextView tvPa, TextView tvRegister, TextView tvUa) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCode = btnCode;
    this.cbSel = cbSel;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.llCode = llCode;
    this.rlTop = rlTop;
    this.tvAnd = tvAnd;
    this.tvFinish = tvFinish;
    this.tvPa = tvPa;
    this.tvRegister = tvRegister;
    this.tvUa = tvUa;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind; getViewModel returns
   * null until this has been called.
   */
  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view is left unattached for the caller
    // to add.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding class for a view inflated from
    // activity_register.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
