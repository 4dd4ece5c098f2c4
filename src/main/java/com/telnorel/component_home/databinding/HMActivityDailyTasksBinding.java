/*
 * Declares the view fields of the daily tasks layout and a DailyTaskModel variable, and leaves
 * setViewModel abstract. The static inflate and bind methods create an instance for
 * R.layout.h_m_activity_daily_tasks, either by inflating the layout or by wrapping a view already
 * inflated from it. The overloads without a component pass DataBindingUtil.getDefaultComponent()
 * to the deprecated overloads, which do the work.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.enjoytoday.shadow.ShadowLayout;

import com.example.baselibrary.widget.RoundImageView;
import com.telnorel.commonlibrary.widget.ShimmerLayout;
import com.telnorel.component_home.R;
import com.telnorel.component_home.viewModel.DailyTaskModel;

/**
 * Every view field is final and is assigned once in the constructor, so a binding's view
 * references cannot be swapped after creation.
 */
public abstract class HMActivityDailyTasksBinding extends ViewDataBinding {

  @NonNull
  public final ShadowLayout cvNovice;

  @NonNull
  public final ShadowLayout cvSign;

  @NonNull
  public final ShadowLayout cvTask;

  @NonNull
  public final RoundImageView ivAva;

  @NonNull
  public final RoundImageView ivBg;

  @NonNull
  public final ImageView ivSign01;

  @NonNull
  public final ImageView ivSign02;

  @NonNull
  public final ImageView ivSign03;

  @NonNull
  public final ImageView ivSign04;

  @NonNull
  public final ImageView ivSign05;

  @NonNull
  public final ImageView ivSign06;

  @NonNull
  public final ImageView ivSign07;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llPb;

  @NonNull
  public final LinearLayout llSignTips;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final LinearLayout llWeek;

  @NonNull
  public final NestedScrollView nfRoot;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RelativeLayout rlAva;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvNovice;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final ShimmerLayout shimmerViewContainer;

  @NonNull
  public final TextView tvAppell;

  @NonNull
  public final TextView tvDailyTips;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvSignDay;

  @NonNull
  public final TextView tvSignDayNum;

  @NonNull
  public final TextView tvSignTips;

  @NonNull
  public final TextView tvTitleSign;

  @NonNull
  public final TextView tvTitleTips;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvVipTips;

  @NonNull
  public final ImageView vipAva;

  @Bindable
  protected DailyTaskModel mViewModel;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable slots. The views
   * arrive in a fixed parameter order and are stored as given, with no null checks.
   */
  protected HMActivityDailyTasksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowLayout cvNovice, ShadowLayout cvSign, ShadowLayout cvTask, RoundImageView ivAva,
      RoundImageView ivBg, ImageView ivSign01, ImageView ivSign02, ImageView ivSign03,
      ImageView ivSign04, ImageView ivSign05, ImageView ivSign06, ImageView ivSign07, View line,
      LinearLayout llPb, LinearLayout llSignTips, LinearLayout llVip, LinearLayout llWeek,
      NestedScrollView nfRoot, ProgressBar pb, RelativeLayout rlAva, RelativeLayout rlHeader,
      RecyclerView rvNovice, RecyclerView rvTask, ShimmerLayout shimmerViewContainer,
      TextView tvAppell, TextView tvDailyTips, TextView tvLevel, TextView tvName, TextView tvNum,
      TextView tvRegister, TextView tvSignDay, TextView tvSignDayNum, TextView tvSignTips,
      TextView tvTitleSign, TextView tvTitleTips, TextView tvVip, TextView tvVipTips,
      ImageView vipAva) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvNovice = cvNovice;
    this.cvSign = cvSign;
    this.cvTask = cvTask;
    this.ivAva = ivAva;
    this.ivBg = ivBg;
    this.ivSign01 = ivSign01;
    this.ivSign02 = ivSign02;
    this.ivSign03 = ivSign03;
    this.ivSign04 = ivSign04;
    this.ivSign05 = ivSign05;
    this.ivSign06 = ivSign06;
    this.ivSign07 = ivSign07;
    this.line = line;
    this.llPb = llPb;
    this.llSignTips = llSignTips;
    this.llVip = llVip;
    this.llWeek = llWeek;
    this.nfRoot = nfRoot;
    this.pb = pb;
    this.rlAva = rlAva;
    this.rlHeader = rlHeader;
    this.rvNovice = rvNovice;
    this.rvTask = rvTask;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tvAppell = tvAppell;
    this.tvDailyTips = tvDailyTips;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvRegister = tvRegister;
    this.tvSignDay = tvSignDay;
    this.tvSignDayNum = tvSignDayNum;
    this.tvSignTips = tvSignTips;
    this.tvTitleSign = tvTitleSign;
    this.tvTitleTips = tvTitleTips;
    this.tvVip = tvVip;
    this.tvVipTips = tvVipTips;
    this.vipAva = vipAva;
  }

  /**
   * Declared here so callers holding this type can set the model without knowing the concrete
   * class.
   */
  public abstract void setViewModel(@Nullable DailyTaskModel viewModel);

  @Nullable
  public DailyTaskModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HMActivityDailyTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root is only used
    // to supply layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMActivityDailyTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<HMActivityDailyTasksBinding>inflateInternal(inflater, R.layout.h_m_activity_daily_tasks, root, attachToRoot, component);
  }

  @NonNull
  public static HMActivityDailyTasksBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here: the layout is inflated with a null root and attachToRoot false, so
    // the root element's layout_ attributes are not resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMActivityDailyTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HMActivityDailyTasksBinding>inflateInternal(inflater, R.layout.h_m_activity_daily_tasks, null, false, component);
  }

  public static HMActivityDailyTasksBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HMActivityDailyTasksBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind result is cast to this type using this layout's id.
    return (HMActivityDailyTasksBinding)bind(component, view, R.layout.h_m_activity_daily_tasks);
  }
}
