/*
 * Gives typed access to the views of the t_m_item_completion_material layout, such as the header
 * and tag images, a divider view and the name, score and time text views. It also holds the
 * CompletionLevelVM bound to them. The static inflate and bind methods create or attach an
 * instance by passing the layout id to ViewDataBinding. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and a concrete subclass implements setViewModel.
 */
package com.telnorel.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnorel.teacher.R;
import com.telnorel.teacher.viewModel.fragment.CompletionLevelVM;

/**
 * Abstract, so instances come from the static factories, which pick the concrete class by layout
 * id.
 */
public abstract class TMItemCompletionMaterialBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivTag;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View tabLine;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTime;

  @Bindable
  protected CompletionLevelVM mViewModel;

  /**
   * Each view is stored once in a final field. _localFieldCount tells the base class how many
   * observable slots the subclass will use.
   */
  protected TMItemCompletionMaterialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivHeader, ImageView ivTag, View tabLine, TextView tvName,
      TextView tvScore, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeader = ivHeader;
    this.ivTag = ivTag;
    this.tabLine = tabLine;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvTime = tvTime;
  }

  /**
   * Implementations are expected to store the model and request a rebind, so the views update on a
   * later binding pass.
   */
  public abstract void setViewModel(@Nullable CompletionLevelVM viewModel);

  @Nullable
  public CompletionLevelVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TMItemCompletionMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TMItemCompletionMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated item is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<TMItemCompletionMaterialBinding>inflateInternal(inflater, R.layout.t_m_item_completion_material, root, attachToRoot, component);
  }

  @NonNull
  public static TMItemCompletionMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TMItemCompletionMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the item root detached and without parent layout
    // parameters.
    return ViewDataBinding.<TMItemCompletionMaterialBinding>inflateInternal(inflater, R.layout.t_m_item_completion_material, null, false, component);
  }

  public static TMItemCompletionMaterialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TMItemCompletionMaterialBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of t_m_item_completion_material, because that layout id selects
    // the binding class before the cast.
    return (TMItemCompletionMaterialBinding)bind(component, view, R.layout.t_m_item_completion_material);
  }
}
