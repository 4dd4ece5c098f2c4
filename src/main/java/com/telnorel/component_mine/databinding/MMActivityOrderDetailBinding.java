/*
 * Declares the ten views of R.layout.m_m_activity_order_detail (a header and nine TextViews) and a
 * nullable OrderDetailViewModel slot. The inflate overloads add DataBindingUtil's default
 * component where none is given and then call inflateInternal with the layout id. bind does the
 * same for an existing view. The constructor only stores the views it receives, and the concrete
 * subclass decides which view maps to which slot. setViewModel is abstract, and getViewModel
 * returns whatever that implementation stored in mViewModel.
 */
package com.telnorel.component_mine.databinding;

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

import com.telnorel.component_mine.R;
import com.telnorel.component_mine.viewmodel.OrderDetailViewModel;

@SuppressWarnings("unchecked")
public abstract class MMActivityOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * Non-null like the other view fields because the constructing subclass always receives a cast
   * view from a filled slot; a slot the layout lacks would make the subclass's setTag calls fail
   * first.
   */
  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  /**
   * Besides being exposed, tvPay is the view whose click the subclass wires to the view model's
   * payCommand.
   */
  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @Bindable
  protected OrderDetailViewModel mViewModel;

  protected MMActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlHeader,
      TextView tv,
      TextView tvAmount,
      TextView tvName,
      TextView tvNo,
      TextView tvPay,
      TextView tvState,
      TextView tvTime,
      TextView tvTitle,
      TextView tvType) {
    // The subclass passes 0 here because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rlHeader = rlHeader;
    this.tv = tv;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvPay = tvPay;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  public abstract void setViewModel(@Nullable OrderDetailViewModel viewModel);

  @Nullable
  public OrderDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MMActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component, so both routes reach the
    // same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MMActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MMActivityOrderDetailBinding>inflateInternal(inflater, R.layout.m_m_activity_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static MMActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MMActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is not attached and the caller must add it to a
    // container.
    return ViewDataBinding.<MMActivityOrderDetailBinding>inflateInternal(inflater, R.layout.m_m_activity_order_detail, null, false, component);
  }

  @NonNull
  public static MMActivityOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MMActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view was inflated from m_m_activity_order_detail.
    return (MMActivityOrderDetailBinding)bind(component, view, R.layout.m_m_activity_order_detail);
  }
}
