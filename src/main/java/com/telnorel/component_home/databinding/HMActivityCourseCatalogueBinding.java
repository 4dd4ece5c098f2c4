/*
 * Declares the binding for the course catalogue screen layout, holding final references to its app
 * bar, refresh layout, header, tab area, icons and text views, plus the CourseCatalogueViewModel
 * to display. The inflate overloads create the tree from h_m_activity_course_catalogue and the
 * bind overloads wrap one already inflated from it. Both go through the ViewDataBinding base
 * class, and the overloads without a component use DataBindingUtil's default. setViewModel is
 * abstract, so how a new view model reaches the views is decided by the concrete subclass.
 */
package com.telnorel.component_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout;
import com.telnorel.component_home.R;
import com.telnorel.component_home.viewModel.CourseCatalogueViewModel;

public abstract class HMActivityCourseCatalogueBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it keeps referring to the
   * same view while the binding lives.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final AppSmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvCatalogue;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected CourseCatalogueViewModel mViewModel;

  /**
   * Views are stored by position, so a subclass must pass them in this order; _localFieldCount
   * tells the base class how many observable fields it will listen to.
   */
  protected HMActivityCourseCatalogueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, FrameLayout frameLayout, ImageView ivIcon,
      ImageView ivVip, View line, LinearLayout llTab, AppSmartRefreshLayout refreshLayout,
      RelativeLayout rlHeader, TextView tvCatalogue, TextView tvIntroduction, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.frameLayout = frameLayout;
    this.ivIcon = ivIcon;
    this.ivVip = ivVip;
    this.line = line;
    this.llTab = llTab;
    this.refreshLayout = refreshLayout;
    this.rlHeader = rlHeader;
    this.tvCatalogue = tvCatalogue;
    this.tvIntroduction = tvIntroduction;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable CourseCatalogueViewModel viewModel);

  @Nullable
  public CourseCatalogueViewModel getViewModel() {
    // Returns what setViewModel last stored, or null before the first call.
    return mViewModel;
  }

  @NonNull
  public static HMActivityCourseCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMActivityCourseCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout through the base class, which builds the matching binding; root
    // and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<HMActivityCourseCatalogueBinding>inflateInternal(inflater, R.layout.h_m_activity_course_catalogue, root, attachToRoot, component);
  }

  @NonNull
  public static HMActivityCourseCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMActivityCourseCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<HMActivityCourseCatalogueBinding>inflateInternal(inflater, R.layout.h_m_activity_course_catalogue, null, false, component);
  }

  public static HMActivityCourseCatalogueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HMActivityCourseCatalogueBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from this same layout; the cast relies on the base class
    // returning the binding registered for it.
    return (HMActivityCourseCatalogueBinding)bind(component, view, R.layout.h_m_activity_course_catalogue);
  }
}
