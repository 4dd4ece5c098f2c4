/*
 * Loads one tab's worth of the user's orders ten at a time into orderList and signals the view
 * with "1" on uc.requestEvent after each page. The host sets position to choose the tab before the
 * first load, and page counts up from 1 across calls, with page 1 replacing the list.
 */
package com.telnorel.component_mine.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.component_mine.bean.MyOrdersRt;
import com.telnorel.component_mine.data.DataRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyOrderFragmentModel extends HttpBaseViewModel<DataRepository> {
    public UIChangeObservable uc;
    /**
     * Tab index set by the host; only its comparison with 1 affects the request.
     */
    public int position;
    public int page = 1;
    public List<MyOrdersRt.ListDTO> orderList = new ArrayList<>();
    public ObservableField<String> content = new ObservableField<>("");
    public ObservableField<String> num = new ObservableField<>("0/200");
    public BindingCommand finishCommand;

    public MyOrderFragmentModel(Application application, DataRepository model) {
        super(application, model);
        uc = new UIChangeObservable();
        finishCommand = new BindingCommand<>(() -> {

        });

    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    public void getMyOrders() {
        Map<String, Object> map = new HashMap<>();
        // Position 1 sends type 1 and every other position sends type 0, so positions 0 and 2
        // request the same orders.
        map.put("type",position == 1?1:0);
        map.put("pageNum", page);
        map.put("pageSize", 10);
        postLoadingModel("/order/weborder/myorders.json", map, MyOrdersRt.class, (NextSuccessCallback<MyOrdersRt>) rt -> {
            // Reloading needs page reset to 1; e.g. after two loads page is 3 and the next call
            // appends the third page.
            if(page==1){
                orderList.clear();
            }
            orderList.addAll(rt.list);
            page++;
            uc.requestEvent.setValue("1");
        });
    }

    public class UIChangeObservable {
        public SingleLiveEvent<String> pSwitchEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();
    }


}
