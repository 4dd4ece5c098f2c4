/*
 * Concrete binding for the web image layout. It captures the root `LinearLayout` and `tbsContent`
 * and hands the web view to the superclass. The model given to `setViewModel` is stored, but no
 * expression reads it and no flag bit is set for it. `executeBindings` therefore only clears the
 * flags, and all use of the web view happens outside this class.
 */
package com.telnorel.component_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;
import com.telnorel.component_home.viewModel.ShowImgViewModel2;

public class HMActivityShowImgWebBindingImpl extends HMActivityShowImgWebBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // `tbsContent` goes to slot 1, which the constructor casts to `WebView`.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tbsContent, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Starts with all bits set until the constructor's `invalidateAll` replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;
    public HMActivityShowImgWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root at 0 and the web view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HMActivityShowImgWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 watched observable fields, which matches `onFieldChange` always returning false.
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit. Bit 0x1 exists for `viewModel` but is never set
                // by `setViewModel`.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only `BR.viewModel`; other ids return false so the caller knows the variable is
        // not in this layout.
        if (BR.viewModel == variableId) {
            setViewModel((ShowImgViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ShowImgViewModel2 ViewModel) {
        // Only stores the model; nothing is rebound and no observers are notified.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears any pending bits; there are no views to update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
