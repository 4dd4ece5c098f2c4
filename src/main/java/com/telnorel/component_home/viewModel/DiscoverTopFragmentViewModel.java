/*
 * Backs the discover ranking view with four tabs: everyday likes, yesterday's ranking, all-time
 * likes and experience ranking. discoverType holds the current tab key; selecting a tab sets it
 * and loads that tab, and onRefresh and onLoadMore dispatch on it. Each tab has its own page
 * counter and list of CommonMultiEntity wrappers, tagged by mainStyleType (1 liked lists, 2
 * yesterday, 4 experience). A requestEvent code tells the view which list changed (1 everyday, 2
 * yesterday, 3 all-time, 4 experience).
 */
package com.telnorel.component_home.viewModel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.component_home.data.CommonMultiEntity;
import com.telnorel.component_home.data.DataRepository;
import com.telnorel.component_home.data.EmpiricRt;
import com.telnorel.component_home.data.OpusLikeListRt;
import com.telnorel.component_home.data.OpusLikeOneRt;
import com.telnorel.component_home.data.RankOpusListRt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscoverTopFragmentViewModel extends HttpBaseViewModel<DataRepository> {

    public DiscoverTopFragmentViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    /**
     * Tab lists: everyday and all-time liked works here, yesterday's ranking in rankOpusListRts
     * and the experience ranking in empiricRts.
     */
    public List<CommonMultiEntity> everydayListRts = new ArrayList<>();
    public List<CommonMultiEntity> alldayListRts = new ArrayList<>();

    public List<CommonMultiEntity> rankOpusListRts = new ArrayList<>();
    public List<OpusLikeOneRt> opusLikeOneRts = new ArrayList<>();
    public EmpiricRt empiricRt;
    public List<CommonMultiEntity> empiricRts = new ArrayList<>();

    /**
     * Next page to request per tab. Each starts at 1, goes back to 1 only in onRefresh and grows
     * by one per non-null response.
     */
    public int everyDayPage = 1;
    public int yesterdayPage = 1;
    public int alldayPage = 1;
    public int empPage = 1;

    /**
     * Current tab key. Only "everyDay", "yesterday", "toplike" and "emp" match a case in onRefresh
     * and onLoadMore.
     */
    public ObservableField<String> discoverType = new ObservableField<>("everyDay");
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Selecting a tab does not reset its page counter, so coming back to a tab requests the page
     * after the last one loaded.
     */
    public BindingCommand onSelectEveryDay = new BindingCommand<>(() -> {
        uc.pSwitchEvent.setValue("everyDay");
        // discoverType is set before loading because getOpusLikeList reads it to choose the page
        // counter and target list.
        discoverType.set("everyDay");
        getOpusLikeList(1);
    });

    public BindingCommand onSelectYesterday = new BindingCommand<>(() -> {
        uc.pSwitchEvent.setValue("yesterday");
        discoverType.set("yesterday");
        getOpusList();
    });

    /**
     * The all-time tab passes 0, but the yesterday parameter is sent only on the everyDay tab, so
     * this value is not sent.
     */
    public BindingCommand onSelectTopLike = new BindingCommand<>(() -> {
        uc.pSwitchEvent.setValue("toplike");
        discoverType.set("toplike");
        getOpusLikeList(0);
    });

    public BindingCommand onSelectEmp = new BindingCommand<>(() -> {
        uc.pSwitchEvent.setValue("emp");
        discoverType.set("emp");
        getEmpiricList();
    });

    public class UIChangeObservable {
        public SingleLiveEvent<String> pSwitchEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    /**
     * Resets the current tab's page to 1, so its next response clears the list before adding. A
     * key that matches no case requests nothing.
     */
    public void onRefresh(){
        switch (discoverType.get()){
            case "everyDay":
                everyDayPage=1;
                getOpusLikeList(1);
                break;
            case "yesterday":
                yesterdayPage=1;
                getOpusList();
                break;
            case "toplike":
                alldayPage=1;
                getOpusLikeList(0);
                break;
            case "emp":
                empPage=1;
                getEmpiricList();
                break;
        }
    }

    /**
     * Requests the current tab's next page, leaving the counter to be advanced by the response.
     */
    public void onLoadMore(){
        switch (discoverType.get()){
            case "everyDay":
                getOpusLikeList(1);
                break;
            case "yesterday":
                getOpusList();
                break;
            case "toplike":
                getOpusLikeList(0);
                break;
            case "emp":
                getEmpiricList();
                break;
        }
    }

    /**
     * Experience ranking, page empPage, size 10; items get mainStyleType 4. Code "4" is posted
     * even for a null response, and empPage then stays the same.
     */
    public void getEmpiricList() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pageNum", empPage);
        paramMap.put("pageSize", 10);
        postLoadingList("ranking/ranking/empiric/list.json", paramMap, EmpiricRt.class, new NextSuccessCallback<List<EmpiricRt>>() {
            @Override
            public void onNext(List<EmpiricRt> empiricRtList) {
                if (empPage == 1) empiricRts.clear();
                if (empiricRtList != null) {
                    for (EmpiricRt r : empiricRtList) {
                        CommonMultiEntity commonMultiEntity = new CommonMultiEntity();
                        commonMultiEntity.mainStyleType=4;
                        commonMultiEntity.data=r;
                        empiricRts.add(commonMultiEntity);
                    }
                    empPage++;
                }
                uc.requestEvent.setValue("4");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //        isEveryDay:  0：总共，1：今日
    public void getOpusLikeList(int isEveryDay) {
        // The request follows discoverType, not isEveryDay. E.g. on "toplike" it carries only
        // pageSize 10 and pageNum alldayPage, while on "everyDay" it adds everyDayPage and
        // yesterday = isEveryDay.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pageSize", 10);
        final boolean everyDayTab = TextUtils.equals(discoverType.get(), "everyDay");
        if (everyDayTab) {
            paramMap.put("pageNum", everyDayPage);
            paramMap.put("yesterday", isEveryDay);
        } else {
            paramMap.put("pageNum", alldayPage);
        }
        postLoadingList("ranking/ranking/opus/liked/list.json", paramMap, OpusLikeListRt.class, new NextSuccessCallback<List<OpusLikeListRt>>() {
            @Override
            public void onNext(List<OpusLikeListRt> opusLikeListRts) {
                // The tab is captured when the request is made, so the list and counter
                // updated belong to the tab that issued it.
                if (everyDayTab) {
                    // The everyday list resets on page 1 and posts "1" only when items came back.
                    if (everyDayPage == 1) everydayListRts.clear();
                    if (opusLikeListRts != null) {
                        for (OpusLikeListRt r : opusLikeListRts) {
                            CommonMultiEntity commonMultiEntity = new CommonMultiEntity();
                            commonMultiEntity.mainStyleType=1;
                            commonMultiEntity.data=r;
                            everydayListRts.add(commonMultiEntity);
                        }
                        everyDayPage++;
                        uc.requestEvent.setValue("1");
                    }
                } else {
                    // The all-time list works the same way but posts "3".
                    if (alldayPage == 1) alldayListRts.clear();
                    if (opusLikeListRts != null) {
                        for (OpusLikeListRt r : opusLikeListRts) {
                            CommonMultiEntity commonMultiEntity = new CommonMultiEntity();
                            commonMultiEntity.mainStyleType=1;
                            commonMultiEntity.data=r;
                            alldayListRts.add(commonMultiEntity);
                        }
                        alldayPage++;
                        uc.requestEvent.setValue("3");
                    }
                }

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Yesterday's ranking is paged by yesterdayPage with size 10. Items get mainStyleType 2, and
     * code "2" is posted only for a non-null response.
     */
    public void getOpusList() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pageNum", yesterdayPage);
        paramMap.put("pageSize", 10);
        postLoadingList("ranking/ranking/opus/list.json", paramMap, RankOpusListRt.class, new NextSuccessCallback<List<RankOpusListRt>>() {
            @Override
            public void onNext(List<RankOpusListRt> rankOpusListRtList) {
                if (yesterdayPage == 1) rankOpusListRts.clear();
                if (rankOpusListRtList != null) {
                    for (RankOpusListRt r : rankOpusListRtList) {
                        CommonMultiEntity commonMultiEntity = new CommonMultiEntity();
                        commonMultiEntity.mainStyleType = 2;
                        commonMultiEntity.data = r;
                        rankOpusListRts.add(commonMultiEntity);
                    }
                    yesterdayPage++;
                    uc.requestEvent.setValue("2");
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches the single liked-works list with no parameters and replaces opusLikeOneRts outright.
     * It posts code "1", the same code as the everyday list.
     */
    public void getOpusLikeOne() {
        postLoadingList("ranking/ranking/opus/liked/one.json", new HashMap<>(), OpusLikeOneRt.class, new NextSuccessCallback<List<OpusLikeOneRt>>() {
            @Override
            public void onNext(List<OpusLikeOneRt> opusLikeOneRts) {
                DiscoverTopFragmentViewModel.this.opusLikeOneRts = opusLikeOneRts;
                uc.requestEvent.setValue("1");
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
