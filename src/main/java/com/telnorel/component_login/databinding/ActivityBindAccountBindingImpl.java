/*
 * Two-way binding between the bind-account screen's views and a BindPhoneViewModel. Changes arrive
 * by three routes, and each sets bits in mDirtyFlags and requests a rebind: setViewModel,
 * onFieldChange when one of the four registered ObservableFields fires, and invalidateAll.
 * executeBindings then takes and clears the flags under the object lock and refreshes only the
 * views whose masks overlap them. In the other direction, four InverseBindingListeners copy user
 * edits from the check box and the three text fields back into the matching ObservableFields.
 */
package com.telnorel.component_login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.example.baselibrary.binding.command.BindingCommand;
import com.telnorel.component_login.BR;
import com.telnorel.component_login.R;
import com.telnorel.component_login.viewModel.BindPhoneViewModel;

public class ActivityBindAccountBindingImpl extends ActivityBindAccountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids of views that carry no binding expression but still need a reference, mapped to slots in
   * the array that mapBindings fills. The constructor reads these from slots 10 to 14, while slots
   * 0 to 9 hold the views that carry expressions.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.rl_top, 10);
    sViewsWithIds.put(R.id.tv_register, 11);
    sViewsWithIds.put(R.id.llCode, 12);
    sViewsWithIds.put(R.id.tvTips, 13);
    sViewsWithIds.put(R.id.tvAnd, 14);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Image view at slot 1 whose clicks are bound to viewModel.onBack.
   */
  @NonNull
  private final android.widget.ImageView mboundView1;
  // Inverse Binding Event Handlers
  private InverseBindingListener cbSelandroidCheckedAttrChanged = new InverseBindingListener() {
    // Runs when the check box changes and copies isChecked into viewModel.isCheck. If either the
    // view model or that field is null, the value is dropped without any error.
    @Override
    public void onChange() {
      // Inverse of viewModel.isCheck
      boolean callbackArg_0 = cbSel.isChecked();
      // viewModel.isCheck
      androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsCheck = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel
      BindPhoneViewModel viewModel = mViewModel;
      // viewModel.isCheck != null
      boolean viewModelIsCheckJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelIsCheck = viewModel.isCheck;

        viewModelIsCheckJavaLangObjectNull = (viewModelIsCheck) != (null);
        if (viewModelIsCheckJavaLangObjectNull) {




          // Setting the field notifies its observers, which sets dirty bit 0 through onFieldChange
          // and schedules a rebind that writes the same value back to the box. The checked-state
          // adapter skips a value equal to the current one, so this does not loop.
          viewModelIsCheck.set(((boolean) (callbackArg_0)));
        }
      }
    }
  };
  private InverseBindingListener etCodeandroidTextAttrChanged = new InverseBindingListener() {
    // Same pattern as the check box listener for the code field. getTextString converts the
    // EditText's text to a String before it is stored.
    @Override
    public void onChange() {
      // Inverse of viewModel.code
      String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
      // viewModel.code != null
      boolean viewModelCodeJavaLangObjectNull = false;
      // viewModel.code
      androidx.databinding.ObservableField<java.lang.String> viewModelCode = null;
      // viewModel
      BindPhoneViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {




        viewModelCode = viewModel.code;

        viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
        if (viewModelCodeJavaLangObjectNull) {




          viewModelCode.set(callbackArg_0);
        }
      }
    }
  };
  private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
    // Same pattern for the phone EditText, which writes into viewModel.userName.
    @Override
    public void onChange() {
      // Inverse of viewModel.userName
      String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
      // viewModel.userName != null
      boolean viewModelUserNameJavaLangObjectNull = false;
      // viewModel.userName
      androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;
      // viewModel
      BindPhoneViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {




        viewModelUserName = viewModel.userName;

        viewModelUserNameJavaLangObjectNull = (viewModelUserName) != (null);
        if (viewModelUserNameJavaLangObjectNull) {




          viewModelUserName.set(callbackArg_0);
        }
      }
    }
  };
  private InverseBindingListener etPwdandroidTextAttrChanged = new InverseBindingListener() {
    // Same pattern for the password EditText, which writes into viewModel.password.
    @Override
    public void onChange() {
      // Inverse of viewModel.password
      String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPwd);
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.password != null
      boolean viewModelPasswordJavaLangObjectNull = false;
      // viewModel.password
      androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
      // viewModel
      BindPhoneViewModel viewModel = mViewModel;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {




        viewModelPassword = viewModel.password;

        viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
        if (viewModelPasswordJavaLangObjectNull) {




          viewModelPassword.set(callbackArg_0);
        }
      }
    }
  };

  // bits 0-3: isCheck, code, userName, password; bit 4: viewModel; bit 5: initial binding
  private long mDirtyFlags = -1L;

  /**
   * mapBindings walks the root view tree into a 15-slot array. Tagged views land at their tag
   * index, and the ids in sViewsWithIds land at their mapped slot.
   */
  public ActivityBindAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityBindAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 is the number of local observable fields, matching registration ids 0 to 3 used by
    // executeBindings and onFieldChange. Each slot index must agree with the layout; for example,
    // etPhone is read from slot 2 and etCode from slot 3.
    super(bindingComponent, root, 4
        , (android.widget.Button) bindings[4]
        , (android.widget.CheckBox) bindings[7]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[5]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[8]
        );
    // Clears the tags that mapBindings read to locate each bound view, since the references are
    // now held in fields.
    this.btnCode.setTag(null);
    this.cbSel.setTag(null);
    this.etCode.setTag(null);
    this.etPhone.setTag(null);
    this.etPwd.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.tvFinish.setTag(null);
    this.tvPa.setTag(null);
    this.tvUa.setTag(null);
    // Stores this binding on the root view so a later bind call on the same view can find it.
    setRootTag(root);
    // Marks everything dirty so the first pass performs a full binding, even before any view model
    // is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. Bit 5 alone is enough because every mask tested in
      // executeBindings includes 0x20, so all branches run, including the one-time listener setup.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including one from a change that arrived after the last executeBindings,
      // means some views are stale.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel variable is handled here. Any other id leaves state untouched and returns
    // false.
    if (BR.viewModel == variableId) {
      setViewModel((BindPhoneViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable BindPhoneViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 4 causes executeBindings to re-read all four ObservableFields and all five click
      // commands from the new model. It does not redo the listener setup, which is tied to bit 5.
      mDirtyFlags |= 0x10L;
    }
    // Notifies observers of the Bindable viewModel property before the rebind is scheduled.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the id passed to updateRegistration: 0 isCheck, 1 code, 2 userName, 3
    // password. Unknown ids report no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsCheck((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsCheck(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsCheck, int fieldId) {
    // Only a whole-value change (BR._all, as sent by ObservableField.set) counts. Any other
    // property id returns false and leaves the flags untouched; the three handlers below follow
    // the same rule for their own bits.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCode(androidx.databinding.ObservableField<java.lang.String> ViewModelCode, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then zeroing under the lock means a change that arrives during the view
      // updates sets fresh bits. That change then causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelIsCheckGet = false;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsCheck = null;
    BindingCommand viewModelGetCode = null;
    java.lang.String viewModelPasswordGet = null;
    java.lang.String viewModelCodeGet = null;
    BindingCommand viewModelFinish = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelCode = null;
    BindingCommand viewModelOnBack = null;
    java.lang.String viewModelUserNameGet = null;
    BindingCommand viewModelOnProtocolActivity = null;
    BindPhoneViewModel viewModel = mViewModel;
    BindingCommand viewModelOnUserProtocolActivity = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;

    // 0x3f covers all six bits, so nothing is read from the model when no bit is set.
    if ((dirtyFlags & 0x3fL) != 0) {



        // Together the four conditions equal dirtyFlags & 0x3f, so all four observable fields are
        // re-read whenever anything is dirty. Each field is then consumed only if its own bit, bit
        // 4 or bit 5 is set.
        if (((dirtyFlags & 0x31L) != 0)
            || ((dirtyFlags & 0x32L) != 0)
            || ((dirtyFlags & 0x34L) != 0)
            || ((dirtyFlags & 0x38L) != 0)
            ) {

                if (viewModel != null) {
                    // read viewModel.isCheck
                    viewModelIsCheck = viewModel.isCheck;
                    // read viewModel.code
                    viewModelCode = viewModel.code;
                    // read viewModel.userName
                    viewModelUserName = viewModel.userName;
                    // read viewModel.password
                    viewModelPassword = viewModel.password;
                }

            if ((dirtyFlags & 0x31L) != 0) {
                        // Re-registering with the field just read moves change tracking for id 0
                        // to the current model's isCheck and drops tracking of the previous one.
                        updateRegistration(0, viewModelIsCheck);


                // safeUnbox turns a null Boolean into false, so a field holding no value leaves
                // the box unchecked.
                if (viewModelIsCheck != null) {
                    // read viewModel.isCheck.get()
                    viewModelIsCheckGet = ViewDataBinding.safeUnbox(viewModelIsCheck.get());
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                        updateRegistration(1, viewModelCode);


                if (viewModelCode != null) {
                    // read viewModel.code.get()
                    viewModelCodeGet = viewModelCode.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                        updateRegistration(2, viewModelUserName);


                if (viewModelUserName != null) {
                    // read viewModel.userName.get()
                    viewModelUserNameGet = viewModelUserName.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                        updateRegistration(3, viewModelPassword);


                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = viewModelPassword.get();
                }
            }
        }
        // The click commands are plain fields rather than observables, so they are re-read only
        // when the model itself changes (bit 4) or on the first pass (bit 5).
        if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getCode

                    viewModelGetCode = viewModel.getCode;
                    // read viewModel.finish
                    viewModelFinish = viewModel.finish;
                    // read viewModel.onBack
                    viewModelOnBack = viewModel.onBack;
                    // read viewModel.onProtocolActivity
                    viewModelOnProtocolActivity = viewModel.onProtocolActivity;
                    // read viewModel.onUserProtocolActivity
                    viewModelOnUserProtocolActivity = viewModel.onUserProtocolActivity;
                }
        }
    }
    // If viewModel is null, every command passed to the click adapters here is null.
    if ((dirtyFlags & 0x30L) != 0) {

        com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnCode, viewModelGetCode, false);
        com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelOnBack, false);
        com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvFinish, viewModelFinish, false);
        com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvPa, viewModelOnProtocolActivity, false);
        com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvUa, viewModelOnUserProtocolActivity, false);
    }
    // Example: after isCheck.set(true) the flags are 0x1, so this branch and the field re-read
    // run, while the 0x30 and 0x20 branches are skipped.
    if ((dirtyFlags & 0x31L) != 0) {

        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbSel, viewModelIsCheckGet);
    }
    // Bit 5 is set only by invalidateAll, so the inverse listeners are attached on the first pass
    // and after any later invalidateAll, not on every model change.
    if ((dirtyFlags & 0x20L) != 0) {

        androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbSel, (CompoundButton.OnCheckedChangeListener)null, cbSelandroidCheckedAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , etCodeandroidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , etPhoneandroidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , etPwdandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x32L) != 0) {

        // When viewModel or its code field is null, viewModelCodeGet stays null and is passed to
        // the adapter as null.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, viewModelCodeGet);
    }
    if ((dirtyFlags & 0x34L) != 0) {

        // The phone EditText displays viewModel.userName and gets the same null handling as the
        // code field.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelUserNameGet);
    }
    if ((dirtyFlags & 0x38L) != 0) {

        // The password EditText displays viewModel.password, read only when bit 3, 4 or 5 is set.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwd, viewModelPasswordGet);
    }
  }
}
