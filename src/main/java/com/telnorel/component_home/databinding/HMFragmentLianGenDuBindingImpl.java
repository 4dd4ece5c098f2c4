/*
 * Binds the h_m_fragment_lian_gen_du view tree to HMFragmentLianGenDuBinding without reading any
 * values from the view model. The public constructor runs mapBindings once over the inflated tree,
 * using sViewsWithIds to drop each view that has an id into a fixed slot, and hands those slots to
 * the parent constructor. mDirtyFlags is the only state: invalidateAll sets a bit,
 * hasPendingBindings reports it, and executeBindings clears it, always under the instance lock.
 */
package com.telnorel.component_home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;

public class HMFragmentLianGenDuBindingImpl extends HMFragmentLianGenDuBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Values are slots in the bindings array; slot 0 holds the root, so ids take slots 1 to 11 and
    // mapBindings gets an array size of 12.
    sViewsWithIds.put(R.id.lrcView, 1);
    sViewsWithIds.put(R.id.rlTip, 2);
    sViewsWithIds.put(R.id.ivTeacher, 3);
    sViewsWithIds.put(R.id.tvTip, 4);
    sViewsWithIds.put(R.id.tvTip2, 5);
    sViewsWithIds.put(R.id.rlBottom, 6);
    sViewsWithIds.put(R.id.tvStartTime, 7);
    sViewsWithIds.put(R.id.tvEndTime, 8);
    sViewsWithIds.put(R.id.tv_left, 9);
    sViewsWithIds.put(R.id.ivPlay, 10);
    sViewsWithIds.put(R.id.pb, 11);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  public HMFragmentLianGenDuBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private HMFragmentLianGenDuBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable fields are registered. Casts follow the slots:
    // ivPlay is bindings[10], and tvLeft is bindings[9], which comes from R.id.tv_left.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (com.telnorel.commonlibrary.widget.IndicatorProgressBar) bindings[11]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's tag after mapping; setRootTag then stores this binding on root, so a later
    // bind call on that view returns it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x2 is ever set here; hasPendingBindings stays true until executeBindings
        // zeroes the flags.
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
    // Accepts only the viewModel variable. A wrongly typed object fails at the cast with
    // ClassCastException, and other ids return false.
    if (BR.viewModel == variableId) {
      setViewModel((com.telnorel.component_home.viewModel.LianGenDuViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(@Nullable com.telnorel.component_home.viewModel.LianGenDuViewModel viewModel) {
    // Stores the reference only; no dirty bit is set, and executeBindings reads nothing from the
    // model.
    this.mViewModel = viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  /**
   * Starts with every bit set, so a pending rebind is reported before invalidateAll first runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
