/*
 * Drives a resource picker with two tabs. onSelectPublic and onSelectCustom set the pub and cus
 * flags and the two tab visibilities, then post tab index 0 or 1 on pSwitchEvent so the screen
 * swaps content. The remaining commands open class creation, or open the material screen with an
 * optional title and readContents. onClickPlatformRes hands platform resources to the screen
 * through the "platform" code on req.
 */
package com.telnorel.teacher.viewModel;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.example.baselibrary.base.BaseViewModel;
import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.telnorel.teacher.data.DataRepository;
import com.telnorel.teacher.ui.CreateClassActivity;
import com.telnorel.teacher.ui.MaterialActivity;

public class SelectHomeworkResViewModel extends BaseViewModel<DataRepository> {
    public BindingCommand createClass = new BindingCommand<>(() -> {
        startActivity(CreateClassActivity.class);
    });
    /**
     * The public tab starts selected, matching tab1 being visible and tab2 hidden.
     */
    public ObservableField<Boolean> pub = new ObservableField<>(true);
    public ObservableField<Boolean> cus = new ObservableField<>(false);
    public UIChangeObservable uc = new UIChangeObservable();
    public String title;
    public String readContents;
    public ObservableInt tab1Visibility = new ObservableInt(View.VISIBLE);
    /**
     * The hidden tab uses INVISIBLE rather than GONE, so it keeps its layout space while the tabs
     * switch.
     */
    public ObservableInt tab2Visibility = new ObservableInt(View.INVISIBLE);

    public SelectHomeworkResViewModel(Application application, DataRepository model) {
        super(application, model);
    }

    public class UIChangeObservable {
        public SingleLiveEvent<Integer> pSwitchEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> req = new SingleLiveEvent<>();
    }

    /**
     * Resets both flags so that, once the calling command sets its own flag, exactly one tab is
     * marked selected.
     */
    private void clearStatus() {
        pub.set(false);
        cus.set(false);
    }

    public BindingCommand onSelectPublic = new BindingCommand<>(() -> {
        clearStatus();
        pub.set(true);
        tab1Visibility.set(View.VISIBLE);
        tab2Visibility.set(View.INVISIBLE);

        uc.pSwitchEvent.setValue(0);
    });

    public BindingCommand onClickCustomRes = new BindingCommand<>(() -> {
        // readContents is passed only together with a non-empty title. With an empty title the
        // material screen opens with an empty bundle.
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(title)) {
            bundle.putString("title", title);
            bundle.putString("readContents", readContents);
        }
        startActivity(MaterialActivity.class, bundle);
    });

    public BindingCommand onClickPlatformRes = new BindingCommand<>(() -> {
        uc.req.setValue("platform");
    });

    public BindingCommand onSelectCustom = new BindingCommand<>(() -> {
        clearStatus();
        cus.set(true);
        tab1Visibility.set(View.INVISIBLE);
        tab2Visibility.set(View.VISIBLE);

        uc.pSwitchEvent.setValue(1);
    });
}
