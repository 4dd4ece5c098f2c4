/*
 * Typed holder for the views of the teacher-opus screen layout and its TeacherOpusViewModel. The
 * static inflate methods build the view tree from R.layout.activity_teacher_opus, while bind wraps
 * a view tree already inflated from it, and both return the concrete binding. The constructor
 * stores each view once, so callers reach them through the final fields without lookups.
 * setViewModel is left to the subclass, which records the model that getViewModel reads back.
 */
package com.telnorel.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.telnorel.teacher.viewModel.TeacherOpusViewModel;

public abstract class ActivityTeacherOpusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final RecyclerView rcvOpus;

  @NonNull
  public final AppSmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the last model passed to setViewModel; null before that.
   */
  @Bindable
  protected TeacherOpusViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the views arrive already
   * cast to their types.
   */
  protected ActivityTeacherOpusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnLeft, LinearLayout llLeft, RecyclerView rcvOpus,
      AppSmartRefreshLayout refreshLayout, RelativeLayout rlHeader, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.llLeft = llLeft;
    this.rcvOpus = rcvOpus;
    this.refreshLayout = refreshLayout;
    this.rlHeader = rlHeader;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable TeacherOpusViewModel viewModel);

  @Nullable
  public TeacherOpusViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTeacherOpusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeacherOpusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false the root is not added to parent, though parent still supplies
    // layout params to it.
    return ViewDataBinding.<ActivityTeacherOpusBinding>inflateInternal(inflater, R.layout.activity_teacher_opus, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityTeacherOpusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeacherOpusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated without layout params from a container.
    return ViewDataBinding.<ActivityTeacherOpusBinding>inflateInternal(inflater, R.layout.activity_teacher_opus, null, false, component);
  }

  public static ActivityTeacherOpusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeacherOpusBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view instead of inflating; the cast narrows the base ViewDataBinding
    // that the helper returns.
    return (ActivityTeacherOpusBinding)bind(component, view, R.layout.activity_teacher_opus);
  }
}
