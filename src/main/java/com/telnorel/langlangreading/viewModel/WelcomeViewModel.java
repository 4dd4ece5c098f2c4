/*
 * Loads the guide list for the welcome screen: GetGuide posts an empty request, stores the
 * returned list in getGuideRts and then posts "1" on uc.requestEvent so the view knows the list is
 * ready. Unlike the launch flow, nothing is compared with or written to the local database.
 */
package com.telnorel.langlangreading.viewModel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.langlangreading.data.DataRepository;
import com.telnorel.readaloud.dblib.db.GetGuideRt;

import java.util.HashMap;
import java.util.List;

public class WelcomeViewModel extends HttpBaseViewModel<DataRepository> {
    public ObservableField<Boolean> isRecording = new ObservableField<>(false);
    public UIChangeObservable uc = new UIChangeObservable();
    public BindingCommand startRecord = new BindingCommand(() -> {

    });
    public List<GetGuideRt> getGuideRts;

    public WelcomeViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    public void GetGuide() {
        HashMap<String, Object> params = new HashMap<>();
        postList("startup/startup/getGuide.json", params, GetGuideRt.class, (NextSuccessCallback<List>) data -> {
            // getGuideRts has to be set before the event is raised, because observers read it as
            // soon as "1" arrives.
            getGuideRts = data;
            uc.requestEvent.setValue("1");
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each SingleLiveEvent carries a string code; only requestEvent is raised in this class.
     */
    public class UIChangeObservable {
        public SingleLiveEvent<String> pSwitchEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();

    }
}
