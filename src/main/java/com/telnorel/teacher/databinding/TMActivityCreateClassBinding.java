/*
 * Base binding for the create-class layout. It holds 21 view references taken from the layout,
 * plus the CreateClassViewModel variable, which a subclass applies through its setViewModel. Each
 * static entry point resolves the layout t_m_activity_create_class, either by inflating it through
 * inflateInternal or by binding an existing view. The overloads without a component all fall back
 * to DataBindingUtil.getDefaultComponent().
 */
package com.telnorel.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telnorel.teacher.viewModel.CreateClassViewModel;

public abstract class TMActivityCreateClassBinding extends ViewDataBinding {

	/**
	 * localFieldCount is passed to the superclass and sets how many observable slots the subclass
	 * may register.
	 */
	protected TMActivityCreateClassBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
		, @NonNull TextView etName
		, @NonNull LinearLayout llArea
		, @NonNull LinearLayout llClass
		, @NonNull LinearLayout llComment
		, @NonNull LinearLayout llName
		, @NonNull LinearLayout llSchool
		, @NonNull RelativeLayout rlHeader
		, @NonNull ImageView rlTop
		, @NonNull TextView tvAreaSel
		, @NonNull TextView tvClass
		, @NonNull TextView tvClassSel
		, @NonNull TextView tvCode
		, @NonNull TextView tvFinish
		, @NonNull TextView tvName
		, @NonNull TextView tvRegister
		, @NonNull TextView tvSchool
		, @NonNull TextView tvSchoolSel
		, @NonNull View vLine1
		, @NonNull View vLine2
		, @NonNull View vLine3
		, @NonNull View vLine4
		)
		{
		super(bindingComponent, root, localFieldCount);
		this.etName = etName;
		this.llArea = llArea;
		this.llClass = llClass;
		this.llComment = llComment;
		this.llName = llName;
		this.llSchool = llSchool;
		this.rlHeader = rlHeader;
		this.rlTop = rlTop;
		this.tvAreaSel = tvAreaSel;
		this.tvClass = tvClass;
		this.tvClassSel = tvClassSel;
		this.tvCode = tvCode;
		this.tvFinish = tvFinish;
		this.tvName = tvName;
		this.tvRegister = tvRegister;
		this.tvSchool = tvSchool;
		this.tvSchoolSel = tvSchoolSel;
		this.vLine1 = vLine1;
		this.vLine2 = vLine2;
		this.vLine3 = vLine3;
		this.vLine4 = vLine4;
		}
	public final TextView etName;
	public final LinearLayout llArea;
	public final LinearLayout llClass;
	public final LinearLayout llComment;
	public final LinearLayout llName;
	public final LinearLayout llSchool;
	public final RelativeLayout rlHeader;
	/**
	 * Holds the bound view model. It is readable here, but only the subclass's setViewModel stores
	 * a new one and schedules the rebind.
	 */
	@Bindable
	protected CreateClassViewModel mViewModel;

	public CreateClassViewModel getViewModel() {
		return mViewModel;
	}

	public abstract void setViewModel(@Nullable CreateClassViewModel viewModel);

	public final ImageView rlTop;
	public final TextView tvAreaSel;
	public final TextView tvClass;
	public final TextView tvClassSel;
	public final TextView tvCode;
	public final TextView tvFinish;
	public final TextView tvName;
	public final TextView tvRegister;
	public final TextView tvSchool;
	public final TextView tvSchoolSel;
	public final View vLine1;
	public final View vLine2;
	public final View vLine3;
	public final View vLine4;

	/**
	 * Inflates under root, attaching only when attachToRoot is true, with the default binding
	 * component.
	 */
	@NonNull
	public static TMActivityCreateClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	/**
	 * Single place where the parented inflate overloads resolve the layout resource.
	 */
	@NonNull
	@Deprecated
	public static TMActivityCreateClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return androidx.databinding.ViewDataBinding.<TMActivityCreateClassBinding>inflateInternal(inflater, com.telnorel.teacher.R.layout.t_m_activity_create_class, root, attachToRoot, component);
	}
	/**
	 * Inflates without a parent or attachment, with the default component.
	 */
	@NonNull
	public static TMActivityCreateClassBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	/**
	 * Passes a null parent and false for attaching, so the returned root stands alone.
	 */
	@NonNull
	@Deprecated
	public static TMActivityCreateClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return androidx.databinding.ViewDataBinding.<TMActivityCreateClassBinding>inflateInternal(inflater, com.telnorel.teacher.R.layout.t_m_activity_create_class, null, false, component);
	}
	/**
	 * Binds an already inflated view of this layout, using the default component.
	 */
	public static TMActivityCreateClassBinding bind(@NonNull View view) {
		return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static TMActivityCreateClassBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast assumes the view was inflated from t_m_activity_create_class.
		return (TMActivityCreateClassBinding)bind(component, view, com.telnorel.teacher.R.layout.t_m_activity_create_class);
	}
}
