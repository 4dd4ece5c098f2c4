/*
 * Holds the special-topic style list for a screen. getSpecialStyleList posts a request and appends
 * the returned items to homeStyleListRts. It then fires uc.requestEvent so an observer can render
 * the accumulated list. pSwitchEvent is declared for list switching but is never set in this
 * class.
 */
package com.telnorel.component_home.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.example.baselibrary.bus.SingleLiveEvent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.component_home.data.DataRepository;
import com.telnorel.component_home.data.HomeStyleListRt;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllSpecialListViewModel extends HttpBaseViewModel<DataRepository> {

    public int page = 1;
    public List<String> title = new ArrayList<>();

    public Fragment mCurrentFragment;

    public AllSpecialListViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    /**
     * This list only ever grows. Each successful call to getSpecialStyleList appends to it, so a
     * repeated load adds duplicates unless the caller clears the list first.
     */
    public List<HomeStyleListRt> homeStyleListRts = new ArrayList<>();

    @NotNull
    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        public SingleLiveEvent<String> pSwitchEvent = new SingleLiveEvent<>();//切换列表
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();//请求数据
    }

    public void getSpecialStyleList() {
        Map<String, Object> map = new HashMap<>();
        map.put("resource",2);
        // The request always sends resource=2. The lambda runs only on a successful response, as
        // the NextSuccessCallback name suggests.
        postLoadingList("index/index/specialstyle.json",map, HomeStyleListRt.class,(NextSuccessCallback<List<HomeStyleListRt>>) list -> {
            if(list != null && list.size() > 0) {
                homeStyleListRts.addAll(list);
            }
            // The event is fired even when the list is null or empty, so the observer must handle
            // a list that did not grow.
            uc.requestEvent.setValue("2");
        });
    }


}
