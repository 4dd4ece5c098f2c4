/*
 * Declares the typed holder for the edit-class layout: public final references to its views, the
 * bound EditClassViewModel, and static inflate and bind factories. The factories create or attach
 * the binding through ViewDataBinding and DataBindingUtil, and then cast it to this type. The
 * constructor only stores the view references a subclass hands it. setViewModel is abstract, so
 * the subclass decides how a new view model leads to rebinding. A caller first inflates or binds,
 * then calls setViewModel.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnorel.teacher.R;

public abstract class TMActivityEditClassBinding extends ViewDataBinding {

        /**
         * Written by the subclass's setViewModel and returned as-is by getViewModel; null until a
         * view model is set.
         */
        @Bindable
    protected com.telnorel.teacher.viewModel.EditClassViewModel mViewModel;
        public final TextView etCode;
        public final TextView etName;
        public final LinearLayout llArea;
        public final LinearLayout llClass;
        public final LinearLayout llComment;
        public final LinearLayout llIvCode;
        public final LinearLayout llName;
        public final LinearLayout llSchool;
        public final RelativeLayout rlHeader;
        public final ImageView rlTop;
        public final TextView tvAreaSel;
        public final TextView tvClass;
        public final TextView tvClassSel;
        public final TextView tvCode;
        public final TextView tvFinish;
        public final TextView tvIvCode;
        public final TextView tvName;
        public final TextView tvRegister;
        public final TextView tvSchool;
        public final TextView tvSchoolSel;
        public final View vLine1;
        public final View vLine2;
        public final View vLine3;
        public final View vLine4;
        public final View vLine5;
    protected TMActivityEditClassBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView etCode
        , TextView etName
        , LinearLayout llArea
        , LinearLayout llClass
        , LinearLayout llComment
        , LinearLayout llIvCode
        , LinearLayout llName
        , LinearLayout llSchool
        , RelativeLayout rlHeader
        , ImageView rlTop
        , TextView tvAreaSel
        , TextView tvClass
        , TextView tvClassSel
        , TextView tvCode
        , TextView tvFinish
        , TextView tvIvCode
        , TextView tvName
        , TextView tvRegister
        , TextView tvSchool
        , TextView tvSchoolSel
        , View vLine1
        , View vLine2
        , View vLine3
        , View vLine4
        , View vLine5
    ) {
        // The count tells the base class how many observable fields the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
            this.etCode = etCode;
            this.etName = etName;
            this.llArea = llArea;
            this.llClass = llClass;
            this.llComment = llComment;
            this.llIvCode = llIvCode;
            this.llName = llName;
            this.llSchool = llSchool;
            this.rlHeader = rlHeader;
            this.rlTop = rlTop;
            this.tvAreaSel = tvAreaSel;
            this.tvClass = tvClass;
            this.tvClassSel = tvClassSel;
            this.tvCode = tvCode;
            this.tvFinish = tvFinish;
            this.tvIvCode = tvIvCode;
            this.tvName = tvName;
            this.tvRegister = tvRegister;
            this.tvSchool = tvSchool;
            this.tvSchoolSel = tvSchoolSel;
            this.vLine1 = vLine1;
            this.vLine2 = vLine2;
            this.vLine3 = vLine3;
            this.vLine4 = vLine4;
            this.vLine5 = vLine5;
    }
        /**
         * The subclass must store the view model in mViewModel, or getViewModel will not see it.
         */
        public abstract void setViewModel(@Nullable com.telnorel.teacher.viewModel.EditClassViewModel ViewModel);
        @Nullable
        public com.telnorel.teacher.viewModel.EditClassViewModel getViewModel() {
            return mViewModel;
        }
    /**
     * Uses the default binding component; root and attachToRoot have the same meaning as in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static TMActivityEditClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates R.layout.t_m_activity_edit_class with the given component and casts the result to
     * this type.
     */
    @NonNull
    @Deprecated
    public static TMActivityEditClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (TMActivityEditClassBinding)ViewDataBinding.inflateInternal(inflater, R.layout.t_m_activity_edit_class, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TMActivityEditClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TMActivityEditClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (TMActivityEditClassBinding)ViewDataBinding.inflateInternal(inflater, R.layout.t_m_activity_edit_class, null, false, bindingComponent);
    }
    /**
     * Wraps a view that already exists rather than inflating a new one; the view is expected to
     * come from the edit-class layout.
     */
    @NonNull
    public static TMActivityEditClassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TMActivityEditClassBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The base bind returns a ViewDataBinding for the given layout id, which is then cast to
        // this type.
        return (TMActivityEditClassBinding)bind(bindingComponent, view, R.layout.t_m_activity_edit_class);
    }
}
