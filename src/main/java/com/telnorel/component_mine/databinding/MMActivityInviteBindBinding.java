/*
 * Declares the invite-bind screen's binding, which holds public final references to its header,
 * two lists, title and tvLogin views. It also keeps a bindable InivteViewModel slot and static
 * factories that inflate m_m_activity_invite_bind or bind to an already inflated view. The
 * concrete subclass fills the view fields through the protected constructor and supplies
 * setViewModel. getViewModel only returns the stored model.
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
import com.telnorel.component_mine.viewmodel.InivteViewModel;

@SuppressWarnings("unchecked")
public abstract class MMActivityInviteBindBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected InivteViewModel mViewModel;

  protected MMActivityInviteBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlHeader,
      RecyclerView rv,
      RecyclerView rv2,
      TextView tvLogin,
      TextView tvTitle) {
    // _localFieldCount sizes the base class's table of observed fields. The subclass passes 0
    // because none of this layout's expressions observe a field.
    super(_bindingComponent, _root, _localFieldCount);
    this.rlHeader = rlHeader;
    this.rv = rv;
    this.rv2 = rv2;
    this.tvLogin = tvLogin;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable InivteViewModel viewModel);

  @Nullable
  public InivteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MMActivityInviteBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MMActivityInviteBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MMActivityInviteBindBinding>inflateInternal(inflater, R.layout.m_m_activity_invite_bind, root, attachToRoot, component);
  }

  @NonNull
  public static MMActivityInviteBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MMActivityInviteBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as parent and false for attaching, so the root is inflated without layout params
    // from a parent.
    return ViewDataBinding.<MMActivityInviteBindBinding>inflateInternal(inflater, R.layout.m_m_activity_invite_bind, null, false, component);
  }

  @NonNull
  public static MMActivityInviteBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MMActivityInviteBindBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from m_m_activity_invite_bind, the layout id
    // passed here.
    return (MMActivityInviteBindBinding)bind(component, view, R.layout.m_m_activity_invite_bind);
  }
}
