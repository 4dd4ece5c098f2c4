/*
 * Holds typed references to the views of the layout h_m_activity_tsxldc, plus a bindable view
 * model slot, for Android data binding. The static inflate methods build the view tree from that
 * layout and return the binding. The bind methods wrap a view tree that has already been inflated.
 * Each overload without a component fetches DataBindingUtil's default component and forwards to
 * the overload that takes one, which calls ViewDataBinding's internal helpers. The view model is
 * read through the field, but setting it is left to the concrete class those helpers create.
 */
package com.telnorel.component_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.commonlibrary.widget.MiniYuanTextView;
import com.telnorel.component_home.R;
import com.telnorel.component_home.viewModel.TSXLDCViewModel;

/**
 * Abstract, so callers never construct it directly; inflateInternal and bind pick the concrete
 * class registered for the layout id.
 */
public abstract class HMActivityTsxldcBinding extends ViewDataBinding {
  /**
   * Every view field below is final and assigned once in the constructor, so it points at the same
   * view for the binding's whole life.
   */
  @NonNull
  public final ConstraintLayout cslTeacherOpus;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDuVip;

  @NonNull
  public final ImageView ivLianCk;

  @NonNull
  public final ImageView ivLianVip;

  @NonNull
  public final ImageView ivShiCk;

  @NonNull
  public final ImageView ivShiVip;

  @NonNull
  public final ImageView ivTeacherOpus;

  @NonNull
  public final ImageView ivTingCk;

  @NonNull
  public final ImageView ivTingVip;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final ImageView ivXueCk;

  @NonNull
  public final ImageView ivXueVip;

  @NonNull
  public final RecyclerView rcvTeacherOpus;

  @NonNull
  public final RelativeLayout rlCe;

  @NonNull
  public final RelativeLayout rlDu;

  @NonNull
  public final RelativeLayout rlFTips;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlLian;

  @NonNull
  public final RelativeLayout rlShi;

  @NonNull
  public final RelativeLayout rlTing;

  @NonNull
  public final RelativeLayout rlXue;

  @NonNull
  public final LinearLayout tabs;

  @NonNull
  public final TextView tvCe;

  @NonNull
  public final MiniYuanTextView tvDu;

  @NonNull
  public final MiniYuanTextView tvLian;

  @NonNull
  public final MiniYuanTextView tvShi;

  @NonNull
  public final MiniYuanTextView tvTing;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MiniYuanTextView tvXue;

  @NonNull
  public final View viewDu;

  @NonNull
  public final View viewLian;

  @NonNull
  public final View viewShi;

  @NonNull
  public final View viewTing;

  @NonNull
  public final View viewXue;

  /**
   * Stays null until a model is set, so observers of the binding must handle the empty case.
   */
  @Bindable
  protected TSXLDCViewModel mViewModel;

  /**
   * Receives views already located in the inflated tree; _bindingComponent, _root and
   * _localFieldCount go straight to ViewDataBinding, and the rest are copied into the matching
   * fields.
   */
  protected HMActivityTsxldcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cslTeacherOpus, FrameLayout frameLayout, ImageView ivBack,
      ImageView ivDuVip, ImageView ivLianCk, ImageView ivLianVip, ImageView ivShiCk,
      ImageView ivShiVip, ImageView ivTeacherOpus, ImageView ivTingCk, ImageView ivTingVip,
      ImageView ivTip, ImageView ivXueCk, ImageView ivXueVip, RecyclerView rcvTeacherOpus,
      RelativeLayout rlCe, RelativeLayout rlDu, RelativeLayout rlFTips, RelativeLayout rlHeader,
      RelativeLayout rlLian, RelativeLayout rlShi, RelativeLayout rlTing, RelativeLayout rlXue,
      LinearLayout tabs, TextView tvCe, MiniYuanTextView tvDu, MiniYuanTextView tvLian,
      MiniYuanTextView tvShi, MiniYuanTextView tvTing, TextView tvTitle, MiniYuanTextView tvXue,
      View viewDu, View viewLian, View viewShi, View viewTing, View viewXue) {
    // Java requires the superclass call before any field assignment, so the base binding state
    // exists before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.cslTeacherOpus = cslTeacherOpus;
    this.frameLayout = frameLayout;
    this.ivBack = ivBack;
    this.ivDuVip = ivDuVip;
    this.ivLianCk = ivLianCk;
    this.ivLianVip = ivLianVip;
    this.ivShiCk = ivShiCk;
    this.ivShiVip = ivShiVip;
    this.ivTeacherOpus = ivTeacherOpus;
    this.ivTingCk = ivTingCk;
    this.ivTingVip = ivTingVip;
    this.ivTip = ivTip;
    this.ivXueCk = ivXueCk;
    this.ivXueVip = ivXueVip;
    this.rcvTeacherOpus = rcvTeacherOpus;
    this.rlCe = rlCe;
    this.rlDu = rlDu;
    this.rlFTips = rlFTips;
    this.rlHeader = rlHeader;
    this.rlLian = rlLian;
    this.rlShi = rlShi;
    this.rlTing = rlTing;
    this.rlXue = rlXue;
    this.tabs = tabs;
    this.tvCe = tvCe;
    this.tvDu = tvDu;
    this.tvLian = tvLian;
    this.tvShi = tvShi;
    this.tvTing = tvTing;
    this.tvTitle = tvTitle;
    this.tvXue = tvXue;
    this.viewDu = viewDu;
    this.viewLian = viewLian;
    this.viewShi = viewShi;
    this.viewTing = viewTing;
    this.viewXue = viewXue;
  }

  /**
   * Has no body here; the instance returned by inflate or bind provides it, and the annotation
   * allows clearing the model with null.
   */
  public abstract void setViewModel(@Nullable TSXLDCViewModel viewModel);

  /**
   * Returns the stored field unchanged, so it is null before any model is set or after null was
   * passed.
   */
  @Nullable
  public TSXLDCViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HMActivityTsxldcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static HMActivityTsxldcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as root and false for attachToRoot means no parent layout params are applied to
    // the inflated root.
    return ViewDataBinding.<HMActivityTsxldcBinding>inflateInternal(inflater, R.layout.h_m_activity_tsxldc, null, false, component);
  }

  @NonNull
  public static HMActivityTsxldcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static HMActivityTsxldcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same layout id as the single-argument form, so both overload families yield the
    // same kind of binding.
    return ViewDataBinding.<HMActivityTsxldcBinding>inflateInternal(inflater, R.layout.h_m_activity_tsxldc, root, attachToRoot, component);
  }

  /**
   * Expects the root view of a tree inflated from h_m_activity_tsxldc, not an arbitrary view.
   */
  public static HMActivityTsxldcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static HMActivityTsxldcBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is required because ViewDataBinding.bind is typed to the base class; it holds only
    // when the layout id matches this binding.
    return (HMActivityTsxldcBinding)bind(component, view, R.layout.h_m_activity_tsxldc);
  }
}
