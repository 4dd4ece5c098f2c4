/*
 * Binding type for the layout `h_m_activity_show_img_web`, exposing a `WebView` named `tbsContent`
 * and holding a `ShowImgViewModel2`. Callers inflate the layout or bind an existing root view,
 * then pass the model to `setViewModel`, which the concrete subclass implements. The overloads
 * without a component pass the default component on to the deprecated ones, which call
 * `inflateInternal` with this layout's id.
 */
package com.telnorel.component_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnorel.component_home.R;
import com.telnorel.component_home.viewModel.ShowImgViewModel2;

public abstract class HMActivityShowImgWebBinding extends ViewDataBinding {
  @NonNull
  public final WebView tbsContent;

  @Bindable protected ShowImgViewModel2 mViewModel;

  protected HMActivityShowImgWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView tbsContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tbsContent = tbsContent;
  }

  /**
   * Abstract so the concrete class decides how a new model is handled.
   */
  public abstract void setViewModel(@Nullable ShowImgViewModel2 viewModel);

  @Nullable
  public ShowImgViewModel2 getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HMActivityShowImgWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMActivityShowImgWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates under the given parent, attaching to it only when `attachToRoot` is true.
    return ViewDataBinding.<HMActivityShowImgWebBinding>inflateInternal(inflater, R.layout.h_m_activity_show_img_web, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HMActivityShowImgWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMActivityShowImgWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates standalone, with no parent and no attaching.
    return ViewDataBinding.<HMActivityShowImgWebBinding>inflateInternal(inflater, R.layout.h_m_activity_show_img_web, null, false, bindingComponent);
  }

  public static HMActivityShowImgWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HMActivityShowImgWebBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the binding for a root view that must come from this same layout.
    return (HMActivityShowImgWebBinding)bind(bindingComponent, view, R.layout.h_m_activity_show_img_web);
  }
}
