/*
 * Implements the bottom-tab binding: five observable booleans on the view model drive the selected
 * state of each tab's icon and label, and taps on the five tab containers are routed to one shared
 * click listener. Pending work is tracked in the mDirtyFlags bitmask, whose bits are set by the
 * setters, by onFieldChange when an observed field changes, and by invalidateAll. executeBindings
 * takes and clears that mask, then refreshes only the views whose bits are set. Each view-model
 * field is observed through updateRegistration slots 0 to 4, which report back to onFieldChange
 * with the slot number. Each tap goes through a per-tab callback object that calls
 * _internalCallbackOnClick with a fixed id, and that method reads the current listener at tap
 * time.
 */
package com.telnorel.component_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;

public class HMActivityHome2BindingImpl extends HMActivityHome2Binding implements com.telnorel.component_home.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the layout ids of views that have no binding expressions to their slots in the bindings
     * array; slots 0 to 15 are filled from tags on the bound views, so this table starts at 16.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 16);
        sViewsWithIds.put(R.id.ivY0, 17);
        sViewsWithIds.put(R.id.ivY1, 18);
        sViewsWithIds.put(R.id.ivY2, 19);
        sViewsWithIds.put(R.id.ivY3, 20);
        sViewsWithIds.put(R.id.ivY4, 21);
        sViewsWithIds.put(R.id.llBottom, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Each tab container's click forwarder is created once with a fixed id that
     * _internalCallbackOnClick switches on: 1 home, 2 publish, 3 learn, 4 discover, 5 mine.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the root and fills a 23-slot array, one slot for each bound or id-bearing
     * view, which the private constructor then unpacks.
     */
    public HMActivityHome2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The slot order must match the layout's tags and sViewsWithIds; for example, llHome is slot 1
     * and ivHome is slot 2.
     */
    private HMActivityHome2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[16]
            , (com.example.baselibrary.widget.GifImageView) bindings[11]
            , (com.example.baselibrary.widget.GifImageView) bindings[2]
            , (com.example.baselibrary.widget.GifImageView) bindings[8]
            , (com.example.baselibrary.widget.GifImageView) bindings[14]
            , (com.example.baselibrary.widget.GifImageView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags that mapBindings used to locate these views, now that each view
        // is held in a field.
        this.ivDiscover.setTag(null);
        this.ivHome.setTag(null);
        this.ivLearn.setTag(null);
        this.ivMine.setTag(null);
        this.ivPublish.setTag(null);
        this.llDiscover.setTag(null);
        this.llHome.setTag(null);
        this.llLearn.setTag(null);
        this.llMine.setTag(null);
        this.llPublish.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDiscover.setTag(null);
        this.tvGrade.setTag(null);
        this.tvLearn.setTag(null);
        this.tvMine.setTag(null);
        this.tvPublish.setTag(null);
        // Stores this binding on the root view so that binding lookups on the root return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback4 = new com.telnorel.component_home.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.telnorel.component_home.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.telnorel.component_home.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.telnorel.component_home.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.telnorel.component_home.generated.callback.OnClickListener(this, 1);
        // Sets flag 7, so the first pass reads every field and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every refresh mask in executeBindings includes
                // 0x80; bits that were already set add nothing.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings instead of running it now, so several changes are handled in a
        // single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Lets code that knows only BR ids set this layout's variables; returns false for ids the
        // layout does not declare.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.telnorel.component_home.viewModel.HomeMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 5 is set, but no view refresh tests that bit, because the tab callbacks read mClick at
     * tap time; a new listener therefore takes effect without updating any view.
     */
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    /**
     * Flag 6 is in all five field masks, so replacing the view model re-reads mine, grade, home,
     * learn and discover, and moves each observer to the new object's fields. A null model leaves
     * every value null.
     */
    public void setViewModel(@Nullable com.telnorel.component_home.viewModel.HomeMainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called by the base class when an observable registered in slot localFieldId notifies; true
     * makes the base class schedule a rebind, and false ignores the change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMine((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelGrade((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelHome((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelLearn((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelDiscover((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all, which ObservableField.set sends) counts; it sets
     * flag 0, which passes only the 0xc1 check, so only ivMine and tvMine refresh.
     */
    private boolean onChangeViewModelMine(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelMine, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 1 (0x2) passes only the 0xc2 check, so a change to grade refreshes only the two views
     * under that check.
     */
    private boolean onChangeViewModelGrade(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelGrade, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 2 (0x4) passes only the 0xc4 check in executeBindings.
     */
    private boolean onChangeViewModelHome(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHome, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 3 (0x8) passes only the 0xc8 check, which refreshes ivLearn and tvLearn.
     */
    private boolean onChangeViewModelLearn(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLearn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 4 (0x10) passes only the 0xd0 check, which refreshes ivDiscover and tvDiscover.
     */
    private boolean onChangeViewModelDiscover(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelDiscover, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // updating sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values not re-read in this pass stay null, but the views that use them are skipped under
        // the same mask, so null only reaches a view whose read branch ran.
        android.view.View.OnClickListener click = mClick;
        java.lang.Boolean viewModelMineGet = null;
        java.lang.Boolean viewModelGradeGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelMine = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelGrade = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHome = null;
        java.lang.Boolean viewModelHomeGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLearn = null;
        com.telnorel.component_home.viewModel.HomeMainViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelLearnGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelDiscover = null;
        java.lang.Boolean viewModelDiscoverGet = null;

        // 0xdf is every bit except click (0x20), so a change to the click listener alone skips all
        // view-model reads.
        if ((dirtyFlags & 0xdfL) != 0) {


            // 0xc1 combines the mine, viewModel and full-refresh bits. After setViewModel the mask
            // is 0x40, which passes all five checks; after a change to grade alone it is 0x2,
            // which passes only 0xc2.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mine
                        viewModelMine = viewModel.mine;
                    }
                    // Re-registers slot 0 on the current field, which may be a different object or
                    // null after the view model changed, so later notifications come from the
                    // right field.
                    updateRegistration(0, viewModelMine);


                    // When the field is null the value stays null, and ViewAdapter.isSelected
                    // receives null.
                    if (viewModelMine != null) {
                        // read viewModel.mine.get()
                        viewModelMineGet = viewModelMine.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.grade
                        viewModelGrade = viewModel.grade;
                    }
                    updateRegistration(1, viewModelGrade);


                    if (viewModelGrade != null) {
                        // read viewModel.grade.get()
                        viewModelGradeGet = viewModelGrade.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.home
                        viewModelHome = viewModel.home;
                    }
                    updateRegistration(2, viewModelHome);


                    if (viewModelHome != null) {
                        // read viewModel.home.get()
                        viewModelHomeGet = viewModelHome.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.learn
                        viewModelLearn = viewModel.learn;
                    }
                    updateRegistration(3, viewModelLearn);


                    if (viewModelLearn != null) {
                        // read viewModel.learn.get()
                        viewModelLearnGet = viewModelLearn.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.discover
                        viewModelDiscover = viewModel.discover;
                    }
                    updateRegistration(4, viewModelDiscover);


                    if (viewModelDiscover != null) {
                        // read viewModel.discover.get()
                        viewModelDiscoverGet = viewModelDiscover.get();
                    }
            }
        }
        // Each pair of adapter calls uses the same mask as its read above, so a view is touched
        // only when its value was just read.
        if ((dirtyFlags & 0xd0L) != 0) {

            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.isSelected(this.ivDiscover, viewModelDiscoverGet);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.isSelected(this.tvDiscover, viewModelDiscoverGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.isSelected(this.ivHome, viewModelHomeGet);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.isSelected(this.tvGrade, viewModelHomeGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.isSelected(this.ivLearn, viewModelLearnGet);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.isSelected(this.tvLearn, viewModelLearnGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.isSelected(this.ivMine, viewModelMineGet);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.isSelected(this.tvMine, viewModelMineGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.isSelected(this.ivPublish, viewModelGradeGet);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.isSelected(this.tvPublish, viewModelGradeGet);
        }
        // Only a full invalidate attaches the listeners; because the callbacks look up mClick on
        // each tap, they never need to be attached again.
        if ((dirtyFlags & 0x80L) != 0) {

            this.llDiscover.setOnClickListener(mCallback4);
            this.llHome.setOnClickListener(mCallback1);
            this.llLearn.setOnClickListener(mCallback3);
            this.llMine.setOnClickListener(mCallback5);
            this.llPublish.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        android.view.View.OnClickListener click = mClick;



        // Every case does the same thing: it passes the tapped view to the current click listener
        // if one is set and otherwise drops the tap. The listener receives only the view, not
        // sourceId.
        switch(sourceId) {
            case 4: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mine
        flag 1 (0x2L): viewModel.grade
        flag 2 (0x4L): viewModel.home
        flag 3 (0x8L): viewModel.learn
        flag 4 (0x10L): viewModel.discover
        flag 5 (0x20L): click
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
