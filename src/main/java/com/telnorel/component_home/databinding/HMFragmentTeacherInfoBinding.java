/*
 * Declares the binding type for the h_m_fragment_teacher_info layout. It exposes the header
 * RelativeLayout, the tbsContent WebView, the grade and school TextViews, and the
 * TeacherReadInfoViewModel set on them. Every inflate and bind overload funnels into
 * ViewDataBinding with R.layout.h_m_fragment_teacher_info, which builds the concrete subclass. The
 * overloads without a component use DataBindingUtil's default.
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
import com.telnorel.component_home.viewModel.TeacherReadInfoViewModel;

/**
 * Binding for h_m_fragment_teacher_info.
 */
public abstract class HMFragmentTeacherInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout header;
  @NonNull
  public final android.webkit.WebView tbsContent;
  @NonNull
  public final android.widget.TextView tvGrade;
  @NonNull
  public final android.widget.TextView tvSchool;
  @Bindable
  protected TeacherReadInfoViewModel mViewModel;

  /**
   * The view arguments arrive already cast from the subclass's bindings array, and the fields stay
   * fixed for the binding's life.
   */
  protected HMFragmentTeacherInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout header,
      android.webkit.WebView tbsContent,
      android.widget.TextView tvGrade,
      android.widget.TextView tvSchool) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.tbsContent = tbsContent;
    this.tvGrade = tvGrade;
    this.tvSchool = tvSchool;
  }

  public abstract void setViewModel(@Nullable TeacherReadInfoViewModel viewModel);

  @Nullable
  public TeacherReadInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HMFragmentTeacherInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false keeps the inflated view out of root while still using root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMFragmentTeacherInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HMFragmentTeacherInfoBinding>inflateInternal(inflater, R.layout.h_m_fragment_teacher_info, root, attachToRoot, component);
  }

  @NonNull
  public static HMFragmentTeacherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMFragmentTeacherInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the inflated root gets no layout parameters from a container, and the
    // caller attaches it.
    return ViewDataBinding.<HMFragmentTeacherInfoBinding>inflateInternal(inflater, R.layout.h_m_fragment_teacher_info, null, false, component);
  }

  public static HMFragmentTeacherInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HMFragmentTeacherInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated h_m_fragment_teacher_info layout for this cast to
    // hold.
    return (HMFragmentTeacherInfoBinding)bind(component, view, R.layout.h_m_fragment_teacher_info);
  }
}
