/*
 * Gives typed access to the views of the t_m_fragment_task_detail_unfinish layout and holds the
 * TaskDetailUnFinishViewModel bound to them. The static inflate and bind methods create or attach
 * an instance by passing the layout id to ViewDataBinding. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent(). A concrete subclass implements
 * setViewModel and the binding pass.
 */
package com.telnorel.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout;
import com.telnorel.teacher.R;
import com.telnorel.teacher.viewModel.fragment.TaskDetailUnFinishViewModel;

/**
 * Abstract, so instances are made only through the static factories. Those factories resolve the
 * concrete class from the layout id.
 */
public abstract class TMFragmentTaskDetailUnfinishBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppSmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlRemind;

  @NonNull
  public final TextView tvLogin;

  @Bindable
  protected TaskDetailUnFinishViewModel mViewModel;

  /**
   * The view references are supplied by the subclass from its mapped bindings array and are stored
   * once in final fields.
   */
  protected TMFragmentTaskDetailUnfinishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, AppSmartRefreshLayout refreshLayout,
      RelativeLayout rlRemind, TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlRemind = rlRemind;
    this.tvLogin = tvLogin;
  }

  /**
   * Stores the model and requests a rebind, so the views change on the next binding pass.
   */
  public abstract void setViewModel(@Nullable TaskDetailUnFinishViewModel viewModel);

  @Nullable
  public TaskDetailUnFinishViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TMFragmentTaskDetailUnfinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TMFragmentTaskDetailUnfinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only uses root for layout
    // parameters.
    return ViewDataBinding.<TMFragmentTaskDetailUnfinishBinding>inflateInternal(inflater, R.layout.t_m_fragment_task_detail_unfinish, root, attachToRoot, component);
  }

  @NonNull
  public static TMFragmentTaskDetailUnfinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TMFragmentTaskDetailUnfinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the returned root view is detached and has no parent layout parameters.
    return ViewDataBinding.<TMFragmentTaskDetailUnfinishBinding>inflateInternal(inflater, R.layout.t_m_fragment_task_detail_unfinish, null, false, component);
  }

  public static TMFragmentTaskDetailUnfinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TMFragmentTaskDetailUnfinishBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of t_m_fragment_task_detail_unfinish, since that layout
    // id decides which binding class is built before the cast.
    return (TMFragmentTaskDetailUnfinishBinding)bind(component, view, R.layout.t_m_fragment_task_detail_unfinish);
  }
}
