/*
 * Drives the home tab. Click commands open the search, library, activity, recitation, voice wall
 * and daily task screens. Loaders fetch banners, featured styles, teaching materials and the
 * week's sign-in record, store each result in a public field and post a code on uc.requestEvent:
 * "1" banners, "2" styles, "3" materials, "showGift" or "hiddenGift" for sign-in.
 * getHotActivityInfo posts no event and opens the returned link in a web screen under the given
 * title.
 */
package com.telnorel.component_home.viewModel;

import android.app.Application;

import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.component_home.data.BannerRt;
import com.telnorel.component_home.data.DataRepository;
import com.telnorel.component_home.data.HomeStyleListRt;
import com.telnorel.component_home.data.HotActivityInfoRt;
import com.telnorel.component_home.data.SignWeekRecordRt;
import com.telnorel.component_home.data.TeachingMaterialsListBean;
import com.telnorel.component_home.data.TeachingMaterialsRt;
import com.telnorel.component_home.ui.AllSpecialListActivity;
import com.telnorel.component_home.ui.DailyTasksActivity;
import com.telnorel.component_home.ui.HotActActivity;
import com.telnorel.component_home.ui.LibraryActivity;
import com.telnorel.component_home.ui.SearhActivity;
import com.telnorel.component_home.ui.VoiceWallActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragmentViewModel extends HttpBaseViewModel<DataRepository> {
    /**
     * Starts true, and getSignGift sets it to true again when the gift is shown; nothing in this
     * class sets it to false.
     */
    public boolean needReqShowGift = true;
    public List<BannerRt> bannerRts = new ArrayList<>();
    /**
     * The style and material lists are cleared and refilled in place, unlike bannerRts, which is
     * replaced.
     */
    public List<HomeStyleListRt> homeStyleListRts = new ArrayList<>();
    public List<TeachingMaterialsListBean> teachingMaterialsRts = new ArrayList<>();

    public HomeFragmentViewModel(Application application, DataRepository model) {
        super(application, model);
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        //ui跳转
        public SingleLiveEvent<String> pSwitchEvent = new SingleLiveEvent<>();
        //接口请求
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();
    }

    public BindingCommand searchClick = new BindingCommand(() -> {
        startActivity(SearhActivity.class);
    });
    public BindingCommand libraryClick = new BindingCommand(() -> {
        startActivity(LibraryActivity.class);
    });
    public BindingCommand activityClick = new BindingCommand(() -> {
        startActivity(HotActActivity.class);

    });
    public BindingCommand recitationClick = new BindingCommand(() -> {
        startActivity(AllSpecialListActivity.class);

    });
    public BindingCommand voiceWallClick = new BindingCommand(() -> {
        startActivity(VoiceWallActivity.class);

    });
    public BindingCommand taskClick = new BindingCommand(() -> {
        startActivity(DailyTasksActivity.class);

    });


    public void getBanner() {
        Map<String, Object> map = new HashMap<>();
        postLoadingList("index/index/banner.json", map, BannerRt.class, (NextSuccessCallback<List>) rt -> {
            // Replaces the list and notifies only when the size differs or the old list lacks some
            // new item, so an identical response of three banners posts no "1" event.
            if (bannerRts.size() != rt.size() || !bannerRts.containsAll(rt)) {
                bannerRts = rt;
                uc.requestEvent.setValue("1");
            }
        });
    }

    public void getSpecialStyleList() {
        Map<String, Object> map = new HashMap<>();
        map.put("resource", 1);
        postLoadingList("index/index/specialstyle.json", map, HomeStyleListRt.class, (NextSuccessCallback<List>) list -> {
            // A null or empty response keeps the previous styles, but "2" is still posted.
            if (list != null && list.size() > 0) {
                homeStyleListRts.clear();
                homeStyleListRts.addAll(list);
            }

            uc.requestEvent.setValue("2");
        });
    }

    public void getHotActivityInfo(int planId, String title) {
        Map<String, Object> map = new HashMap<>();
        map.put("planId", planId);
        postLoadingModel("activity/activity/info.json", map, HotActivityInfoRt.class, (NextSuccessCallback<HotActivityInfoRt>) rt -> {
            if (rt != null) {
                // The web screen opens only when the server returns an info object; its href is
                // used as the page address.
                ComponentCaller.Companion.skipMineWebActivity(rt.href, title);
            }
        });
    }

    public void getTeachingMaterials() {
        Map<String, Object> map = new HashMap<>();
        postLoadingList("index/index/teachingmaterials.json", map, TeachingMaterialsRt.class, (NextSuccessCallback<List>) list -> {
            if (list != null && list.size() > 0) {
                teachingMaterialsRts.clear();
                // Materials are grouped into pages of 6. For 14 items this gives 3 beans holding
                // 6, 6 and 2 items, with positions 0, 1 and 2.
                List<List<TeachingMaterialsRt>> splitList = splitList((List<TeachingMaterialsRt>) list, 6);
                for (int i = 0; i < splitList.size(); i++) {
                    TeachingMaterialsListBean teachingMaterialsListBean = new TeachingMaterialsListBean();
                    teachingMaterialsListBean.position = i;
                    teachingMaterialsListBean.list = splitList.get(i);
                    teachingMaterialsRts.add(teachingMaterialsListBean);
                }
            }
            uc.requestEvent.setValue("3");
        });
    }


    /**
     * Uses ceiling division for the group count: 14 items with groupSize 6 gives (14+5)/6 = 3.
     * toIndex is capped at the list length. An empty list gives 0 groups, and groupSize must be
     * positive. Each group is a subList view backed by the input list.
     */
    public List<List<TeachingMaterialsRt>> splitList(List<TeachingMaterialsRt> list, int groupSize) { //要分割的数组，和每个小数组中元素的个数
        int length = list.size();
        // 计算可以分成多少组
        int num = (length + groupSize - 1) / groupSize ;
        List<List<TeachingMaterialsRt>> newList = new ArrayList<>(num);
        for (int i = 0; i < num; i++) {
            // 开始位置
            int fromIndex = i * groupSize;
            // 结束位置
            int toIndex = (i + 1) * groupSize < length ? (i + 1) * groupSize : length;
            newList.add(list.subList(fromIndex,toIndex));
        }
        return newList;
    }


    public void getSignGift() {
        Map<String, Object> map = new HashMap<>();
        postLoadingList("usersignin/usersignin/getweeksignrecord.json", map, SignWeekRecordRt.class, new NextSuccessCallback<List<SignWeekRecordRt>>() {
            @Override
            public void onNext(List<SignWeekRecordRt> list) {
                boolean isShow = false;
                // The gift shows if any entry has both todayFlag and status equal to 1; the loop
                // checks every entry without stopping early.
                for (SignWeekRecordRt signWeekRecordRt : list) {
                    if (signWeekRecordRt.todayFlag == 1 && signWeekRecordRt.status == 1) {
                        isShow = true;
                    }
                }
                if (isShow) {
                    needReqShowGift = true;
                    uc.requestEvent.setValue("showGift");
                } else {
                    uc.requestEvent.setValue("hiddenGift");
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }



}
