/*
 * Abstract binding for layout m_m_activity_vip_info. It holds the thirteen views that have ids, so
 * screens reach them directly, plus a @Bindable view model field that the concrete subclass writes
 * in setViewModel. The static inflate and bind methods create or attach the binding through
 * ViewDataBinding. The overloads without a component use DataBindingUtil's default component, and
 * each resolves to the same layout resource, so the result is always this layout's binding.
 */
package com.telnorel.component_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.example.baselibrary.widget.RoundImageView;
import com.telnorel.commonlibrary.widget.ShimmerLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnorel.component_mine.R;
import com.telnorel.component_mine.viewmodel.VipInfoViewModel;

@SuppressWarnings("unchecked")
public abstract class MMActivityVipInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivActivity;

  @NonNull
  public final RoundImageView ivAva;

  @NonNull
  public final ImageView ivVipTop;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ShimmerLayout shimmerViewContainer;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView vipAva;

  @NonNull
  public final WebView webview;

  @Bindable
  protected VipInfoViewModel mViewModel;

  /**
   * The subclass passes each view cast from its slot in the mapped bindings array;
   * _localFieldCount is the number of observed fields.
   */
  protected MMActivityVipInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivActivity,
      RoundImageView ivAva,
      ImageView ivVipTop,
      LinearLayout llContent,
      RelativeLayout rlHeader,
      RecyclerView rv,
      ShimmerLayout shimmerViewContainer,
      TextView tvLogin,
      TextView tvName,
      TextView tvTip,
      TextView tvTitle,
      ImageView vipAva,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivActivity = ivActivity;
    this.ivAva = ivAva;
    this.ivVipTop = ivVipTop;
    this.llContent = llContent;
    this.rlHeader = rlHeader;
    this.rv = rv;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tvLogin = tvLogin;
    this.tvName = tvName;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.vipAva = vipAva;
    this.webview = webview;
  }

  /**
   * Implementations store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable VipInfoViewModel viewModel);

  @Nullable
  public VipInfoViewModel getViewModel() {
    // Returns null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static MMActivityVipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot follows LayoutInflater's rules for root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MMActivityVipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the concrete binding for it.
    return ViewDataBinding.<MMActivityVipInfoBinding>inflateInternal(inflater, R.layout.m_m_activity_vip_info, root, attachToRoot, component);
  }

  @NonNull
  public static MMActivityVipInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MMActivityVipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the layout params of the top view are not resolved against any parent.
    return ViewDataBinding.<MMActivityVipInfoBinding>inflateInternal(inflater, R.layout.m_m_activity_vip_info, null, false, component);
  }

  @NonNull
  public static MMActivityVipInfoBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MMActivityVipInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from m_m_activity_vip_info.
    return (MMActivityVipInfoBinding)bind(component, view, R.layout.m_m_activity_vip_info);
  }
}
