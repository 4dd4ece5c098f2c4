/*
 * Gives typed access to the views of the t_m_fragment_task_detail_finish layout and holds the
 * TaskDetailFinishViewModel they display. A concrete subclass supplies setViewModel and the work
 * of pushing view-model values into these views. Callers get an instance through the static
 * inflate or bind methods. Each of these passes the layout id to ViewDataBinding, and the
 * overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.telnorel.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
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
import com.telnorel.teacher.viewModel.fragment.TaskDetailFinishViewModel;

/**
 * The view fields are final and assigned once in the constructor, so they keep pointing at the
 * same view objects for the life of the binding.
 */
public abstract class TMFragmentTaskDetailFinishBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSel;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppSmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlCondition;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvTime;

  @Bindable
  protected TaskDetailFinishViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register. The view
   * arguments are taken from the subclass's mapping of the inflated tree.
   */
  protected TMFragmentTaskDetailFinishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbSel, ImageView ivUp, RecyclerView recyclerView,
      AppSmartRefreshLayout refreshLayout, RelativeLayout rlCondition, TextView tvComment,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSel = cbSel;
    this.ivUp = ivUp;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlCondition = rlCondition;
    this.tvComment = tvComment;
    this.tvTime = tvTime;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind, so the views update on
   * the next binding pass rather than inside this call.
   */
  public abstract void setViewModel(@Nullable TaskDetailFinishViewModel viewModel);

  @Nullable
  public TaskDetailFinishViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TMFragmentTaskDetailFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TMFragmentTaskDetailFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<TMFragmentTaskDetailFinishBinding>inflateInternal(inflater, R.layout.t_m_fragment_task_detail_finish, root, attachToRoot, component);
  }

  @NonNull
  public static TMFragmentTaskDetailFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TMFragmentTaskDetailFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root view is left detached and
    // gets no parent layout parameters.
    return ViewDataBinding.<TMFragmentTaskDetailFinishBinding>inflateInternal(inflater, R.layout.t_m_fragment_task_detail_finish, null, false, component);
  }

  public static TMFragmentTaskDetailFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TMFragmentTaskDetailFinishBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of the t_m_fragment_task_detail_finish layout, because the layout
    // id is what selects the binding class to build, and the result is cast to this type.
    return (TMFragmentTaskDetailFinishBinding)bind(component, view, R.layout.t_m_fragment_task_detail_finish);
  }
}
