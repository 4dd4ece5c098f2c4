/*
 * Holds five view references from the h_m_activity_voice_card_info layout: a CircularProgressView,
 * a RoundImageView, an ImageView, a RelativeLayout and a plain View. It also holds the
 * VoiceCardInfoViewModel bound to that layout. An instance comes from inflate or bind, which
 * resolve through the data binding library to HMActivityVoiceCardInfoBindingImpl. The caller then
 * sets the view model, and that subclass passes its click commands to the views.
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
import com.telnorel.component_home.viewModel.VoiceCardInfoViewModel;

/**
 * Binding for h_m_activity_voice_card_info.
 */
public abstract class HMActivityVoiceCardInfoBinding extends ViewDataBinding {
  /**
   * These fields are public and final, set once in the constructor from the subclass's mapped
   * views.
   */
  @NonNull
  public final com.telnorel.commonlibrary.widget.CircularProgressView cpC;
  @NonNull
  public final com.example.baselibrary.widget.RoundImageView ivCover;
  @NonNull
  public final android.widget.ImageView ivPlay;
  @NonNull
  public final android.widget.RelativeLayout rlCard;
  /**
   * Typed as plain View, so callers get only View methods without a cast.
   */
  @NonNull
  public final android.view.View rlPlay;
  @Bindable
  protected VoiceCardInfoViewModel mViewModel;

  /**
   * The parameter order matches the subclass's slots 1 to 5.
   */
  protected HMActivityVoiceCardInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.telnorel.commonlibrary.widget.CircularProgressView cpC,
      com.example.baselibrary.widget.RoundImageView ivCover,
      android.widget.ImageView ivPlay,
      android.widget.RelativeLayout rlCard,
      android.view.View rlPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cpC = cpC;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.rlCard = rlCard;
    this.rlPlay = rlPlay;
  }

  public abstract void setViewModel(@Nullable VoiceCardInfoViewModel viewModel);

  @Nullable
  public VoiceCardInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Default-component inflate; attachToRoot only has an effect with a non-null root.
   */
  @NonNull
  public static HMActivityVoiceCardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMActivityVoiceCardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HMActivityVoiceCardInfoBinding>inflateInternal(inflater, R.layout.h_m_activity_voice_card_info, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root is detached and the caller must add it.
   */
  @NonNull
  public static HMActivityVoiceCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMActivityVoiceCardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HMActivityVoiceCardInfoBinding>inflateInternal(inflater, R.layout.h_m_activity_voice_card_info, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout rather than creating one.
   */
  public static HMActivityVoiceCardInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HMActivityVoiceCardInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (HMActivityVoiceCardInfoBinding)bind(component, view, R.layout.h_m_activity_voice_card_info);
  }
}
