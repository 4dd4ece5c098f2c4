/*
 * Declares the view references and the RankingViewModel variable for the
 * h_m_activity_recite_ranking layout, plus static factories that create the binding. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which
 * call inflateInternal or bind with the layout ID. HMActivityReciteRankingBindingImpl fills the
 * final view fields through the protected constructor and implements setViewModel.
 */
package com.telnorel.component_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout;
import com.telnorel.component_home.R;
import com.telnorel.component_home.viewModel.challenge.RankingViewModel;

public abstract class HMActivityReciteRankingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final RecyclerView rcvRanking;

  @NonNull
  public final AppSmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvTitle;

  /**
   * Last view model given to setViewModel, read by getViewModel; null until one is set.
   */
  @Bindable
  protected RankingViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass watches; the ranking implementation
   * passes 0.
   */
  protected HMActivityReciteRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnLeft, LinearLayout llLeft, RecyclerView rcvRanking,
      AppSmartRefreshLayout refreshLayout, RelativeLayout rlHeader, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.llLeft = llLeft;
    this.rcvRanking = rcvRanking;
    this.refreshLayout = refreshLayout;
    this.rlHeader = rlHeader;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable RankingViewModel viewModel);

  @Nullable
  public RankingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HMActivityReciteRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMActivityReciteRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HMActivityReciteRankingBinding>inflateInternal(inflater, R.layout.h_m_activity_recite_ranking, root, attachToRoot, component);
  }

  @NonNull
  public static HMActivityReciteRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMActivityReciteRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root view gets no parent layout params
    // and the caller must add it to a parent.
    return ViewDataBinding.<HMActivityReciteRankingBinding>inflateInternal(inflater, R.layout.h_m_activity_recite_ranking, null, false, component);
  }

  @NonNull
  public static HMActivityReciteRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMActivityReciteRankingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of this layout, since the binding is looked up
    // by R.layout.h_m_activity_recite_ranking.
    return (HMActivityReciteRankingBinding)bind(component, view, R.layout.h_m_activity_recite_ranking);
  }
}
