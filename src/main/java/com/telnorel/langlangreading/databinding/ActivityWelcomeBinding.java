/*
 * Declares the activity_welcome binding, with final handles to the banner and the tvTime text view
 * plus a WelcomeViewModel variable. The generated subclass fills the handles and stores the model,
 * and inflate and bind create it through the default component.
 */
package com.telnorel.langlangreading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.youth.banner.Banner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnorel.langlangreading.R;
import com.telnorel.langlangreading.viewModel.WelcomeViewModel;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped view with id banner.
   */
  @NonNull
  public final Banner banner;

  /**
   * Set in the same way from the view with id tvTime.
   */
  @NonNull
  public final TextView tvTime;

  @Bindable
  protected WelcomeViewModel mViewModel;

  protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.tvTime = tvTime;
  }

  public abstract void setViewModel(@Nullable WelcomeViewModel viewModel);

  @Nullable
  public WelcomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View view) {
    // Throws if the view's tag is not layout/activity_welcome_0.
    return (ActivityWelcomeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_welcome);
  }
}
