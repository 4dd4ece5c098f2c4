/*
 * Declares the views of the password-update layout and a slot for its UpdatePwdViewModel, and
 * leaves setViewModel and all binding logic to a concrete subclass. The static inflate and bind
 * overloads all resolve R.layout.m_m_activity_update_pwd through ViewDataBinding. Callers get a
 * typed binding whose public view fields are already filled in by the subclass constructor.
 */
package com.telnorel.component_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnorel.component_mine.R;
import com.telnorel.component_mine.viewmodel.UpdatePwdViewModel;

@SuppressWarnings("unchecked")
public abstract class MMActivityUpdatePwdBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCode;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected UpdatePwdViewModel mViewModel;

  /**
   * The views arrive in alphabetical parameter order, not layout order, so the subclass must pass
   * its mapped array entries in exactly this order. _localFieldCount is the number of observable
   * fields it watches.
   */
  protected MMActivityUpdatePwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCode,
      EditText etCode,
      EditText etPhone,
      EditText etPwd,
      RelativeLayout rlHeader,
      TextView tvFinish,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCode = btnCode;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.rlHeader = rlHeader;
    this.tvFinish = tvFinish;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable UpdatePwdViewModel viewModel);

  @Nullable
  public UpdatePwdViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MMActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // These overloads use DataBindingUtil.getDefaultComponent(), which is null unless the app set
    // a default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MMActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MMActivityUpdatePwdBinding>inflateInternal(inflater, R.layout.m_m_activity_update_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static MMActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MMActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach, so the returned root is detached until the caller adds it
    // somewhere.
    return ViewDataBinding.<MMActivityUpdatePwdBinding>inflateInternal(inflater, R.layout.m_m_activity_update_pwd, null, false, component);
  }

  @NonNull
  public static MMActivityUpdatePwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MMActivityUpdatePwdBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout and casts the binding that comes back to
    // this type.
    return (MMActivityUpdatePwdBinding)bind(component, view, R.layout.m_m_activity_update_pwd);
  }
}
