/*
 * Tracks which of three teacher main-screen tabs is active: homework, dynamic or grade, with
 * homework active at start. Each command clears all three flags, sets its own, then emits the tab
 * index through pSwitchEvent (homework 0, dynamic 1, grade 2) so the view can switch pages.
 */
package com.telnorel.teacher.viewModel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.example.baselibrary.base.BaseViewModel;
import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.telnorel.teacher.data.DataRepository;

public class TeacherMainViewModel extends BaseViewModel<DataRepository> {

    public ObservableField<Boolean> grade = new ObservableField<>(false);
    public ObservableField<Boolean> homework = new ObservableField<>(true);
    public ObservableField<Boolean> dynamic = new ObservableField<>(false);

    public TeacherMainViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }

    public class UIChangeObservable {
        public SingleLiveEvent<Integer> pSwitchEvent = new SingleLiveEvent<>();
    }

    public UIChangeObservable uc = new UIChangeObservable();

    public BindingCommand onSelectHomeWork = new BindingCommand<>(() -> {
        clearStatus();
        homework.set(true);
        uc.pSwitchEvent.setValue(0);
    });

    public BindingCommand onSelectDynamic = new BindingCommand<>(() -> {
        clearStatus();
        dynamic.set(true);
        uc.pSwitchEvent.setValue(1);
    });

    public BindingCommand onSelectGrade = new BindingCommand<>(() -> {
        clearStatus();
        grade.set(true);
        uc.pSwitchEvent.setValue(2);
    });

    /**
     * Called before every selection, so exactly one flag is true afterwards.
     */
    private void clearStatus() {
        grade.set(false);
        homework.set(false);
        dynamic.set(false);
    }
}
