/*
 * Binds an ActivitiesDetailVM to the activity details screen. It pushes the view model's
 * observable fields into three text views, a resource-name label, a progress bar and a
 * RecyclerView, wires two click commands, and copies user edits in three text views back into the
 * view model. All of this runs through the bitmask mDirtyFlags: setViewModel, invalidateAll and
 * onFieldChange set bits under a lock, and executeBindings takes and clears them, then re-reads
 * and re-applies only the groups whose bits are set. Each observable read is re-registered by slot
 * number, so a later set() on it comes back to onFieldChange under that slot.
 */
package com.telnorel.teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telnorel.teacher.BR;
import com.telnorel.teacher.R;
import com.telnorel.teacher.viewModel.ActivitiesDetailVM;
import com.telnorel.teacher.viewModel.SelectLevelVM;

public class TMActivityActivitiesDetailsBindingImpl extends TMActivityActivitiesDetailsBinding {

	/**
	 * No included sub-layouts, so mapBindings gets null for them.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps the ids of views that carry no binding expression to their slots 8 to 15 in the
	 * bindings array. Slots 0 to 7 are the views this class or its base binds or tags.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.header, 8);
		sViewsWithIds.put(R.id.btn_left, 9);
		sViewsWithIds.put(R.id.tv_title, 10);
		sViewsWithIds.put(R.id.line, 11);
		sViewsWithIds.put(R.id.vShadowLayout, 12);
		sViewsWithIds.put(R.id.tabs, 13);
		sViewsWithIds.put(R.id.tabLine, 14);
		sViewsWithIds.put(R.id.viewpager, 15);
	}

	// views
	@NonNull
	private final android.widget.RelativeLayout mboundView0;
	/**
	 * Shows viewModel.className, runs viewModel.moreClass on click, and writes edits back through
	 * mboundView3androidTextAttrChanged.
	 */
	@NonNull
	private final android.widget.TextView mboundView3;
	@NonNull
	private final android.widget.TextView mboundView4;
	@NonNull
	private final android.widget.TextView mboundView5;
	// Inverse Binding Event Handlers
	private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
		// Copies the current text of mboundView3 into viewModel.className. It reads mViewModel at
		// callback time, so after setViewModel the edits go to the new view model without
		// re-attaching the watcher.
		@Override
		public void onChange() {
			// Inverse of viewModel.className.get()
			//         is viewModel.className.set((java.lang.String) callbackArg_0)
			String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
			// localize variables for thread safety
			// viewModel.className != null
			boolean viewModelClassNameJavaLangObjectNull = false;
			// viewModel.className
			androidx.databinding.ObservableField<java.lang.String> viewModelClassName = null;
			// viewModel
			ActivitiesDetailVM viewModel = mViewModel;
			// viewModel != null
			boolean viewModelJavaLangObjectNull = false;



			// If there is no view model or no className field yet, the edit is dropped and nothing
			// is written.
			viewModelJavaLangObjectNull = (viewModel) != (null);
			if (viewModelJavaLangObjectNull) {


				viewModelClassName = viewModel.getClassName();

				viewModelClassNameJavaLangObjectNull = (viewModelClassName) != (null);
				if (viewModelClassNameJavaLangObjectNull) {




					viewModelClassName.set(((java.lang.String) (callbackArg_0)));
				}
			}
		}
	};
	private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
		// Same write-back as for className, but from mboundView4 into viewModel.recruitNumber,
		// dropped silently when either is null.
		@Override
		public void onChange() {
			// Inverse of viewModel.recruitNumber.get()
			//         is viewModel.recruitNumber.set((java.lang.String) callbackArg_0)
			String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
			// localize variables for thread safety
			// viewModel.recruitNumber
			androidx.databinding.ObservableField<java.lang.String> viewModelRecruitNumber = null;
			// viewModel
			ActivitiesDetailVM viewModel = mViewModel;
			// viewModel != null
			boolean viewModelJavaLangObjectNull = false;
			// viewModel.recruitNumber != null
			boolean viewModelRecruitNumberJavaLangObjectNull = false;



			viewModelJavaLangObjectNull = (viewModel) != (null);
			if (viewModelJavaLangObjectNull) {


				viewModelRecruitNumber = viewModel.getRecruitNumber();

				viewModelRecruitNumberJavaLangObjectNull = (viewModelRecruitNumber) != (null);
				if (viewModelRecruitNumberJavaLangObjectNull) {




					viewModelRecruitNumber.set(((java.lang.String) (callbackArg_0)));
				}
			}
		}
	};
	private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
		// Same write-back, from mboundView5 into viewModel.completionRate, dropped when the view
		// model or the field is null.
		@Override
		public void onChange() {
			// Inverse of viewModel.completionRate.get()
			//         is viewModel.completionRate.set((java.lang.String) callbackArg_0)
			String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
			// localize variables for thread safety
			// viewModel.completionRate != null
			boolean viewModelCompletionRateJavaLangObjectNull = false;
			// viewModel
			ActivitiesDetailVM viewModel = mViewModel;
			// viewModel.completionRate
			androidx.databinding.ObservableField<java.lang.String> viewModelCompletionRate = null;
			// viewModel != null
			boolean viewModelJavaLangObjectNull = false;



			viewModelJavaLangObjectNull = (viewModel) != (null);
			if (viewModelJavaLangObjectNull) {


				viewModelCompletionRate = viewModel.getCompletionRate();

				viewModelCompletionRateJavaLangObjectNull = (viewModelCompletionRate) != (null);
				if (viewModelCompletionRateJavaLangObjectNull) {




					viewModelCompletionRate.set(((java.lang.String) (callbackArg_0)));
				}
			}
		}
	};

	/**
	 * One bit per source, as listed in the flag mapping at the end of the class. The starting
	 * value of -1 is overwritten by invalidateAll in the constructor, which leaves exactly 0x80.
	 */
	private long mDirtyFlags = -1L;

	/**
	 * mapBindings walks the root view and fills a 16-slot array, indexes 0 to 15, which the
	 * private constructor then unpacks.
	 */
	public TMActivityActivitiesDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
	}

	private TMActivityActivitiesDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 6 is the number of observable slots, 0 to 5, that updateRegistration and onFieldChange
		// use. Slots 1, 2, 6, 7 and 8 to 15 go to the base class; slots 0, 3, 4 and 5 are kept
		// here.
		super(bindingComponent, root, 6
				, (android.widget.ImageView) bindings[9]
				, (android.widget.RelativeLayout) bindings[8]
				, (android.view.View) bindings[11]
				, (android.widget.LinearLayout) bindings[1]
				, (android.widget.ProgressBar) bindings[6]
				, (androidx.recyclerview.widget.RecyclerView) bindings[7]
				, (android.view.View) bindings[14]
				, (com.telnorel.teacher.widget.TeacherIndicatorView) bindings[13]
				, (android.widget.TextView) bindings[2]
				, (android.widget.TextView) bindings[10]
				, (cn.enjoytoday.shadow.ShadowLayout) bindings[12]
				, (androidx.viewpager.widget.ViewPager) bindings[15]
		);
		// Clears the tag used to find each bound view, once it has been taken from the array.
		this.llLeft.setTag(null);
		this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView3 = (android.widget.TextView) bindings[3];
		this.mboundView3.setTag(null);
		this.mboundView4 = (android.widget.TextView) bindings[4];
		this.mboundView4.setTag(null);
		this.mboundView5 = (android.widget.TextView) bindings[5];
		this.mboundView5.setTag(null);
		this.progress.setTag(null);
		this.recyclerView.setTag(null);
		this.tvResourceName.setTag(null);
		// Attaches this binding to the root view, then invalidateAll schedules the first full
		// bind.
		setRootTag(root);
		invalidateAll();
	}



	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs. 0x80 is in every group mask used by executeBindings (0xc1,
			// 0xc2, 0xc4, 0xc8, 0xc0, 0xd0, 0xe0 and 0x80 itself), so the next pass re-reads every
			// field and also re-attaches the text watchers.
			mDirtyFlags = 0x80L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any set bit means executeBindings still has work to do.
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
			setViewModel((com.telnorel.teacher.viewModel.ActivitiesDetailVM) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(@Nullable com.telnorel.teacher.viewModel.ActivitiesDetailVM ViewModel) {
		// Bit 0x40 is in every group mask except the watcher-only 0x80 check. A new view model
		// therefore re-reads every field, but leaves the existing watchers in place, since they
		// read mViewModel at callback time.
		this.mViewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x40L;
		}
		// Notifies observers of this binding that the viewModel property changed, then requests a
		// rebind.
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot passed to updateRegistration in executeBindings. Returning true
		// means a dirty bit was set and a rebind follows. Unknown slots return false.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelRecruitNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
			case 1 :
				return onChangeViewModelCompletionRate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
			case 2 :
				return onChangeViewModelRecruitInformation((androidx.databinding.ObservableField<com.telnorel.teacher.bean.result.RecruitInformationRt>) object, fieldId);
			case 3 :
				return onChangeViewModelItemList((androidx.databinding.ObservableList<com.telnorel.teacher.viewModel.SelectLevelVM>) object, fieldId);
			case 4 :
				return onChangeViewModelClassName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
			case 5 :
				return onChangeViewModelSchedule((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModelRecruitNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelRecruitNumber, int fieldId) {
		// Only the BR._all notification marks the field dirty. Any other fieldId returns false and
		// is ignored. For example, recruitNumber.set("12") sets bit 0x1, so only the 0xc1 group
		// refreshes mboundView4.
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelCompletionRate(androidx.databinding.ObservableField<java.lang.String> ViewModelCompletionRate, int fieldId) {
		// Bit 0x2 drives the 0xc2 group, which refreshes mboundView5.
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelRecruitInformation(androidx.databinding.ObservableField<com.telnorel.teacher.bean.result.RecruitInformationRt> ViewModelRecruitInformation, int fieldId) {
		// Bit 0x4 drives the 0xc4 group, which re-reads checkpointsNames into tvResourceName.
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelItemList(androidx.databinding.ObservableList<com.telnorel.teacher.viewModel.SelectLevelVM> ViewModelItemList, int fieldId) {
		// Bit 0x8 drives the 0xc8 group, which resets the RecyclerView adapter.
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelClassName(androidx.databinding.ObservableField<java.lang.String> ViewModelClassName, int fieldId) {
		// Bit 0x10 drives the 0xd0 group, which refreshes mboundView3's text.
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelSchedule(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSchedule, int fieldId) {
		// Bit 0x20 drives the 0xe0 group, which refreshes the progress bar.
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// The flags are taken and cleared together under the lock. A change that arrives during
		// the bind then sets bits for the next pass instead of being lost.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// field com.telnorel.teacher.viewModel.ActivitiesDetailVM.recruitNumber
		androidx.databinding.ObservableField<java.lang.String> viewModelRecruitNumber = null;
		// field com.telnorel.teacher.viewModel.ActivitiesDetailVM.onBack
		com.example.baselibrary.binding.command.BindingCommand viewModelOnBack = null;
		// field com.telnorel.teacher.viewModel.ActivitiesDetailVM.itemBinding
		me.tatarka.bindingcollectionadapter2.ItemBinding<SelectLevelVM> viewModelItemBinding = null;
		// field com.telnorel.teacher.viewModel.ActivitiesDetailVM.completionRate
		androidx.databinding.ObservableField<java.lang.String> viewModelCompletionRate = null;
		// field com.telnorel.teacher.viewModel.ActivitiesDetailVM.moreClass
		com.example.baselibrary.binding.command.BindingCommand viewModelMoreClass = null;
		// field com.telnorel.teacher.bean.result.RecruitInformationRt.checkpointsNames
		java.lang.String recruitInformationCheckpointsNames = null;
		// field com.telnorel.teacher.viewModel.ActivitiesDetailVM.recruitInformation
		androidx.databinding.ObservableField<com.telnorel.teacher.bean.result.RecruitInformationRt> viewModelRecruitInformation = null;
		// field com.telnorel.teacher.viewModel.ActivitiesDetailVM.itemList
		androidx.databinding.ObservableList<com.telnorel.teacher.viewModel.SelectLevelVM> viewModelItemList = null;
		// field com.telnorel.teacher.viewModel.ActivitiesDetailVM.className
		androidx.databinding.ObservableField<java.lang.String> viewModelClassName = null;
		// field com.telnorel.teacher.viewModel.ActivitiesDetailVM.schedule
		androidx.databinding.ObservableField<java.lang.Integer> viewModelSchedule = null;
		// viewModel.recruitInformation.get()
		com.telnorel.teacher.bean.result.RecruitInformationRt recruitInformation = null;
		// viewModel.schedule.get()
		java.lang.Integer viewModelScheduleGet = null;
		// viewModelCompletionRate != null
		boolean viewModelCompletionRateJavaLangObjectNull = false;
		// viewModel.className.get()
		java.lang.String viewModelClassNameGet = null;
		// viewModel.recruitNumber.get()
		java.lang.String viewModelRecruitNumberGet = null;
		// viewModel.schedule.get() unboxed
		int viewModelScheduleGetBoxInt = 0;
		// viewModel
		ActivitiesDetailVM viewModel = mViewModel;
		// viewModelClassName != null
		boolean viewModelClassNameJavaLangObjectNull = false;
		// viewModelCompletionRate.get()
		java.lang.String viewModelCompletionRateGet = null;
		// viewModelRecruitNumber != null
		boolean viewModelRecruitNumberJavaLangObjectNull = false;

		// 0xff covers all eight flags. If no bit is set, nothing is read and nothing is applied.
		if ((dirtyFlags & 0xffL) != 0) {
			// 0xc1 is recruitNumber (0x1) plus viewModel (0x40) plus invalidateAll (0x80). The
			// later groups follow the same pattern, each with its own field bit.
			if ((dirtyFlags & 0xc1L) != 0) {

				if (viewModel != null) {
					// read viewModel.recruitNumber
					viewModelRecruitNumber = viewModel.getRecruitNumber();
				}
				// Points observer slot 0 at the field just read, so a later set() on it reaches
				// onFieldChange case 0.
				updateRegistration(0, viewModelRecruitNumber);


				// read viewModel.recruitNumber != null
				viewModelRecruitNumberJavaLangObjectNull = (viewModelRecruitNumber) != (null);
				if (viewModelRecruitNumberJavaLangObjectNull) {
					// read viewModel.recruitNumber.get()
					viewModelRecruitNumberGet = viewModelRecruitNumber.get();
				}
			}
			// itemBinding is read here but never registered, so only a new view model,
			// invalidateAll or an itemList change re-reads it.
			if ((dirtyFlags & 0xc8L) != 0) {

				if (viewModel != null) {
					// read viewModel.itemBinding
					viewModelItemBinding = viewModel.getItemBinding();
					// read viewModel.itemList
					viewModelItemList = viewModel.getItemList();
				}
				updateRegistration(3, viewModelItemList);
			}
			if ((dirtyFlags & 0xc2L) != 0) {

				if (viewModel != null) {
					// read viewModel.completionRate
					viewModelCompletionRate = viewModel.getCompletionRate();
				}
				updateRegistration(1, viewModelCompletionRate);


				// read viewModel.completionRate != null
				viewModelCompletionRateJavaLangObjectNull = (viewModelCompletionRate) != (null);
				if (viewModelCompletionRateJavaLangObjectNull) {




					// read viewModel.completionRate.get()
					viewModelCompletionRateGet = viewModelCompletionRate.get();
				}
			}
			// This group reads a nested value. If the field, its value or checkpointsNames is null
			// at any step, tvResourceName is set to null text.
			if ((dirtyFlags & 0xc4L) != 0) {

				if (viewModel != null) {
					// read viewModel.recruitInformation
					viewModelRecruitInformation = viewModel.getRecruitInformation();
				}
				updateRegistration(2, viewModelRecruitInformation);


				if (viewModelRecruitInformation != null) {
					// read viewModel.recruitInformation.get()
					recruitInformation = viewModelRecruitInformation.get();
				}


				if (recruitInformation != null) {
					// read recruitInformation.checkpointsNames
					recruitInformationCheckpointsNames = recruitInformation.getCheckpointsNames();
				}
			}
			// The two commands are not observable, so they are re-read only when the view model
			// changes or on invalidateAll.
			if ((dirtyFlags & 0xc0L) != 0) {

				if (viewModel != null) {
					// read viewModel.moreClass
					viewModelMoreClass = viewModel.getMoreClass();
					// read viewModel.onBack
					viewModelOnBack = viewModel.getOnBack();
				}
			}
			if ((dirtyFlags & 0xd0L) != 0) {

				if (viewModel != null) {
					// read viewModel.className
					viewModelClassName = viewModel.getClassName();
				}
				updateRegistration(4, viewModelClassName);


				// read viewModel.className != null
				viewModelClassNameJavaLangObjectNull = (viewModelClassName) != (null);
				if (viewModelClassNameJavaLangObjectNull) {
					// read viewModel.className.get()
					viewModelClassNameGet = viewModelClassName.get();
				}
			}
			// 0xe0 is schedule (0x20) plus 0xc0.
			if ((dirtyFlags & 0xe0L) != 0) {

				if (viewModel != null) {
					// read viewModel.schedule
					viewModelSchedule = viewModel.getSchedule();
				}
				updateRegistration(5, viewModelSchedule);


				if (viewModelSchedule != null) {
					// read viewModel.schedule.get()
					viewModelScheduleGet = viewModelSchedule.get();
				}


				// unbox viewModel.schedule.get(), null becomes 0
				viewModelScheduleGetBoxInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScheduleGet);
			}
		}
		// batch finished
		if ((dirtyFlags & 0xc0L) != 0) {

			// The back command goes on llLeft and the moreClass command on mboundView3. Both are
			// applied only when 0x40 or 0x80 is set.
			com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.llLeft, viewModelOnBack, false);
			com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelMoreClass, false);
		}
		if ((dirtyFlags & 0xd0L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelClassNameGet);
		}
		// Watchers are attached only on invalidateAll (0x80), never for field or view-model
		// changes alone. This keeps a single set of listeners per full invalidation.
		if ((dirtyFlags & 0x80L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
		}
		if ((dirtyFlags & 0xc1L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelRecruitNumberGet);
		}
		if ((dirtyFlags & 0xc2L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelCompletionRateGet);
		}
		if ((dirtyFlags & 0xe0L) != 0) {

			// For example, schedule set to 75 gives setProgress(75), and a null schedule gives
			// setProgress(0).
			this.progress.setProgress(viewModelScheduleGetBoxInt);
		}
		if ((dirtyFlags & 0xc8L) != 0) {

			// Binds the RecyclerView adapter from itemBinding and itemList. The four remaining
			// adapter options are passed as null.
			me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItemList, null, null, null, null);
		}
		if ((dirtyFlags & 0xc4L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvResourceName, recruitInformationCheckpointsNames);
		}
	}
	/* flag mapping
        flag 0 (0x1L): viewModel.recruitNumber
        flag 1 (0x2L): viewModel.completionRate
        flag 2 (0x4L): viewModel.recruitInformation
        flag 3 (0x8L): viewModel.itemList
        flag 4 (0x10L): viewModel.className
        flag 5 (0x20L): viewModel.schedule
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidateAll
    flag mapping end*/
}
