/*
 * Loads the user's system messages ten at a time into msgList and tells the view through
 * uc.requestEvent when a page has arrived. The page counter is shared state: each successful load
 * advances it, and page 1 replaces the list instead of appending.
 */
package com.telnorel.component_mine.viewmodel;

import android.app.Application;

import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.component_mine.bean.MessageListRt;
import com.telnorel.component_mine.data.DataRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgViewModel extends HttpBaseViewModel<DataRepository> {
    public UIChangeObservable uc;
    /**
     * Next page to request; a caller resets it to 1 to reload from the start.
     */
    public int page = 1;
    public List<MessageListRt.ListBean> msgList = new ArrayList<>();
    public BindingCommand logoutCommand;

    public MsgViewModel(Application application, DataRepository model) {
        super(application, model);
        uc = new UIChangeObservable();
        logoutCommand = new BindingCommand<>(() -> {

        });

    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    public void getMessageList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", 10);
        postLoadingModel("sysmessage/sys-message/mySysmessage", map, MessageListRt.class, (NextSuccessCallback<MessageListRt>) messageListRt -> {
            // A null response or null list leaves both msgList and page untouched and posts no
            // event, so the same page is requested again next time.
            if (messageListRt != null && messageListRt.list != null) {
                if (page == 1) {
                    msgList.clear();
                }
                msgList.addAll(messageListRt.list);
                // E.g. the first call sends pageNum 1, clears and fills the list, and leaves page
                // at 2 for the next call.
                page++;
                uc.requestEvent.setValue("1");
            }
        });
    }

    public void updateMessageStatus() {
        // Sends no parameters and ignores the Boolean result.
        postLoadingModel("sysmessage/sys-message/updateReadFlag", new HashMap(), Boolean.class, (NextSuccessCallback<Boolean>) aBoolean -> {

        });
    }

    public class UIChangeObservable {
        public SingleLiveEvent<String> pSwitchEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();
    }

}
