/*
 * Backs the teacher's homework screen. It fetches the teacher's classes and paged homework lists
 * over HTTP, keeps the results in public lists and observable fields for data binding, and signals
 * the view through string codes on uc.requestEvent. The class-list loaders strip grade prefixes
 * from names, keep the classes the user teaches, mirror the full list into LitePal tagged with the
 * last logged-in user, and choose curClass. Paging lives in page: homework callbacks clear jobList
 * when page is 1 and then increment page, so callers reset page to 1 before a fresh load. Sharing
 * fetches an address, then registers this object as the WeChat listener under a new random state,
 * and each callback unregisters it.
 */
package com.telnorel.teacher.viewModel.fragment;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.bean.AddressBean;
import com.telnorel.commonlibrary.bean.base.PageModel;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.commonlibrary.utils.wechat.OnResponseListener;
import com.telnorel.commonlibrary.utils.wechat.RandomNumber;
import com.telnorel.commonlibrary.utils.wechat.WeChatUtils;
import com.telnorel.readaloud.dblib.db.MyClassListBean;
import com.telnorel.readaloud.dblib.db.UserLoginInfoBean;
import com.telnorel.teacher.R;
import com.telnorel.teacher.bean.result.DynamicInfo;
import com.telnorel.teacher.bean.result.JobListRt;
import com.telnorel.teacher.data.DataRepository;
import com.telnorel.teacher.ui.ActivitiesDetailActivity;
import com.telnorel.teacher.ui.CreateClassActivity;
import com.telnorel.teacher.ui.TaskActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.collections4.CollectionUtils;
import org.litepal.LitePal;

public class HomeWorkViewModel extends HttpBaseViewModel<DataRepository> implements OnResponseListener {
    public final String selectType = "teacher";
    /**
     * Homework items accumulated across pages; a page-1 response replaces the contents, and later
     * pages append to them.
     */
    public List<JobListRt.ListDTO> jobList = new ArrayList<>();
    /**
     * Full class list from the most recent fetch, including classes the user does not teach, with
     * grade prefixes already stripped from names.
     */
    public List<MyClassListBean> myClassListRts = new ArrayList<>();
    public List<DynamicInfo> dynamicInfoList = new ArrayList<>();
    /**
     * Selected class: serialized into TaskActivity's bundle, and its classId goes to
     * ActivitiesDetailActivity; the class-list loaders replace it.
     */
    public MyClassListBean curClass = new MyClassListBean();
    /**
     * Next page number to request; 1 means the next homework response replaces jobList instead of
     * appending to it.
     */
    public int page = 1;
    /**
     * Selected class id, empty until set; checkMyClassList calls equals on it and requestDynamic
     * sends it, so it must hold a value before either runs.
     */
    public ObservableField<Integer> classId = new ObservableField<>();

    public ObservableField<String> className = new ObservableField<>("");
    public ObservableField<String> name = new ObservableField<>("");
    public ObservableField<String> date = new ObservableField<>("");
    public ObservableField<String> identity = new ObservableField<>("");
    /**
     * Total record count in parentheses, taken from the server's totalRecords on each homework
     * response.
     */
    public ObservableField<String> jobNum = new ObservableField<>("(0)");

    public ObservableField<String> todayOrAll = new ObservableField<>("\u5168\u90e8\u4f5c\u4e1a");
    /**
     * True pairs with the initial todayOrAll label; clickTodayOrAll flips it on each click.
     */
    public ObservableField<Boolean> isCheck = new ObservableField<>(true);

    public ObservableField<String> createTime = new ObservableField<>("");
    public UIChangeObservable uc = new UIChangeObservable();
    public ObservableField<Boolean> isShowWinter = new ObservableField<>(true);

    /**
     * Created in the constructor; this view model becomes its listener during sharing.
     */
    private WeChatUtils weChatUtils;


    /**
     * Only posts an event; the view decides what dialog to show.
     */
    public BindingCommand createClass = new BindingCommand<>(() -> {
        uc.pJoinDialogEvent.setValue(true);
    });

    /**
     * Passes the whole selected class under the "data" key; TaskActivity reads it from there.
     */
    public BindingCommand clickTask = new BindingCommand<>(() -> {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", curClass);
        startActivity(TaskActivity.class, bundle);
    });

    public BindingCommand onActivityDetail = new BindingCommand<>(() -> {
        Bundle bundle = new Bundle();
        bundle.putInt("data", curClass.classId);
        startActivity(ActivitiesDetailActivity.class, bundle);
    });

    public BindingCommand moreClass = new BindingCommand<>(() -> {
        uc.pModeClassDialogEvent.setValue(true);
    });

    /**
     * Toggles between the two modes, resetting page to 1 so the next load replaces jobList, and
     * posts the other mode's label on pSwitchEvent. It neither loads homework nor sets todayOrAll
     * itself; the view reacts to the event.
     */
    public BindingCommand clickTodayOrAll = new BindingCommand<>(() -> {
        if (isCheck.get()) {
            page = 1;
            uc.pSwitchEvent.setValue("\u4eca\u5929\u4f5c\u4e1a");
            isCheck.set(false);

        } else {
            page = 1;
            uc.pSwitchEvent.setValue("\u5168\u90e8\u4f5c\u4e1a");
            isCheck.set(true);

        }
    });

    public HomeWorkViewModel(Application application, DataRepository model) {
        super(application, model);
        // Built from the application context so it does not hold a view.
        weChatUtils = new WeChatUtils(getApplication());
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    /**
     * Random token created per share in getShareUrl and compared with the state returned in
     * onSuccess.
     */
    private String state;

    @Override
    public void onSuccess(String data) {

    }

    /**
     * state must equal the state token created in getShareUrl. The listener is unregistered
     * whether or not it matches.
     */
    @Override
    public void onSuccess(String state, String data) {
        // A mismatch only shows a failure toast; unregister below runs in both cases.
        if (!this.state.equals(state)) {
            showToast("\u767b\u5f55\u5931\u8d25");
        }

        weChatUtils.unregister();
    }

    @Override
    public void onFail(String msg) {
        // Like onCancel and onSuccess, ends by unregistering, so every share outcome releases the
        // listener.
        showToast(msg);
        weChatUtils.unregister();
    }

    @Override
    public void onCancel() {
        weChatUtils.unregister();
    }

    @Override
    protected void onCleared() {
        // Unregisters before super so the WeChat listener does not outlive this view model.
        weChatUtils.unregister();
        super.onCleared();
    }


    /**
     * An empty date is sent as null, isAllWork is sent as isTeacher, and pages hold 10 items.
     * Example: page 1 returning 10 items with totalRecords 23 leaves jobList at 10, page at 2 and
     * jobNum at "(23)"; the next call requests page 2 and appends.
     */
    public void requestHomeWork(Integer classId, String date, boolean isAllWork) {
        Map<String, Object> params = new HashMap<>();
        params.put("classesId", classId);
        params.put("date", TextUtils.isEmpty(date) ? null : date);
        params.put("isTeacher", isAllWork);
        params.put("pageNum", page);
        params.put("pageSize", 10);
        postLoadingModel("homework/homework/list.json", params, JobListRt.class, new NextSuccessCallback<JobListRt>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(JobListRt data) {
                if (page == 1) {
                    jobList.clear();
                }
                jobList.addAll(data.list);
                page++;
                jobNum.set("(" + data.totalRecords + ")");
                // Code "2" tells the view jobList and jobNum changed.
                uc.requestEvent.setValue("2");
            }
        });

    }

    /**
     * Loads the user's classes; requests the homework list only if the selected class is one the user teaches.
     */
    public void checkMyClassList(Integer classId, String createTime, boolean isAllWork) {
        // AtomicBoolean lets the lambda below set a flag, since captured locals must be
        // effectively final.
        final AtomicBoolean isHave = new AtomicBoolean(false);
        HashMap<String, Object> params = new HashMap<>();

        NextSuccessCallback<List<MyClassListBean>> nextSuccessCallback = myClassListRts -> {
            // No classes at all: clears every stored class, resets the saved current class id to
            // 0, and sends the user to the home screen with "goGradeActivity".
            if (CollectionUtils.isEmpty(myClassListRts)) {
                LitePal.deleteAll(MyClassListBean.class);
                saveCurrentClassId(0);
                ComponentCaller.Companion.skipHomeMainActivity("goGradeActivity");
            } else {
                List<MyClassListBean> arr = new ArrayList<>();
                for (int m = 0; m < myClassListRts.size(); m++) {
                    // Strip the grade prefix from the class name
                    if (myClassListRts.get(m).name.contains("年级")) {
                        // Everything up to and including the two-character marker is dropped;
                        // substring(index + 2) skips the marker, and only its first occurrence
                        // counts.
                        int index = myClassListRts.get(m).name.indexOf("年级");
                        myClassListRts.get(m).name= myClassListRts.get(m).name.substring(index+2);
                    }
                    if (myClassListRts.get(m).isTeacher) {
                        arr.add(myClassListRts.get(m));
                    }
                    // Compares with the classId field, not the parameter; isHave becomes true only
                    // when the selected class is in the list and the user teaches it.
                    if (this.classId.get().equals(myClassListRts.get(m).classId)) {
                        if (myClassListRts.get(m).isTeacher) {
                            isHave.set(true);
                        }
                    }
                }
                // Keeps the whole list, not only the taught classes in arr.
                this.myClassListRts = myClassListRts;

                // The user teaches none of the classes: the current class id resets to 0, the list
                // is still saved, and the user goes to the home screen.
                if (CollectionUtils.isEmpty(arr)) {
                    saveCurrentClassId(0);
                    saveDbClassList(myClassListRts);
                    ComponentCaller.Companion.skipHomeMainActivity("goGradeActivity");

                } else {
                    // The selected class is missing or not taught: falls back to the first taught
                    // class, posts "111" so the view reselects, and saves the list without
                    // requesting homework.
                    if (!isHave.get()) {
                        curClass = arr.get(0);
                        uc.requestEvent.setValue("111");
                        saveDbClassList(myClassListRts);
                    } else {
                        // Same request as requestHomeWork, but uses the classId parameter and the
                        // createTime date.
                        Map<String, Object> params1 = new HashMap<>();
                        params1.put("classesId", classId);
                        params1.put("date", TextUtils.isEmpty(createTime) ? null : createTime);
                        params1.put("isTeacher", isAllWork);
                        params1.put("pageNum", page);
                        params1.put("pageSize", 10);
                        postLoadingModel("homework/homework/list.json", params1, JobListRt.class, new NextSuccessCallback<JobListRt>() {
                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onNext(JobListRt data) {
                                if (page == 1) {
                                    jobList.clear();
                                }
                                jobList.addAll(data.list);
                                page++;
                                jobNum.set("(" + data.totalRecords + ")");
                                uc.requestEvent.setValue("2");
                            }
                        });
                    }
                }
            }
        };
        // The callback above runs only when this class-list request responds.
        postLoadingList("classes/classes/mylist.json", params, MyClassListBean.class, nextSuccessCallback);
    }


    /**
     * Loading homework always revalidates the class list first, so homework is requested only for
     * a class the user teaches.
     */
    public void getHomeWorkList(Integer classId, String createTime, boolean isAllWork) {
        checkMyClassList(classId, createTime, isAllWork);
    }

    /**
     * Opens CreateClassActivity when the user has no classes or teaches none of them; otherwise
     * posts "1" and saves the list. curClass is left unchanged.
     */
    public void getClassList() {
        Map<String, Object> params = new HashMap<>();
        postLoadingList("classes/classes/mylist.json", params, MyClassListBean.class, new NextSuccessCallback<List<MyClassListBean>>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(List<MyClassListBean> myClassListRts) {
                if (CollectionUtils.isEmpty(myClassListRts)) {
                    startActivity(CreateClassActivity.class, new Bundle());
                } else {
                    List<MyClassListBean> arr = new ArrayList<>();
                    for (int j = 0; j < myClassListRts.size(); j++) {
                        if (myClassListRts.get(j).name.contains("年级")) {
                            int index = myClassListRts.get(j).name.indexOf("年级");
                            myClassListRts.get(j).name= myClassListRts.get(j).name.substring(index+2);
                        }
                        if (myClassListRts.get(j).isTeacher) {
                            arr.add(myClassListRts.get(j));
                        }
                    }
                    HomeWorkViewModel.this.myClassListRts = myClassListRts;
                    if (CollectionUtils.isEmpty(arr)) {
                        startActivity(CreateClassActivity.class, new Bundle());
                    } else {
                        uc.requestEvent.setValue("1");
                        saveDbClassList(myClassListRts);
                    }
                }
            }
        });
    }

    /**
     * Same filtering as getClassList, and curClass becomes the taught class whose id equals
     * currentClassId. A value of 0 or less, or no taught match, keeps the previous curClass.
     * Success posts "111".
     */
    public void refreshMyClassList(int currentClassId) {
        Map<String, Object> params = new HashMap<>();
        postLoadingList("classes/classes/mylist.json", params, MyClassListBean.class, (NextSuccessCallback<List<MyClassListBean>>) myClassListRts -> {
            if (CollectionUtils.isEmpty(myClassListRts)) {
                startActivity(CreateClassActivity.class);
            } else {
                List<MyClassListBean> arr = new ArrayList<>();
                for (int j = 0; j < myClassListRts.size(); j++) {
                    if (myClassListRts.get(j).name.contains("年级")) {
                        int index = myClassListRts.get(j).name.indexOf("年级");
                        myClassListRts.get(j).name= myClassListRts.get(j).name.substring(index+2);
                    }
                    if (myClassListRts.get(j).isTeacher) {
                        arr.add(myClassListRts.get(j));
                        if (currentClassId > 0 && myClassListRts.get(j).classId == currentClassId) {
                            curClass = myClassListRts.get(j);
                        }
                    }
                }
                this.myClassListRts = myClassListRts;
                if (CollectionUtils.isEmpty(arr)) {
                    startActivity(CreateClassActivity.class, new Bundle());
                } else {
                    uc.requestEvent.setValue("111");
                    saveDbClassList(myClassListRts);
                }
            }
        });
    }

    /**
     * Writes the id into the last stored login record through updateAll.
     */
    public void saveCurrentClassId(int classId) {
        UserLoginInfoBean userLoginInfoBean = LitePal.findLast(UserLoginInfoBean.class);
        userLoginInfoBean.setCurrentClassId(classId);
        userLoginInfoBean.updateAll();
    }

    public void saveDbcurrentClassList() {
    }

    /**
     * Reads the classes stored for the last logged-in user and returns the one whose id equals the
     * saved currentClassId. It returns null when that id is null, 0 or negative, or matches no
     * stored class.
     */
    public MyClassListBean getDbCurrentClassList() {
        UserLoginInfoBean userLoginInfoBean = LitePal.findLast(UserLoginInfoBean.class);
        List<MyClassListBean> myClassListRtList = LitePal.where("userId = ?", String.valueOf(userLoginInfoBean.userId)).find(MyClassListBean.class);
        if (userLoginInfoBean.currentClassId != null && userLoginInfoBean.currentClassId > 0) {
            if (myClassListRtList != null) {
                for (MyClassListBean myClassListBean : myClassListRtList) {
                    if (myClassListBean.classId.equals(userLoginInfoBean.currentClassId)) {
                        return myClassListBean;
                    }
                }
            }

        }
        return null;
    }


    /**
     * Replaces rather than merges: deletes every stored class row, whatever its user, then stamps
     * each new item with the current user's id and saves them all.
     */
    public void saveDbClassList(List<MyClassListBean> myClassListRts) {
        UserLoginInfoBean userLoginInfoBean = LitePal.findLast(UserLoginInfoBean.class);
        LitePal.deleteAll(MyClassListBean.class);
        for (MyClassListBean myClassListRt : myClassListRts) {
            myClassListRt.userId = userLoginInfoBean.userId;
        }
        LitePal.saveAll(myClassListRts);
    }

    /**
     * Sends type and param to get a share address, then shares url with a fixed reminder text
     * prefixed by name. An empty image uses the bundled share_logo drawable; otherwise the image
     * string is passed through.
     */
    public void getShareUrl(int type, String param, String url, String image) {
        Map<String, Object> params = new HashMap<>();
        params.put("param", param);
        params.put("type", type);
        postLoadingModel("share/share/address.json", params, AddressBean.class, (NextSuccessCallback<AddressBean>) bean -> {
            weChatUtils.setListener(this);
            // The state is set before register and shareUrl so onSuccess can compare the returned
            // state with it.
            state = RandomNumber.getUUID();
            weChatUtils.register();
            if (TextUtils.isEmpty(image))
                weChatUtils.shareUrl(true, state, url, name.get() + " 老师提醒同学们赶快交作业啦~", R.drawable.share_logo, bean.address);
            else
                weChatUtils.shareUrl(true, state, url, name.get() + " 老师提醒同学们赶快交作业啦~", image, bean.address);
        });

    }

    /**
     * Each SingleLiveEvent delivers a value to the view once. requestEvent here carries "1", "2",
     * "111", "selectClass" or the dynamic endpoint path.
     */
    public class UIChangeObservable {
        public SingleLiveEvent<Boolean> pModeClassDialogEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> pJoinDialogEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> pSwitchEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();

    }

    /**
     * Acts only when curClass still appears in the list and the user teaches it; then it saves the
     * list, swaps curClass for the fresh copy, and posts "selectClass". Otherwise nothing changes,
     * not even the database. Names here are kept as returned, without prefix stripping.
     */
    public void updateClassList() {
        Map<String, Object> params = new HashMap<>();
        postLoadingList("classes/classes/mylist.json", params, MyClassListBean.class, new NextSuccessCallback<List<MyClassListBean>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(List<MyClassListBean> myClassListRts) {
                if (!CollectionUtils.isEmpty(myClassListRts)) {
                    for (int j = 0; j < myClassListRts.size(); j++) {
                        if (myClassListRts.get(j).classId.equals(curClass.classId) && myClassListRts.get(j).isTeacher) {
                            saveDbClassList(myClassListRts);
                            curClass = myClassListRts.get(j);
                            uc.requestEvent.setValue("selectClass");
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Always asks for page 1 with 20 items. A non-empty result replaces dynamicInfoList and posts
     * the endpoint path as the event code; an empty result keeps the previous entries and posts
     * nothing.
     */
    public void requestDynamic() {
        Map<String, Object> params = new HashMap<>();
        params.put("classesId", classId.get());
        params.put("currentPage", 1);
        params.put("pageSize", 20);
        postLoadingModel("/winter/Winterdynamic.json", params, PageModel.class, DynamicInfo.class, (NextSuccessCallback<PageModel<DynamicInfo>>) model -> {
            if (!CollectionUtils.isEmpty(model.getList())) {
                dynamicInfoList.clear();
                dynamicInfoList.addAll(model.getList());
                uc.requestEvent.setValue("/winter/Winterdynamic.json");
            }
        });
    }

}
