/*
 * Loads a paged list of works, either the logged-in user's own or another user's, into opusList.
 * getOpusList picks the endpoint by comparing userId with the locally stored login user, and both
 * paths share the page counter and the "1" event on uc.requestEvent. The view sets userId and
 * resets page to 1 before a fresh load, then calls getOpusList again to fetch the next page.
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
import com.telnorel.component_home.data.MyOpusListRt;
import com.telnorel.readaloud.dblib.db.UserLoginInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class MyOpusViewModel extends HttpBaseViewModel<DataRepository> {

    //界面状态UI事件
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Text bound two-way to an input field, starting empty.
     */
    public ObservableField<String> content = new ObservableField<>("");

    /**
     * Counter text shown next to the input, starting at "0/200".
     */
    public ObservableField<String> num = new ObservableField<>("0/200");
    /**
     * 作品列表数据
     */
    public List<MyOpusListRt.ListBean> opusList = new ArrayList<>();

    /**
     * Next page to request; 1 means the next result replaces opusList, and each successful load
     * advances it by one.
     */
    public int page = 1;

    /**
     * 0 or the logged-in user's id selects the user's own list; any other id selects that user's
     * works.
     */
    public int userId = 0;

    public BindingCommand finishCommand = new BindingCommand(() -> {

    });

    public class UIChangeObservable {
        public SingleLiveEvent<String> pSwitchEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();
    }

    public UserLoginInfoBean userLoginInfoBean;

    public MyOpusViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
        // Reads the last stored login row once at construction; getOpusList compares userId
        // against its userId.
        userLoginInfoBean = LitePal.findLast(UserLoginInfoBean.class);
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    public void getOpusList() {
        // Example: with login userId 42, userId 0 or 42 goes to mylist.json, while userId 7 goes
        // through getTAOpusList(7).
        if (userId == 0 || userId == userLoginInfoBean.userId) {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("pageNum", page);
            paramMap.put("pageSize", 10);

            postLoadingModel("opus/opus/mylist.json", paramMap, MyOpusListRt.class, new NextSuccessCallback<MyOpusListRt>() {
                @Override
                public void onNext(MyOpusListRt myOpusListRt) {
                    // On the first page the old items are dropped, so a refresh does not append
                    // duplicates; later pages append.
                    if (page == 1) opusList.clear();
                    opusList.addAll(myOpusListRt.list);

                    // Advanced only after a successful response, so a failed request retries the
                    // same page next time.
                    page++;
                    uc.requestEvent.setValue("1");
                }
            });
        } else {
            getTAOpusList(userId);
        }
    }

    /**
     * Sends the target userId with the shared page counter and page size 10, and handles the
     * result the same way as the own-list path.
     */
    public void getTAOpusList(int userId) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pageNum", page);
        paramMap.put("pageSize", 10);
        paramMap.put("userId", userId);

        postLoadingModel("opus/opus/otheropuslist.json", paramMap, MyOpusListRt.class, new NextSuccessCallback<MyOpusListRt>() {
            @Override
            public void onNext(MyOpusListRt myOpusListRt) {
                if (page == 1) opusList.clear();
                opusList.addAll(myOpusListRt.list);
                page++;
                uc.requestEvent.setValue("1");
            }
        });
    }


}
