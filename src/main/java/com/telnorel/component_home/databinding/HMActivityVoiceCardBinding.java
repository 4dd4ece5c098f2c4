/*
 * Holds the Banner view of the h_m_activity_voice_card layout and the VoiceCardViewModel bound to
 * it. The static inflate and bind methods build the concrete binding through the data binding
 * library. The caller then passes the view model to setViewModel, which
 * HMActivityVoiceCardBindingImpl implements.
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
import com.telnorel.component_home.viewModel.VoiceCardViewModel;

/**
 * Binding for h_m_activity_voice_card.
 */
public abstract class HMActivityVoiceCardBinding extends ViewDataBinding {
  @NonNull
  public final com.youth.banner.Banner banner;
  /**
   * Null until setViewModel is called; getViewModel returns it as is.
   */
  @Bindable
  protected VoiceCardViewModel mViewModel;

  /**
   * Takes the banner found by the subclass; the field count is forwarded unchanged.
   */
  protected HMActivityVoiceCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.youth.banner.Banner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  public abstract void setViewModel(@Nullable VoiceCardViewModel viewModel);

  @Nullable
  public VoiceCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HMActivityVoiceCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument inflate, but with an explicit component instead of the default.
   */
  @NonNull
  @Deprecated
  public static HMActivityVoiceCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HMActivityVoiceCardBinding>inflateInternal(inflater, R.layout.h_m_activity_voice_card, root, attachToRoot, component);
  }

  @NonNull
  public static HMActivityVoiceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Like inflate(inflater), but with an explicit component; the result is never attached to a
   * parent.
   */
  @NonNull
  @Deprecated
  public static HMActivityVoiceCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HMActivityVoiceCardBinding>inflateInternal(inflater, R.layout.h_m_activity_voice_card, null, false, component);
  }

  public static HMActivityVoiceCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the library's result; the view has to be the root of h_m_activity_voice_card.
   */
  @Deprecated
  public static HMActivityVoiceCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (HMActivityVoiceCardBinding)bind(component, view, R.layout.h_m_activity_voice_card);
  }
}
