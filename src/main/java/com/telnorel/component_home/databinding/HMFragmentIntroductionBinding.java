/*
 * Typed access to the h_m_fragment_introduction layout. It exposes its WebView as a final field
 * and holds the bindable IntroductionViewModel. The static inflate and bind methods pass this
 * layout's id to ViewDataBinding, so the library builds the binding. The subclass supplies the
 * WebView and implements setViewModel.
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
import com.telnorel.component_home.viewModel.IntroductionViewModel;

/**
 * Binding for h_m_fragment_introduction.
 */
public abstract class HMFragmentIntroductionBinding extends ViewDataBinding {
  @NonNull
  public final android.webkit.WebView tbsContent;
  @Bindable
  protected IntroductionViewModel mViewModel;

  /**
   * Stores the WebView that the subclass already located. The field is final, so it is never
   * replaced.
   */
  protected HMFragmentIntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.webkit.WebView tbsContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tbsContent = tbsContent;
  }

  /**
   * null is accepted.
   */
  public abstract void setViewModel(@Nullable IntroductionViewModel viewModel);

  @Nullable
  public IntroductionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. If attachToRoot is false, the parent only supplies layout
   * parameters.
   */
  @NonNull
  public static HMFragmentIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMFragmentIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HMFragmentIntroductionBinding>inflateInternal(inflater, R.layout.h_m_fragment_introduction, root, attachToRoot, component);
  }

  /**
   * There is no parent, so the caller must add the returned root view itself.
   */
  @NonNull
  public static HMFragmentIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMFragmentIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HMFragmentIntroductionBinding>inflateInternal(inflater, R.layout.h_m_fragment_introduction, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout.
   */
  public static HMFragmentIntroductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HMFragmentIntroductionBinding bind(@NonNull View view, @Nullable Object component) {
    // The library uses this layout's id to build the binding, and the result is cast to this type.
    return (HMFragmentIntroductionBinding)bind(component, view, R.layout.h_m_fragment_introduction);
  }
}
