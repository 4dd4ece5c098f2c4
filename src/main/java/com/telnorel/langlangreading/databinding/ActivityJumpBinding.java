/*
 * Declares the binding type for activity_jump. It holds a JumpViewModel and leaves setting it to
 * the generated subclass. Its static inflate and bind entry points go through the default binding
 * component.
 */
package com.telnorel.langlangreading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnorel.langlangreading.R;
import com.telnorel.soundReading.viewModel.JumpViewModel;

public abstract class ActivityJumpBinding extends ViewDataBinding {
  @Bindable
  protected JumpViewModel mViewModel;

  protected ActivityJumpBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable JumpViewModel viewModel);

  @Nullable
  public JumpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityJumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflation resolves to ActivityJumpBindingImpl through the app mapper, which requires the
    // root tag layout/activity_jump_0.
    return ViewDataBinding.<ActivityJumpBinding>inflateInternal(inflater, R.layout.activity_jump, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityJumpBinding bind(@NonNull View view) {
    // bind works on a view that is already inflated. A view whose tag does not match activity_jump
    // makes the mapper throw.
    return (ActivityJumpBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_jump);
  }
}
