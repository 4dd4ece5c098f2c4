/*
 * Holds four view references from the h_m_activity_voice_wall layout: a RecyclerView, an
 * AppSmartRefreshLayout, a RelativeLayout and a TextView. It also holds the VoiceWallViewModel
 * bound to that layout. The static inflate and bind methods produce the concrete binding through
 * the data binding library. The caller then passes the view model to the abstract setViewModel,
 * whose implementation decides how the model reaches the views.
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
import com.telnorel.component_home.viewModel.VoiceWallViewModel;

/**
 * Binding for h_m_activity_voice_wall.
 */
public abstract class HMActivityVoiceWallBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  @NonNull
  public final com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout refreshLayout;
  @NonNull
  public final android.widget.RelativeLayout rlHeader;
  @NonNull
  public final android.widget.TextView tvRegister;
  @Bindable
  protected VoiceWallViewModel mViewModel;

  /**
   * The views arrive already located and in this order; the base class receives the observable
   * field count.
   */
  protected HMActivityVoiceWallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout refreshLayout,
      android.widget.RelativeLayout rlHeader,
      android.widget.TextView tvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlHeader = rlHeader;
    this.tvRegister = tvRegister;
  }

  public abstract void setViewModel(@Nullable VoiceWallViewModel viewModel);

  @Nullable
  public VoiceWallViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Non-deprecated form: fills in the default component and keeps the LayoutInflater rules for
   * root and attachToRoot.
   */
  @NonNull
  public static HMActivityVoiceWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMActivityVoiceWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HMActivityVoiceWallBinding>inflateInternal(inflater, R.layout.h_m_activity_voice_wall, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent; the caller must add the returned root view.
   */
  @NonNull
  public static HMActivityVoiceWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMActivityVoiceWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HMActivityVoiceWallBinding>inflateInternal(inflater, R.layout.h_m_activity_voice_wall, null, false, component);
  }

  /**
   * Wraps an existing view that is the root of h_m_activity_voice_wall.
   */
  public static HMActivityVoiceWallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component; bind(view) delegates here with the default one.
   */
  @Deprecated
  public static HMActivityVoiceWallBinding bind(@NonNull View view, @Nullable Object component) {
    return (HMActivityVoiceWallBinding)bind(component, view, R.layout.h_m_activity_voice_wall);
  }
}
