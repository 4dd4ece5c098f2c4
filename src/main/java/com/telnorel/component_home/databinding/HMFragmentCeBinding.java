/*
 * Declares the typed binding for the ce fragment layout: fifty-two final view references plus a
 * bindable CeViewModel slot. The constructor takes every view by position and stores each one in
 * the field of the same name, so the subclass must pass its arguments in exactly this parameter
 * order. Two views of the same type swapped there would still compile. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with R.layout.h_m_fragment_ce, and
 * the overloads that are not deprecated supply DataBindingUtil's default component. setViewModel
 * is left to the subclass, which also attaches the click commands.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnorel.commonlibrary.widget.CircleLayout;
import com.telnorel.commonlibrary.widget.CircularProgressView;
import com.telnorel.component_home.R;
import com.telnorel.component_home.viewModel.CeViewModel;

public abstract class HMFragmentCeBinding extends ViewDataBinding {
  /**
   * A CircleLayout from the common library; the subclass supplies it from slot 10.
   */
  @NonNull
  public final CircleLayout circle;

  @NonNull
  public final ConstraintLayout cl1;

  /**
   * The four CircularProgressView fields cpC, cpL, cpY and cpZ come from slots 46, 38, 34 and 42;
   * none of them is bound to an expression.
   */
  @NonNull
  public final CircularProgressView cpC;

  @NonNull
  public final CircularProgressView cpL;

  @NonNull
  public final CircularProgressView cpY;

  @NonNull
  public final CircularProgressView cpZ;

  /**
   * img1 to img6 take the consecutive slots 11 to 16, in the same order as their names.
   */
  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView img6;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivColorBar;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivTeacher;

  @NonNull
  public final LinearLayout llC;

  @NonNull
  public final LinearLayout llL;

  /**
   * A NestedScrollView, unlike llC, llL, llY and llZ, which are LinearLayouts; it is taken from
   * slot 6.
   */
  @NonNull
  public final NestedScrollView llRoot;

  @NonNull
  public final LinearLayout llY;

  @NonNull
  public final LinearLayout llZ;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  /**
   * Corresponds to the id rl_rs in the subclass's id table, at slot 52.
   */
  @NonNull
  public final RelativeLayout rlRs;

  @NonNull
  public final RelativeLayout rlTag;

  @NonNull
  public final RelativeLayout rlTip;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  /**
   * One of the four TextViews that the subclass attaches click commands to, together with
   * tvFinish, tvRu and tvVoiceCard; these four have no id entry and are found by binding tag.
   */
  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvCC;

  @NonNull
  public final TextView tvCP;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvLC;

  @NonNull
  public final TextView tvLP;

  @NonNull
  public final TextView tvRu;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoiceCard;

  @NonNull
  public final TextView tvYC;

  @NonNull
  public final TextView tvYP;

  @NonNull
  public final TextView tvZ;

  @NonNull
  public final TextView tvZC;

  @NonNull
  public final TextView tvZP;

  /**
   * Typed as a plain View, the only field here without a specific widget type; it comes from slot
   * 26.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final RelativeLayout vCenter;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; it stays null until a
   * model is set.
   */
  @Bindable
  protected CeViewModel mViewModel;

  /**
   * _localFieldCount goes straight to the base class, and the subclass passes 0; every other
   * argument is stored unchanged in its final field.
   */
  protected HMFragmentCeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleLayout circle, ConstraintLayout cl1, CircularProgressView cpC,
      CircularProgressView cpL, CircularProgressView cpY, CircularProgressView cpZ, ImageView img1,
      ImageView img2, ImageView img3, ImageView img4, ImageView img5, ImageView img6, ImageView iv,
      ImageView ivColorBar, ImageView ivPlay, ImageView ivTeacher, LinearLayout llC,
      LinearLayout llL, NestedScrollView llRoot, LinearLayout llY, LinearLayout llZ,
      RelativeLayout rl, RelativeLayout rl2, RelativeLayout rl3, RelativeLayout rlRs,
      RelativeLayout rlTag, RelativeLayout rlTip, RelativeLayout rlTitle, TextView tv1, TextView tv2,
      TextView tv3, TextView tv4, TextView tv5, TextView tv6, TextView tvAgain, TextView tvCC,
      TextView tvCP, TextView tvContent, TextView tvFinish, TextView tvLC, TextView tvLP,
      TextView tvRu, TextView tvTip, TextView tvTitle, TextView tvVoiceCard, TextView tvYC,
      TextView tvYP, TextView tvZ, TextView tvZC, TextView tvZP, View vBg, RelativeLayout vCenter) {
    super( _bindingComponent, _root, _localFieldCount);
    this.circle = circle;
    this.cl1 = cl1;
    this.cpC = cpC;
    this.cpL = cpL;
    this.cpY = cpY;
    this.cpZ = cpZ;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.iv = iv;
    this.ivColorBar = ivColorBar;
    this.ivPlay = ivPlay;
    this.ivTeacher = ivTeacher;
    this.llC = llC;
    this.llL = llL;
    this.llRoot = llRoot;
    this.llY = llY;
    this.llZ = llZ;
    this.rl = rl;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rlRs = rlRs;
    this.rlTag = rlTag;
    this.rlTip = rlTip;
    this.rlTitle = rlTitle;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvAgain = tvAgain;
    this.tvCC = tvCC;
    this.tvCP = tvCP;
    this.tvContent = tvContent;
    this.tvFinish = tvFinish;
    this.tvLC = tvLC;
    this.tvLP = tvLP;
    this.tvRu = tvRu;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvVoiceCard = tvVoiceCard;
    this.tvYC = tvYC;
    this.tvYP = tvYP;
    this.tvZ = tvZ;
    this.tvZC = tvZC;
    this.tvZP = tvZP;
    this.vBg = vBg;
    this.vCenter = vCenter;
  }

  /**
   * The subclass stores the model, marks flag 0 dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable CeViewModel viewModel);

  @Nullable
  public CeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with DataBindingUtil's default component; with attachToRoot false, root only
   * supplies layout parameters, following LayoutInflater's rules.
   */
  @NonNull
  public static HMFragmentCeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMFragmentCeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HMFragmentCeBinding>inflateInternal(inflater, R.layout.h_m_fragment_ce, root, attachToRoot, component);
  }

  @NonNull
  public static HMFragmentCeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMFragmentCeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated view without a parent or parent layout
    // parameters.
    return ViewDataBinding.<HMFragmentCeBinding>inflateInternal(inflater, R.layout.h_m_fragment_ce, null, false, component);
  }

  public static HMFragmentCeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HMFragmentCeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of the ce layout, because bind picks the binding
    // class from the layout id.
    return (HMFragmentCeBinding)bind(component, view, R.layout.h_m_fragment_ce);
  }
}
