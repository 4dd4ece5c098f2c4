/*
 * Declares the views of the settings layout and a slot for its SettingViewModel, and leaves
 * setViewModel and the binding logic to a concrete subclass. Every static inflate and bind entry
 * point ends in ViewDataBinding with the layout R.layout.m_m_activity_setting, and the overloads
 * without a component pass in the default one.
 */
package com.telnorel.component_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnorel.component_mine.R;
import com.telnorel.component_mine.viewmodel.SettingViewModel;

@SuppressWarnings("unchecked")
public abstract class MMActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected SettingViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass watches. The three views come from
   * the subclass's mapped array, not from a lookup done here.
   */
  protected MMActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlHeader,
      RecyclerView rv,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlHeader = rlHeader;
    this.rv = rv;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable SettingViewModel viewModel);

  @Nullable
  public SettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MMActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() returns whatever component the app set as its default,
    // or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MMActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MMActivitySettingBinding>inflateInternal(inflater, R.layout.m_m_activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static MMActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MMActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<MMActivitySettingBinding>inflateInternal(inflater, R.layout.m_m_activity_setting, null, false, component);
  }

  @NonNull
  public static MMActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MMActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated view of this layout and casts the binding that comes back to
    // this type.
    return (MMActivitySettingBinding)bind(component, view, R.layout.m_m_activity_setting);
  }
}
