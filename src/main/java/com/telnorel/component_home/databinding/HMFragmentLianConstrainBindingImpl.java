/*
 * Keeps the selected state and click commands of tvG and tvZ in step with LianConstraninViewModel.
 * setViewModel and the two observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, reads viewModel.all,
 * viewModel.oneByOne and the two commands, and applies them through ViewAdapter. Listeners are
 * registered inside executeBindings via updateRegistration, so a new model's fields are watched
 * only after the first rebind that follows setViewModel.
 */
package com.telnorel.component_home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;

public class HMFragmentLianConstrainBindingImpl extends HMFragmentLianConstrainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the three views with ids are listed; tvG and tvZ are found through their binding tags
    // and take slots 2 and 1, leaving slot 0 for the root.
    sViewsWithIds.put(R.id.ivs1, 3);
    sViewsWithIds.put(R.id.ivs2, 4);
    sViewsWithIds.put(R.id.frameLayout, 5);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public HMFragmentLianConstrainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private HMFragmentLianConstrainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 2 matches the two observable fields registered in executeBindings:
    // id 0 for all and id 1 for oneByOne.
    super(bindingComponent, root, 2
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The tags that marked tvG and tvZ for mapping are cleared once the array is built.
    this.tvG.setTag(null);
    this.tvZ.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 is part of every mask tested in executeBindings (0xf, 0xd, 0xe, 0xc), so it
        // forces all four updates.
        mDirtyFlags = 0x8L;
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
    if (BR.viewModel == variableId) {
      setViewModel((com.telnorel.component_home.viewModel.LianConstraninViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(@Nullable com.telnorel.component_home.viewModel.LianConstraninViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x4 is also part of every mask, so a new model causes a full reread, including
      // registration of its observable fields.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // localFieldId is the index given to updateRegistration: 0 for viewModel.all and 1 for
        // viewModel.oneByOne. A true result lets the base class schedule a rebind.
        return onChangeViewModelAll((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelOneByOne((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelAll(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAll, int fieldId) {
    // Only a whole-value change (BR._all) marks the field dirty; other property ids are ignored
    // and return false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelOneByOne(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelOneByOne, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and causes another pass, so it is not lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        java.lang.Boolean viewModelAllGet = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelOneByOneOnSelectOneByOneJavaLangObjectObject = null;
        java.lang.Boolean viewModelOneByOneGet = null;
        com.telnorel.component_home.viewModel.LianConstraninViewModel viewModel = mViewModel;
        com.example.baselibrary.binding.command.BindingCommand viewModelAllOnSelectAllJavaLangObjectObject = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelAll = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelOneByOne = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is all (0x1) plus viewModel (0x4) plus invalidate (0x8). For example, if only
            // oneByOne fires, dirtyFlags is 0x2: 0x2 & 0xd is 0, so tvG is left alone; 0x2 & 0xe
            // is nonzero, so tvZ's selection is reread; and 0x2 & 0xc is 0, so the click commands
            // stay as they were.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.all
                    viewModelAll = viewModel.all;
                }
                // Runs even when viewModel is null, because registering null drops the listener on
                // the previous model's field.
                updateRegistration(0, viewModelAll);

                if (viewModelAll != null) {
                    // read viewModel.all.get()
                    viewModelAllGet = viewModelAll.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.oneByOne
                    viewModelOneByOne = viewModel.oneByOne;
                }
                updateRegistration(1, viewModelOneByOne);

                if (viewModelOneByOne != null) {
                    // read viewModel.oneByOne.get()
                    viewModelOneByOneGet = viewModelOneByOne.get();
                }
            }
        }
        // The commands are plain fields rather than observables, so they are reread only when the
        // model itself changes or everything is invalidated.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.onSelectAll
                    viewModelAllOnSelectAllJavaLangObjectObject = viewModel.onSelectAll;
                    // read viewModel.onSelectOneByOne
                    viewModelOneByOneOnSelectOneByOneJavaLangObjectObject = viewModel.onSelectOneByOne;
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // viewModelAllGet is null when the model, its field or the field's value is null;
            // ViewAdapter.isSelected receives that null as is.
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.isSelected(this.tvG, viewModelAllGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Both views get their commands in the same step, and false is passed unchanged as the
            // third argument to ViewAdapter.onClickCommand.
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvG, viewModelAllOnSelectAllJavaLangObjectObject, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvZ, viewModelOneByOneOnSelectOneByOneJavaLangObjectObject, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.isSelected(this.tvZ, viewModelOneByOneGet);
        }
    }
    /**
     * Starts with every bit set, so the first executeBindings passes every mask.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.all
        flag 1 (0x2L): viewModel.oneByOne
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
