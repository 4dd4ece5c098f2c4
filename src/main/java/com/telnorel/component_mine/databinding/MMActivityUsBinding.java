/*
 * Declares the header, title and WebView of the layout R.layout.m_m_activity_us, together with a
 * slot for a UsViewModel. A concrete subclass supplies setViewModel and the binding logic. Every
 * static inflate and bind overload ends in ViewDataBinding for that layout id and returns this
 * typed binding.
 */
package com.telnorel.component_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnorel.component_mine.R;
import com.telnorel.component_mine.viewmodel.UsViewModel;

@SuppressWarnings("unchecked")
public abstract class MMActivityUsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webview;

  @Bindable
  protected UsViewModel mViewModel;

  /**
   * The subclass passes its mapped views in this parameter order; _localFieldCount is the number
   * of observable fields it watches.
   */
  protected MMActivityUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlHeader, TextView tvTitle, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlHeader = rlHeader;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  public abstract void setViewModel(@Nullable UsViewModel viewModel);

  @Nullable
  public UsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MMActivityUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component comes from DataBindingUtil.getDefaultComponent(), which is null unless the app
    // set a default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MMActivityUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MMActivityUsBinding>inflateInternal(inflater, R.layout.m_m_activity_us, root, attachToRoot, component);
  }

  @NonNull
  public static MMActivityUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MMActivityUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller adds the returned root to a hierarchy
    // itself.
    return ViewDataBinding.<MMActivityUsBinding>inflateInternal(inflater, R.layout.m_m_activity_us, null, false, component);
  }

  @NonNull
  public static MMActivityUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MMActivityUsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout and casts the binding that comes back to
    // this type.
    return (MMActivityUsBinding)bind(component, view, R.layout.m_m_activity_us);
  }
}
