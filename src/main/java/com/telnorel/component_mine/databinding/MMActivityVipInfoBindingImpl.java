/*
 * Connects VipInfoViewModel to three clickable views of m_m_activity_vip_info, and exposes the
 * other twelve views with ids through the parent class. setViewModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock,
 * reads the three commands from the view model (or leaves them null), and then sets each as a
 * click command. Both flag bits lead to the same work, so any change rebinds all three views
 * together.
 */
package com.telnorel.component_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnorel.component_mine.BR;
import com.telnorel.component_mine.R;

/**
 * Binds VipInfoViewModel: the ImageView to viewModel.onBack; the TextView to viewModel.clickAgreement; tvLogin to viewModel.finishCommand.
 */
public class MMActivityVipInfoBindingImpl extends MMActivityVipInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 3 (root, ImageView, TextView, tvLogin) are filled without ids; the views with
        // ids take slots 4 to 15.
        sViewsWithIds.put(R.id.rlHeader, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.ivVipTop, 6);
        sViewsWithIds.put(R.id.shimmer_view_container, 7);
        sViewsWithIds.put(R.id.ivAva, 8);
        sViewsWithIds.put(R.id.vipAva, 9);
        sViewsWithIds.put(R.id.tvName, 10);
        sViewsWithIds.put(R.id.tvTip, 11);
        sViewsWithIds.put(R.id.ivActivity, 12);
        sViewsWithIds.put(R.id.llContent, 13);
        sViewsWithIds.put(R.id.rv, 14);
        sViewsWithIds.put(R.id.webview, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public MMActivityVipInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, covering slots 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private MMActivityVipInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not in index order; for
        // example ivActivity comes first but sits in slot 12.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (com.example.baselibrary.widget.RoundImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.telnorel.commonlibrary.widget.ShimmerLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.webkit.WebView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // tvLogin is a parent field that is also bound, so its mapping tag is cleared here as
        // well.
        this.tvLogin.setTag(null);
        setRootTag(root);
        // The first bind runs even without a view model, leaving all three click commands null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright; this still covers a pending 0x1, because both bits pass
                // the 0x3 mask in executeBindings.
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
        // Other variable ids return false so the caller can tell they were not taken.
        if (BR.viewModel == variableId) {
            setViewModel((com.telnorel.component_mine.viewmodel.VipInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.telnorel.component_mine.viewmodel.VipInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Each call schedules a rebind, even when the same model is set again.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock: bits set while binding runs stay in mDirtyFlags for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnorel.component_mine.viewmodel.VipInfoViewModel viewModel = mViewModel;
        com.example.baselibrary.binding.command.BindingCommand viewModelOnBack = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelClickAgreement = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelFinishCommand = null;

        // Both tests use the same mask, so the inner one is always true once the outer one passes.
        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {

                    // A null view model leaves all three commands null.
                    if (viewModel != null) {
                        // read viewModel.onBack
                        viewModelOnBack = viewModel.onBack;
                        // read viewModel.clickAgreement
                        viewModelClickAgreement = viewModel.clickAgreement;
                        // read viewModel.finishCommand
                        viewModelFinishCommand = viewModel.finishCommand;
                    }
            }
        }
        // The reads finish before any view is touched, so every view gets values from the same
        // view model.
        if ((dirtyFlags & 0x3L) != 0) {

            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelOnBack, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelClickAgreement, false);
            // tvLogin triggers finishCommand; the third argument is passed as false to each of the
            // three views.
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvLogin, viewModelFinishCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
