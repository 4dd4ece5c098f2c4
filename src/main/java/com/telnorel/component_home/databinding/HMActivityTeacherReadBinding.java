/*
 * Declares the typed binding for the teacher read layout. It exposes two image views and three
 * text views for info, rank and grade as public fields, plus a bindable TeacherReadViewModel whose
 * setter the implementing class provides. Every inflate and bind helper targets
 * R.layout.h_m_activity_teacher_read, so returned bindings match its views. Overloads without a
 * component argument use DataBindingUtil's default component.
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
import com.telnorel.component_home.viewModel.TeacherReadViewModel;

/**
 * Binding for h_m_activity_teacher_read.
 */
public abstract class HMActivityTeacherReadBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivInfo;
  @NonNull
  public final android.widget.ImageView ivRank;
  @NonNull
  public final android.widget.TextView tvGrade;
  @NonNull
  public final android.widget.TextView tvInfo;
  @NonNull
  public final android.widget.TextView tvRank;
  @Bindable
  protected TeacherReadViewModel mViewModel;

  /**
   * View parameters come in the implementing class's slot order: ivInfo, ivRank, tvGrade, tvInfo,
   * tvRank.
   */
  protected HMActivityTeacherReadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivInfo,
      android.widget.ImageView ivRank,
      android.widget.TextView tvGrade,
      android.widget.TextView tvInfo,
      android.widget.TextView tvRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivInfo = ivInfo;
    this.ivRank = ivRank;
    this.tvGrade = tvGrade;
    this.tvInfo = tvInfo;
    this.tvRank = tvRank;
  }

  public abstract void setViewModel(@Nullable TeacherReadViewModel viewModel);

  @Nullable
  public TeacherReadViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HMActivityTeacherReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component registered with DataBindingUtil, which is null unless one has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMActivityTeacherReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which XML is inflated and which binding class inflateInternal returns.
    return ViewDataBinding.<HMActivityTeacherReadBinding>inflateInternal(inflater, R.layout.h_m_activity_teacher_read, root, attachToRoot, component);
  }

  @NonNull
  public static HMActivityTeacherReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMActivityTeacherReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Not attached and with no parent, so the caller must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<HMActivityTeacherReadBinding>inflateInternal(inflater, R.layout.h_m_activity_teacher_read, null, false, component);
  }

  public static HMActivityTeacherReadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HMActivityTeacherReadBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view that is already inflated; the cast fails if the view's binding belongs to a
    // different layout.
    return (HMActivityTeacherReadBinding)bind(component, view, R.layout.h_m_activity_teacher_read);
  }
}
