/*
 * Declares the typed handle for the h_m_fragment_ting_bk layout. It holds a TingViewModel and
 * offers static inflate and bind factories, while the concrete subclass stores the view model and
 * schedules rebinds. The factories that take no component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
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
import com.telnorel.component_home.viewModel.TingViewModel;

/**
 * Binding for h_m_fragment_ting_bk.
 */
public abstract class HMFragmentTingBkBinding extends ViewDataBinding {
  @Bindable
  protected TingViewModel mViewModel;

  protected HMFragmentTingBkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass flags the binding dirty and requests a rebind along with the assignment, which a
   * plain field write would not do.
   */
  public abstract void setViewModel(@Nullable TingViewModel viewModel);

  @Nullable
  public TingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HMFragmentTingBkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMFragmentTingBkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into the given parent, attaching it only when
    // attachToRoot is true.
    return ViewDataBinding.<HMFragmentTingBkBinding>inflateInternal(inflater, R.layout.h_m_fragment_ting_bk, root, attachToRoot, component);
  }

  @NonNull
  public static HMFragmentTingBkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMFragmentTingBkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the root comes back detached, for the caller to add.
    return ViewDataBinding.<HMFragmentTingBkBinding>inflateInternal(inflater, R.layout.h_m_fragment_ting_bk, null, false, component);
  }

  public static HMFragmentTingBkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HMFragmentTingBkBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from h_m_fragment_ting_bk; the layout id picks this binding
    // type.
    return (HMFragmentTingBkBinding)bind(component, view, R.layout.h_m_fragment_ting_bk);
  }
}
