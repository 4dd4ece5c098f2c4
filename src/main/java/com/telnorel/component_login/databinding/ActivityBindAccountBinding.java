/*
 * Abstract binding for the activity_bind_account layout. It exposes the layout's views as final
 * fields and holds the BindPhoneViewModel that a concrete subclass binds them to. The static
 * inflate methods build a new view tree from the layout. The bind methods attach to a view already
 * inflated from that layout. Each overload without a component forwards to its component overload,
 * passing DataBindingUtil's default component. setViewModel is abstract, so getViewModel returns
 * whatever a subclass last stored, or null before any call.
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
import com.telnorel.component_login.viewModel.BindPhoneViewModel;

public abstract class ActivityBindAccountBinding extends ViewDataBinding {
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
  public final TextView tvTips;

  @NonNull
  public final TextView tvUa;

  /**
   * Annotated Bindable so the subclass can announce a new model through
   * notifyPropertyChanged(BR.viewModel). The subclass reads it on every rebind and inside its
   * inverse listeners.
   */
  @Bindable
  protected BindPhoneViewModel mViewModel;

  /**
   * Receives each view already located by the subclass. _localFieldCount is the number of
   * observable fields the subclass registers for change tracking.
   */
  protected ActivityBindAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCode, CheckBox cbSel, EditText etCode, EditText etPhone, EditText etPwd,
      RelativeLayout llCode, RelativeLayout rlTop, TextView tvAnd, TextView tvFinish, TextView tvPa,
      TextView tvRegister, TextView tvTips, TextView tvUa) {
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
    this.tvTips = tvTips;
    this.tvUa = tvUa;
  }

  public abstract void setViewModel(@Nullable BindPhoneViewModel viewModel);

  @Nullable
  public BindPhoneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through ViewDataBinding, so the returned object is the binding tied to this
    // layout's root. attachToRoot keeps its usual LayoutInflater meaning.
    return ViewDataBinding.<ActivityBindAccountBinding>inflateInternal(inflater, R.layout.activity_bind_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the root view comes back detached and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<ActivityBindAccountBinding>inflateInternal(inflater, R.layout.activity_bind_account, null, false, component);
  }

  public static ActivityBindAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityBindAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from activity_bind_account. The layout id lets the
    // library resolve the binding class that belongs to that layout.
    return (ActivityBindAccountBinding)bind(component, view, R.layout.activity_bind_account);
  }
}
