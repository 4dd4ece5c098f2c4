/*
 * Declares the binding type for activity_launch around a LaunchViewModel. The concrete setter
 * lives in the generated subclass, and the static inflate and bind methods build the binding with
 * the default component.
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
import com.telnorel.langlangreading.viewModel.LaunchViewModel;

public abstract class ActivityLaunchBinding extends ViewDataBinding {
  @Bindable
  protected LaunchViewModel mViewModel;

  protected ActivityLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * ActivityLaunchBindingImpl implements this by storing the reference.
   */
  public abstract void setViewModel(@Nullable LaunchViewModel viewModel);

  @Nullable
  public LaunchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflated root must carry the tag layout/activity_launch_0, or the app mapper throws.
    return ViewDataBinding.<ActivityLaunchBinding>inflateInternal(inflater, R.layout.activity_launch, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View view) {
    // The cast holds because, for this layout id, the app mapper returns an
    // ActivityLaunchBindingImpl.
    return (ActivityLaunchBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_launch);
  }
}
