/*
 * Loads one special topic by the specialId field and keeps both the whole response and its book
 * list for the screen. The view sets specialId and then calls getSpecialStyle; after "2" arrives
 * on uc.requestEvent it reads specialStyleRt and homeStyleListRts. The remaining public fields are
 * left for the screen to set and read.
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
import com.telnorel.component_home.data.SpecialStyleRt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecialListViewModel extends HttpBaseViewModel<DataRepository> {

    public SpecialStyleRt specialStyleRt;

    public List<SpecialStyleRt.BookinfoBean> homeStyleListRts;

    public Fragment mCurrentFragment;

    public int page = 1;

    /**
     * Must be set before getSpecialStyle, which sends whatever value it holds, 0 if never set.
     */
    public int specialId;

    //界面状态UI事件
    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        public SingleLiveEvent<String> pSwitchEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();
    }

    public List<String> title;


    public SpecialListViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);

    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    /**
     * 获取专题
     */
    public void getSpecialStyle() {
        Map<String, Object> paramMap = new HashMap<>();
        // Reads the field at call time, so changing specialId and calling again loads a different
        // topic.
        paramMap.put("specialId", specialId);
        postLoadingModel("index/index/special.json", paramMap, SpecialStyleRt.class, new NextSuccessCallback<SpecialStyleRt>() {
            @Override
            public void onNext(SpecialStyleRt specialStyleRt) {
                if (specialStyleRt != null) {
                    // Both fields are set from the same non-null response, keeping them
                    // consistent; a null response leaves both unchanged.
                    SpecialListViewModel.this.specialStyleRt = specialStyleRt;
                    homeStyleListRts = specialStyleRt.bookinfo;
                }
                // Posted whether or not the response was null, so observers should check
                // specialStyleRt before using it.
                uc.requestEvent.setValue("2");
            }
        });

    }

}
