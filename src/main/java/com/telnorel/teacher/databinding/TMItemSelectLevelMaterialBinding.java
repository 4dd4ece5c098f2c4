/*
 * Abstract base binding for layout t_m_item_select_level_material. It holds the single id'd view
 * viewTag and the bindable SelectLevelVM, and offers static factories that either inflate the
 * layout or bind an existing view. The non-deprecated overloads pass DataBindingUtil's default
 * component to the deprecated overloads, which do the work. setViewModel is left to the concrete
 * subclass.
 */
package com.telnorel.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnorel.teacher.R;
import com.telnorel.teacher.viewModel.SelectLevelVM;

public abstract class TMItemSelectLevelMaterialBinding extends ViewDataBinding {
  @NonNull
  public final View viewTag;

  @Bindable
  protected SelectLevelVM mViewModel;

  protected TMItemSelectLevelMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View viewTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewTag = viewTag;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable SelectLevelVM viewModel);

  @Nullable
  public SelectLevelVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TMItemSelectLevelMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TMItemSelectLevelMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<TMItemSelectLevelMaterialBinding>inflateInternal(inflater, R.layout.t_m_item_select_level_material, root, attachToRoot, component);
  }

  @NonNull
  public static TMItemSelectLevelMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TMItemSelectLevelMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a parent itself.
    return ViewDataBinding.<TMItemSelectLevelMaterialBinding>inflateInternal(inflater, R.layout.t_m_item_select_level_material, null, false, component);
  }

  @NonNull
  public static TMItemSelectLevelMaterialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TMItemSelectLevelMaterialBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which binding class to build for this view.
    return (TMItemSelectLevelMaterialBinding)bind(component, view, R.layout.t_m_item_select_level_material);
  }
}
