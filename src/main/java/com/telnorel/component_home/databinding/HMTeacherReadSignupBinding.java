/*
 * Typed handle for h_m_teacher_read_signup, exposing two EditTexts, a header layout and three
 * TextViews as final fields, and holding a TeacherReadSignupViewModel. The static inflate and bind
 * methods all end in ViewDataBinding with this layout's id. The concrete subclass supplies the
 * views and attaches the view model's clickSchool and clickGrade commands to two further views
 * that have no public field.
 */
package com.telnorel.component_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnorel.component_home.R;
import com.telnorel.component_home.viewModel.TeacherReadSignupViewModel;

/**
 * Binding for h_m_teacher_read_signup.
 */
public abstract class HMTeacherReadSignupBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the views found by id; none of these six fields changes
   * afterwards.
   */
  @NonNull
  public final android.widget.EditText etCode;
  @NonNull
  public final android.widget.EditText etName;
  @NonNull
  public final android.widget.RelativeLayout header;
  @NonNull
  public final android.widget.TextView tvFinish;
  @NonNull
  public final android.widget.TextView tvGrade;
  @NonNull
  public final android.widget.TextView tvSchool;
  @Bindable
  protected TeacherReadSignupViewModel mViewModel;

  /**
   * Parameter order matches bindings indices 1 to 6 in the subclass, so reordering either side
   * hands a view to the wrong field or fails a cast.
   */
  protected HMTeacherReadSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etCode,
      android.widget.EditText etName,
      android.widget.RelativeLayout header,
      android.widget.TextView tvFinish,
      android.widget.TextView tvGrade,
      android.widget.TextView tvSchool) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etName = etName;
    this.header = header;
    this.tvFinish = tvFinish;
    this.tvGrade = tvGrade;
    this.tvSchool = tvSchool;
  }

  /**
   * Abstract so the subclass can set its dirty bit and schedule a rebind along with the
   * assignment.
   */
  public abstract void setViewModel(@Nullable TeacherReadSignupViewModel viewModel);

  @Nullable
  public TeacherReadSignupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HMTeacherReadSignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent() for callers that have no
    // DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMTeacherReadSignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HMTeacherReadSignupBinding>inflateInternal(inflater, R.layout.h_m_teacher_read_signup, root, attachToRoot, component);
  }

  @NonNull
  public static HMTeacherReadSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HMTeacherReadSignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the root detached, for the caller to attach.
    return ViewDataBinding.<HMTeacherReadSignupBinding>inflateInternal(inflater, R.layout.h_m_teacher_read_signup, null, false, component);
  }

  public static HMTeacherReadSignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HMTeacherReadSignupBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from h_m_teacher_read_signup; the layout id selects this
    // binding type.
    return (HMTeacherReadSignupBinding)bind(component, view, R.layout.h_m_teacher_read_signup);
  }
}
