/*
 * Implements the Mine-screen binding by mapping the 45 views of h_m_fragment_mine into the typed
 * fields, then wiring five click targets to commands read from MineFragmentViewModel. setViewModel
 * or invalidateAll sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the instance lock, reads the commands and hands each one to
 * ViewAdapter.onClickCommand. No observable fields are tracked, so the clicks are rewired only
 * when the view model reference changes or all bindings are invalidated.
 */
package com.telnorel.component_home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.baselibrary.binding.viewadapter.view.ViewAdapter;
import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;

public class HMFragmentMineBindingImpl extends HMFragmentMineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each plain-id view to its slot in the bindings array. Slots 0 to 5 are missing from
        // this map: they are the root and the five click targets, whose tags the constructor
        // clears after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBg, 6);
        sViewsWithIds.put(R.id.blur, 7);
        sViewsWithIds.put(R.id.llTitle, 8);
        sViewsWithIds.put(R.id.viewMsg, 9);
        sViewsWithIds.put(R.id.refreshLayout, 10);
        sViewsWithIds.put(R.id.shimmer_view_container, 11);
        sViewsWithIds.put(R.id.rlAva, 12);
        sViewsWithIds.put(R.id.ivAva, 13);
        sViewsWithIds.put(R.id.vipAva, 14);
        sViewsWithIds.put(R.id.llName, 15);
        sViewsWithIds.put(R.id.tvName, 16);
        sViewsWithIds.put(R.id.rlLV, 17);
        sViewsWithIds.put(R.id.tvLv, 18);
        sViewsWithIds.put(R.id.ivLV, 19);
        sViewsWithIds.put(R.id.tvTips, 20);
        sViewsWithIds.put(R.id.llPb, 21);
        sViewsWithIds.put(R.id.pb, 22);
        sViewsWithIds.put(R.id.tvNum1, 23);
        sViewsWithIds.put(R.id.tvNum2, 24);
        sViewsWithIds.put(R.id.tvRight1, 25);
        sViewsWithIds.put(R.id.ivVipBan, 26);
        sViewsWithIds.put(R.id.tv1, 27);
        sViewsWithIds.put(R.id.tv2, 28);
        sViewsWithIds.put(R.id.tvVipState, 29);
        sViewsWithIds.put(R.id.cvLearn, 30);
        sViewsWithIds.put(R.id.vLine4, 31);
        sViewsWithIds.put(R.id.tvTitle1, 32);
        sViewsWithIds.put(R.id.tvStudyCourseNum, 33);
        sViewsWithIds.put(R.id.tvStudyCourse, 34);
        sViewsWithIds.put(R.id.vLine1, 35);
        sViewsWithIds.put(R.id.tvWorksNum, 36);
        sViewsWithIds.put(R.id.tvWorks, 37);
        sViewsWithIds.put(R.id.vLine2, 38);
        sViewsWithIds.put(R.id.tvFlowerNum, 39);
        sViewsWithIds.put(R.id.tvFlower, 40);
        sViewsWithIds.put(R.id.cvMy, 41);
        sViewsWithIds.put(R.id.vLine3, 42);
        sViewsWithIds.put(R.id.tvTitle2, 43);
        sViewsWithIds.put(R.id.rv, 44);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * 45 is the size of the bindings array, covering slots 0 to 44; it must exceed the highest
     * slot used in sViewsWithIds, which is 44.
     */
    public HMFragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private HMFragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means that no observable fields are registered, which matches onFieldChange always
        // returning false. Each cast takes a fixed slot, for example blur from 7 and clInfo from
        // 3, in the order of the superclass constructor's parameters.
        super(bindingComponent, root, 0
            , (com.telnorel.commonlibrary.widget.blur.BlurringView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (com.example.baselibrary.widget.RoundImageView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[22]
            , (com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (com.telnorel.commonlibrary.widget.ShimmerLayout) bindings[11]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[14]
            );
        // Clears the tags that located these views during mapping, so that the views are left with
        // no tag of their own.
        this.clInfo.setTag(null);
        this.ivMember.setTag(null);
        this.ivMsg.setTag(null);
        this.ivSetting.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLearnRecords.setTag(null);
        // Attaches this binding to the root view, so that a later bind on the same root can find
        // it.
        setRootTag(root);
        // Ensures the first executeBindings pass wires all the click commands, even if
        // setViewModel is never called.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than OR-ing it in, so any pending viewModel bit is dropped; both bits
     * fall inside the 0x3 mask, so the next pass rebinds everything anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true between a setViewModel or invalidateAll call and the executeBindings run that
     * clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.viewModel. A value of the wrong type for that id
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.telnorel.component_home.viewModel.MineFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.telnorel.component_home.viewModel.MineFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Always false, because no observable fields are registered, so nothing inside the view model
     * ever causes a rebind by itself.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and resets them inside one lock, so a setViewModel that arrives during
        // the pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnorel.component_home.viewModel.MineFragmentViewModel viewModel = mViewModel;
        com.example.baselibrary.binding.command.BindingCommand viewModelLearningCommand = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelInfoCommand = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelVipCommand = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelMsgCommand = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelSettingCommand = null;

        // Fires for either flag: viewModel (0x1) or invalidate-all (0x2). For example, after
        // invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2 ≠ 0.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model, all five commands stay null and are still passed on
                // below.
                if (viewModel != null) {
                    // read viewModel.learningCommand
                    viewModelLearningCommand = viewModel.learningCommand;
                    // read viewModel.infoCommand
                    viewModelInfoCommand = viewModel.infoCommand;
                    // read viewModel.vipCommand
                    viewModelVipCommand = viewModel.vipCommand;
                    // read viewModel.msgCommand
                    viewModelMsgCommand = viewModel.msgCommand;
                    // read viewModel.settingCommand
                    viewModelSettingCommand = viewModel.settingCommand;
                }
        }
        // Wires clInfo to infoCommand, ivMember to vipCommand, ivMsg to msgCommand, ivSetting to
        // settingCommand and tvLearnRecords to learningCommand, each with false as the third
        // argument.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewAdapter.onClickCommand(this.clInfo, viewModelInfoCommand, false);
            ViewAdapter.onClickCommand(this.ivMember, viewModelVipCommand, false);
            ViewAdapter.onClickCommand(this.ivMsg, viewModelMsgCommand, false);
            ViewAdapter.onClickCommand(this.ivSetting, viewModelSettingCommand, false);
            ViewAdapter.onClickCommand(this.tvLearnRecords, viewModelLearningCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
