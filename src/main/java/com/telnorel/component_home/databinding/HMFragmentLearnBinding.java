/*
 * Typed access to the h_m_fragment_learn layout. It exposes eight views as final fields: the app
 * bar, icon, divider, tab row, refresh layout and three TextViews. It also holds the bindable
 * LearnFragmentViewModel. Every static inflate or bind method ends in ViewDataBinding's
 * inflateInternal or bind with this layout's id, so the library builds the matching binding.
 * Subclasses pass in the located views and implement setViewModel.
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
import com.telnorel.component_home.viewModel.LearnFragmentViewModel;

/**
 * Binding for h_m_fragment_learn.
 */
public abstract class HMFragmentLearnBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;
  @NonNull
  public final android.widget.ImageView ivIcon;
  /**
   * This is a plain View rather than a specialised widget. The cast in the subclass accepts any
   * view type at that slot.
   */
  @NonNull
  public final android.view.View line;
  @NonNull
  public final android.widget.LinearLayout llTab;
  @NonNull
  public final com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout refreshLayout;
  @NonNull
  public final android.widget.TextView tvCatalogue;
  @NonNull
  public final android.widget.TextView tvIntroduction;
  @NonNull
  public final android.widget.TextView tvTitle;
  @Bindable
  protected LearnFragmentViewModel mViewModel;

  /**
   * The argument order must match the casts in the subclass. Each view is stored once, and the
   * fields are final.
   */
  protected HMFragmentLearnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBar,
      android.widget.ImageView ivIcon,
      android.view.View line,
      android.widget.LinearLayout llTab,
      com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout refreshLayout,
      android.widget.TextView tvCatalogue,
      android.widget.TextView tvIntroduction,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.ivIcon = ivIcon;
    this.line = line;
    this.llTab = llTab;
    this.refreshLayout = refreshLayout;
    this.tvCatalogue = tvCatalogue;
    this.tvIntroduction = tvIntroduction;
    this.tvTitle = tvTitle;
  }

  /**
   * Accepts null. The subclass then has no commands to attach to its click views.
   */
  public abstract void setViewModel(@Nullable LearnFragmentViewModel viewModel);

  @Nullable
  public LearnFragmentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent. If attachToRoot is false, the parent only supplies
   * layout parameters.
   */
  @NonNull
  public static HMFragmentLearnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMFragmentLearnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HMFragmentLearnBinding>inflateInternal(inflater, R.layout.h_m_fragment_learn, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent or attachment, so the caller must place the root view itself.
   */
  @NonNull
  public static HMFragmentLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMFragmentLearnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HMFragmentLearnBinding>inflateInternal(inflater, R.layout.h_m_fragment_learn, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static HMFragmentLearnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HMFragmentLearnBinding bind(@NonNull View view, @Nullable Object component) {
    // This layout's id lets the library build the matching binding, and the result is cast to this
    // type.
    return (HMFragmentLearnBinding)bind(component, view, R.layout.h_m_fragment_learn);
  }
}
