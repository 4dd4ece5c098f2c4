/*
 * Loads an activity list and tells the view when it arrives. getActivityInfo swaps type codes 1
 * and 2 before sending. It stores the reply in hotActRts, then posts "1" on uc.requestEvent so the
 * view can read the field.
 */
package com.telnorel.component_home.viewModel;

import android.app.Application;

import com.example.baselibrary.bus.SingleLiveEvent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.component_home.data.DataRepository;
import com.telnorel.component_home.data.HotActRt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotActFragmentModel extends HttpBaseViewModel<DataRepository> {

    /**
     * Null until the first successful load, then replaced by each later one.
     */
    public List<HotActRt> hotActRts;

    public UIChangeObservable uc = new UIChangeObservable();
    public int page = 1;
    public HotActFragmentModel(Application application, DataRepository repository) {
        super(application, repository);
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    public void getActivityInfo(int type){
        Map<String,Object> params=new HashMap<>();
        // Example: a caller's 1 is sent as 2, and 2 is sent as 1. Any other value, such as 3, is
        // sent unchanged.
        if (type==1){
            type=2;
        }else if (type==2){
            type=1;
        }
        params.put("type",type);


        postLoadingList("activity/activity/list.json", params, HotActRt.class, (NextSuccessCallback<List<HotActRt>>) rt -> {
            hotActRts=rt;
            // The event only signals arrival; observers read hotActRts for the data.
            uc.requestEvent.setValue("1");
        });
    }

    public class UIChangeObservable{
        //切换事件
        public SingleLiveEvent<Integer> pSwitchEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> requestEvent=new SingleLiveEvent<String>();
    }
}
