/*
 * Declares the message screen's binding, which holds public final references to its
 * AppSmartRefreshLayout, header, list and title. It also keeps a bindable MsgViewModel slot and
 * static factories that inflate m_m_activity_msg or bind to an already inflated view. A subclass
 * fills the view fields through the protected constructor and implements setViewModel.
 * getViewModel returns whatever model was last stored.
 */
package com.telnorel.component_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnorel.component_mine.R;
import com.telnorel.component_mine.viewmodel.MsgViewModel;

@SuppressWarnings("unchecked")
public abstract class MMActivityMsgBinding extends ViewDataBinding {
  @NonNull
  public final AppSmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass's setViewModel. It is null until a model is set.
   */
  @Bindable
  protected MsgViewModel mViewModel;

  protected MMActivityMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppSmartRefreshLayout refreshLayout,
      RelativeLayout rlHeader,
      RecyclerView rv,
      TextView tvTitle) {
    // _localFieldCount tells the base class how many model fields the subclass observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rlHeader = rlHeader;
    this.rv = rv;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable MsgViewModel viewModel);

  @Nullable
  public MsgViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MMActivityMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MMActivityMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root. With false, root is used only for layout
    // params.
    return ViewDataBinding.<MMActivityMsgBinding>inflateInternal(inflater, R.layout.m_m_activity_msg, root, attachToRoot, component);
  }

  @NonNull
  public static MMActivityMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MMActivityMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from a container.
    return ViewDataBinding.<MMActivityMsgBinding>inflateInternal(inflater, R.layout.m_m_activity_msg, null, false, component);
  }

  @NonNull
  public static MMActivityMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MMActivityMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from m_m_activity_msg.
    return (MMActivityMsgBinding)bind(component, view, R.layout.m_m_activity_msg);
  }
}
