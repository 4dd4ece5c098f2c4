/*
 * Implements the opus detail binding by locating all forty layout views in one mapping pass and
 * wiring twelve of them to click commands read from the view model. A long of dirty bits, guarded
 * by synchronized(this), records a model change (0x1) or a full invalidation (0x2). setViewModel
 * and invalidateAll set bits and request a rebind. executeBindings later snapshots and clears the
 * bits, reads every command from the current model, and reapplies all twelve click bindings
 * whenever either bit is set. Views without a click command are only located and exposed.
 */
package com.telnorel.component_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnorel.component_mine.BR;
import com.telnorel.component_mine.R;

public class MMActivityOpusDetailBindingImpl extends MMActivityOpusDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 13 to 39. Slots 0 to 12 hold the root layout and the views that
        // receive click commands, which are read directly in the constructor instead. For example,
        // rlCard comes from slot 6 and rlReport from slot 7, while ivCard comes from the id map at
        // slot 31.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBg, 13);
        sViewsWithIds.put(R.id.blur, 14);
        sViewsWithIds.put(R.id.rlHeader, 15);
        sViewsWithIds.put(R.id.tv_register, 16);
        sViewsWithIds.put(R.id.ivCover, 17);
        sViewsWithIds.put(R.id.ovScroView, 18);
        sViewsWithIds.put(R.id.tvContent, 19);
        sViewsWithIds.put(R.id.shimmer_view_container, 20);
        sViewsWithIds.put(R.id.rlAva, 21);
        sViewsWithIds.put(R.id.ivAva, 22);
        sViewsWithIds.put(R.id.vipAva, 23);
        sViewsWithIds.put(R.id.tvName, 24);
        sViewsWithIds.put(R.id.tvTime, 25);
        sViewsWithIds.put(R.id.llOpera, 26);
        sViewsWithIds.put(R.id.ivGift, 27);
        sViewsWithIds.put(R.id.tvHua, 28);
        sViewsWithIds.put(R.id.ivComment, 29);
        sViewsWithIds.put(R.id.tvCommentNum, 30);
        sViewsWithIds.put(R.id.ivCard, 31);
        sViewsWithIds.put(R.id.ivReport, 32);
        sViewsWithIds.put(R.id.ivMore, 33);
        sViewsWithIds.put(R.id.llProgress, 34);
        sViewsWithIds.put(R.id.tvStart, 35);
        sViewsWithIds.put(R.id.pb, 36);
        sViewsWithIds.put(R.id.tvEnd, 37);
        sViewsWithIds.put(R.id.rlTop, 38);
        sViewsWithIds.put(R.id.dmView, 39);
    }
    /**
     * Six private views fill the slots not exposed as fields: root (0), back (1), share (2), gift
     * layout (4), comment layout (5) and more layout (8). Together with the thirty-four public
     * fields they account for all forty slots.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backImage;
    @NonNull
    private final android.widget.ImageView shareImage;
    @NonNull
    private final android.widget.RelativeLayout giftLayout;
    @NonNull
    private final android.widget.RelativeLayout commentLayout;
    @NonNull
    private final android.widget.RelativeLayout moreLayout;

    public MMActivityOpusDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 is the bindings array length, covering slots 0 through 39. Raising the highest slot
        // in either the id map or the constructor requires raising this number too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast's slot index must match the mapping. A mismatch fails with a ClassCastException,
     * or silently mis-wires two views of the same type.
     */
    private MMActivityOpusDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.telnorel.commonlibrary.widget.blur.BlurringView) bindings[14]
            , (com.telnorel.component_mine.widget.dm.DMTextureView) bindings[39]
            , (com.example.baselibrary.widget.RoundImageView) bindings[22]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[29]
            , (com.example.baselibrary.widget.RoundImageView) bindings[17]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[34]
            , (com.telnorel.commonlibrary.widget.ObservableScrollView) bindings[18]
            , (com.telnorel.commonlibrary.widget.IndicatorProgressBar) bindings[36]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[38]
            , (com.telnorel.commonlibrary.widget.ShimmerLayout) bindings[20]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[23]
            );
        // Clears the tag on each of the thirteen views read from slots 0 to 12, which are the ones
        // the bindings act on. Views mapped by id keep their tags.
        this.ivLast.setTag(null);
        this.ivList.setTag(null);
        this.ivMai.setTag(null);
        this.ivNext.setTag(null);
        this.ivPlay.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImage = (android.widget.ImageView) bindings[1];
        this.backImage.setTag(null);
        this.shareImage = (android.widget.ImageView) bindings[2];
        this.shareImage.setTag(null);
        this.giftLayout = (android.widget.RelativeLayout) bindings[4];
        this.giftLayout.setTag(null);
        this.commentLayout = (android.widget.RelativeLayout) bindings[5];
        this.commentLayout.setTag(null);
        this.moreLayout = (android.widget.RelativeLayout) bindings[8];
        this.moreLayout.setTag(null);
        this.rlCard.setTag(null);
        this.rlReport.setTag(null);
        // setRootTag associates the root with this binding. invalidateAll then schedules the first
        // bind, so the click commands are applied even before a model is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced. A bind still follows,
                // because executeBindings tests both bits with the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, after setViewModel or invalidateAll and before
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is recognised, and any other id returns false without
        // changes. The cast throws if the object is not an OpusDetailViewModel.
        if (BR.viewModel == variableId) {
            setViewModel((com.telnorel.component_mine.viewmodel.OpusDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telnorel.component_mine.viewmodel.OpusDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: flags of 0 become 0x1, and 0x1 & 0x3 is nonzero, so the next
            // executeBindings reapplies all twelve clicks with the new model's commands.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the viewModel property before the rebind request.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0). Changes inside the model,
        // such as reassigning one of its command fields, are not seen until setViewModel or
        // invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setViewModel arriving mid-bind sets fresh
            // bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnorel.component_mine.viewmodel.OpusDetailViewModel viewModel = mViewModel;
        // Every command starts as null, so with a null model each click binding below receives
        // null.
        com.example.baselibrary.binding.command.BindingCommand viewModelGoDuJavaLangObjectNull = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelClickCardJavaLangObjectNull = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelStartPlayJavaLangObjectNull = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelClickReportJavaLangObjectNull = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelClickMoreJavaLangObjectNull = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelClickGiftJavaLangObjectNull = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelClickCommentJavaLangObjectNull5 = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelClickOpusJavaLangObjectNull6 = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelLaxtPlayJavaLangObjectNull7 = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelOnBackJavaLangObjectNull8 = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelOnShareJavaLangObjectNull9 = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelNextPlayJavaLangObjectNull10 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Each command field is read once per bind. A model that replaces a command
                // afterwards must be set again for the view to pick it up.
                if (viewModel != null) {
                    // read viewModel.goDu
                    viewModelGoDuJavaLangObjectNull = viewModel.goDu;
                    // read viewModel.clickCard
                    viewModelClickCardJavaLangObjectNull = viewModel.clickCard;
                    // read viewModel.startPlay
                    viewModelStartPlayJavaLangObjectNull = viewModel.startPlay;
                    // read viewModel.clickReport
                    viewModelClickReportJavaLangObjectNull = viewModel.clickReport;
                    // read viewModel.clickMore
                    viewModelClickMoreJavaLangObjectNull = viewModel.clickMore;
                    // read viewModel.clickGift
                    viewModelClickGiftJavaLangObjectNull = viewModel.clickGift;
                    // read viewModel.clickComment
                    viewModelClickCommentJavaLangObjectNull5 = viewModel.clickComment;
                    // read viewModel.clickOpus
                    viewModelClickOpusJavaLangObjectNull6 = viewModel.clickOpus;
                    // read viewModel.laxtPlay
                    viewModelLaxtPlayJavaLangObjectNull7 = viewModel.laxtPlay;
                    // read viewModel.onBack
                    viewModelOnBackJavaLangObjectNull8 = viewModel.onBack;
                    // read viewModel.onShare
                    viewModelOnShareJavaLangObjectNull9 = viewModel.onShare;
                    // read viewModel.nextPlay
                    viewModelNextPlayJavaLangObjectNull10 = viewModel.nextPlay;
                }


        }
        // Each view gets one command, and the pairings are not by name: ivList uses clickOpus,
        // ivMai uses goDu, and ivLast uses laxtPlay. Clicks on the gift, comment and more areas go
        // to their enclosing layouts rather than to ivGift, ivComment or ivMore.
        if ((dirtyFlags & 0x3L) != 0) {

            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivLast, viewModelLaxtPlayJavaLangObjectNull7, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivList, viewModelClickOpusJavaLangObjectNull6, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivMai, viewModelGoDuJavaLangObjectNull, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivNext, viewModelNextPlayJavaLangObjectNull10, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivPlay, viewModelStartPlayJavaLangObjectNull, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.backImage, viewModelOnBackJavaLangObjectNull8, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.shareImage, viewModelOnShareJavaLangObjectNull9, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.giftLayout, viewModelClickGiftJavaLangObjectNull, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.commentLayout, viewModelClickCommentJavaLangObjectNull5, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.moreLayout, viewModelClickMoreJavaLangObjectNull, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rlCard, viewModelClickCardJavaLangObjectNull, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rlReport, viewModelClickReportJavaLangObjectNull, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag mapping end*/
}
