/*
 * Binds the ce fragment layout to a CeViewModel by attaching five of its click commands to one
 * LinearLayout and four TextViews. The constructor maps the hierarchy into a 54-slot array. Slots
 * 6 to 53 come from the id table, and slots 0 to 5 hold the root and the five click targets, which
 * mapBindings finds by binding tag. Fifty-two views go to the base class, while the root and the
 * LinearLayout stay here, and a final invalidateAll schedules the first pass. executeBindings
 * clears mDirtyFlags under the lock and, when any bit in 0x3 is set, reads the commands and passes
 * each to ViewAdapter.onClickCommand.
 */
package com.telnorel.component_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.baselibrary.binding.viewadapter.view.ViewAdapter;
import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;

public class HMFragmentCeBindingImpl extends HMFragmentCeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout pulls in no included sublayouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Forty-eight ids map to slots 6 to 53 in layout order. Slots 1 to 5 hold tvRu, the
        // LinearLayout, tvAgain, tvVoiceCard and tvFinish, none of which appears in this table.
        sViewsWithIds.put(R.id.llRoot, 6);
        sViewsWithIds.put(R.id.rl, 7);
        sViewsWithIds.put(R.id.cl1, 8);
        sViewsWithIds.put(R.id.ivColorBar, 9);
        sViewsWithIds.put(R.id.circle, 10);
        sViewsWithIds.put(R.id.img1, 11);
        sViewsWithIds.put(R.id.img2, 12);
        sViewsWithIds.put(R.id.img3, 13);
        sViewsWithIds.put(R.id.img4, 14);
        sViewsWithIds.put(R.id.img5, 15);
        sViewsWithIds.put(R.id.img6, 16);
        sViewsWithIds.put(R.id.tv1, 17);
        sViewsWithIds.put(R.id.tv2, 18);
        sViewsWithIds.put(R.id.tv3, 19);
        sViewsWithIds.put(R.id.tv4, 20);
        sViewsWithIds.put(R.id.tv5, 21);
        sViewsWithIds.put(R.id.tv6, 22);
        sViewsWithIds.put(R.id.rlTag, 23);
        sViewsWithIds.put(R.id.rl2, 24);
        sViewsWithIds.put(R.id.rlTitle, 25);
        sViewsWithIds.put(R.id.vBg, 26);
        sViewsWithIds.put(R.id.iv, 27);
        sViewsWithIds.put(R.id.tvTitle, 28);
        sViewsWithIds.put(R.id.ivPlay, 29);
        sViewsWithIds.put(R.id.tvContent, 30);
        sViewsWithIds.put(R.id.rl3, 31);
        sViewsWithIds.put(R.id.tvZ, 32);
        sViewsWithIds.put(R.id.llY, 33);
        sViewsWithIds.put(R.id.cpY, 34);
        sViewsWithIds.put(R.id.tvYC, 35);
        sViewsWithIds.put(R.id.tvYP, 36);
        sViewsWithIds.put(R.id.llL, 37);
        sViewsWithIds.put(R.id.cpL, 38);
        sViewsWithIds.put(R.id.tvLC, 39);
        sViewsWithIds.put(R.id.tvLP, 40);
        sViewsWithIds.put(R.id.llZ, 41);
        sViewsWithIds.put(R.id.cpZ, 42);
        sViewsWithIds.put(R.id.tvZC, 43);
        sViewsWithIds.put(R.id.tvZP, 44);
        sViewsWithIds.put(R.id.llC, 45);
        sViewsWithIds.put(R.id.cpC, 46);
        sViewsWithIds.put(R.id.tvCC, 47);
        sViewsWithIds.put(R.id.tvCP, 48);
        sViewsWithIds.put(R.id.rlTip, 49);
        sViewsWithIds.put(R.id.ivTeacher, 50);
        sViewsWithIds.put(R.id.tvTip, 51);
        sViewsWithIds.put(R.id.rl_rs, 52);
        sViewsWithIds.put(R.id.vCenter, 53);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public HMFragmentCeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 54 is the highest slot, 53, plus one; adding an id-bearing view needs both a new entry
        // above and a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private HMFragmentCeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order: cpC is
        // bindings[46] while the next parameter, cpL, is bindings[38]. Each cast must match the
        // view actually inflated at that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.telnorel.commonlibrary.widget.CircleLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.telnorel.commonlibrary.widget.CircularProgressView) bindings[46]
            , (com.telnorel.commonlibrary.widget.CircularProgressView) bindings[38]
            , (com.telnorel.commonlibrary.widget.CircularProgressView) bindings[34]
            , (com.telnorel.commonlibrary.widget.CircularProgressView) bindings[42]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[37]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.view.View) bindings[26]
            , (android.widget.RelativeLayout) bindings[53]
            );
        // The root RelativeLayout in slot 0 and the LinearLayout in slot 2 are kept here because
        // the base class has no field for either.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Clears the tags mapBindings used to fill slots 1, 3, 4 and 5, since those TextViews are
        // now held in base-class fields.
        this.tvAgain.setTag(null);
        this.tvFinish.setTag(null);
        this.tvRu.setTag(null);
        this.tvVoiceCard.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the initial all-ones value with 0x2 alone;
                // the 0x3 mask in executeBindings still matches it.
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
        // Only the viewModel id is accepted, and any other id returns false with nothing changed;
        // a value of another type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.telnorel.component_home.viewModel.CeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.telnorel.component_home.viewModel.CeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending invalidation: when a model arrives before the first pass, the
            // flags become 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
            // Copying and zeroing in one locked block means a setViewModel made during the pass
            // sets a new bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.telnorel.component_home.viewModel.CeViewModel viewModel = mViewModel;
        // viewModel.playBack
        com.example.baselibrary.binding.command.BindingCommand viewModelPlayBack = null;
        // viewModel.clickUpload
        com.example.baselibrary.binding.command.BindingCommand viewModelClickUpload = null;
        // viewModel.clickAgain
        com.example.baselibrary.binding.command.BindingCommand viewModelClickAgain = null;
        // viewModel.clickShare
        com.example.baselibrary.binding.command.BindingCommand viewModelClickShare = null;
        // viewModel.clickRule
        com.example.baselibrary.binding.command.BindingCommand viewModelClickRule = null;

        // Either flag triggers the reads; with a null view model all five commands stay null, and
        // null is still passed to each view below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.playBack
                    viewModelPlayBack = viewModel.playBack;
                    // read viewModel.clickUpload
                    viewModelClickUpload = viewModel.clickUpload;
                    // read viewModel.clickAgain
                    viewModelClickAgain = viewModel.clickAgain;
                    // read viewModel.clickShare
                    viewModelClickShare = viewModel.clickShare;
                    // read viewModel.clickRule
                    viewModelClickRule = viewModel.clickRule;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // playBack goes to the LinearLayout in slot 2, clickAgain to tvAgain, clickShare to
            // tvFinish, clickRule to tvRu and clickUpload to tvVoiceCard, each with false as the
            // third argument.
            ViewAdapter.onClickCommand(this.mboundView2, viewModelPlayBack, false);
            ViewAdapter.onClickCommand(this.tvAgain, viewModelClickAgain, false);
            ViewAdapter.onClickCommand(this.tvFinish, viewModelClickShare, false);
            ViewAdapter.onClickCommand(this.tvRu, viewModelClickRule, false);
            ViewAdapter.onClickCommand(this.tvVoiceCard, viewModelClickUpload, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
