/*
 * Declares a view binding for the opus detail layout and holds one bindable OpusDetailViewModel.
 * It exposes thirty-four of the layout's views as typed final fields: image buttons, avatar and
 * cover images, header, card and report containers, a progress bar, a scroll view, a shimmer
 * container, a blur view and a DMTextureView. The concrete subclass supplies every field through
 * the constructor and implements setViewModel. Every static inflate and bind factory resolves to
 * the m_m_activity_opus_detail layout, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.telnorel.component_mine.databinding;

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

import com.example.baselibrary.widget.RoundImageView;
import com.telnorel.commonlibrary.widget.IndicatorProgressBar;
import com.telnorel.commonlibrary.widget.ObservableScrollView;
import com.telnorel.commonlibrary.widget.ShimmerLayout;
import com.telnorel.commonlibrary.widget.blur.BlurringView;
import com.telnorel.component_mine.R;
import com.telnorel.component_mine.viewmodel.OpusDetailViewModel;
import com.telnorel.component_mine.widget.dm.DMTextureView;

public abstract class MMActivityOpusDetailBinding extends ViewDataBinding {
  @NonNull
  public final BlurringView blur;

  @NonNull
  public final DMTextureView dmView;

  @NonNull
  public final RoundImageView ivAva;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCard;

  /**
   * In the subclass, the comment click is bound on a separate private comment layout, not on this
   * image. The same holds for ivGift and ivMore, whose clicks go to the gift and more layouts.
   */
  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final ImageView ivGift;

  /**
   * ivLast, ivList, ivMai, ivNext and ivPlay, together with rlCard and rlReport, are the public
   * views that receive click commands in the subclass. No other public field is touched by a
   * binding expression.
   */
  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivList;

  @NonNull
  public final ImageView ivMai;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final LinearLayout llOpera;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final ObservableScrollView ovScroView;

  @NonNull
  public final IndicatorProgressBar pb;

  @NonNull
  public final RelativeLayout rlAva;

  /**
   * Carries the clickCard command in the subclass. ivCard itself gets no click binding.
   */
  @NonNull
  public final RelativeLayout rlCard;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * Carries the clickReport command in the subclass. ivReport itself gets no click binding.
   */
  @NonNull
  public final RelativeLayout rlReport;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ShimmerLayout shimmerViewContainer;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvHua;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView vipAva;

  /**
   * The shown subclass writes this only in setViewModel, so getViewModel returns null until that
   * call.
   */
  @Bindable
  protected OpusDetailViewModel mViewModel;

  /**
   * Parameters follow the fields' alphabetical order, not layout order. The subclass must pass
   * views in exactly this sequence. Many share a type, such as fourteen ImageView parameters, so a
   * swapped pair would still compile but wire the wrong views.
   */
  protected MMActivityOpusDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurringView blur, DMTextureView dmView, RoundImageView ivAva, ImageView ivBg,
      ImageView ivCard, ImageView ivComment, RoundImageView ivCover, ImageView ivGift,
      ImageView ivLast, ImageView ivList, ImageView ivMai, ImageView ivMore, ImageView ivNext,
      ImageView ivPlay, ImageView ivReport, LinearLayout llOpera, LinearLayout llProgress,
      ObservableScrollView ovScroView, IndicatorProgressBar pb, RelativeLayout rlAva,
      RelativeLayout rlCard, RelativeLayout rlHeader, RelativeLayout rlReport, RelativeLayout rlTop,
      ShimmerLayout shimmerViewContainer, TextView tvCommentNum, TextView tvContent, TextView tvEnd,
      TextView tvHua, TextView tvName, TextView tvRegister, TextView tvStart, TextView tvTime,
      ImageView vipAva) {
    // _localFieldCount is forwarded unchanged. The subclass passes 0 because it observes no
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.blur = blur;
    this.dmView = dmView;
    this.ivAva = ivAva;
    this.ivBg = ivBg;
    this.ivCard = ivCard;
    this.ivComment = ivComment;
    this.ivCover = ivCover;
    this.ivGift = ivGift;
    this.ivLast = ivLast;
    this.ivList = ivList;
    this.ivMai = ivMai;
    this.ivMore = ivMore;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivReport = ivReport;
    this.llOpera = llOpera;
    this.llProgress = llProgress;
    this.ovScroView = ovScroView;
    this.pb = pb;
    this.rlAva = rlAva;
    this.rlCard = rlCard;
    this.rlHeader = rlHeader;
    this.rlReport = rlReport;
    this.rlTop = rlTop;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tvCommentNum = tvCommentNum;
    this.tvContent = tvContent;
    this.tvEnd = tvEnd;
    this.tvHua = tvHua;
    this.tvName = tvName;
    this.tvRegister = tvRegister;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
    this.vipAva = vipAva;
  }

  /**
   * The subclass implementation stores the model, sets a dirty bit and requests a rebind, so all
   * twelve click commands are refreshed together.
   */
  public abstract void setViewModel(@Nullable OpusDetailViewModel viewModel);

  @Nullable
  public OpusDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MMActivityOpusDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MMActivityOpusDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root. In either case the returned
    // binding wraps the inflated layout's root view.
    return ViewDataBinding.<MMActivityOpusDetailBinding>inflateInternal(inflater, R.layout.m_m_activity_opus_detail, root, attachToRoot, component);
  }

  @NonNull
  public static MMActivityOpusDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MMActivityOpusDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<MMActivityOpusDetailBinding>inflateInternal(inflater, R.layout.m_m_activity_opus_detail, null, false, component);
  }

  public static MMActivityOpusDetailBinding bind(@NonNull View view) {
    // Binds an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MMActivityOpusDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from m_m_activity_opus_detail, whose layout id is
    // passed so the matching binding is resolved.
    return (MMActivityOpusDetailBinding)bind(component, view, R.layout.m_m_activity_opus_detail);
  }
}
