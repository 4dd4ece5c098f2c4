/*
 * Binding base for layout m_m_activity_bing_more. It holds the header RelativeLayout, the
 * RecyclerView and two TextViews as final fields, plus a BindMoreViewModel variable that the
 * concrete subclass applies. Every static inflate and bind overload ends in ViewDataBinding for
 * that layout, the short forms filling in DataBindingUtil's default component, and the result is
 * cast to this type.
 */
package com.telnorel.component_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.component_mine.R;
import com.telnorel.component_mine.viewmodel.BindMoreViewModel;

@SuppressWarnings("unchecked")
public abstract class MMActivityBingMoreBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected so MMActivityBingMoreBindingImpl can write it in setViewModel; it is null until a
   * view model is set, and getViewModel returns it unchanged.
   */
  @Bindable
  protected BindMoreViewModel mViewModel;

  /**
   * Receives views the subclass has already taken from its bindings array; _localFieldCount is how
   * many observable fields ViewDataBinding tracks, and the subclass passes 0.
   */
  protected MMActivityBingMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlHeader, RecyclerView rv, TextView tvTips, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlHeader = rlHeader;
    this.rv = rv;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the model, sets dirty bit 0x1 and requests a rebind.
   */
  public abstract void setViewModel(@Nullable BindMoreViewModel viewModel);

  @Nullable
  public BindMoreViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates under root with the default component, adding the result to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static MMActivityBingMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MMActivityBingMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MMActivityBingMoreBinding>inflateInternal(inflater, R.layout.m_m_activity_bing_more, root, attachToRoot, component);
  }

  /**
   * With no parent, nothing is attached and no parent layout params are applied.
   */
  @NonNull
  public static MMActivityBingMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MMActivityBingMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MMActivityBingMoreBinding>inflateInternal(inflater, R.layout.m_m_activity_bing_more, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the cast expects the bound object to be this
   * type.
   */
  @NonNull
  public static MMActivityBingMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MMActivityBingMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (MMActivityBingMoreBinding)bind(component, view, R.layout.m_m_activity_bing_more);
  }
}
