/*
 * Binding base for layout m_m_activity_cdkey. It holds an EditText, the header RelativeLayout and
 * three TextViews, including tvConfirm and tvRegister, as final fields, plus a CDKEYViewModel
 * variable that the subclass applies. All static inflate and bind overloads route to
 * ViewDataBinding for that layout, the short ones supplying DataBindingUtil's default component.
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
import com.telnorel.component_mine.viewmodel.CDKEYViewModel;

@SuppressWarnings("unchecked")
public abstract class MMActivityCdkeyBinding extends ViewDataBinding {
  @NonNull
  public final EditText etKey;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvRegister;

  /**
   * Written by the subclass's setViewModel and null until then; getViewModel returns it as is.
   */
  @Bindable
  protected CDKEYViewModel mViewModel;

  /**
   * The parameter order here fixes which bindings slot the subclass passes for each view; the
   * subclass passes 0 for _localFieldCount.
   */
  protected MMActivityCdkeyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etKey, RelativeLayout rlHeader, TextView tv, TextView tvConfirm,
      TextView tvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etKey = etKey;
    this.rlHeader = rlHeader;
    this.tv = tv;
    this.tvConfirm = tvConfirm;
    this.tvRegister = tvRegister;
  }

  public abstract void setViewModel(@Nullable CDKEYViewModel viewModel);

  @Nullable
  public CDKEYViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates under root with the default component, attaching only if attachToRoot is true.
   */
  @NonNull
  public static MMActivityCdkeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MMActivityCdkeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MMActivityCdkeyBinding>inflateInternal(inflater, R.layout.m_m_activity_cdkey, root, attachToRoot, component);
  }

  /**
   * Parentless inflate: nothing is attached and no parent layout params are applied.
   */
  @NonNull
  public static MMActivityCdkeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MMActivityCdkeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MMActivityCdkeyBinding>inflateInternal(inflater, R.layout.m_m_activity_cdkey, null, false, component);
  }

  /**
   * Binds a view already inflated from m_m_activity_cdkey and casts the result to this type.
   */
  @NonNull
  public static MMActivityCdkeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MMActivityCdkeyBinding bind(@NonNull View view, @Nullable Object component) {
    return (MMActivityCdkeyBinding)bind(component, view, R.layout.m_m_activity_cdkey);
  }
}
