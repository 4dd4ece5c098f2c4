/*
 * Gives typed access to the views of the h_m_activity_library layout and to its bindable
 * LibraryViewModel, and offers static factories that either inflate that layout or attach to an
 * already inflated tree. Each overload without a component forwards to its deprecated twin with
 * DataBindingUtil's default component. Those twins reach ViewDataBinding's inflateInternal or bind
 * with the layout id, which builds the concrete subclass. That subclass fills the final view
 * fields through the protected constructor and implements setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout;
import com.telnorel.component_home.R;
import com.telnorel.component_home.viewModel.LibraryViewModel;

public abstract class HMActivityLibraryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final AppSmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvRight;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass's setViewModel and read by getViewModel; it stays null until a view
   * model is set, and setting null is allowed.
   */
  @Bindable
  protected LibraryViewModel mViewModel;

  /**
   * Receives views the subclass has already looked up; each is stored once in a final field, so
   * the references never change for the life of this binding.
   */
  protected HMActivityLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnLeft, LinearLayout llLeft, LinearLayout llSearch,
      AppSmartRefreshLayout refreshLayout, RelativeLayout rlHeader, RecyclerView rvLabel,
      RecyclerView rvLeft, RecyclerView rvRight, TextView tvCount, TextView tvGrade,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.llLeft = llLeft;
    this.llSearch = llSearch;
    this.refreshLayout = refreshLayout;
    this.rlHeader = rlHeader;
    this.rvLabel = rvLabel;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
    this.tvCount = tvCount;
    this.tvGrade = tvGrade;
    this.tvTitle = tvTitle;
  }

  /**
   * The concrete subclass stores the model here and schedules a rebind of the click commands.
   */
  public abstract void setViewModel(@Nullable LibraryViewModel viewModel);

  @Nullable
  public LibraryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HMActivityLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMActivityLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, a non-null root only
    // supplies layout parameters, as with LayoutInflater.
    return ViewDataBinding.<HMActivityLibraryBinding>inflateInternal(inflater, R.layout.h_m_activity_library, root, attachToRoot, component);
  }

  @NonNull
  public static HMActivityLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMActivityLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned tree has no parent and no parent layout
    // parameters until the caller adds it.
    return ViewDataBinding.<HMActivityLibraryBinding>inflateInternal(inflater, R.layout.h_m_activity_library, null, false, component);
  }

  public static HMActivityLibraryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HMActivityLibraryBinding bind(@NonNull View view, @Nullable Object component) {
    return (HMActivityLibraryBinding)bind(component, view, R.layout.h_m_activity_library);
  }
}
