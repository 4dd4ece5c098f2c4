/*
 * Declares the typed binding for the catalogue fragment layout, exposing its RecyclerView and a
 * bindable CatalogueViewModel slot that a subclass fills through setViewModel. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.h_m_fragment_catalogue. The overloads that are not deprecated supply DataBindingUtil's
 * default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.component_home.R;
import com.telnorel.component_home.viewModel.CatalogueViewModel;

public abstract class HMFragmentCatalogueBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @Bindable
  protected CatalogueViewModel mViewModel;

  /**
   * rv is set once here and is final; the subclass passes in the view taken from slot 1 of its
   * mapped array.
   */
  protected HMFragmentCatalogueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super( _bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  public abstract void setViewModel(@Nullable CatalogueViewModel viewModel);

  /**
   * Returns whatever the subclass's setViewModel last stored, or null if nothing has been set.
   */
  @Nullable
  public CatalogueViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Follows LayoutInflater's rules: with attachToRoot false, root only supplies layout parameters
   * and the caller adds the view itself.
   */
  @NonNull
  public static HMFragmentCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMFragmentCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HMFragmentCatalogueBinding>inflateInternal(inflater, R.layout.h_m_fragment_catalogue, root, attachToRoot, component);
  }

  @NonNull
  public static HMFragmentCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMFragmentCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view has no parent and gets no parent layout
    // parameters.
    return ViewDataBinding.<HMFragmentCatalogueBinding>inflateInternal(inflater, R.layout.h_m_fragment_catalogue, null, false, component);
  }

  public static HMFragmentCatalogueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HMFragmentCatalogueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of the catalogue layout, because bind picks the
    // binding class from the layout id.
    return (HMFragmentCatalogueBinding)bind(component, view, R.layout.h_m_fragment_catalogue);
  }
}
