/*
 * Binds the recite challenge start layout to a ReciteChallengeStartViewModel. The public
 * constructor maps the inflated view tree into a 50-slot array. The private constructor passes
 * those views to the superclass and clears their binding tags, then invalidateAll schedules the
 * first pass. setViewModel and changes to the view model's isPlaying field set bits in mDirtyFlags
 * and request a rebind. executeBindings takes and clears those bits, reads isPlaying and applies
 * it as the selected state of two image views. Every method reads and writes mDirtyFlags under
 * synchronized(this).
 */
package com.telnorel.component_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;

public class HMActivityReciteChallengeStartBindingImpl extends HMActivityReciteChallengeStartBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slots in the bindings array; e.g. R.id.btn_left at 5 becomes bindings[5],
     * the first view the private constructor passes to super.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 2 are absent from this table, so mapBindings finds those views by their
        // binding tags instead of by ID.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlHeader, 3);
        sViewsWithIds.put(R.id.ll_left, 4);
        sViewsWithIds.put(R.id.btn_left, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.cslBg, 7);
        sViewsWithIds.put(R.id.rlHeaderImage, 8);
        sViewsWithIds.put(R.id.ivHeaderImage, 9);
        sViewsWithIds.put(R.id.shimmer_view_container, 10);
        sViewsWithIds.put(R.id.rlAva, 11);
        sViewsWithIds.put(R.id.ivHeaderImageVip, 12);
        sViewsWithIds.put(R.id.vipAva, 13);
        sViewsWithIds.put(R.id.tvNickName, 14);
        sViewsWithIds.put(R.id.ivRank, 15);
        sViewsWithIds.put(R.id.tvRank, 16);
        sViewsWithIds.put(R.id.llMyScore, 17);
        sViewsWithIds.put(R.id.tvMyScore, 18);
        sViewsWithIds.put(R.id.tvMyScoreUnit, 19);
        sViewsWithIds.put(R.id.llPassScore, 20);
        sViewsWithIds.put(R.id.tvPassScore, 21);
        sViewsWithIds.put(R.id.llCurrentScore, 22);
        sViewsWithIds.put(R.id.tvCurrentScore, 23);
        sViewsWithIds.put(R.id.cslDifficulty, 24);
        sViewsWithIds.put(R.id.rcvDifficulty, 25);
        sViewsWithIds.put(R.id.cslContent, 26);
        sViewsWithIds.put(R.id.llColorDesc, 27);
        sViewsWithIds.put(R.id.rcvLrc, 28);
        sViewsWithIds.put(R.id.ivHill, 29);
        sViewsWithIds.put(R.id.ivGuice, 30);
        sViewsWithIds.put(R.id.llGuice, 31);
        sViewsWithIds.put(R.id.tvGuiceTitle, 32);
        sViewsWithIds.put(R.id.tvGuiceSubTitle, 33);
        sViewsWithIds.put(R.id.cslBottom, 34);
        sViewsWithIds.put(R.id.llReRecordAgain, 35);
        sViewsWithIds.put(R.id.tvReRecordAgain, 36);
        sViewsWithIds.put(R.id.llRecordFinish, 37);
        sViewsWithIds.put(R.id.llNextTask, 38);
        sViewsWithIds.put(R.id.tvNextTask, 39);
        sViewsWithIds.put(R.id.llPlayOpus, 40);
        sViewsWithIds.put(R.id.llChallengeAgain, 41);
        sViewsWithIds.put(R.id.rlRecordStart, 42);
        sViewsWithIds.put(R.id.ivRecordStart, 43);
        sViewsWithIds.put(R.id.tvRecordStart, 44);
        sViewsWithIds.put(R.id.ivPractice, 45);
        sViewsWithIds.put(R.id.gl, 46);
        sViewsWithIds.put(R.id.sbRecord, 47);
        sViewsWithIds.put(R.id.tvRecordCurrent, 48);
        sViewsWithIds.put(R.id.tvRecordMax, 49);
    }
    /**
     * Root ConstraintLayout from bindings[0], kept so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HMActivityReciteChallengeStartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 50 is the array size, one more than the highest slot in sViewsWithIds (49), so every
        // mapped index fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private HMActivityReciteChallengeStartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables this binding watches: only viewModel.isPlaying,
        // registered as local field 0 in executeBindings. Each cast must match the view type in
        // the layout or a ClassCastException is thrown here.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.view.View) bindings[46]
            , (com.example.baselibrary.widget.GifImageView) bindings[30]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[12]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.SeekBar) bindings[47]
            , (com.telnorel.commonlibrary.widget.ShimmerLayout) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            );
        // Clears the binding tags mapBindings used to find these two images; they are the views
        // executeBindings updates.
        this.ivPlayIcon.setTag(null);
        this.ivPlayOpusPass.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup on that view returns it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings runs even before any view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; the single bit 0x4 is enough because executeBindings
                // treats any bit within 0x7 the same way.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; the flags return to zero only when
            // it takes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout; any other ID makes this return
        // false, and a value of the wrong type throws ClassCastException in the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.telnorel.component_home.viewModel.challenge.ReciteChallengeStartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.telnorel.component_home.viewModel.challenge.ReciteChallengeStartViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as replaced, so the next pass re-reads isPlaying from
            // the new object and moves the listener registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the isPlaying ObservableField registered in executeBindings; no
            // other local field exists.
            case 0 :
                return onChangeViewModelIsPlaying((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsPlaying(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsPlaying, int fieldId) {
        // ObservableField.set reports BR._all, so a whole-value change sets bit 0x1; returning
        // true makes the base class request a rebind, and other field IDs return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing under the lock means a change arriving during this pass sets
            // fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnorel.component_home.viewModel.challenge.ReciteChallengeStartViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsPlayingGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsPlaying = null;

        // Every bit leads to the same reads; e.g. after setViewModel the flags are 0x2, and 0x2 &
        // 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isPlaying
                    viewModelIsPlaying = viewModel.isPlaying;
                }
                // Also runs when viewModelIsPlaying is null, so replacing or clearing the view
                // model drops the listener on the old field.
                updateRegistration(0, viewModelIsPlaying);


                // viewModelIsPlayingGet stays null when the view model or its field is null, and
                // that null is what both adapters receive.
                if (viewModelIsPlaying != null) {
                    // read viewModel.isPlaying.get()
                    viewModelIsPlayingGet = viewModelIsPlaying.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both play images share one selected state driven by isPlaying.
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.isSelected(this.ivPlayIcon, viewModelIsPlayingGet);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.isSelected(this.ivPlayOpusPass, viewModelIsPlayingGet);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isPlaying
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
