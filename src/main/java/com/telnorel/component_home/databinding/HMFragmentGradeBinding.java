/*
 * Ties the h_m_fragment_grade layout to a GradeFragmentViewModel. The layout's single RecyclerView
 * and the current view model are kept here. Static factories inflate the layout or wrap an
 * inflated view: the overloads without a component add DataBindingUtil's default one and delegate
 * to the deprecated overloads, which hand this layout id to ViewDataBinding to resolve the
 * concrete class. A subclass implements setViewModel and fills mViewModel.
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
import com.telnorel.component_home.viewModel.GradeFragmentViewModel;

/**
 * Binding for h_m_fragment_grade.
 */
public abstract class HMFragmentGradeBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;
  @Bindable
  protected GradeFragmentViewModel mViewModel;

  /**
   * The subclass passes in the list view it extracted from the layout, so callers can read it
   * without a lookup by id.
   */
  protected HMFragmentGradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  public abstract void setViewModel(@Nullable GradeFragmentViewModel viewModel);

  @Nullable
  public GradeFragmentViewModel getViewModel() {
    // Returns the last model stored, or null.
    return mViewModel;
  }

  @NonNull
  public static HMFragmentGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless an application installed one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMFragmentGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout joins root; with false, root only lends layout
    // params.
    return ViewDataBinding.<HMFragmentGradeBinding>inflateInternal(inflater, R.layout.h_m_fragment_grade, root, attachToRoot, component);
  }

  @NonNull
  public static HMFragmentGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMFragmentGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach binding.getRoot() to a container.
    return ViewDataBinding.<HMFragmentGradeBinding>inflateInternal(inflater, R.layout.h_m_fragment_grade, null, false, component);
  }

  public static HMFragmentGradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HMFragmentGradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an h_m_fragment_grade layout, because the
    // binding is looked up by that layout id.
    return (HMFragmentGradeBinding)bind(component, view, R.layout.h_m_fragment_grade);
  }
}
