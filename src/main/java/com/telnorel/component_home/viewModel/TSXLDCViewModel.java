/*
 * Backs a course screen with six tabs, held as the boolean fields ting, shi, xue, lian, du and ce,
 * with ting selected at start. Each tab command only posts its index, 0 to 5, on uc.pSwitchEvent,
 * so the observing view decides what to show and which flag to set. getCourseInfo and
 * reqCourseInfo load course details into courseInfoRt, and requestTeacherOpus fills opusInfoList.
 * Each request signals through uc.requestEvent with its own string ("1", "2" or the request path),
 * so one observer can tell them apart. courseId must be set before getCourseInfo or
 * requestTeacherOpus is called, because both read it when the request is built.
 */
package com.telnorel.component_home.viewModel;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.example.baselibrary.http.NetWorkCodeException;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.bean.ApiResponse;
import com.telnorel.commonlibrary.bean.OpusInfoRt;
import com.telnorel.commonlibrary.bean.base.PageModel;
import com.telnorel.commonlibrary.interfaces.BaseNextCallback;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.component_home.data.CourseInfoRt;
import com.telnorel.component_home.data.DataRepository;
import com.telnorel.component_home.data.ItemCourseBean;
import com.telnorel.component_home.data.TeacherOpusInfo;
import com.telnorel.langlangreading.chivoxlibrary.bean.ChivoxRt;
import com.telnorel.readaloud.dblib.db.UserLoginInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.litepal.LitePal;

public class TSXLDCViewModel extends HttpBaseViewModel<DataRepository> {

    //本书老师范读作品列表
    public List<TeacherOpusInfo> opusInfoList=new ArrayList<>();

    public OpusInfoRt opusInfoRt;
    //评测结果
    public ChivoxRt chivoxRt;

    public String localFile;

    public ItemCourseBean itemCourseBean;

    public int activityId;

    public UserLoginInfoBean userLoginInfoBean;

    public CourseInfoRt courseInfoRt;

    public int courseId;

    /**
     * These are the tab selection flags. No tab command in this class changes them, so whoever
     * observes pSwitchEvent has to keep them in step.
     */
    public ObservableField<Boolean> ting = new ObservableField<>(true);
    public ObservableField<Boolean> shi = new ObservableField<>(false);
    public ObservableField<Boolean> xue = new ObservableField<>(false);
    public ObservableField<Boolean> lian = new ObservableField<>(false);
    public ObservableField<Boolean> du = new ObservableField<>(false);
    public ObservableField<Boolean> ce = new ObservableField<>(false);

    /**
     * These control the VIP badge on each tab. The ce badge starts VISIBLE and the rest start
     * INVISIBLE. getCourseInfo can switch the shi, xue, ting and lian badges to VISIBLE, but
     * nothing here hides a badge again.
     */
    public ObservableInt tingVipIconVisible = new ObservableInt(View.INVISIBLE);
    public ObservableInt shiVipIconVisible = new ObservableInt(View.INVISIBLE);
    public ObservableInt xueVipIconVisible = new ObservableInt(View.INVISIBLE);
    public ObservableInt lianVipIconVisible = new ObservableInt(View.INVISIBLE);
    public ObservableInt duVipIconVisible = new ObservableInt(View.INVISIBLE);
    public ObservableInt ceVipIconVisible = new ObservableInt(View.VISIBLE);

    public String type;

    public Integer opusId;

    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        /**
         * 听、诵、写、练、读、测切换
         */
        public SingleLiveEvent<Integer> pSwitchEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();

        public SingleLiveEvent<Integer> clickEvent = new SingleLiveEvent<>();
    }
    public BindingCommand clickTing;
    public BindingCommand clickShi;

    public BindingCommand clickXue;

    public BindingCommand clickLian;

    public BindingCommand clickDu;

    public BindingCommand clickCe;

    public BindingCommand teacherOpusClick;

    public TSXLDCViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
        // The indices follow the order ting, shi, xue, lian, du, ce, and the observer must map
        // them in that same order.
        clickTing = new BindingCommand(()-> uc.pSwitchEvent.setValue(0));
        clickShi = new BindingCommand(()-> uc.pSwitchEvent.setValue(1));
        clickXue = new BindingCommand(()-> uc.pSwitchEvent.setValue(2));
        clickLian = new BindingCommand(()-> uc.pSwitchEvent.setValue(3));
        clickDu = new BindingCommand(()-> uc.pSwitchEvent.setValue(4));
        clickCe = new BindingCommand(()-> uc.pSwitchEvent.setValue(5));
        // clickEvent carries 1 to mark a tap on the teacher works entry, separate from the tab
        // switch events.
        teacherOpusClick = new BindingCommand(()-> uc.clickEvent.setValue(1));
        // Reads the last stored UserLoginInfoBean row through LitePal. The result is null when no
        // row exists.
        userLoginInfoBean= LitePal.findLast(UserLoginInfoBean.class);
    }


    /**
     * Hands the base class its own lifecycle provider, as the other HttpBaseViewModel subclasses
     * here also do.
     */
    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    /**
     * 获取课程详细信息
     */
    public void getCourseInfo(){
        Map<String, Object> map = new HashMap<>();
        map.put("courseId",courseId);
        // The loading dialog is dismissed in onNext, onError and onComplete, so it closes
        // whichever of these callbacks runs.
        postLoadingModel("course/course/info.json", map, CourseInfoRt.class, new BaseNextCallback<ApiResponse<CourseInfoRt>>() {

            @Override
            public void onNext(ApiResponse<CourseInfoRt> courseInfoRtApiResponse) {
                dismissDialogNow();
                if(courseInfoRtApiResponse.isSuccess() && courseInfoRtApiResponse.getData()!=null){
                    courseInfoRt=courseInfoRtApiResponse.getData();
                    // A badge turns on only when its section is present and freeFlag is 1. A null
                    // section or any other flag leaves the badge as it was. courseListen drives
                    // two badges, so courseListen.freeFlag 1 shows both ting and lian. courseKnow
                    // drives shi and courseLearn drives xue.
                    if(courseInfoRt.courseKnow !=null && courseInfoRt.courseKnow.freeFlag==1){
                        shiVipIconVisible.set(View.VISIBLE);
                    }
                    if(courseInfoRt.courseLearn !=null && courseInfoRt.courseLearn.freeFlag==1){
                        xueVipIconVisible.set(View.VISIBLE);
                    }
                    if(courseInfoRt.courseListen !=null && courseInfoRt.courseListen.freeFlag==1){
                        tingVipIconVisible.set(View.VISIBLE);
                        lianVipIconVisible.set(View.VISIBLE);
                    }
                    // "1" is posted only after courseInfoRt and the badges are updated. A failed
                    // or empty response shows the retry toast and posts nothing.
                    uc.requestEvent.setValue("1");
                }else{
                    showToast("获取数据，请重试");
                }

            }
            @Override
            public void onError(NetWorkCodeException.ResponseThrowable responseThrowable) {
                dismissDialogNow();
                showToast("获取数据，请重试");
            }

            @Override
            public void onComplete() {
                dismissDialogNow();
            }
        });
    }

    /**
     * Uses the argument instead of the courseId field and leaves that field unchanged. It replaces
     * courseInfoRt without touching the badges and posts "2", so the observer can handle it apart
     * from getCourseInfo.
     */
    public void reqCourseInfo(int courseId1){
        Map<String, Object> map = new HashMap<>();
        map.put("courseId",courseId1);
        postLoadingModel("course/course/info.json", map, CourseInfoRt.class, new NextSuccessCallback<CourseInfoRt>() {
            @Override
            public void onNext(CourseInfoRt courseInfoRt1) {
                courseInfoRt=courseInfoRt1;
                uc.requestEvent.setValue("2");
            }

            @Override
            public void onComplete() {
                dismissDialogNow();
            }
        });
    }

    /**
     * 获取本书老师范读作品列表
     */
    public void requestTeacherOpus(){
        Map<String, Object> map = new HashMap<>();
        map.put("courseId", courseId);
        // Requests only the first page, capped at 3 entries.
        map.put("currentPage", 1);
        map.put("pageSize", 3);
        postLoadingModel("/winter/courserank.json", map, PageModel.class, TeacherOpusInfo.class, new NextSuccessCallback<PageModel>() {
            @Override
            public void onNext(PageModel model) {
                // A null or empty list keeps the previous opusInfoList and posts nothing, so the
                // view keeps what it already shows.
                if (!CollectionUtils.isEmpty(model.getList())){
                    opusInfoList.clear();
                    opusInfoList.addAll(model.getList());
                    //requestEvent 的值为请求地址
                    uc.requestEvent.setValue("/winter/courserank.json");
                }
            }
        });
    }

    private void clearStatus() {
        ting.set(false);
        shi.set(false);
        xue.set(false);
        lian.set(false);
        du.set(false);
        ce.set(false);
    }

}
