/*
 * Concrete binding for the evaluation result layout that finds its views and wires eight click
 * commands from an EvalResultViewModel to eight views. The public constructor has mapBindings fill
 * a 66-slot array: slots 9 to 65 are found by id through sViewsWithIds, and slots 0 to 8 by the
 * tags the layout carries. The private constructor then hands slots to the base class and keeps
 * slots 0 to 3 for itself. A dirty-flag word records what changed, with bit 0 for the view model
 * and bit 1 for a full rebind. setViewModel and invalidateAll set bits and request a rebind, and
 * executeBindings later reads and clears the bits and attaches the commands.
 */
package com.privifen.component_student.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privifen.component_student.BR;
import com.privifen.component_student.R;

public class SMActivityEvalResultBindingImpl extends SMActivityEvalResultBinding {

    /**
     * Null because there are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to that view's slot in the bindings array, with one entry for every slot from
     * 9 to 65, which makes 57 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llRoot, 9);
        sViewsWithIds.put(R.id.rlRoot, 10);
        sViewsWithIds.put(R.id.ivGreenLig, 11);
        sViewsWithIds.put(R.id.rlHeader, 12);
        sViewsWithIds.put(R.id.tv_register, 13);
        sViewsWithIds.put(R.id.cl1, 14);
        sViewsWithIds.put(R.id.ivColorBar, 15);
        sViewsWithIds.put(R.id.circle, 16);
        sViewsWithIds.put(R.id.img1, 17);
        sViewsWithIds.put(R.id.img2, 18);
        sViewsWithIds.put(R.id.img3, 19);
        sViewsWithIds.put(R.id.img4, 20);
        sViewsWithIds.put(R.id.img5, 21);
        sViewsWithIds.put(R.id.img6, 22);
        sViewsWithIds.put(R.id.tv1, 23);
        sViewsWithIds.put(R.id.tv2, 24);
        sViewsWithIds.put(R.id.tv3, 25);
        sViewsWithIds.put(R.id.tv4, 26);
        sViewsWithIds.put(R.id.tv5, 27);
        sViewsWithIds.put(R.id.tv6, 28);
        sViewsWithIds.put(R.id.rlTag, 29);
        sViewsWithIds.put(R.id.rl2, 30);
        sViewsWithIds.put(R.id.rlTitle, 31);
        sViewsWithIds.put(R.id.vBg, 32);
        sViewsWithIds.put(R.id.iv, 33);
        sViewsWithIds.put(R.id.tvTitle, 34);
        sViewsWithIds.put(R.id.ivPlay, 35);
        sViewsWithIds.put(R.id.ivSound, 36);
        sViewsWithIds.put(R.id.tvContent, 37);
        sViewsWithIds.put(R.id.rl3, 38);
        sViewsWithIds.put(R.id.rlZ, 39);
        sViewsWithIds.put(R.id.vzBg, 40);
        sViewsWithIds.put(R.id.tvZ, 41);
        sViewsWithIds.put(R.id.llY, 42);
        sViewsWithIds.put(R.id.cpY, 43);
        sViewsWithIds.put(R.id.tvYC, 44);
        sViewsWithIds.put(R.id.tvYP, 45);
        sViewsWithIds.put(R.id.llL, 46);
        sViewsWithIds.put(R.id.cpL, 47);
        sViewsWithIds.put(R.id.tvLC, 48);
        sViewsWithIds.put(R.id.tvLP, 49);
        sViewsWithIds.put(R.id.llZ, 50);
        sViewsWithIds.put(R.id.cpZ, 51);
        sViewsWithIds.put(R.id.tvZC, 52);
        sViewsWithIds.put(R.id.tvZP, 53);
        sViewsWithIds.put(R.id.llC, 54);
        sViewsWithIds.put(R.id.cpC, 55);
        sViewsWithIds.put(R.id.tvCC, 56);
        sViewsWithIds.put(R.id.tvCP, 57);
        sViewsWithIds.put(R.id.rlTip, 58);
        sViewsWithIds.put(R.id.ivTeacher, 59);
        sViewsWithIds.put(R.id.tvTip, 60);
        sViewsWithIds.put(R.id.llBottom, 61);
        sViewsWithIds.put(R.id.rlOp, 62);
        sViewsWithIds.put(R.id.vCenter, 63);
        sViewsWithIds.put(R.id.rlRs, 64);
        sViewsWithIds.put(R.id.vCenter1, 65);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    /**
     * The count 66 gives indices 0 to 65, which is one more than the highest slot used below;
     * adding a view at slot 66 would also require raising this count.
     */
    public SMActivityEvalResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 observed local fields because no observable object is tracked, which is also why
     * onFieldChange always returns false.
     */
    private SMActivityEvalResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.telnorel.commonlibrary.widget.CircleLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.privifen.component_student.widget.CircularProgressView) bindings[55]
            , (com.privifen.component_student.widget.CircularProgressView) bindings[47]
            , (com.privifen.component_student.widget.CircularProgressView) bindings[43]
            , (com.privifen.component_student.widget.CircularProgressView) bindings[51]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[46]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[62]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[64]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[39]
            , (com.telnorel.commonlibrary.widget.MiniYuanTextView) bindings[23]
            , (com.telnorel.commonlibrary.widget.MiniYuanTextView) bindings[24]
            , (com.telnorel.commonlibrary.widget.MiniYuanTextView) bindings[25]
            , (com.telnorel.commonlibrary.widget.MiniYuanTextView) bindings[26]
            , (com.telnorel.commonlibrary.widget.MiniYuanTextView) bindings[27]
            , (com.telnorel.commonlibrary.widget.MiniYuanTextView) bindings[28]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[60]
            , (com.telnorel.commonlibrary.widget.MiniYuanTextView) bindings[34]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (com.telnorel.commonlibrary.widget.MiniYuanTextView) bindings[41]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[63]
            , (android.widget.RelativeLayout) bindings[65]
            , (android.view.View) bindings[40]
            );
        // Slots 0 to 3 have neither an entry in sViewsWithIds nor a public field, and this class
        // keeps them privately only to attach click commands to them.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view; the same clearing follows for
        // every other tagged view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tvAgain.setTag(null);
        this.tvAgain1.setTag(null);
        this.tvFinish.setTag(null);
        this.tvFinish1.setTag(null);
        this.tvVoiceCard.setTag(null);
        // Stores this binding on the root view, so later lookups of the binding from that view
        // find this instance.
        setRootTag(root);
        // Schedules the first binding pass, so click commands get attached even if setViewModel is
        // never called, in which case every view receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones starting value is replaced by bit 1
                // alone. executeBindings tests mask 0x3, and 0x2 & 0x3 = 2 is non-zero, so a full
                // pass still runs.
                mDirtyFlags = 0x2L;
        }
        // Asks the base class to run executeBindings later instead of binding right now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from setViewModel or invalidateAll, counts as pending until
            // executeBindings clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true only for BR.viewModel, so callers learn that any other id is not a variable
        // of this layout. A value of the wrong type for that id throws ClassCastException at the
        // cast below.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.privifen.component_student.viewmodel.EvalResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.privifen.component_student.viewmodel.EvalResultViewModel ViewModel) {
        // The field is written outside the lock, and only the dirty bit is set under
        // synchronization.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs bit 0 into any bits already pending, so an earlier invalidateAll is not lost;
            // for example, 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells the property listeners registered on this binding that the viewModel property
        // changed.
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings, which reads mViewModel when it runs and therefore sees the
        // latest model set.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the constructor passes 0, so no field change
        // ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags inside the lock, so a setViewModel arriving while this
            // pass runs sets a fresh bit and requests another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once into a local, so every command below comes from the same instance
        // even if setViewModel runs during the pass.
        com.privifen.component_student.viewmodel.EvalResultViewModel viewModel = mViewModel;
        // Each command starts as null and stays null when the model is null, in which case the
        // views receive null commands.
        com.example.baselibrary.binding.command.BindingCommand clickUploadViewModel = null;
        com.example.baselibrary.binding.command.BindingCommand recordAgainViewModel = null;
        com.example.baselibrary.binding.command.BindingCommand playBackViewModel = null;
        com.example.baselibrary.binding.command.BindingCommand recordFinishViewModel = null;
        com.example.baselibrary.binding.command.BindingCommand clickAgainViewModel = null;
        com.example.baselibrary.binding.command.BindingCommand clickShareViewModel = null;
        com.example.baselibrary.binding.command.BindingCommand clickRuleViewModel = null;
        com.example.baselibrary.binding.command.BindingCommand onBackViewModel = null;

        // Mask 0x3 covers bit 0 for the model and bit 1 for a full invalidate, and either bit
        // being set means the commands are read again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.clickUpload
                    clickUploadViewModel = viewModel.clickUpload;
                    // read viewModel.recordAgain
                    recordAgainViewModel = viewModel.recordAgain;
                    // read viewModel.playBack
                    playBackViewModel = viewModel.playBack;
                    // read viewModel.recordFinish
                    recordFinishViewModel = viewModel.recordFinish;
                    // read viewModel.clickAgain
                    clickAgainViewModel = viewModel.clickAgain;
                    // read viewModel.clickShare
                    clickShareViewModel = viewModel.clickShare;
                    // read viewModel.clickRule
                    clickRuleViewModel = viewModel.clickRule;
                    // read viewModel.onBack
                    onBackViewModel = viewModel.onBack;
                }
        }
        // Uses the same mask as the read above, so commands are applied only in a pass that also
        // read them.
        if ((dirtyFlags & 0x3L) != 0) {

            // The pairings come from the layout's expressions, not from names: for example,
            // clickShare goes to tvFinish1 and clickUpload to tvVoiceCard below.
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, onBackViewModel, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, clickRuleViewModel, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, playBackViewModel, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvAgain, recordAgainViewModel, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvAgain1, clickAgainViewModel, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvFinish, recordFinishViewModel, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvFinish1, clickShareViewModel, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvVoiceCard, clickUploadViewModel, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
