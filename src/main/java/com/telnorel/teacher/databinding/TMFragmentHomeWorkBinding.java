/*
 * Declares typed, non-null references to the views of the t_m_fragment_home_work layout, a
 * bindable HomeWorkViewModel slot, and static factories for obtaining a binding. The factories
 * either inflate the layout through ViewDataBinding.inflateInternal or attach to an existing view
 * through bind, each with or without an explicit binding component. The variants without one fill
 * in DataBindingUtil.getDefaultComponent(). Assigning the model is left abstract to a subclass,
 * which also decides how a model change reaches the views.
 */
package com.telnorel.teacher.databinding;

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
import com.telnorel.commonlibrary.widget.calendaview.CalendarLayout;
import com.telnorel.commonlibrary.widget.calendaview.CalendarView;
import com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout;
import com.telnorel.teacher.R;
import com.telnorel.teacher.viewModel.fragment.HomeWorkViewModel;

public abstract class TMFragmentHomeWorkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final CheckBox cbSel;

  @NonNull
  public final LinearLayout cslDynamic;

  @NonNull
  public final LinearLayout cvCanlender;

  @NonNull
  public final RelativeLayout header;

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
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llClass;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final RecyclerView rcvDynamic;

  @NonNull
  public final AppSmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlRvHead;

  @NonNull
  public final RelativeLayout rlTask;

  @NonNull
  public final ConstraintLayout rlTop;

  @NonNull
  public final RecyclerView rv;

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
  public final TextView tvTitle;

  @NonNull
  public final ShadowLayout vShadowLayout;

  @Bindable
  protected HomeWorkViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register. The view
   * arguments come in the same order as the field declarations and are stored unchanged.
   */
  protected TMFragmentHomeWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnLeft, CalendarLayout calendarLayout, CalendarView calendarView, CheckBox cbSel,
      LinearLayout cslDynamic, LinearLayout cvCanlender, RelativeLayout header, ImageView ivAdd,
      RoundImageView ivAva, ImageView ivLast, ImageView ivNext, ImageView ivWinterHoliday, View line,
      View line2, LinearLayout ll, LinearLayout llClass, LinearLayout llLeft,
      RecyclerView rcvDynamic, AppSmartRefreshLayout refreshLayout, RelativeLayout rlRvHead,
      RelativeLayout rlTask, ConstraintLayout rlTop, RecyclerView rv, TextView tvCreateTime,
      TextView tvDate, TextView tvHw, TextView tvIdentity, TextView tvName, TextView tvTitle,
      ShadowLayout vShadowLayout) {
    // The base class receives the component, the root view and the observable slot count.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.cbSel = cbSel;
    this.cslDynamic = cslDynamic;
    this.cvCanlender = cvCanlender;
    this.header = header;
    this.ivAdd = ivAdd;
    this.ivAva = ivAva;
    this.ivLast = ivLast;
    this.ivNext = ivNext;
    this.ivWinterHoliday = ivWinterHoliday;
    this.line = line;
    this.line2 = line2;
    this.ll = ll;
    this.llClass = llClass;
    this.llLeft = llLeft;
    this.rcvDynamic = rcvDynamic;
    this.refreshLayout = refreshLayout;
    this.rlRvHead = rlRvHead;
    this.rlTask = rlTask;
    this.rlTop = rlTop;
    this.rv = rv;
    this.tvCreateTime = tvCreateTime;
    this.tvDate = tvDate;
    this.tvHw = tvHw;
    this.tvIdentity = tvIdentity;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.vShadowLayout = vShadowLayout;
  }

  public abstract void setViewModel(@Nullable HomeWorkViewModel viewModel);

  @Nullable
  public HomeWorkViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TMFragmentHomeWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; when attachToRoot is true, the inflated view is added to
    // the given non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.t_m_fragment_home_work, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static TMFragmentHomeWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed as Object and is handed on unchanged with the layout id.
    return ViewDataBinding.<TMFragmentHomeWorkBinding>inflateInternal(inflater, R.layout.t_m_fragment_home_work, root, attachToRoot, component);
  }

  @NonNull
  public static TMFragmentHomeWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.t_m_fragment_home_work, null, false, component)
   */
  @NonNull
  @Deprecated
  public static TMFragmentHomeWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as the parent and false for attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<TMFragmentHomeWorkBinding>inflateInternal(inflater, R.layout.t_m_fragment_home_work, null, false, component);
  }

  public static TMFragmentHomeWorkBinding bind(@NonNull View view) {
    // Uses the default binding component for an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static TMFragmentHomeWorkBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already shows this layout. The cast throws ClassCastException if a binding
    // of another class comes back.
    return (TMFragmentHomeWorkBinding)bind(component, view, R.layout.t_m_fragment_home_work);
  }
}
