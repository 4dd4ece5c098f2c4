/*
 * Base binding type for the layout `h_m_activity_search_book_and_course`, holding a
 * `SearchBookandCourseViewModel`. Callers get an instance from one of the `inflate` overloads, or
 * from `bind` on an existing root view, and then hand it a model through `setViewModel`, which the
 * concrete subclass implements. The non-deprecated overloads pass the default binding component to
 * the deprecated ones, and those do the actual work.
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
import com.telnorel.component_home.viewModel.SearchBookandCourseViewModel;

public abstract class HMActivitySearchBookAndCourseBinding extends ViewDataBinding {
  @Bindable protected SearchBookandCourseViewModel mViewModel;

  protected HMActivitySearchBookAndCourseBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Left abstract so the concrete class decides whether a new model triggers a rebind.
   */
  public abstract void setViewModel(@Nullable SearchBookandCourseViewModel viewModel);

  @Nullable
  public SearchBookandCourseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HMActivitySearchBookAndCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default binding component, which may be null if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMActivitySearchBookAndCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates the layout by its resource id under the given parent. `attachToRoot` decides
    // whether the new view is added to that parent.
    return ViewDataBinding.<HMActivitySearchBookAndCourseBinding>inflateInternal(inflater, R.layout.h_m_activity_search_book_and_course, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HMActivitySearchBookAndCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMActivitySearchBookAndCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and no attaching, the root view comes back standalone and the caller must
    // place it.
    return ViewDataBinding.<HMActivitySearchBookAndCourseBinding>inflateInternal(inflater, R.layout.h_m_activity_search_book_and_course, null, false, bindingComponent);
  }

  public static HMActivitySearchBookAndCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HMActivitySearchBookAndCourseBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view is the root of this same layout.
    return (HMActivitySearchBookAndCourseBinding)bind(bindingComponent, view, R.layout.h_m_activity_search_book_and_course);
  }
}
