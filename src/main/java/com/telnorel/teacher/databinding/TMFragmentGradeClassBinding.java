/*
 * Typed handle for the t_m_fragment_grade_class layout, exposing fourteen views (image, text,
 * layout, refresh and list widgets) and a GradeClassViewModel slot. The constructor assigns each
 * final field once from the inflated tree. The static factories inflate the layout or wrap an
 * existing root through ViewDataBinding's inflateInternal and bind, and the library picks the
 * concrete class returned. Callers then hand a model to setViewModel, which the subclass
 * implements, and read it back through getViewModel.
 */
package com.telnorel.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnorel.teacher.R;
import com.telnorel.teacher.viewModel.fragment.GradeClassViewModel;

/**
 * Holds the views and the view model of the t_m_fragment_grade_class layout.
 */
public abstract class TMFragmentGradeClassBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView btnLeft;
    @NonNull
    public final android.widget.ImageView ivAdd;
    /**
     * An avatar view whose type comes from the shared widget library rather than the platform.
     */
    @NonNull
    public final com.example.baselibrary.widget.RoundImageView ivAva;
    @NonNull
    public final android.widget.RelativeLayout layoutTop;
    @NonNull
    public final android.widget.LinearLayout ll;
    @NonNull
    public final android.widget.LinearLayout llClass;
    @NonNull
    public final android.widget.LinearLayout llLeft;
    /**
     * Wraps the content in pull-to-refresh; its listeners are wired by whoever uses this handle,
     * not by this class.
     */
    @NonNull
    public final com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rlTop;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final android.widget.TextView tvCreateTime;
    @NonNull
    public final android.widget.TextView tvIdentity;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvTitle;
    @Bindable
    protected GradeClassViewModel mViewModel;

    /**
     * Parameters are positional. The subclass passes views in exactly this order, so two of the
     * same type swapped here (tvName and tvTitle, for example) would still compile but end up in
     * the wrong fields.
     */
    protected TMFragmentGradeClassBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView btnLeft, android.widget.ImageView ivAdd, com.example.baselibrary.widget.RoundImageView ivAva, android.widget.RelativeLayout layoutTop, android.widget.LinearLayout ll, android.widget.LinearLayout llClass, android.widget.LinearLayout llLeft, com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout refreshLayout, androidx.constraintlayout.widget.ConstraintLayout rlTop, androidx.recyclerview.widget.RecyclerView rv, android.widget.TextView tvCreateTime, android.widget.TextView tvIdentity, android.widget.TextView tvName, android.widget.TextView tvTitle) {
        // The base constructor must run first; it records the root and the number of observable
        // slots before the view fields are filled.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLeft = btnLeft;
        this.ivAdd = ivAdd;
        this.ivAva = ivAva;
        this.layoutTop = layoutTop;
        this.ll = ll;
        this.llClass = llClass;
        this.llLeft = llLeft;
        this.refreshLayout = refreshLayout;
        this.rlTop = rlTop;
        this.rv = rv;
        this.tvCreateTime = tvCreateTime;
        this.tvIdentity = tvIdentity;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
    }

    /**
     * Implementations store the model and schedule a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable GradeClassViewModel viewModel);

    @Nullable
    public GradeClassViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component; root becomes the parent only when attachToRoot is true, and
     * otherwise just supplies layout params.
     */
    @NonNull
    public static TMFragmentGradeClassBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The explicit component lets a caller supply its own binding adapters instead of the default
     * ones.
     */
    @NonNull
    @Deprecated
    public static TMFragmentGradeClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (TMFragmentGradeClassBinding) ViewDataBinding.<TMFragmentGradeClassBinding>inflateInternal(inflater, R.layout.t_m_fragment_grade_class, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root is detached.
     */
    @NonNull
    public static TMFragmentGradeClassBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TMFragmentGradeClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (TMFragmentGradeClassBinding) ViewDataBinding.<TMFragmentGradeClassBinding>inflateInternal(inflater, R.layout.t_m_fragment_grade_class, null, false, component);
    }

    /**
     * Wraps a root that was already inflated from this layout.
     */
    public static TMFragmentGradeClassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TMFragmentGradeClassBinding bind(@NonNull View view, @Nullable Object component) {
        return (TMFragmentGradeClassBinding) bind(component, view, R.layout.t_m_fragment_grade_class);
    }
}
