/*
 * Holds the views of the h_m_fragment_shi_bk layout. It has the same play, teacher, progress, tip
 * and time views as HMFragmentShiBinding, but three lists and three more text views in place of
 * that holder's single list. The fourteen views are public final fields, set once by a subclass
 * through the protected constructor, and the model type is ShiViewModel, as in
 * HMFragmentShiBinding. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, and bind wraps a view already
 * inflated from this layout.
 */
package com.telnorel.component_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.commonlibrary.widget.IndicatorProgressBar;
import com.telnorel.component_home.R;
import com.telnorel.component_home.viewModel.ShiViewModel;

@SuppressWarnings("unchecked")
public abstract class HMFragmentShiBkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivTeacher;

  @NonNull
  public final IndicatorProgressBar pb;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTip;

  @NonNull
  public final RecyclerView rvPhrase;

  @NonNull
  public final RecyclerView rvWord;

  @NonNull
  public final RecyclerView rvWordComeOn;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvPhrase;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final TextView tvWordComeOn;

  /**
   * The same ShiViewModel type as in HMFragmentShiBinding, so one model instance can be set on
   * either holder; null until setViewModel runs.
   */
  @Bindable
  protected ShiViewModel mViewModel;

  /**
   * The fourteen views are positional and many share a type, with three RecyclerViews and six
   * TextViews, so a subclass passing two in the wrong order would compile and bind the wrong
   * views.
   */
  protected HMFragmentShiBkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlay, ImageView ivTeacher, IndicatorProgressBar pb, RelativeLayout rlBottom,
      RelativeLayout rlTip, RecyclerView rvPhrase, RecyclerView rvWord, RecyclerView rvWordComeOn,
      TextView tvEndTime, TextView tvPhrase, TextView tvStartTime, TextView tvTip, TextView tvWord,
      TextView tvWordComeOn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlay = ivPlay;
    this.ivTeacher = ivTeacher;
    this.pb = pb;
    this.rlBottom = rlBottom;
    this.rlTip = rlTip;
    this.rvPhrase = rvPhrase;
    this.rvWord = rvWord;
    this.rvWordComeOn = rvWordComeOn;
    this.tvEndTime = tvEndTime;
    this.tvPhrase = tvPhrase;
    this.tvStartTime = tvStartTime;
    this.tvTip = tvTip;
    this.tvWord = tvWord;
    this.tvWordComeOn = tvWordComeOn;
  }

  /**
   * The subclass decides whether storing the model schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ShiViewModel viewModel);

  @Nullable
  public ShiViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HMFragmentShiBkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the tree is added to root or only takes root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMFragmentShiBkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates h_m_fragment_shi_bk by its layout id through ViewDataBinding, using component for
    // any binding adapters.
    return ViewDataBinding.<HMFragmentShiBkBinding>inflateInternal(inflater, R.layout.h_m_fragment_shi_bk, root, attachToRoot, component);
  }

  @NonNull
  public static HMFragmentShiBkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMFragmentShiBkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root to a container itself.
    return ViewDataBinding.<HMFragmentShiBkBinding>inflateInternal(inflater, R.layout.h_m_fragment_shi_bk, null, false, component);
  }

  public static HMFragmentShiBkBinding bind(@NonNull View view) {
    // Supplies the default component, so callers in the common case never need the deprecated
    // overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HMFragmentShiBkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from h_m_fragment_shi_bk.
    return (HMFragmentShiBkBinding)bind(component, view, R.layout.h_m_fragment_shi_bk);
  }
}
