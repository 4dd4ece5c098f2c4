/*
 * Declares the typed view holder for the s_m_activity_eval_result layout on top of the data
 * binding ViewDataBinding base. The constructor receives every view already found and stores each
 * one in a final public field, so callers reach views without any lookup. The static inflate
 * methods inflate that layout through ViewDataBinding.inflateInternal, and bind wraps a view
 * already inflated from it. Both return a concrete subclass, which also implements setViewModel.
 * The bound EvalResultViewModel lives in mViewModel; the subclass writes it and getViewModel reads
 * it back.
 */
package com.privifen.component_student.databinding;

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

import com.privifen.component_student.R;
import com.privifen.component_student.viewmodel.EvalResultViewModel;
import com.privifen.component_student.widget.CircularProgressView;
import com.telnorel.commonlibrary.widget.CircleLayout;
import com.telnorel.commonlibrary.widget.MiniYuanTextView;

public abstract class SMActivityEvalResultBinding extends ViewDataBinding {
  @NonNull
  public final CircleLayout circle;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final CircularProgressView cpC;

  @NonNull
  public final CircularProgressView cpL;

  @NonNull
  public final CircularProgressView cpY;

  @NonNull
  public final CircularProgressView cpZ;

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
  public final ImageView ivGreenLig;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final ImageView ivTeacher;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llC;

  @NonNull
  public final LinearLayout llL;

  /**
   * Declared as NestedScrollView even though its name starts like the LinearLayout fields, so code
   * using it must go by this type.
   */
  @NonNull
  public final NestedScrollView llRoot;

  @NonNull
  public final LinearLayout llY;

  @NonNull
  public final LinearLayout llZ;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlOp;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlRs;

  @NonNull
  public final RelativeLayout rlTag;

  @NonNull
  public final RelativeLayout rlTip;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlZ;

  @NonNull
  public final MiniYuanTextView tv1;

  @NonNull
  public final MiniYuanTextView tv2;

  @NonNull
  public final MiniYuanTextView tv3;

  @NonNull
  public final MiniYuanTextView tv4;

  @NonNull
  public final MiniYuanTextView tv5;

  @NonNull
  public final MiniYuanTextView tv6;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvAgain1;

  @NonNull
  public final TextView tvCC;

  @NonNull
  public final TextView tvCP;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvFinish1;

  @NonNull
  public final TextView tvLC;

  @NonNull
  public final TextView tvLP;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final MiniYuanTextView tvTitle;

  @NonNull
  public final TextView tvVoiceCard;

  @NonNull
  public final TextView tvYC;

  @NonNull
  public final TextView tvYP;

  @NonNull
  public final MiniYuanTextView tvZ;

  @NonNull
  public final TextView tvZC;

  @NonNull
  public final TextView tvZP;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vCenter;

  /**
   * A RelativeLayout, unlike vCenter just above it, which is a plain View.
   */
  @NonNull
  public final RelativeLayout vCenter1;

  @NonNull
  public final View vzBg;

  @Bindable
  protected EvalResultViewModel mViewModel;

  /**
   * Parameters are positional, so the subclass must pass views in exactly this order. Swapping two
   * arguments of the same type would still compile and silently bind the wrong view to a field.
   */
  protected SMActivityEvalResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleLayout circle, ConstraintLayout cl1, CircularProgressView cpC,
      CircularProgressView cpL, CircularProgressView cpY, CircularProgressView cpZ,
      ImageView img1, ImageView img2, ImageView img3, ImageView img4, ImageView img5,
      ImageView img6, ImageView iv, ImageView ivColorBar, ImageView ivGreenLig, ImageView ivPlay,
      ImageView ivSound, ImageView ivTeacher, LinearLayout llBottom, LinearLayout llC,
      LinearLayout llL, NestedScrollView llRoot, LinearLayout llY, LinearLayout llZ,
      RelativeLayout rl2, RelativeLayout rl3, RelativeLayout rlHeader, RelativeLayout rlOp,
      RelativeLayout rlRoot, RelativeLayout rlRs, RelativeLayout rlTag, RelativeLayout rlTip,
      RelativeLayout rlTitle, RelativeLayout rlZ, MiniYuanTextView tv1, MiniYuanTextView tv2,
      MiniYuanTextView tv3, MiniYuanTextView tv4, MiniYuanTextView tv5, MiniYuanTextView tv6,
      TextView tvAgain, TextView tvAgain1, TextView tvCC, TextView tvCP, TextView tvContent,
      TextView tvFinish, TextView tvFinish1, TextView tvLC, TextView tvLP, TextView tvRegister,
      TextView tvTip, MiniYuanTextView tvTitle, TextView tvVoiceCard, TextView tvYC, TextView tvYP,
      MiniYuanTextView tvZ, TextView tvZC, TextView tvZP, View vBg, View vCenter,
      RelativeLayout vCenter1, View vzBg) {
    // _localFieldCount sizes the base class's table of observed fields, and the subclass passes 0
    // here.
    super(_bindingComponent, _root, _localFieldCount);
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
    this.ivGreenLig = ivGreenLig;
    this.ivPlay = ivPlay;
    this.ivSound = ivSound;
    this.ivTeacher = ivTeacher;
    this.llBottom = llBottom;
    this.llC = llC;
    this.llL = llL;
    this.llRoot = llRoot;
    this.llY = llY;
    this.llZ = llZ;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rlHeader = rlHeader;
    this.rlOp = rlOp;
    this.rlRoot = rlRoot;
    this.rlRs = rlRs;
    this.rlTag = rlTag;
    this.rlTip = rlTip;
    this.rlTitle = rlTitle;
    this.rlZ = rlZ;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvAgain = tvAgain;
    this.tvAgain1 = tvAgain1;
    this.tvCC = tvCC;
    this.tvCP = tvCP;
    this.tvContent = tvContent;
    this.tvFinish = tvFinish;
    this.tvFinish1 = tvFinish1;
    this.tvLC = tvLC;
    this.tvLP = tvLP;
    this.tvRegister = tvRegister;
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
    this.vCenter1 = vCenter1;
    this.vzBg = vzBg;
  }

  /**
   * Implemented in the subclass, which stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable EvalResultViewModel viewModel);

  /**
   * Returns null until setViewModel has been called, and also after it was called with null.
   */
  @Nullable
  public EvalResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SMActivityEvalResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is whatever
    // DataBindingUtil.setDefaultComponent last set, if anything.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SMActivityEvalResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout and returns the binding that data binding creates for it. When
    // attachToRoot is true, the inflated view is also added to root.
    return ViewDataBinding.<SMActivityEvalResultBinding>inflateInternal(inflater, R.layout.s_m_activity_eval_result, root, attachToRoot, component);
  }

  @NonNull
  public static SMActivityEvalResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout_ attributes on the layout's root element are not
    // resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SMActivityEvalResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, which leaves the caller to add the returned root
    // view to a hierarchy.
    return ViewDataBinding.<SMActivityEvalResultBinding>inflateInternal(inflater, R.layout.s_m_activity_eval_result, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating one, and that view must come from this same layout
   * for the cast in the other overload to hold.
   */
  public static SMActivityEvalResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SMActivityEvalResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class's bind receives the layout id, which selects the binding class, and the cast
    // assumes that class is this one.
    return (SMActivityEvalResultBinding)bind(component, view, R.layout.s_m_activity_eval_result);
  }
}
