/*
 * Drives the discover screen's two tabs and rule button; each command only posts a key ("top",
 * "new" or "showRuleDialog") on uc.pSwitchEvent for the view to act on.
 */
package com.telnorel.component_home.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.example.baselibrary.base.BaseViewModel;
import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.telnorel.component_home.data.DataRepository;

public class DiscoverFragmentViewModel extends BaseViewModel<DataRepository> {

    public DiscoverFragmentViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * The top tab starts marked as selected; nothing in this class changes these flags afterwards.
     */
    public ObservableField<Boolean> topLv = new ObservableField<>(true);
    public ObservableField<Boolean> newLv = new ObservableField<>(false);

    public BindingCommand onSelectTop = new BindingCommand<>(() -> uc.pSwitchEvent.setValue("top"));
    public BindingCommand onSelectNew = new BindingCommand<>(() -> uc.pSwitchEvent.setValue("new"));
    public  BindingCommand clickRule=new BindingCommand<>(() -> uc.pSwitchEvent.setValue("showRuleDialog"));

    public class UIChangeObservable {
        public SingleLiveEvent<String> pSwitchEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();
    }
}
