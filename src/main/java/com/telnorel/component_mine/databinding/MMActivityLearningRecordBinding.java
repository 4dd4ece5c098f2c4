/*
 * Declares the learning-record screen's binding, which holds public final references to its list,
 * AppSmartRefreshLayout, header and title. It also keeps a bindable LearningViewModel slot and
 * static factories that inflate m_m_activity_learning_record or bind to an existing view. The
 * subclass fills the view fields through the protected constructor and implements setViewModel.
 * getViewModel returns the last model stored.
 */
package com.telnorel.component_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnorel.component_mine.R;
import com.telnorel.component_mine.viewmodel.LearningViewModel;

@SuppressWarnings("unchecked")
public abstract class MMActivityLearningRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppSmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel. It is null before a
   * model is set.
   */
  @Bindable
  protected LearningViewModel mViewModel;

  protected MMActivityLearningRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      AppSmartRefreshLayout refreshLayout,
      RelativeLayout rlHeader,
      TextView tvTitle) {
    // The base class keeps _localFieldCount slots for observed fields. The subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlHeader = rlHeader;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable LearningViewModel viewModel);

  @Nullable
  public LearningViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MMActivityLearningRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MMActivityLearningRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<MMActivityLearningRecordBinding>inflateInternal(inflater, R.layout.m_m_activity_learning_record, root, attachToRoot, component);
  }

  @NonNull
  public static MMActivityLearningRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MMActivityLearningRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the result has no layout params from a parent.
    return ViewDataBinding.<MMActivityLearningRecordBinding>inflateInternal(inflater, R.layout.m_m_activity_learning_record, null, false, component);
  }

  @NonNull
  public static MMActivityLearningRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MMActivityLearningRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view. The cast holds only when the view's layout is
    // m_m_activity_learning_record.
    return (MMActivityLearningRecordBinding)bind(component, view, R.layout.m_m_activity_learning_record);
  }
}
