/*
 * Declares the typed handle to layout m_m_activity_edit_name: eight public view fields, including
 * the EditText etInput and the Button tvConfirm, plus a bindable EditNameViewModel. The subclass
 * constructor assigns the view fields once. getViewModel reads the model and the abstract
 * setViewModel writes it. The inflate overloads create the layout, and the bind overloads wrap a
 * view that already exists. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms.
 */
package com.telnorel.component_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnorel.component_mine.R;
import com.telnorel.component_mine.viewmodel.EditNameViewModel;

public abstract class MMActivityEditNameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout llHeader;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final Button tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected EditNameViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields this binding can watch at
   * once. The implementation passes 1.
   */
  protected MMActivityEditNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnLeft, EditText etInput, View line, RelativeLayout llHeader, LinearLayout llInput,
      LinearLayout llLeft, Button tvConfirm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.etInput = etInput;
    this.line = line;
    this.llHeader = llHeader;
    this.llInput = llInput;
    this.llLeft = llLeft;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the model and flags it dirty; the views are updated on a later
   * binding pass, not inside this call.
   */
  public abstract void setViewModel(@Nullable EditNameViewModel viewModel);

  @Nullable
  public EditNameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MMActivityEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MMActivityEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which view tree is built. A non-null root with attachToRoot true adds
    // the new tree to that root.
    return ViewDataBinding.<MMActivityEditNameBinding>inflateInternal(inflater, R.layout.m_m_activity_edit_name, root, attachToRoot, component);
  }

  @NonNull
  public static MMActivityEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MMActivityEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view carries no layout parameters from a
    // container.
    return ViewDataBinding.<MMActivityEditNameBinding>inflateInternal(inflater, R.layout.m_m_activity_edit_name, null, false, component);
  }

  public static MMActivityEditNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MMActivityEditNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for an existing view of this layout, found by the layout id, and casts it
    // to this type.
    return (MMActivityEditNameBinding)bind(component, view, R.layout.m_m_activity_edit_name);
  }
}
