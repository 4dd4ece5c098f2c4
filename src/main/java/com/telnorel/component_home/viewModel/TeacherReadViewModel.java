/*
 * Drives an activity page with three tabs: details, signup or record, and ranking. Each tab
 * command clears all three flags, sets its own flag, and posts its index 0, 1 or 2 on
 * uc.pSwitchEvent, so exactly one flag is true after any tap. getWinterActivityInfo loads the
 * activity details into winterActivityRt. It posts "1" on uc.requestEvent only when a non-null
 * result arrives.
 */
package com.telnorel.component_home.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.component_home.data.DataRepository;
import com.telnorel.component_home.data.WinterActivityRt;

import java.util.HashMap;
import java.util.Map;

public class TeacherReadViewModel extends HttpBaseViewModel<DataRepository> {

    public WinterActivityRt winterActivityRt;

    public UIChangeObservable uc = new UIChangeObservable();

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    public class UIChangeObservable {
        /**
         * 活动详情、报名或记录、排行切换
         */
        public SingleLiveEvent<Integer> pSwitchEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();
    }

    public TeacherReadViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * info starts true, which matches index 0, the details tab, as the selection before any tap.
     */
    public ObservableField<Boolean> info = new ObservableField<>(true);
    public ObservableField<Boolean> signupOrRecord = new ObservableField<>(false);
    public ObservableField<Boolean> rank = new ObservableField<>(false);

    public BindingCommand onSelectInfo = new BindingCommand(() -> {
        clearStatus();
        info.set(true);
        uc.pSwitchEvent.setValue(0);
    });

    public BindingCommand onSelectSignupOrRecord = new BindingCommand(() -> {
        clearStatus();
        signupOrRecord.set(true);
        uc.pSwitchEvent.setValue(1);
    });

    public BindingCommand onSelectRank = new BindingCommand(() -> {
        clearStatus();
        rank.set(true);
        uc.pSwitchEvent.setValue(2);
    });

    /**
     * Resets all three flags so that the single set that follows leaves exactly one tab selected.
     */
    private void clearStatus() {
        info.set(false);
        signupOrRecord.set(false);
        rank.set(false);
    }

    public void getWinterActivityInfo(int activityId) {
        Map map = new HashMap<>();
        map.put("activityId", activityId);
        postLoadingModel("winter/details.json", map, WinterActivityRt.class, new NextSuccessCallback<WinterActivityRt>() {
            @Override
            public void onNext(WinterActivityRt winterActivityRt1) {
                // A null result keeps the previous winterActivityRt and posts nothing, so the view
                // is not told to refresh.
                if (winterActivityRt1 != null) {
                    winterActivityRt = winterActivityRt1;
                    uc.requestEvent.setValue("1");
                }
            }
        });
    }

}
