/*
 * Typed holder for the views of the activity-details layout,
 * R.layout.t_m_activity_activities_details, together with its ActivitiesDetailVM. Its twelve view
 * fields, among them a ViewPager, a TeacherIndicatorView for tabs, a ProgressBar and a
 * ShadowLayout, are assigned once in the constructor and never change. The inflate overloads build
 * the layout and bind wraps an existing view tree; the overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones. setViewModel is abstract, so the
 * subclass decides how a new model is stored and rebound, and getViewModel only returns the stored
 * field.
 */
package com.telnorel.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.enjoytoday.shadow.ShadowLayout;

import com.telnorel.teacher.R;
import com.telnorel.teacher.viewModel.ActivitiesDetailVM;
import com.telnorel.teacher.widget.TeacherIndicatorView;

public abstract class TMActivityActivitiesDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View tabLine;

  @NonNull
  public final TeacherIndicatorView tabs;

  @NonNull
  public final TextView tvResourceName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ShadowLayout vShadowLayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Null until a model is set; getViewModel returns it as is.
   */
  @Bindable
  protected ActivitiesDetailVM mViewModel;

  /**
   * Views are taken in field order, so a subclass must pass them in this order; swapping two of
   * the same type, such as line and tabLine, would compile but bind the wrong view.
   */
  protected TMActivityActivitiesDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnLeft, RelativeLayout header, View line,
      LinearLayout llLeft, ProgressBar progress, RecyclerView recyclerView, View tabLine,
      TeacherIndicatorView tabs, TextView tvResourceName, TextView tvTitle,
      ShadowLayout vShadowLayout, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.header = header;
    this.line = line;
    this.llLeft = llLeft;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.tabLine = tabLine;
    this.tabs = tabs;
    this.tvResourceName = tvResourceName;
    this.tvTitle = tvTitle;
    this.vShadowLayout = vShadowLayout;
    this.viewpager = viewpager;
  }

  public abstract void setViewModel(@Nullable ActivitiesDetailVM viewModel);

  @Nullable
  public ActivitiesDetailVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TMActivityActivitiesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TMActivityActivitiesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Passing attachToParent true adds the root to parent at once; false leaves adding it to the
    // caller.
    return ViewDataBinding.<TMActivityActivitiesDetailsBinding>inflateInternal(inflater, R.layout.t_m_activity_activities_details, parent, attachToParent, component);
  }

  @NonNull
  public static TMActivityActivitiesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TMActivityActivitiesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout with no parent, so no container layout params are applied at inflation.
    return ViewDataBinding.<TMActivityActivitiesDetailsBinding>inflateInternal(inflater, R.layout.t_m_activity_activities_details, null, false, component);
  }

  public static TMActivityActivitiesDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TMActivityActivitiesDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast is needed because the helper
    // returns the base type.
    return (TMActivityActivitiesDetailsBinding)bind(component, view, R.layout.t_m_activity_activities_details);
  }
}
