/*
 * Gives typed access to every view of the h_m_activity_recite_challenge_start layout and to its
 * bindable ReciteChallengeStartViewModel, with static factories that inflate that layout or bind
 * an existing tree. The protected constructor takes the views in the same order as the fields,
 * alphabetical by name. A subclass must therefore pass them positionally in exactly that order,
 * because many share a type and a swap would still compile. Overloads without a component forward
 * with DataBindingUtil's default component to deprecated twins, which call inflateInternal or bind
 * with this layout id.
 */
package com.telnorel.component_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.baselibrary.widget.GifImageView;
import com.telnorel.commonlibrary.widget.ShimmerLayout;
import com.telnorel.component_home.R;
import com.telnorel.component_home.viewModel.challenge.ReciteChallengeStartViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class HMActivityReciteChallengeStartBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final ConstraintLayout cslBg;

  @NonNull
  public final ConstraintLayout cslBottom;

  @NonNull
  public final ConstraintLayout cslContent;

  @NonNull
  public final ConstraintLayout cslDifficulty;

  /**
   * gl is typed as a plain View, so only View methods can be called on it without a cast.
   */
  @NonNull
  public final View gl;

  /**
   * ivGuice is a GifImageView from the base library rather than a plain ImageView.
   */
  @NonNull
  public final GifImageView ivGuice;

  /**
   * Both header images are CircleImageView instances from the circleimageview library; the other
   * image fields are plain ImageView or GifImageView.
   */
  @NonNull
  public final CircleImageView ivHeaderImage;

  @NonNull
  public final CircleImageView ivHeaderImageVip;

  @NonNull
  public final ImageView ivHill;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final ImageView ivPlayOpusPass;

  @NonNull
  public final ImageView ivPractice;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivRecordStart;

  @NonNull
  public final LinearLayout llChallengeAgain;

  @NonNull
  public final LinearLayout llColorDesc;

  @NonNull
  public final LinearLayout llCurrentScore;

  /**
   * Despite its prefix, llGuice is a ConstraintLayout, so code must treat it as one and not as a
   * LinearLayout.
   */
  @NonNull
  public final ConstraintLayout llGuice;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llMyScore;

  @NonNull
  public final LinearLayout llNextTask;

  @NonNull
  public final LinearLayout llPassScore;

  /**
   * llPlayOpus is also a ConstraintLayout; every other ll field except llGuice is a LinearLayout.
   */
  @NonNull
  public final ConstraintLayout llPlayOpus;

  @NonNull
  public final LinearLayout llReRecordAgain;

  @NonNull
  public final LinearLayout llRecordFinish;

  @NonNull
  public final RecyclerView rcvDifficulty;

  @NonNull
  public final RecyclerView rcvLrc;

  @NonNull
  public final RelativeLayout rlAva;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlHeaderImage;

  @NonNull
  public final RelativeLayout rlRecordStart;

  /**
   * sbRecord is a standard SeekBar, so its progress and max come from the SeekBar API rather than
   * from this class.
   */
  @NonNull
  public final SeekBar sbRecord;

  /**
   * shimmerViewContainer is the common library's ShimmerLayout; this class only holds the
   * reference and starts or stops nothing.
   */
  @NonNull
  public final ShimmerLayout shimmerViewContainer;

  @NonNull
  public final TextView tvCurrentScore;

  @NonNull
  public final TextView tvGuiceSubTitle;

  @NonNull
  public final TextView tvGuiceTitle;

  @NonNull
  public final TextView tvMyScore;

  @NonNull
  public final TextView tvMyScoreUnit;

  @NonNull
  public final TextView tvNextTask;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPassScore;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvReRecordAgain;

  @NonNull
  public final TextView tvRecordCurrent;

  @NonNull
  public final TextView tvRecordMax;

  @NonNull
  public final TextView tvRecordStart;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView vipAva;

  /**
   * Set through the subclass's setViewModel and returned by getViewModel; null until a model is
   * set, and null may be set again.
   */
  @Bindable
  protected ReciteChallengeStartViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding; each remaining argument is stored in the
   * field of the same name, in the order received.
   */
  protected HMActivityReciteChallengeStartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnLeft, ConstraintLayout cslBg, ConstraintLayout cslBottom,
      ConstraintLayout cslContent, ConstraintLayout cslDifficulty, View gl,
      GifImageView ivGuice, CircleImageView ivHeaderImage, CircleImageView ivHeaderImageVip,
      ImageView ivHill, ImageView ivPlayIcon, ImageView ivPlayOpusPass, ImageView ivPractice,
      ImageView ivRank, ImageView ivRecordStart, LinearLayout llChallengeAgain,
      LinearLayout llColorDesc, LinearLayout llCurrentScore, ConstraintLayout llGuice,
      LinearLayout llLeft, LinearLayout llMyScore, LinearLayout llNextTask,
      LinearLayout llPassScore, ConstraintLayout llPlayOpus, LinearLayout llReRecordAgain,
      LinearLayout llRecordFinish, RecyclerView rcvDifficulty, RecyclerView rcvLrc,
      RelativeLayout rlAva, RelativeLayout rlHeader, RelativeLayout rlHeaderImage,
      RelativeLayout rlRecordStart, SeekBar sbRecord, ShimmerLayout shimmerViewContainer,
      TextView tvCurrentScore, TextView tvGuiceSubTitle, TextView tvGuiceTitle,
      TextView tvMyScore, TextView tvMyScoreUnit, TextView tvNextTask, TextView tvNickName,
      TextView tvPassScore, TextView tvRank, TextView tvReRecordAgain, TextView tvRecordCurrent,
      TextView tvRecordMax, TextView tvRecordStart, TextView tvTitle, ImageView vipAva) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.cslBg = cslBg;
    this.cslBottom = cslBottom;
    this.cslContent = cslContent;
    this.cslDifficulty = cslDifficulty;
    this.gl = gl;
    this.ivGuice = ivGuice;
    this.ivHeaderImage = ivHeaderImage;
    this.ivHeaderImageVip = ivHeaderImageVip;
    this.ivHill = ivHill;
    this.ivPlayIcon = ivPlayIcon;
    this.ivPlayOpusPass = ivPlayOpusPass;
    this.ivPractice = ivPractice;
    this.ivRank = ivRank;
    this.ivRecordStart = ivRecordStart;
    this.llChallengeAgain = llChallengeAgain;
    this.llColorDesc = llColorDesc;
    this.llCurrentScore = llCurrentScore;
    this.llGuice = llGuice;
    this.llLeft = llLeft;
    this.llMyScore = llMyScore;
    this.llNextTask = llNextTask;
    this.llPassScore = llPassScore;
    this.llPlayOpus = llPlayOpus;
    this.llReRecordAgain = llReRecordAgain;
    this.llRecordFinish = llRecordFinish;
    this.rcvDifficulty = rcvDifficulty;
    this.rcvLrc = rcvLrc;
    this.rlAva = rlAva;
    this.rlHeader = rlHeader;
    this.rlHeaderImage = rlHeaderImage;
    this.rlRecordStart = rlRecordStart;
    this.sbRecord = sbRecord;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tvCurrentScore = tvCurrentScore;
    this.tvGuiceSubTitle = tvGuiceSubTitle;
    this.tvGuiceTitle = tvGuiceTitle;
    this.tvMyScore = tvMyScore;
    this.tvMyScoreUnit = tvMyScoreUnit;
    this.tvNextTask = tvNextTask;
    this.tvNickName = tvNickName;
    this.tvPassScore = tvPassScore;
    this.tvRank = tvRank;
    this.tvReRecordAgain = tvReRecordAgain;
    this.tvRecordCurrent = tvRecordCurrent;
    this.tvRecordMax = tvRecordMax;
    this.tvRecordStart = tvRecordStart;
    this.tvTitle = tvTitle;
    this.vipAva = vipAva;
  }

  /**
   * Abstract, so the concrete subclass decides how a new model reaches the views.
   */
  public abstract void setViewModel(@Nullable ReciteChallengeStartViewModel viewModel);

  @Nullable
  public ReciteChallengeStartViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HMActivityReciteChallengeStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so a component set there also applies to this
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMActivityReciteChallengeStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false with a non-null root only borrows its layout
    // parameters.
    return ViewDataBinding.<HMActivityReciteChallengeStartBinding>inflateInternal(inflater, R.layout.h_m_activity_recite_challenge_start, root, attachToRoot, component);
  }

  @NonNull
  public static HMActivityReciteChallengeStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the detached variant below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMActivityReciteChallengeStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return a tree with no parent, which the caller must add.
    return ViewDataBinding.<HMActivityReciteChallengeStartBinding>inflateInternal(inflater, R.layout.h_m_activity_recite_challenge_start, null, false, component);
  }

  public static HMActivityReciteChallengeStartBinding bind(@NonNull View view) {
    // Binds a view inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HMActivityReciteChallengeStartBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on bind resolving this layout id to its concrete binding class.
    return (HMActivityReciteChallengeStartBinding)bind(component, view, R.layout.h_m_activity_recite_challenge_start);
  }
}
