/*
 * Declares the binding for layout h_m_activity_voice_card_b, with fields for rlHeader, rv and
 * tvRegister and a @Bindable VoiceCardViewModel that subclasses set through setViewModel. Each
 * static inflate or bind method ends in ViewDataBinding.inflateInternal or bind with that layout
 * id, using DataBindingUtil's default component when none is given.
 */
package com.telnorel.component_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.component_home.R;
import com.telnorel.component_home.viewModel.VoiceCardViewModel;

public abstract class HMActivityVoiceCardBBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvRegister;

  @Bindable
  protected VoiceCardViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable ids a subclass may
   * register.
   */
  protected HMActivityVoiceCardBBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlHeader, RecyclerView rv, TextView tvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlHeader = rlHeader;
    this.rv = rv;
    this.tvRegister = tvRegister;
  }

  public abstract void setViewModel(@Nullable VoiceCardViewModel viewModel);

  @Nullable
  public VoiceCardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static HMActivityVoiceCardBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMActivityVoiceCardBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HMActivityVoiceCardBBinding>inflateInternal(inflater, R.layout.h_m_activity_voice_card_b, root, attachToRoot, component);
  }

  @NonNull
  public static HMActivityVoiceCardBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMActivityVoiceCardBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is inflated with no parent layout parameters.
    return ViewDataBinding.<HMActivityVoiceCardBBinding>inflateInternal(inflater, R.layout.h_m_activity_voice_card_b, null, false, component);
  }

  @NonNull
  public static HMActivityVoiceCardBBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMActivityVoiceCardBBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding looked up for this layout id is of this type.
    return (HMActivityVoiceCardBBinding)bind(component, view, R.layout.h_m_activity_voice_card_b);
  }
}
