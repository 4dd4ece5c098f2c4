/*
 * Backs a school search screen. The searchData command, or a caller paging on its own, runs
 * getSchool. getSchool builds paging and optional region filters from the public fields and posts
 * them to the school-search endpoint. Each response is appended to rsList, except that a page-1
 * response first replaces what was there. The screen learns the outcome through string codes on
 * uc.requestEvent. The page field links request and response: after a non-empty response it holds
 * the next page number to ask for.
 */
package com.telnorel.teacher.viewModel;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.teacher.bean.result.SchoolListRt;
import com.telnorel.teacher.data.DataRepository;
import com.telnorel.teacher.interfaces.CallbackInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

public class SearchSchoolViewModel extends HttpBaseViewModel<DataRepository> {

    /**
     * Next page to request. getSchool sets it from its argument and bumps it after a non-empty
     * page. For example, getSchool(1) returning 20 items leaves page at 2, so getSchool(page)
     * fetches the following page.
     */
    public int page = 1;
    public ObservableField<String> search = new ObservableField<>("");
    public UIChangeObservable uc = new UIChangeObservable();
    public String city;
    public String from;
    public String province;

    public SearchSchoolViewModel(Application application, DataRepository model) {
        super(application, model);
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    public class UIChangeObservable {
        public SingleLiveEvent<String> pSwitchEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();
    }

    /**
     * Always restarts at page 1, so the first response of a new search replaces the old results
     * instead of appending to them.
     */
    public BindingCommand searchData = new BindingCommand<>(() -> {
        getSchool(1);
    });

    public BindingCommand clearInput = new BindingCommand<>(() -> {
        search.set("");
    });

    public BindingCommand clickPhone = new BindingCommand<>(() -> {
        uc.requestEvent.setValue("clickPhone");
    });

    public void getSchool(Integer pageNum) {
        getSchool(pageNum, null);
    }

    /**
     * A null pageNum is treated as 1. city and province go into the request only when non-empty,
     * but search is always sent. The callback, if given, is notified from onComplete and not from
     * onNext.
     */
    public void getSchool(Integer pageNum, final CallbackInterface callbackInterface) {
        page = pageNum == null ? 1 : pageNum;
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        if (!TextUtils.isEmpty(city)) {
            params.put("city", city);
        }
        if (!TextUtils.isEmpty(province)) {
            params.put("province", province);
        }
        params.put("pageSize", 20);
        params.put("search", search.get());
        postLoadingModel("classes/classes/searchschool.json", params, SchoolListRt.class, new NextSuccessCallback<SchoolListRt>() {
            @Override
            public void onNext(SchoolListRt schoolListRt) {
                // This is checked before page is incremented below, so only the response for page
                // 1 clears earlier results.
                if (page == 1) {
                    rsList.clear();
                }
                if (CollectionUtils.isNotEmpty(schoolListRt.list)) {
                    page++;
                    rsList.addAll(schoolListRt.list);
                    uc.requestEvent.setValue("1");
                } else {
                    showToast("没有更多数据");
                    if (page == 1) {
                        uc.requestEvent.setValue("2");
                    }
                }
            }

            @Override
            public void onComplete() {
                if (callbackInterface != null) {
                    callbackInterface.onComplete();
                }
            }
        });
    }

    /**
     * Holds the results of every page fetched so far. It is cleared only by a page-1 response.
     */
    public List<SchoolListRt.ListDTO> rsList = new ArrayList<>();
}
