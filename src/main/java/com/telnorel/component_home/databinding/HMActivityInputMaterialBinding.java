/*
 * Declares the typed binding for the material input layout. It exposes two edit texts for content
 * and title and two text views, one labelled as a finish action and one as a word count, as public
 * view fields, together with a bindable InputMaterialViewModel whose setter the implementing class
 * supplies. All inflate and bind helpers target R.layout.h_m_activity_input_material, and the
 * overloads without a component use DataBindingUtil's default.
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
import com.telnorel.component_home.viewModel.InputMaterialViewModel;

/**
 * Binding for h_m_activity_input_material.
 */
public abstract class HMActivityInputMaterialBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText edtContent;
  @NonNull
  public final android.widget.EditText edtTitle;
  @NonNull
  public final android.widget.TextView tvFinish;
  @NonNull
  public final android.widget.TextView wordCountTv;
  @Bindable
  protected InputMaterialViewModel mViewModel;

  /**
   * The view arguments arrive in the slot order the implementing class maps them in: content,
   * title, finish, word count.
   */
  protected HMActivityInputMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText edtContent,
      android.widget.EditText edtTitle,
      android.widget.TextView tvFinish,
      android.widget.TextView wordCountTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtContent = edtContent;
    this.edtTitle = edtTitle;
    this.tvFinish = tvFinish;
    this.wordCountTv = wordCountTv;
  }

  public abstract void setViewModel(@Nullable InputMaterialViewModel viewModel);

  @Nullable
  public InputMaterialViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HMActivityInputMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component registered with DataBindingUtil, which is null unless one has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMActivityInputMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated; inflateInternal returns the binding created for
    // it.
    return ViewDataBinding.<HMActivityInputMaterialBinding>inflateInternal(inflater, R.layout.h_m_activity_input_material, root, attachToRoot, component);
  }

  @NonNull
  public static HMActivityInputMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMActivityInputMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller must place getRoot() in a hierarchy and layout
    // params come from no parent.
    return ViewDataBinding.<HMActivityInputMaterialBinding>inflateInternal(inflater, R.layout.h_m_activity_input_material, null, false, component);
  }

  public static HMActivityInputMaterialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HMActivityInputMaterialBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an already inflated view; the cast throws if that view belongs to
    // another layout's binding class.
    return (HMActivityInputMaterialBinding)bind(component, view, R.layout.h_m_activity_input_material);
  }
}
