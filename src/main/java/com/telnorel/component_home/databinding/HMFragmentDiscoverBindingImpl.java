/*
 * Connects the h_m_fragment_discover views to a DiscoverFragmentViewModel. The constructor lets
 * mapBindings collect seven views into an array, passes three to the base class, keeps the root
 * and three TextViews, and then marks everything dirty. mDirtyFlags is a bit mask: 0x1 means a new
 * view model and 0x2 means a full invalidation. setViewModel and invalidateAll set bits and
 * request a rebind. executeBindings later reads and clears the mask under the same lock. If either
 * bit was set, it hands onSelectTop, onSelectNew and clickRule to ViewAdapter.onClickCommand for
 * the three kept TextViews.
 */
package com.telnorel.component_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;

/**
 * Binding of h_m_fragment_discover: the views are found by id; the view model's click commands are bound to their views.
 */
public class HMFragmentDiscoverBindingImpl extends HMFragmentDiscoverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings looks only at this layout's own views.
        sIncludes = null;
        // Maps each view id to a slot in the bindings array. Slot 0 is kept for the root, so ids
        // fill slots 1 to 6, and the size 7 given to mapBindings is one more than the highest
        // slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCustom, 1);
        sViewsWithIds.put(R.id.tvQuick, 2);
        sViewsWithIds.put(R.id.tvRule, 3);
        sViewsWithIds.put(R.id.onSelectTop, 4);
        sViewsWithIds.put(R.id.onSelectNew, 5);
        sViewsWithIds.put(R.id.clickRule, 6);
    }
    /**
     * These views get no public field. They are the root and the three TextViews whose clicks
     * executeBindings wires to the model.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public HMFragmentDiscoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree from root and returns a 7-element array indexed by
        // the slots in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 1 to 3 must stay in the same order as the base constructor's parameters, because
     * same-typed arguments would swap silently if reordered.
     */
    private HMFragmentDiscoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on root, so the
        // binding can later be found from its view.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView6 = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // The first executeBindings therefore binds the clicks even before any model is set,
        // handing null in place of each command.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, so a pending 0x1 is dropped. Nothing is lost, because
            // executeBindings tests both bits together with mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed. The flag reads false right after
            // executeBindings until the next setViewModel or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is recognised and returns true. Any other id returns false and changes
        // nothing. A value of the wrong type for that id throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.telnorel.component_home.viewModel.DiscoverFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telnorel.component_home.viewModel.DiscoverFragmentViewModel ViewModel) {
        // Views do not change here. The commands are only re-read when the requested rebind runs
        // executeBindings, and null is accepted and leads to null commands.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the base class's @Bindable viewModel property before the rebind is
        // requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the base was given a local field count of 0), so a
        // field change never dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask in one lock means a setViewModel that races with this call
        // either lands in this pass or leaves a fresh bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so all three calls see the same model even if setViewModel runs
        // meanwhile.
        com.telnorel.component_home.viewModel.DiscoverFragmentViewModel viewModel = mViewModel;
        // Example: just after construction the mask is 0x2, and 0x2 & 0x3 = 0x2, so the commands
        // are bound. A later setViewModel leaves 0x1, and 0x1 & 0x3 = 0x1, so they are bound again
        // from the new model.
        if ((dirtyFlags & 0x3L) != 0) {
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModel == null ? null : viewModel.onSelectTop, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModel == null ? null : viewModel.onSelectNew, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModel == null ? null : viewModel.clickRule, false);
        }
    }
    /**
     * Field initializers run after the super constructor but before the constructor body, so the
     * mask is all ones until invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
