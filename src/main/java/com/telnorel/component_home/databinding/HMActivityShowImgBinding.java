/*
 * Binding type for the layout `h_m_activity_show_img`, exposing a plain `ImageView` named `iv` and
 * a `SubsamplingScaleImageView` named `ziv`. It has no model variable, so callers only inflate or
 * bind it and then drive the two views directly. The `inflate` overloads without a component pass
 * the default component on to the deprecated overloads. Those call `inflateInternal` with this
 * layout's resource id.
 */
package com.telnorel.component_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.telnorel.component_home.R;

public abstract class HMActivityShowImgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final SubsamplingScaleImageView ziv;

  protected HMActivityShowImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, SubsamplingScaleImageView ziv) {
    // `_localFieldCount` is how many observable fields the subclass watches; for this layout it is
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.ziv = ziv;
  }

  @NonNull
  public static HMActivityShowImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMActivityShowImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<HMActivityShowImgBinding>inflateInternal(inflater, R.layout.h_m_activity_show_img, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HMActivityShowImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMActivityShowImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent and without attaching to one.
    return ViewDataBinding.<HMActivityShowImgBinding>inflateInternal(inflater, R.layout.h_m_activity_show_img, null, false, bindingComponent);
  }

  public static HMActivityShowImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HMActivityShowImgBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Re-binds an already inflated root view of this layout and casts the result to this type.
    return (HMActivityShowImgBinding)bind(bindingComponent, view, R.layout.h_m_activity_show_img);
  }
}
