/*
 * Loads the book list of one special topic for a fragment. getSpecialStyle posts the topic id,
 * stores the response's bookinfo list in speciaList, and then posts "1" on uc.requestEvent so the
 * fragment can redraw from that field.
 */
package com.telnorel.component_home.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.example.baselibrary.bus.SingleLiveEvent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.component_home.data.DataRepository;
import com.telnorel.component_home.data.SpecialStyleRt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecialListFragmentModel extends HttpBaseViewModel<DataRepository> {

    /**
     * 专题 列表数据
     */
    public List<SpecialStyleRt.BookinfoBean> speciaList = new ArrayList<>();

    /**
     * Starts at 1 and is not changed by any method shown here.
     */
    public int page = 1;

    //界面状态UI事件
    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        public SingleLiveEvent<Integer> pSwitchEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();
    }

    public SpecialListFragmentModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    /**
     * 获取专题列表
     */
    public void getSpecialStyle(int specialId) {
        // The id is taken as an argument, so each fragment can load its own topic without shared
        // state.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("specialId", specialId);
        postLoadingModel("index/index/special.json", paramMap, SpecialStyleRt.class, new NextSuccessCallback<SpecialStyleRt>() {
            @Override
            public void onNext(SpecialStyleRt specialStyleRt) {
                if (specialStyleRt != null) {
                    // Replaces the list reference with the response's own list, so a view must
                    // reread speciaList after "1". A null response keeps the old list, but "1" is
                    // still posted.
                    speciaList = specialStyleRt.bookinfo;
                }


                uc.requestEvent.setValue("1");
            }
        });

    }

}
