/*
 * Declares the binding type for the h_m_fragment_teacher_rank layout. It holds the back ImageView,
 * title LinearLayout, RecyclerView, AppSmartRefreshLayout and title TextView, plus the
 * TeacherReadRankViewModel assigned to them. The inflate and bind overloads all reach
 * ViewDataBinding with R.layout.h_m_fragment_teacher_rank, which creates the concrete subclass.
 * Overloads without a component fill in DataBindingUtil's default, and the subclass supplies
 * setViewModel.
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
import com.telnorel.component_home.viewModel.TeacherReadRankViewModel;

/**
 * Binding for h_m_fragment_teacher_rank.
 */
public abstract class HMFragmentTeacherRankBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;
  @NonNull
  public final android.widget.LinearLayout llTitle;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  @NonNull
  public final com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout refreshLayout;
  @NonNull
  public final android.widget.TextView tvTitle;
  @Bindable
  protected TeacherReadRankViewModel mViewModel;

  /**
   * _localFieldCount sizes the observed-field table, and the subclass passes 0. The five views
   * come in the order of their slots in the subclass's bindings array.
   */
  protected HMFragmentTeacherRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack,
      android.widget.LinearLayout llTitle,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout refreshLayout,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llTitle = llTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable TeacherReadRankViewModel viewModel);

  @Nullable
  public TeacherReadRankViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HMFragmentTeacherRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root only supplies layout parameters and the caller adds the view
    // later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMFragmentTeacherRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HMFragmentTeacherRankBinding>inflateInternal(inflater, R.layout.h_m_fragment_teacher_rank, root, attachToRoot, component);
  }

  @NonNull
  public static HMFragmentTeacherRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMFragmentTeacherRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent, so the returned root has no container layout parameters
    // until the caller attaches it.
    return ViewDataBinding.<HMFragmentTeacherRankBinding>inflateInternal(inflater, R.layout.h_m_fragment_teacher_rank, null, false, component);
  }

  public static HMFragmentTeacherRankBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, the same one the inflate overloads pass.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HMFragmentTeacherRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an inflated h_m_fragment_teacher_rank
    // layout.
    return (HMFragmentTeacherRankBinding)bind(component, view, R.layout.h_m_fragment_teacher_rank);
  }
}
