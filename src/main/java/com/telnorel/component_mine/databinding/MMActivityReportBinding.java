/*
 * Declares the views of R.layout.m_m_activity_report (a feedback EditText, six CheckBoxes, the
 * header, and three TextViews) and a nullable ReportViewModel slot. A subclass supplies each view
 * in the constructor's parameter order and implements setViewModel, which writes mViewModel for
 * getViewModel. The inflate overloads without a component add DataBindingUtil's default component
 * and reach inflateInternal with the layout id. bind attaches to a view that is already inflated
 * and casts the result to this type.
 */
package com.telnorel.component_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnorel.component_mine.R;
import com.telnorel.component_mine.viewmodel.ReportViewModel;

@SuppressWarnings("unchecked")
public abstract class MMActivityReportBinding extends ViewDataBinding {
  @NonNull
  public final EditText etFeedback;

  /**
   * rb1 to rb6 are CheckBox fields, so each one keeps its own checked state, independent of the
   * others.
   */
  @NonNull
  public final CheckBox rb1;

  @NonNull
  public final CheckBox rb2;

  @NonNull
  public final CheckBox rb3;

  @NonNull
  public final CheckBox rb4;

  @NonNull
  public final CheckBox rb5;

  @NonNull
  public final CheckBox rb6;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ReportViewModel mViewModel;

  protected MMActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etFeedback,
      CheckBox rb1,
      CheckBox rb2,
      CheckBox rb3,
      CheckBox rb4,
      CheckBox rb5,
      CheckBox rb6,
      RelativeLayout rlHeader,
      TextView tvFinish,
      TextView tvNum,
      TextView tvTitle) {
    // _localFieldCount comes from the subclass and sizes the parent's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.etFeedback = etFeedback;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rb5 = rb5;
    this.rb6 = rb6;
    this.rlHeader = rlHeader;
    this.tvFinish = tvFinish;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable ReportViewModel viewModel);

  @Nullable
  public ReportViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MMActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the deprecated overload, so both paths reach
    // the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MMActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the binding class from the layout id, so this cast holds only for the
    // report layout.
    return ViewDataBinding.<MMActivityReportBinding>inflateInternal(inflater, R.layout.m_m_activity_report, root, attachToRoot, component);
  }

  @NonNull
  public static MMActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MMActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the root view.
    return ViewDataBinding.<MMActivityReportBinding>inflateInternal(inflater, R.layout.m_m_activity_report, null, false, component);
  }

  @NonNull
  public static MMActivityReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MMActivityReportBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails with a cast error if the view's layout maps to a different binding class.
    return (MMActivityReportBinding)bind(component, view, R.layout.m_m_activity_report);
  }
}
