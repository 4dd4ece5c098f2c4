/*
 * Holds the views of the h_m_fragment_shi layout. Its nine views are a list, two images, a
 * progress bar, two relative layouts and three text views, and each is a public final field set
 * once by a subclass through the protected constructor. A ShiViewModel is stored in mViewModel
 * behind an abstract setter. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which inflate the layout through
 * ViewDataBinding; bind wraps a view already inflated from it.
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
public abstract class HMFragmentShiBinding extends ViewDataBinding {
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
  public final RecyclerView rv;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTip;

  /**
   * Null until setViewModel runs; getViewModel returns whatever was last stored.
   */
  @Bindable
  protected ShiViewModel mViewModel;

  /**
   * The nine views are positional after _localFieldCount. The three TextViews, the two
   * RelativeLayouts and the two ImageViews each share a type, so a swapped argument would compile
   * and bind the wrong view.
   */
  protected HMFragmentShiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlay, ImageView ivTeacher, IndicatorProgressBar pb, RelativeLayout rlBottom,
      RelativeLayout rlTip, RecyclerView rv, TextView tvEndTime, TextView tvStartTime,
      TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlay = ivPlay;
    this.ivTeacher = ivTeacher;
    this.pb = pb;
    this.rlBottom = rlBottom;
    this.rlTip = rlTip;
    this.rv = rv;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvTip = tvTip;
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
  public static HMFragmentShiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the tree is added to root or only takes root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMFragmentShiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HMFragmentShiBinding>inflateInternal(inflater, R.layout.h_m_fragment_shi, root, attachToRoot, component);
  }

  @NonNull
  public static HMFragmentShiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMFragmentShiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<HMFragmentShiBinding>inflateInternal(inflater, R.layout.h_m_fragment_shi, null, false, component);
  }

  public static HMFragmentShiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HMFragmentShiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from h_m_fragment_shi.
    return (HMFragmentShiBinding)bind(component, view, R.layout.h_m_fragment_shi);
  }
}
