/*
 * Exposes typed handles to the views of the h_m_activity_home layout, together with a bindable
 * HomeMainViewModel and click listener. The layout holds a content FrameLayout, a
 * BottomNavigation, and five tabs, each made of a LinearLayout container, an ImageView and a
 * TextView. The static inflate and bind methods obtain an instance through ViewDataBinding for
 * that layout id, and the constructor only stores the views it is given. Subclasses implement the
 * two abstract setters, and the getters return the last stored values.
 */
package com.telnorel.component_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnorel.component_home.R;
import com.telnorel.component_home.viewModel.HomeMainViewModel;
import com.telnorel.component_home.widget.bottomNavigation.BottomNavigation;

/**
 * Unlike the home2 binding, this one uses plain ImageView tab icons, adds a BottomNavigation view,
 * and has no ivY0 to ivY4 views.
 */
@SuppressWarnings("unchecked")
public abstract class HMActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigation cLine;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivDiscover;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivLearn;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivPublish;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDiscover;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llLearn;

  @NonNull
  public final LinearLayout llMine;

  @NonNull
  public final LinearLayout llPublish;

  @NonNull
  public final TextView tvDiscover;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvLearn;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvPublish;

  /**
   * Whatever setViewModel last stored, returned unchanged by getViewModel.
   */
  @Bindable
  protected HomeMainViewModel mViewModel;

  @Bindable
  protected View.OnClickListener mClick;

  /**
   * The views arrive already cast to their types; this constructor only stores them and passes
   * _localFieldCount on to reserve observer slots.
   */
  protected HMActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigation cLine, FrameLayout frameLayout, ImageView ivDiscover, ImageView ivHome,
      ImageView ivLearn, ImageView ivMine, ImageView ivPublish, LinearLayout llBottom,
      LinearLayout llDiscover, LinearLayout llHome, LinearLayout llLearn, LinearLayout llMine,
      LinearLayout llPublish, TextView tvDiscover, TextView tvGrade, TextView tvLearn,
      TextView tvMine, TextView tvPublish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cLine = cLine;
    this.frameLayout = frameLayout;
    this.ivDiscover = ivDiscover;
    this.ivHome = ivHome;
    this.ivLearn = ivLearn;
    this.ivMine = ivMine;
    this.ivPublish = ivPublish;
    this.llBottom = llBottom;
    this.llDiscover = llDiscover;
    this.llHome = llHome;
    this.llLearn = llLearn;
    this.llMine = llMine;
    this.llPublish = llPublish;
    this.tvDiscover = tvDiscover;
    this.tvGrade = tvGrade;
    this.tvLearn = tvLearn;
    this.tvMine = tvMine;
    this.tvPublish = tvPublish;
  }

  public abstract void setViewModel(@Nullable HomeMainViewModel viewModel);

  @Nullable
  public HomeMainViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * Uses the default binding component; when attachToRoot is false, root only supplies layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static HMActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that takes an explicit binding component; inflateInternal inflates h_m_activity_home
   * and returns the binding built for it.
   */
  @NonNull
  @Deprecated
  public static HMActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HMActivityHomeBinding>inflateInternal(inflater, R.layout.h_m_activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static HMActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HMActivityHomeBinding>inflateInternal(inflater, R.layout.h_m_activity_home, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from h_m_activity_home, using the default
   * binding component.
   */
  public static HMActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HMActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (HMActivityHomeBinding)bind(component, view, R.layout.h_m_activity_home);
  }
}
