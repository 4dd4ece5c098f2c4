/*
 * Declares the mine-info screen's binding, which holds public final references to a divider, a
 * LinearLayout, the header, two lists and the title. It also keeps a bindable MineInfoViewModel
 * slot and static factories that inflate m_m_activity_mine_info or bind to an existing view. The
 * subclass fills the fields through the protected constructor and implements setViewModel.
 * getViewModel returns the stored model.
 */
package com.telnorel.component_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnorel.component_mine.R;
import com.telnorel.component_mine.viewmodel.MineInfoViewModel;

@SuppressWarnings("unchecked")
public abstract class MMActivityMineInfoBinding extends ViewDataBinding {
  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set in the subclass's setViewModel and returned by getViewModel. It is null until a model is
   * set.
   */
  @Bindable
  protected MineInfoViewModel mViewModel;

  protected MMActivityMineInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line2,
      LinearLayout ll,
      RelativeLayout rlHeader,
      RecyclerView rv,
      RecyclerView rv2,
      TextView tvTitle) {
    // The base class sizes its observed-field table from _localFieldCount. The subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.line2 = line2;
    this.ll = ll;
    this.rlHeader = rlHeader;
    this.rv = rv;
    this.rv2 = rv2;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable MineInfoViewModel viewModel);

  @Nullable
  public MineInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MMActivityMineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MMActivityMineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only provides
    // layout params.
    return ViewDataBinding.<MMActivityMineInfoBinding>inflateInternal(inflater, R.layout.m_m_activity_mine_info, root, attachToRoot, component);
  }

  @NonNull
  public static MMActivityMineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MMActivityMineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<MMActivityMineInfoBinding>inflateInternal(inflater, R.layout.m_m_activity_mine_info, null, false, component);
  }

  @NonNull
  public static MMActivityMineInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MMActivityMineInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from m_m_activity_mine_info.
    return (MMActivityMineInfoBinding)bind(component, view, R.layout.m_m_activity_mine_info);
  }
}
