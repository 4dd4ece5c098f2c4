/*
 * Binds the h_m_fragment_lian view tree to HMFragmentLianBinding without reading anything from the
 * view model. The public constructor walks the inflated tree once through mapBindings, using
 * sViewsWithIds to put each view that has an id into a fixed slot, then passes the slots to the
 * parent constructor. Rebinding is driven by mDirtyFlags: invalidateAll sets a bit,
 * hasPendingBindings reports it, and executeBindings clears it, with every access made under the
 * instance lock.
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

public class HMFragmentLianBindingImpl extends HMFragmentLianBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each value is the view's slot in the bindings array; slot 0 is kept for the root, so the
    // indices run from 1 to 10 and the array passed to mapBindings has 11 slots.
    sViewsWithIds.put(R.id.lrcView, 1);
    sViewsWithIds.put(R.id.rlTip, 2);
    sViewsWithIds.put(R.id.ivTeacher, 3);
    sViewsWithIds.put(R.id.tvTip, 4);
    sViewsWithIds.put(R.id.rlBottom, 5);
    sViewsWithIds.put(R.id.tvStartTime, 6);
    sViewsWithIds.put(R.id.tvEndTime, 7);
    sViewsWithIds.put(R.id.tvPre, 8);
    sViewsWithIds.put(R.id.tvNext, 9);
    sViewsWithIds.put(R.id.pb, 10);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  public HMFragmentLianBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private HMFragmentLianBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are watched, so onFieldChange has
    // nothing to route. Casts go by slot, not by argument order: ivTeacher is bindings[3] because
    // R.id.ivTeacher maps to 3.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (com.telnorel.commonlibrary.widget.IndicatorProgressBar) bindings[10]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.Button) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's tag once mapping is done; setRootTag then records this binding on root, so
    // a later bind call on the same view finds it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x2 is used here; any nonzero value makes hasPendingBindings return true until
        // executeBindings runs.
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
    // Only the viewModel variable is accepted. An object of the wrong type fails at the cast with
    // ClassCastException, and any other id returns false.
    if (BR.viewModel == variableId) {
      setViewModel((com.telnorel.component_home.viewModel.LianViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(@Nullable com.telnorel.component_home.viewModel.LianViewModel viewModel) {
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
   * Starts with every bit set, so a pending rebind is reported even before the constructor calls
   * invalidateAll.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
