/*
 * Two-option switch view model. onSelectOneByOne posts 0 and onSelectAll posts 1 on
 * uc.pSwitchEvent. The oneByOne and all flags start true and false, and nothing here changes them.
 * Any change to the highlighted option has to come from whoever observes the event.
 */
package com.telnorel.component_home.viewModel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.component_home.data.DataRepository;

public class LianConstraninViewModel extends HttpBaseViewModel<DataRepository> {

    public UIChangeObservable uc = new UIChangeObservable();

    public ObservableField<Boolean> oneByOne = new ObservableField<>(true);
    public ObservableField<Boolean> all = new ObservableField<>(false);

    /**
     * Only posts the index; it does not touch the flags.
     */
    public BindingCommand onSelectOneByOne = new BindingCommand<>(()->{
        uc.pSwitchEvent.setValue(0);
    });
    public BindingCommand onSelectAll = new BindingCommand<>(()->{
        uc.pSwitchEvent.setValue(1);
    });

    public LianConstraninViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    public class UIChangeObservable{
        public SingleLiveEvent<Integer> pSwitchEvent = new SingleLiveEvent<>();
    }
}
