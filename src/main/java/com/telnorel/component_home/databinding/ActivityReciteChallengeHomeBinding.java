/*
 * Declares the binding for the recite-challenge home screen layout, holding a final reference to
 * each view of that layout and the ReciteChallengeHomeViewModel to display. The inflate overloads
 * create the view tree from activity_recite_challenge_home and bind it. The bind overloads wrap a
 * tree that is already inflated from that layout. Overloads without a component argument pass
 * DataBindingUtil's default component. How a stored view model reaches the views is left to the
 * concrete subclass through the abstract setViewModel.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.commonlibrary.widget.ShimmerLayout;
import com.telnorel.component_home.R;
import com.telnorel.component_home.viewModel.challenge.ReciteChallengeHomeViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityReciteChallengeHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final ConstraintLayout cslBgm;

  @NonNull
  public final ConstraintLayout cslCertificate;

  @NonNull
  public final ConstraintLayout cslRankTop;

  @NonNull
  public final ConstraintLayout cslUser;

  @NonNull
  public final TextView ignore01;

  @NonNull
  public final CircleImageView ivHeaderImage;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRules;

  @NonNull
  public final RecyclerView rcvLevel;

  @NonNull
  public final RecyclerView rcvNotice;

  @NonNull
  public final RelativeLayout rlAva;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final ShimmerLayout shimmerViewContainer;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRankTag;

  @NonNull
  public final TextView tvRankTop;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView vipAva;

  @Bindable
  protected ReciteChallengeHomeViewModel mViewModel;

  /**
   * Views are stored by position, so the subclass must pass them in exactly this order;
   * _localFieldCount tells the base class how many observable fields it will listen to.
   */
  protected ActivityReciteChallengeHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnLeft, ConstraintLayout cslBgm, ConstraintLayout cslCertificate,
      ConstraintLayout cslRankTop, ConstraintLayout cslUser, TextView ignore01,
      CircleImageView ivHeaderImage, ImageView ivRank, LinearLayout llLeft, LinearLayout llRules,
      RecyclerView rcvLevel, RecyclerView rcvNotice, RelativeLayout rlAva, RelativeLayout rlHeader,
      ShimmerLayout shimmerViewContainer, TextView tvNickName, TextView tvRankTag,
      TextView tvRankTop, TextView tvTitle, ImageView vipAva) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.cslBgm = cslBgm;
    this.cslCertificate = cslCertificate;
    this.cslRankTop = cslRankTop;
    this.cslUser = cslUser;
    this.ignore01 = ignore01;
    this.ivHeaderImage = ivHeaderImage;
    this.ivRank = ivRank;
    this.llLeft = llLeft;
    this.llRules = llRules;
    this.rcvLevel = rcvLevel;
    this.rcvNotice = rcvNotice;
    this.rlAva = rlAva;
    this.rlHeader = rlHeader;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tvNickName = tvNickName;
    this.tvRankTag = tvRankTag;
    this.tvRankTop = tvRankTop;
    this.tvTitle = tvTitle;
    this.vipAva = vipAva;
  }

  /**
   * Implementations store the view model and schedule a rebind; null is accepted, and the bound
   * expressions then see null values.
   */
  public abstract void setViewModel(@Nullable ReciteChallengeHomeViewModel viewModel);

  @Nullable
  public ReciteChallengeHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityReciteChallengeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReciteChallengeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout resource through the base class, which also builds the matching
    // binding; root and attachToRoot behave as they do for LayoutInflater.inflate.
    return ViewDataBinding.<ActivityReciteChallengeHomeBinding>inflateInternal(inflater, R.layout.activity_recite_challenge_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReciteChallengeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReciteChallengeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root view is detached and the
    // caller must add it to a hierarchy itself.
    return ViewDataBinding.<ActivityReciteChallengeHomeBinding>inflateInternal(inflater, R.layout.activity_recite_challenge_home, null, false, component);
  }

  public static ActivityReciteChallengeHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReciteChallengeHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this same layout, and the cast relies on the base class returning
    // the binding type registered for that layout id.
    return (ActivityReciteChallengeHomeBinding)bind(component, view, R.layout.activity_recite_challenge_home);
  }
}
