/*
 * Declares the binding type for h_m_activity_grade, which exposes no view fields, only the
 * GradeViewModel held in mViewModel. The static methods inflate the layout or bind an existing
 * view, and a subclass implements setViewModel.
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
import com.telnorel.component_home.viewModel.GradeViewModel;

/**
 * Binding for h_m_activity_grade.
 */
public abstract class HMActivityGradeBinding extends ViewDataBinding {
  @Bindable
  protected GradeViewModel mViewModel;

  /**
   * Passes the observable field count straight to ViewDataBinding, since there are no views to
   * store here.
   */
  protected HMActivityGradeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable GradeViewModel viewModel);

  @Nullable
  public GradeViewModel getViewModel() {
    // Returns null until setViewModel runs.
    return mViewModel;
  }

  @NonNull
  public static HMActivityGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMActivityGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates h_m_activity_grade and creates the binding that matches it.
    return ViewDataBinding.<HMActivityGradeBinding>inflateInternal(inflater, R.layout.h_m_activity_grade, root, attachToRoot, component);
  }

  @NonNull
  public static HMActivityGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMActivityGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the result is not attached, and the root's XML
    // layout parameters are not applied.
    return ViewDataBinding.<HMActivityGradeBinding>inflateInternal(inflater, R.layout.h_m_activity_grade, null, false, component);
  }

  public static HMActivityGradeBinding bind(@NonNull View view) {
    // The view must come from h_m_activity_grade for the binding to match, and the default
    // component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HMActivityGradeBinding bind(@NonNull View view, @Nullable Object component) {
    return (HMActivityGradeBinding)bind(component, view, R.layout.h_m_activity_grade);
  }
}
