/*
 * Holds a grade and class selection form. The confirm command returns the chosen gradeName and
 * className to the calling screen as intent extras through setResultActivity. isCheckCustom only
 * signals the screen by posting "1" on pSwitchEvent. The result carries only those two extras.
 */
package com.telnorel.teacher.viewModel;

import android.app.Application;
import android.content.Intent;

import androidx.databinding.ObservableField;

import com.example.baselibrary.base.BaseViewModel;
import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.telnorel.teacher.data.DataRepository;

public class SelectGradeViewModel extends BaseViewModel<DataRepository> {

    public ObservableField<String> className = new ObservableField<>("");
    public ObservableField<String> customName = new ObservableField<>("");
    /**
     * Integer grade value that starts at 0, so confirming without a selection returns 0 as
     * gradeName.
     */
    public ObservableField<Integer> gradeName = new ObservableField<>(0);

    public SelectGradeViewModel(Application application, DataRepository model) {
        super(application, model);
    }

    public class UIChangeObservable {
        public SingleLiveEvent<String> pSwitchEvent = new SingleLiveEvent<>();
    }

    public UIChangeObservable uc = new UIChangeObservable();

    public void isCheckCustom() {
        uc.pSwitchEvent.setValue("1");
    }

    public BindingCommand confirm = new BindingCommand<>(() -> {
        Intent intent = new Intent();
        intent.putExtra("gradeName", gradeName.get());
        intent.putExtra("className", className.get());
        setResultActivity(intent);
    });
}
