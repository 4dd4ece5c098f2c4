/*
 * Declares the view-holder type for the layout h_m_fragment_mine. Each public final field keeps
 * one view from that layout, so callers can reach the views without looking them up by id. The
 * static inflate and bind factories all pass the same layout id to ViewDataBinding, and a
 * HMFragmentMineBindingImpl does the actual mapping and wiring. A MineFragmentViewModel is
 * attached through setViewModel, which is left abstract here. getViewModel then returns whatever
 * the subclass last stored in mViewModel.
 */
package com.telnorel.component_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.baselibrary.widget.RoundImageView;
import com.telnorel.commonlibrary.widget.ShimmerLayout;
import com.telnorel.commonlibrary.widget.blur.BlurringView;
import com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout;
import com.telnorel.component_home.R;
import com.telnorel.component_home.viewModel.MineFragmentViewModel;

/**
 * Its view fields are filled once in the constructor and never reassigned. Any change to the
 * layout's ids therefore means changing both the field list and the constructor parameter list, in
 * the same order.
 */
public abstract class HMFragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final BlurringView blur;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout cvLearn;

  @NonNull
  public final ConstraintLayout cvMy;

  @NonNull
  public final RoundImageView ivAva;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLV;

  /**
   * Despite the iv prefix, this field holds a RelativeLayout, and the subclass attaches the vip
   * click command to it.
   */
  @NonNull
  public final RelativeLayout ivMember;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivVipBan;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPb;

  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final AppSmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlAva;

  @NonNull
  public final RelativeLayout rlLV;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ShimmerLayout shimmerViewContainer;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvFlower;

  @NonNull
  public final TextView tvFlowerNum;

  /**
   * This TextView is one of the views wired to a view-model command, so it must keep receiving the
   * learning click binding.
   */
  @NonNull
  public final TextView tvLearnRecords;

  @NonNull
  public final TextView tvLv;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum2;

  /**
   * Despite the tv prefix, this field holds an ImageView.
   */
  @NonNull
  public final ImageView tvRight1;

  @NonNull
  public final TextView tvStudyCourse;

  @NonNull
  public final TextView tvStudyCourseNum;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvVipState;

  @NonNull
  public final TextView tvWorks;

  @NonNull
  public final TextView tvWorksNum;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vLine4;

  @NonNull
  public final View viewMsg;

  @NonNull
  public final ImageView vipAva;

  @Bindable
  protected MineFragmentViewModel mViewModel;

  /**
   * Receives the views already resolved and cast by the subclass, and _localFieldCount is the
   * number of observed fields, which the subclass passes as 0. The order of the parameters has to
   * match the order of the casts in HMFragmentMineBindingImpl exactly; a mismatch would put a view
   * into the wrong field or cause a ClassCastException.
   */
  protected HMFragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurringView blur, ConstraintLayout clInfo, ConstraintLayout cvLearn,
      ConstraintLayout cvMy, RoundImageView ivAva, ImageView ivBg, ImageView ivLV,
      RelativeLayout ivMember, ImageView ivMsg, ImageView ivSetting, ImageView ivVipBan,
      LinearLayout llName, LinearLayout llPb, RelativeLayout llTitle, ProgressBar pb,
      AppSmartRefreshLayout refreshLayout, RelativeLayout rlAva, RelativeLayout rlLV,
      RecyclerView rv, ShimmerLayout shimmerViewContainer, TextView tv1, TextView tv2,
      TextView tvFlower, TextView tvFlowerNum, TextView tvLearnRecords, TextView tvLv,
      TextView tvName, TextView tvNum1, TextView tvNum2, ImageView tvRight1,
      TextView tvStudyCourse, TextView tvStudyCourseNum, TextView tvTips, TextView tvTitle1,
      TextView tvTitle2, TextView tvVipState, TextView tvWorks, TextView tvWorksNum, View vLine1,
      View vLine2, View vLine3, View vLine4, View viewMsg, ImageView vipAva) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blur = blur;
    this.clInfo = clInfo;
    this.cvLearn = cvLearn;
    this.cvMy = cvMy;
    this.ivAva = ivAva;
    this.ivBg = ivBg;
    this.ivLV = ivLV;
    this.ivMember = ivMember;
    this.ivMsg = ivMsg;
    this.ivSetting = ivSetting;
    this.ivVipBan = ivVipBan;
    this.llName = llName;
    this.llPb = llPb;
    this.llTitle = llTitle;
    this.pb = pb;
    this.refreshLayout = refreshLayout;
    this.rlAva = rlAva;
    this.rlLV = rlLV;
    this.rv = rv;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvFlower = tvFlower;
    this.tvFlowerNum = tvFlowerNum;
    this.tvLearnRecords = tvLearnRecords;
    this.tvLv = tvLv;
    this.tvName = tvName;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvRight1 = tvRight1;
    this.tvStudyCourse = tvStudyCourse;
    this.tvStudyCourseNum = tvStudyCourseNum;
    this.tvTips = tvTips;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvVipState = tvVipState;
    this.tvWorks = tvWorks;
    this.tvWorksNum = tvWorksNum;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLine4 = vLine4;
    this.viewMsg = viewMsg;
    this.vipAva = vipAva;
  }

  /**
   * Implemented by HMFragmentMineBindingImpl, which stores the model, marks it dirty and schedules
   * a rebind of the click commands.
   */
  public abstract void setViewModel(@Nullable MineFragmentViewModel viewModel);

  /**
   * Returns null until setViewModel has been called, or after it was called with null.
   */
  @Nullable
  public MineFragmentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the application-wide default binding component, so callers only choose the parent and
   * whether to attach to it.
   */
  @NonNull
  public static HMFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends up here or in the parent-less variant below, always with
   * R.layout.h_m_fragment_mine.
   */
  @NonNull
  @Deprecated
  public static HMFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HMFragmentMineBinding>inflateInternal(inflater, R.layout.h_m_fragment_mine, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout params that depend on a parent are not applied.
   */
  @NonNull
  public static HMFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attachToRoot false, so the inflated view stays detached until the
    // caller adds it somewhere.
    return ViewDataBinding.<HMFragmentMineBinding>inflateInternal(inflater, R.layout.h_m_fragment_mine, null, false, component);
  }

  /**
   * Binds a view that was already inflated from h_m_fragment_mine, using the default component.
   */
  public static HMFragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HMFragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on the base bind method checking the view against the given layout id; the cast
    // assumes that the result is this binding type.
    return (HMFragmentMineBinding)bind(component, view, R.layout.h_m_fragment_mine);
  }
}
