/*
 * Typed view holder for the my-class screen. It exposes the 24 views of layout
 * s_m_activity_my_class as final fields, among them a calendar, a refresh layout, a RecyclerView
 * and several labels, and holds the MyClassViewModel that bindings read. The static inflate and
 * bind methods build an instance through the data binding runtime. The variants without a
 * component pass DataBindingUtil's default component and forward to the variants that take one.
 * setViewModel is left to a subclass.
 */
package com.privifen.component_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.enjoytoday.shadow.ShadowLayout;

import com.example.baselibrary.widget.RoundImageView;
import com.privifen.component_student.R;
import com.privifen.component_student.viewmodel.MyClassViewModel;
import com.telnorel.commonlibrary.widget.calendaview.CalendarLayout;
import com.telnorel.commonlibrary.widget.calendaview.CalendarView;
import com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout;

public abstract class SMActivityMyClassBinding extends ViewDataBinding {
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final CheckBox cbSel;

  @NonNull
  public final LinearLayout cvCanlender;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RoundImageView ivAva;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivWinterHoliday;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llClass;

  @NonNull
  public final AppSmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlRvHead;

  @NonNull
  public final ConstraintLayout rlTop;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHw;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final ShadowLayout vShadowLayout;

  @Bindable
  protected MyClassViewModel mViewModel;

  /**
   * The 24 views come in alphabetical order of field name and are stored unchanged; a subclass
   * must pass them in this order. _localFieldCount sizes the base class's table of observed
   * fields.
   */
  protected SMActivityMyClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarLayout calendarLayout, CalendarView calendarView, CheckBox cbSel,
      LinearLayout cvCanlender, ImageView ivAdd, RoundImageView ivAva, ImageView ivLast,
      ImageView ivNext, ImageView ivWinterHoliday, LinearLayout ll, LinearLayout llClass,
      AppSmartRefreshLayout refreshLayout, RelativeLayout rlHeader, RelativeLayout rlRvHead,
      ConstraintLayout rlTop, RecyclerView rv, TextView tvClass, TextView tvCreateTime,
      TextView tvDate, TextView tvHw, TextView tvIdentity, TextView tvName, TextView tvRegister,
      ShadowLayout vShadowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.cbSel = cbSel;
    this.cvCanlender = cvCanlender;
    this.ivAdd = ivAdd;
    this.ivAva = ivAva;
    this.ivLast = ivLast;
    this.ivNext = ivNext;
    this.ivWinterHoliday = ivWinterHoliday;
    this.ll = ll;
    this.llClass = llClass;
    this.refreshLayout = refreshLayout;
    this.rlHeader = rlHeader;
    this.rlRvHead = rlRvHead;
    this.rlTop = rlTop;
    this.rv = rv;
    this.tvClass = tvClass;
    this.tvCreateTime = tvCreateTime;
    this.tvDate = tvDate;
    this.tvHw = tvHw;
    this.tvIdentity = tvIdentity;
    this.tvName = tvName;
    this.tvRegister = tvRegister;
    this.vShadowLayout = vShadowLayout;
  }

  /**
   * Abstract: the subclass decides how a new model is stored and when the views refresh from it.
   */
  public abstract void setViewModel(@Nullable MyClassViewModel viewModel);

  @Nullable
  public MyClassViewModel getViewModel() {
    // Returns only what was last stored, so callers must handle null before any model is set.
    return mViewModel;
  }

  @NonNull
  public static SMActivityMyClassBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} for the
   * recommended non-deprecated variant
   */
  @NonNull
  @Deprecated
  public static SMActivityMyClassBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters. With true, the inflated views
    // are added to root.
    return ViewDataBinding.<SMActivityMyClassBinding>inflateInternal(inflater, R.layout.s_m_activity_my_class, root, attachToRoot, component);
  }

  @NonNull
  public static SMActivityMyClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} for the recommended non-deprecated variant
   */
  @NonNull
  @Deprecated
  public static SMActivityMyClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no parent layout parameters and the caller must place
    // it, for example with setContentView.
    return ViewDataBinding.<SMActivityMyClassBinding>inflateInternal(inflater, R.layout.s_m_activity_my_class, null, false, component);
  }

  public static SMActivityMyClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} for the recommended non-deprecated variant
   */
  @Deprecated
  public static SMActivityMyClassBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from s_m_activity_my_class, because the base bind result is cast straight
    // to this type.
    return (SMActivityMyClassBinding)bind(component, view, R.layout.s_m_activity_my_class);
  }
}
