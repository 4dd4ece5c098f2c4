/*
 * Declares the view fields, the view-model holder and the factory methods for the edit-voice-card
 * layout binding. Each view found in that layout is kept in a public final field, assigned once in
 * the constructor, and the bound EditVoiceCardViewModel sits in mViewModel. Every inflate and bind
 * method resolves against R.layout.h_m_activity_edit_voice_card. Because this class is abstract,
 * the object they return is always a concrete subclass, which supplies setViewModel.
 */
package com.telnorel.component_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnorel.component_home.R;
import com.telnorel.component_home.viewModel.EditVoiceCardViewModel;

public abstract class HMActivityEditVoiceCardBinding extends ViewDataBinding {

    @NonNull
    public final com.telnorel.commonlibrary.widget.blur.BlurringView blurringView;
    @NonNull
    public final com.telnorel.commonlibrary.widget.CircularProgressView cpC;
    @NonNull
    public final com.example.baselibrary.widget.RoundImageView ivAva;
    @NonNull
    public final android.widget.ImageView ivCode;
    @NonNull
    public final com.example.baselibrary.widget.RoundImageView ivCover;
    @NonNull
    public final android.widget.ImageView ivPlay;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.widget.LinearLayout ll;
    @NonNull
    public final android.widget.LinearLayout llNoMusic;
    @NonNull
    public final android.widget.RelativeLayout playBar;
    @NonNull
    public final android.widget.RelativeLayout rlCard;
    @NonNull
    public final android.widget.RelativeLayout rlHeader;
    @NonNull
    public final android.widget.RelativeLayout rlTxt;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCover;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMusic;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTag;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.EditText tv;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvDay;
    @NonNull
    public final android.widget.TextView tvMonth;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvNoMusic;
    @NonNull
    public final android.widget.TextView tvPay;
    @NonNull
    public final android.widget.TextView tvRegister;
    @NonNull
    public final android.widget.TextView tvYear;
  /**
   * Marked bindable, so a change to it can be announced through notifyPropertyChanged. It stays
   * null until a model is set, so getViewModel may return null.
   */
  @Bindable
  protected EditVoiceCardViewModel mViewModel;

  /**
   * Only stores what it receives. The subclass has already cast every view, and the component,
   * root and local field count go to the parent first.
   */
  protected HMActivityEditVoiceCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.telnorel.commonlibrary.widget.blur.BlurringView blurringView,
      com.telnorel.commonlibrary.widget.CircularProgressView cpC,
      com.example.baselibrary.widget.RoundImageView ivAva, android.widget.ImageView ivCode,
      com.example.baselibrary.widget.RoundImageView ivCover, android.widget.ImageView ivPlay,
      android.view.View line, android.widget.LinearLayout ll,
      android.widget.LinearLayout llNoMusic, android.widget.RelativeLayout playBar,
      android.widget.RelativeLayout rlCard, android.widget.RelativeLayout rlHeader,
      android.widget.RelativeLayout rlTxt, androidx.recyclerview.widget.RecyclerView rvCover,
      androidx.recyclerview.widget.RecyclerView rvMusic,
      androidx.recyclerview.widget.RecyclerView rvTag,
      androidx.core.widget.NestedScrollView scrollView, android.widget.EditText tv,
      android.widget.TextView tvContent, android.widget.TextView tvDay,
      android.widget.TextView tvMonth, android.widget.TextView tvName,
      android.widget.TextView tvNoMusic, android.widget.TextView tvPay,
      android.widget.TextView tvRegister, android.widget.TextView tvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurringView = blurringView;
    this.cpC = cpC;
    this.ivAva = ivAva;
    this.ivCode = ivCode;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.line = line;
    this.ll = ll;
    this.llNoMusic = llNoMusic;
    this.playBar = playBar;
    this.rlCard = rlCard;
    this.rlHeader = rlHeader;
    this.rlTxt = rlTxt;
    this.rvCover = rvCover;
    this.rvMusic = rvMusic;
    this.rvTag = rvTag;
    this.scrollView = scrollView;
    this.tv = tv;
    this.tvContent = tvContent;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvName = tvName;
    this.tvNoMusic = tvNoMusic;
    this.tvPay = tvPay;
    this.tvRegister = tvRegister;
    this.tvYear = tvYear;
  }

  /**
   * Left to subclasses; this class only holds mViewModel and returns it from getViewModel.
   */
  public abstract void setViewModel(@Nullable EditVoiceCardViewModel viewModel);

  @Nullable
  public EditVoiceCardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component, which is null when none was set, and forwards
   * attachToRoot unchanged. When attachToRoot is true, the inflated layout is added to root.
   */
  @NonNull
  public static HMActivityEditVoiceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMActivityEditVoiceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding it creates, typed by the
    // explicit type argument. The component argument is passed through untouched.
    return ViewDataBinding.<HMActivityEditVoiceCardBinding>inflateInternal(inflater, R.layout.h_m_activity_edit_voice_card, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static HMActivityEditVoiceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMActivityEditVoiceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HMActivityEditVoiceCardBinding>inflateInternal(inflater, R.layout.h_m_activity_edit_voice_card, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static HMActivityEditVoiceCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HMActivityEditVoiceCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited bind is declared to return a general
    // ViewDataBinding for the given layout id.
    return (HMActivityEditVoiceCardBinding)bind(component, view, R.layout.h_m_activity_edit_voice_card);
  }
}
