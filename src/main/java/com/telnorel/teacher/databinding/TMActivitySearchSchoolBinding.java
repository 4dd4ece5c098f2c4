/*
 * Exposes thirteen views of the t_m_activity_search_school layout as final fields and keeps the
 * SearchSchoolViewModel assigned to them. The views include a text input, a RecyclerView inside an
 * AppSmartRefreshLayout, linear layouts, several text views (one an UnderLineTextView), an image
 * and a plain view. The static inflate and bind methods pass the layout id to the data binding
 * library and cast the binding it builds. A concrete subclass supplies the views through the
 * protected constructor and implements setViewModel, which is the only way mViewModel is set from
 * outside.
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
import com.telnorel.teacher.viewModel.SearchSchoolViewModel;

/**
 * Holds the views and the view model of the t_m_activity_search_school layout.
 */
public abstract class TMActivitySearchSchoolBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText et;
    @NonNull
    public final android.widget.ImageView ivNotFound;
    @NonNull
    public final android.widget.LinearLayout llHeader;
    @NonNull
    public final android.widget.LinearLayout llTip;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Declared with the AppSmartRefreshLayout type from the common library, so code using this
     * field can call that class's own methods without a cast.
     */
    @NonNull
    public final com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView tv1;
    /**
     * Typed as UnderLineTextView rather than TextView, unlike tv1 and tv3.
     */
    @NonNull
    public final com.telnorel.commonlibrary.widget.UnderLineTextView tv2;
    @NonNull
    public final android.widget.TextView tv3;
    @NonNull
    public final android.widget.TextView tvRegister;
    @NonNull
    public final android.widget.TextView tvTips;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.view.View vSpace;
    @Bindable
    protected SearchSchoolViewModel mViewModel;

    /**
     * The subclass must pass the thirteen views in exactly this order; swapping two of the same
     * type, such as tv1 and tv3 or llHeader and llTip, would still compile but store the wrong
     * views in the fields.
     */
    protected TMActivitySearchSchoolBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText et, android.widget.ImageView ivNotFound, android.widget.LinearLayout llHeader, android.widget.LinearLayout llTip, androidx.recyclerview.widget.RecyclerView recyclerView, com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout refreshLayout, android.widget.TextView tv1, com.telnorel.commonlibrary.widget.UnderLineTextView tv2, android.widget.TextView tv3, android.widget.TextView tvRegister, android.widget.TextView tvTips, android.widget.TextView tvTitle, android.view.View vSpace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.et = et;
        this.ivNotFound = ivNotFound;
        this.llHeader = llHeader;
        this.llTip = llTip;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tvRegister = tvRegister;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
        this.vSpace = vSpace;
    }

    public abstract void setViewModel(@Nullable SearchSchoolViewModel viewModel);

    @Nullable
    public SearchSchoolViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TMActivitySearchSchoolBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TMActivitySearchSchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on inflateInternal building the binding mapped to
        // t_m_activity_search_school; with attachToRoot true the view is added to root.
        return (TMActivitySearchSchoolBinding) ViewDataBinding.<TMActivitySearchSchoolBinding>inflateInternal(inflater, R.layout.t_m_activity_search_school, root, attachToRoot, component);
    }

    @NonNull
    public static TMActivitySearchSchoolBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TMActivitySearchSchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false means the returned root view is not attached, and the caller
        // must add it to a hierarchy.
        return (TMActivitySearchSchoolBinding) ViewDataBinding.<TMActivitySearchSchoolBinding>inflateInternal(inflater, R.layout.t_m_activity_search_school, null, false, component);
    }

    public static TMActivitySearchSchoolBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TMActivitySearchSchoolBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from t_m_activity_search_school rather than inflating a
        // new one.
        return (TMActivitySearchSchoolBinding) bind(component, view, R.layout.t_m_activity_search_school);
    }
}
