/*
 * Exposes typed handles to each view with an id in the h_m_activity_home2 layout, along with two
 * bindable variables: a HomeMainViewModel and one shared View.OnClickListener. The layout is a
 * screen with a content FrameLayout and a bottom bar of five tabs. The static inflate and bind
 * methods obtain an instance through ViewDataBinding for that layout id, and the constructor only
 * stores views that a subclass has already located and cast. Subclasses implement the two abstract
 * setters, which record the new value and schedule a rebind, while the getters just return the
 * last stored value.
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

import com.example.baselibrary.widget.GifImageView;
import com.telnorel.component_home.R;
import com.telnorel.component_home.viewModel.HomeMainViewModel;

/**
 * Each view field is final and assigned once in the constructor, so the handles stay valid for the
 * binding's lifetime while only the views' state changes.
 */
@SuppressWarnings("unchecked")
public abstract class HMActivityHome2Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final GifImageView ivDiscover;

  @NonNull
  public final GifImageView ivHome;

  @NonNull
  public final GifImageView ivLearn;

  @NonNull
  public final GifImageView ivMine;

  @NonNull
  public final GifImageView ivPublish;

  @NonNull
  public final ImageView ivY0;

  @NonNull
  public final ImageView ivY1;

  @NonNull
  public final ImageView ivY2;

  @NonNull
  public final ImageView ivY3;

  @NonNull
  public final ImageView ivY4;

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
   * Whatever setViewModel last stored, read back by getViewModel; it stays null until a view model
   * is set.
   */
  @Bindable
  protected HomeMainViewModel mViewModel;

  /**
   * The one listener that all five tab containers forward their taps to; when it is null, the
   * implementing class drops the taps.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve for change
   * tracking; the implementing class passes 5, one for each observable view-model field it
   * watches.
   */
  protected HMActivityHome2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, GifImageView ivDiscover, GifImageView ivHome, GifImageView ivLearn,
      GifImageView ivMine, GifImageView ivPublish, ImageView ivY0, ImageView ivY1, ImageView ivY2,
      ImageView ivY3, ImageView ivY4, LinearLayout llBottom, LinearLayout llDiscover,
      LinearLayout llHome, LinearLayout llLearn, LinearLayout llMine, LinearLayout llPublish,
      TextView tvDiscover, TextView tvGrade, TextView tvLearn, TextView tvMine, TextView tvPublish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.ivDiscover = ivDiscover;
    this.ivHome = ivHome;
    this.ivLearn = ivLearn;
    this.ivMine = ivMine;
    this.ivPublish = ivPublish;
    this.ivY0 = ivY0;
    this.ivY1 = ivY1;
    this.ivY2 = ivY2;
    this.ivY3 = ivY3;
    this.ivY4 = ivY4;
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
   * Uses the app-wide default binding component; attachToRoot decides whether the new tree is
   * added to root or whether root only supplies layout parameters.
   */
  @NonNull
  public static HMActivityHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMActivityHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HMActivityHome2Binding>inflateInternal(inflater, R.layout.h_m_activity_home2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes only take effect once the
   * caller adds the view to a container.
   */
  @NonNull
  public static HMActivityHome2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMActivityHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HMActivityHome2Binding>inflateInternal(inflater, R.layout.h_m_activity_home2, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from h_m_activity_home2, using the default
   * binding component; the cast relies on the view coming from that layout.
   */
  public static HMActivityHome2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HMActivityHome2Binding bind(@NonNull View view, @Nullable Object component) {
    return (HMActivityHome2Binding)bind(component, view, R.layout.h_m_activity_home2);
  }
}
