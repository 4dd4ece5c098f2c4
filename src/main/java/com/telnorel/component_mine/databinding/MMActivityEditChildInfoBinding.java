/*
 * Declares the typed handle to the views of layout m_m_activity_edit_child_info and to its view
 * model. Six public view fields are filled once by the subclass constructor and never reassigned.
 * The view model sits in a protected bindable field that is read through getViewModel and written
 * through the abstract setViewModel. The static inflate overloads create the layout, and the bind
 * overloads wrap a view that is already inflated. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated forms that take one.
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

import com.example.baselibrary.widget.RoundImageView;
import com.telnorel.component_mine.R;
import com.telnorel.component_mine.viewmodel.EditChildInfoViewModel;

public abstract class MMActivityEditChildInfoBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView ivAva;

  @NonNull
  public final TextView ivName;

  @NonNull
  public final TextView ivRelation;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected EditChildInfoViewModel mViewModel;

  /**
   * The _localFieldCount argument sizes the base class's table of observed fields. The
   * implementation passes 1, for the one observable it watches.
   */
  protected MMActivityEditChildInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView ivAva, TextView ivName, TextView ivRelation, RelativeLayout rlHeader,
      TextView tvConfirm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAva = ivAva;
    this.ivName = ivName;
    this.ivRelation = ivRelation;
    this.rlHeader = rlHeader;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the model, marks the binding dirty and schedules a rebind, so the
   * views change on the next binding pass and not during this call.
   */
  public abstract void setViewModel(@Nullable EditChildInfoViewModel viewModel);

  @Nullable
  public EditChildInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MMActivityEditChildInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MMActivityEditChildInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root is used only for layout parameters and the new view is
    // returned unattached.
    return ViewDataBinding.<MMActivityEditChildInfoBinding>inflateInternal(inflater, R.layout.m_m_activity_edit_child_info, root, attachToRoot, component);
  }

  @NonNull
  public static MMActivityEditChildInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MMActivityEditChildInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the inflated view gets no parent layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<MMActivityEditChildInfoBinding>inflateInternal(inflater, R.layout.m_m_activity_edit_child_info, null, false, component);
  }

  public static MMActivityEditChildInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MMActivityEditChildInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding class to build for this view; the result is
    // cast to this type.
    return (MMActivityEditChildInfoBinding)bind(component, view, R.layout.m_m_activity_edit_child_info);
  }
}
