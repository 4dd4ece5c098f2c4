/*
 * Declares the binding for the all-special-list screen layout, holding final references to its
 * header, back area, title, divider, tab bar and ViewPager, plus the AllSpecialListViewModel to
 * display. The inflate overloads create the tree from h_m_activity_all_special_list. The bind
 * overloads wrap a tree already inflated from it. Overloads without a component argument pass
 * DataBindingUtil's default one. Storing the view model and refreshing the views is left to the
 * abstract setViewModel.
 */
package com.telnorel.component_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.telnorel.commonlibrary.widget.tablayout.DslTabLayout;
import com.telnorel.component_home.R;
import com.telnorel.component_home.viewModel.AllSpecialListViewModel;

public abstract class HMActivityAllSpecialListBinding extends ViewDataBinding {
  /**
   * View fields are final and set once in the constructor, so they keep pointing at the same views
   * for the binding's lifetime.
   */
  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final DslTabLayout tabs;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewpager;

  @Bindable
  protected AllSpecialListViewModel mViewModel;

  /**
   * Views are stored by position, so the subclass must pass them in this exact order.
   */
  protected HMActivityAllSpecialListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnLeft, View line, LinearLayout llLeft,
      RelativeLayout rlHeader, DslTabLayout tabs, TextView tvTitle, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.line = line;
    this.llLeft = llLeft;
    this.rlHeader = rlHeader;
    this.tabs = tabs;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  public abstract void setViewModel(@Nullable AllSpecialListViewModel viewModel);

  @Nullable
  public AllSpecialListViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null before the first call.
    return mViewModel;
  }

  @NonNull
  public static HMActivityAllSpecialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMActivityAllSpecialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout through the base class, which builds the matching binding; root
    // and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<HMActivityAllSpecialListBinding>inflateInternal(inflater, R.layout.h_m_activity_all_special_list, root, attachToRoot, component);
  }

  @NonNull
  public static HMActivityAllSpecialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMActivityAllSpecialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root is detached until the caller adds it
    // somewhere.
    return ViewDataBinding.<HMActivityAllSpecialListBinding>inflateInternal(inflater, R.layout.h_m_activity_all_special_list, null, false, component);
  }

  public static HMActivityAllSpecialListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HMActivityAllSpecialListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this same layout; the cast relies on the base class returning the
    // binding registered for it.
    return (HMActivityAllSpecialListBinding)bind(component, view, R.layout.h_m_activity_all_special_list);
  }
}
