/*
 * Declares the abstract binding for the t_m_activity_task layout: final references to its views, a
 * TaskViewModel slot, and static factories. Each inflate overload without a component passes
 * DataBindingUtil's default component to its deprecated sibling. That sibling inflates through
 * ViewDataBinding.inflateInternal, while bind wraps an existing view. Setting the view model is
 * left abstract.
 */
package com.telnorel.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.teacher.R;
import com.telnorel.teacher.viewModel.TaskViewModel;

public abstract class TMActivityTaskBinding extends ViewDataBinding {


    public final CheckBox cbTips;

    public final TextView etName;

    public final View line;

    public final LinearLayout llComment;

    public final LinearLayout llExplain;

    public final LinearLayout llMaterial;

    public final LinearLayout llName;

    public final LinearLayout llSchool;

    public final LinearLayout llScore;

    public final LinearLayout llTips;

    public final RadioGroup radiogroup1;

    public final RadioButton rbRead;

    public final RadioButton rbRecite;

    public final RelativeLayout rlHeader;

    public final RecyclerView rv;

    public final TextView tvClass;

    public final TextView tvExplain;

    public final TextView tvExplainSel;

    public final TextView tvFinish;

    public final TextView tvMaterial;

    public final TextView tvMaterialSel;

    public final TextView tvName;

    public final TextView tvRegister;

    public final ImageView tvRight1;

    public final TextView tvRight2;

    public final ImageView tvRight3;

    public final ImageView tvRight4;

    public final TextView tvScore;

    public final TextView tvScoreSel;

    public final TextView tvTips;

    public final TextView tvType;

    public final View vLine1;

    public final View vLine2;

    public final View vLine3;

    public final View vLine4;

    public final View vLine5;

    public final View vLine6;
  @Bindable
  protected TaskViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's observer slots. The view arguments are stored once
   * into final fields, so their order here must match what the concrete subclass passes.
   */
  protected TMActivityTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbTips, TextView etName, View line, LinearLayout llComment,
      LinearLayout llExplain, LinearLayout llMaterial, LinearLayout llName,
      LinearLayout llSchool, LinearLayout llScore, LinearLayout llTips, RadioGroup radiogroup1,
      RadioButton rbRead, RadioButton rbRecite, RelativeLayout rlHeader, RecyclerView rv,
      TextView tvClass, TextView tvExplain, TextView tvExplainSel, TextView tvFinish,
      TextView tvMaterial, TextView tvMaterialSel, TextView tvName, TextView tvRegister,
      ImageView tvRight1, TextView tvRight2, ImageView tvRight3, ImageView tvRight4,
      TextView tvScore, TextView tvScoreSel, TextView tvTips, TextView tvType, View vLine1,
      View vLine2, View vLine3, View vLine4, View vLine5, View vLine6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbTips = cbTips;
    this.etName = etName;
    this.line = line;
    this.llComment = llComment;
    this.llExplain = llExplain;
    this.llMaterial = llMaterial;
    this.llName = llName;
    this.llSchool = llSchool;
    this.llScore = llScore;
    this.llTips = llTips;
    this.radiogroup1 = radiogroup1;
    this.rbRead = rbRead;
    this.rbRecite = rbRecite;
    this.rlHeader = rlHeader;
    this.rv = rv;
    this.tvClass = tvClass;
    this.tvExplain = tvExplain;
    this.tvExplainSel = tvExplainSel;
    this.tvFinish = tvFinish;
    this.tvMaterial = tvMaterial;
    this.tvMaterialSel = tvMaterialSel;
    this.tvName = tvName;
    this.tvRegister = tvRegister;
    this.tvRight1 = tvRight1;
    this.tvRight2 = tvRight2;
    this.tvRight3 = tvRight3;
    this.tvRight4 = tvRight4;
    this.tvScore = tvScore;
    this.tvScoreSel = tvScoreSel;
    this.tvTips = tvTips;
    this.tvType = tvType;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLine4 = vLine4;
    this.vLine5 = vLine5;
    this.vLine6 = vLine6;
  }

  /**
   * A subclass must store the value in mViewModel, or getViewModel keeps returning the old one.
   */
  public abstract void setViewModel(@Nullable TaskViewModel viewModel);

  @Nullable
  public TaskViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TMActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TMActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates t_m_activity_task under root, attaching it only when attachToRoot is true, and
    // returns the binding typed as this class.
    return ViewDataBinding.<TMActivityTaskBinding>inflateInternal(inflater, R.layout.t_m_activity_task, root, attachToRoot, component);
  }

  @NonNull
  public static TMActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant, again delegating with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TMActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is not attached, and layout params from the XML root
    // element are not generated.
    return ViewDataBinding.<TMActivityTaskBinding>inflateInternal(inflater, R.layout.t_m_activity_task, null, false, component);
  }

  @NonNull
  public static TMActivityTaskBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TMActivityTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from t_m_activity_task; the layout id passed here
    // selects which binding class is built.
    return (TMActivityTaskBinding)bind(component, view, R.layout.t_m_activity_task);
  }
}
