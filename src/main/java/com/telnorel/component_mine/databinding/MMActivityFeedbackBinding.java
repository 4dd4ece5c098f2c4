/*
 * Declares the typed handle to layout m_m_activity_feedback: seven public view fields, among them
 * the EditText etFeedback and the TextViews tvNum and tvFinish, plus a bindable FeedbackViewModel.
 * A subclass constructor fills the views once. The abstract setViewModel and getViewModel give
 * access to the model. The static inflate and bind overloads build or wrap the layout, and the
 * ones without a component pass DataBindingUtil.getDefaultComponent() to the deprecated forms.
 */
package com.telnorel.component_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnorel.component_mine.R;
import com.telnorel.component_mine.viewmodel.FeedbackViewModel;

public abstract class MMActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final FrameLayout flJob;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRegister;

  @Bindable
  protected FeedbackViewModel mViewModel;

  /**
   * The view references and the count of observed fields come from the subclass, which finds the
   * views in the inflated tree.
   */
  protected MMActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etFeedback, FrameLayout flJob, RelativeLayout rlHeader, TextView tvExplain,
      TextView tvFinish, TextView tvNum, TextView tvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFeedback = etFeedback;
    this.flJob = flJob;
    this.rlHeader = rlHeader;
    this.tvExplain = tvExplain;
    this.tvFinish = tvFinish;
    this.tvNum = tvNum;
    this.tvRegister = tvRegister;
  }

  /**
   * The implementation decides how replacing the model updates the views; this class only holds
   * the result.
   */
  public abstract void setViewModel(@Nullable FeedbackViewModel viewModel);

  @Nullable
  public FeedbackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MMActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MMActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the view tree to inflate. The root is used for layout parameters and is
    // attached to only when attachToRoot is true.
    return ViewDataBinding.<MMActivityFeedbackBinding>inflateInternal(inflater, R.layout.m_m_activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static MMActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MMActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned view is unattached and has no parent layout
    // parameters.
    return ViewDataBinding.<MMActivityFeedbackBinding>inflateInternal(inflater, R.layout.m_m_activity_feedback, null, false, component);
  }

  public static MMActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MMActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class build the matching binding for this view, which is then
    // cast to this type.
    return (MMActivityFeedbackBinding)bind(component, view, R.layout.m_m_activity_feedback);
  }
}
