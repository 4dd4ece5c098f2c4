/*
 * Abstract base for the recite layout. Its constructor receives every view with an id, already
 * found in the inflated hierarchy, and keeps each in a public final field. The static inflate and
 * bind methods turn a layout inflation or an existing view into a concrete binding through the
 * data binding runtime, and getViewModel reads back the protected view model field.
 */
package com.privifen.component_student.databinding;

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

import com.privifen.component_student.R;
import com.privifen.component_student.viewmodel.ReciteViewModel;
import com.telnorel.commonlibrary.widget.IndicatorProgressBar;

/**
 * Holds the views of s_m_activity_recite and the ReciteViewModel they read from. The concrete
 * setViewModel is supplied by a subclass.
 */
public abstract class SMActivityReciteBinding extends ViewDataBinding {
  @NonNull
  public final com.telnorel.commonlibrary.widget.blur.BlurringView blur;

  @NonNull
  public final android.widget.ImageView ivBg;

  @NonNull
  public final android.widget.ImageView ivPic;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView lrcView;

  @NonNull
  public final com.telnorel.commonlibrary.widget.IndicatorProgressBar pb;

  @NonNull
  public final android.widget.ImageView reciteGif;

  @NonNull
  public final android.widget.RelativeLayout rlRead;

  @NonNull
  public final android.widget.RelativeLayout rlRecite;

  @NonNull
  public final android.widget.TextView tvAgain;

  @NonNull
  public final android.widget.TextView tvFinish;

  @NonNull
  public final android.widget.ImageView tvLeft;

  @NonNull
  public final android.widget.TextView tvOperation;

  @NonNull
  public final android.widget.TextView tvStartTime;

  @NonNull
  public final android.widget.TextView tvRegister;

  @Bindable
  protected ReciteViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views are stored
   * as given, with no null check.
   */
  protected SMActivityReciteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.telnorel.commonlibrary.widget.blur.BlurringView blur, android.widget.ImageView ivBg, android.widget.ImageView ivPic, androidx.recyclerview.widget.RecyclerView lrcView, com.telnorel.commonlibrary.widget.IndicatorProgressBar pb, android.widget.ImageView reciteGif, android.widget.RelativeLayout rlRead, android.widget.RelativeLayout rlRecite, android.widget.TextView tvAgain, android.widget.TextView tvFinish, android.widget.ImageView tvLeft, android.widget.TextView tvOperation, android.widget.TextView tvStartTime, android.widget.TextView tvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blur = blur;
    this.ivBg = ivBg;
    this.ivPic = ivPic;
    this.lrcView = lrcView;
    this.pb = pb;
    this.reciteGif = reciteGif;
    this.rlRead = rlRead;
    this.rlRecite = rlRecite;
    this.tvAgain = tvAgain;
    this.tvFinish = tvFinish;
    this.tvLeft = tvLeft;
    this.tvOperation = tvOperation;
    this.tvStartTime = tvStartTime;
    this.tvRegister = tvRegister;
  }

  /**
   * Null before setViewModel is called, or after null is set.
   */
  @Nullable
  public ReciteViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable ReciteViewModel viewModel);

  /**
   * Inflates s_m_activity_recite; when attachToRoot is true, the inflated hierarchy is already
   * added to root.
   */
  @NonNull
  public static SMActivityReciteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component. The deprecated overloads take one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal goes through the registered binder mappers to pick the class for this layout;
   * the cast assumes that class is a subclass of this type.
   */
  @NonNull
  @Deprecated
  public static SMActivityReciteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (SMActivityReciteBinding)ViewDataBinding.<SMActivityReciteBinding>inflateInternal(inflater, R.layout.s_m_activity_recite, root, attachToRoot, bindingComponent);
  }

  /**
   * Parentless variant: no parent supplies LayoutParams, so the layout_ size attributes on the
   * layout's root may be ignored until the view is added.
   */
  @NonNull
  public static SMActivityReciteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SMActivityReciteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // This overload inflates without a parent and without attaching, so the caller adds the root
    // view.
    return (SMActivityReciteBinding)ViewDataBinding.<SMActivityReciteBinding>inflateInternal(inflater, R.layout.s_m_activity_recite, null, false, bindingComponent);
  }

  /**
   * Wraps an already inflated view using the default component.
   */
  public static SMActivityReciteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SMActivityReciteBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of an s_m_activity_recite layout. The result is cast to this
    // type.
    return (SMActivityReciteBinding)bind(bindingComponent, view, R.layout.s_m_activity_recite);
  }
}
