/*
 * Drives a five-tab home screen and keeps the user's class list in step between the server and the
 * local LitePal database. Each tab command resets all five flags through clearStatus, raises one
 * flag, and posts that tab's index (0 to 4) on uc.pSwitchEvent. getMyClassList fetches the classes
 * into myClassListRts, writes them through saveDbClassList, then reports on uc.requestEvent.
 * getDbCurrentClassList searches myClassListRts rather than the database, so it is meant to run
 * after a fetch. Every database helper reads the last stored UserLoginInfoBean, so a login record
 * has to exist before they run.
 */
package com.telnorel.component_home.viewModel;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.ObservableField;

import com.alibaba.fastjson.JSON;
import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.example.baselibrary.http.NetWorkCodeException;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.bean.ApiResponse;
import com.telnorel.commonlibrary.bean.VersionRt;
import com.telnorel.commonlibrary.interfaces.BaseNextCallback;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.component_home.data.DataRepository;
import com.telnorel.readaloud.dblib.db.MyClassListBean;
import com.telnorel.readaloud.dblib.db.UserLoginInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class HomeMainViewModel extends HttpBaseViewModel<DataRepository> {

    /**
     * Tab selection flags bound to the layout. home starts true, and after any tab command exactly
     * one flag is true.
     */
    public ObservableField<Boolean> home = new ObservableField<>(true);
    public ObservableField<Boolean> grade = new ObservableField<>(false);
    public ObservableField<Boolean> learn = new ObservableField<>(false);
    public ObservableField<Boolean> discover = new ObservableField<>(false);
    public ObservableField<Boolean> mine = new ObservableField<>(false);

    /**
     * Events the view observes. They carry tab switches, version results and request outcomes.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Each tab command clears every flag before setting its own, so a second tab is never left
     * highlighted. It then posts its index: home is 0, grade 1, learn 2, discover 3 and mine 4.
     */
    public BindingCommand onSelectHome = new BindingCommand<>(()->{
        clearStatus();
        home.set(true);
        uc.pSwitchEvent.setValue(0);
    });
    public BindingCommand onSelectGrade = new BindingCommand<>(()->{
        clearStatus();
        grade.set(true);
        uc.pSwitchEvent.setValue(1);

    });
    public BindingCommand onSelectLearn = new BindingCommand<>(()->{
        clearStatus();
        learn.set(true);
        uc.pSwitchEvent.setValue(2);
    });
    public BindingCommand onSelectDiscover = new BindingCommand<>(()->{
        clearStatus();
        discover.set(true);
        uc.pSwitchEvent.setValue(3);
    });
    public BindingCommand onSelectMine = new BindingCommand<>(()->{
        clearStatus();
        mine.set(true);
        uc.pSwitchEvent.setValue(4);
    });

    /**
     * Server class list from the latest successful getMyClassList call. Each call replaces the
     * whole list. It starts empty, so getDbCurrentClassList returns null before any fetch.
     */
    public List<MyClassListBean> myClassListRts = new ArrayList<>();
    public VersionRt versionRt;
    public UserLoginInfoBean userLoginInfoBean;
    public HomeMainViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    /**
     * Sends the channel id to the server. The Boolean result is received and dropped.
     */
    public void uploadPush(String channelId){
        Map<String,Object> params=new HashMap<>();
        params.put("channelId",channelId);

        postModel("baidupush/channel/save.json",params, Boolean.class, (NextSuccessCallback<Boolean>) aBoolean -> {

        });

    }

    /**
     * Sends an empty request. On success the result is kept in versionRt and also posted on
     * upgradeEvent for the view.
     */
    public void getVersion(){
        Map<String,Object> params=new HashMap<>();

        postModel("startup/startup/getAndroidnewVersion.json", params,VersionRt.class,(NextSuccessCallback<VersionRt>) rt->{
            versionRt=rt;
            uc.upgradeEvent.setValue(rt);
        });
    }


    private void clearStatus(){
        home.set(false);
        grade.set(false);
        learn.set(false);
        discover.set(false);
        mine.set(false);
    }

    /**
     * 获取班级列表，并把第一个班级设为当前班级
     */
    public void getMyClassList(String type) {
        // Unlike the no-argument overload, this one echoes the caller's type string on
        // requestEvent. It saves with isUpdate true, which moves the current class. An empty list
        // is neither saved nor cleared from the database.
        Map<String, Object> params = new HashMap<>();
        postLoadingList("classes/classes/mylist.json", params, MyClassListBean.class, new BaseNextCallback<ApiResponse>() {
            @Override
            public void onError(NetWorkCodeException.ResponseThrowable throwable) {
                showToast("请求失败,请重试!");
            }

            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onNext(ApiResponse data) {
                if (data.isSuccess()) {
                    if (data.getData()!=null){

                        // Unchecked cast that relies on postLoadingList building MyClassListBean
                        // items from the class passed in.
                        myClassListRts = (List<MyClassListBean>) data.getData();

                        if (myClassListRts!=null&&myClassListRts.size()>0) {
                            saveDbClassList(myClassListRts,true);
                        }
                        // Posted even when the list is empty. It is not posted when the response
                        // fails or its data is null.
                        uc.requestEvent.setValue(type);

                    }
                }else {
                    // Uses the server's message when present, otherwise a generic retry prompt.
                    showToast(TextUtils.isEmpty(data.message)?"请求失败，请重试!":data.message);
                }
            }
        });
    }

    /**
     * Saves with isUpdate false, so the stored current class id is kept. When the server returns
     * no classes, it empties the class table so the database mirrors the server. A network error
     * posts "getMyClassListError". An unsuccessful response posts nothing.
     */
    public void getMyClassList() {
        Map<String, Object> params = new HashMap<>();

        postLoadingList("classes/classes/mylist.json", params, MyClassListBean.class, new BaseNextCallback<ApiResponse>() {
            @Override
            public void onError(NetWorkCodeException.ResponseThrowable throwable) {
                uc.requestEvent.setValue("getMyClassListError");
            }

            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onNext(ApiResponse data) {
                if (data.isSuccess()){
                    if (data.getData()!=null){
                        myClassListRts = (List<MyClassListBean>) data.getData();

                        if (myClassListRts!=null&&myClassListRts.size()>0) {
                            saveDbClassList(myClassListRts,false);
                        }else {
                            LitePal.deleteAll(MyClassListBean.class);
                        }
                        uc.requestEvent.setValue("getMyClassListSuccess");

                    }
                }
            }
        });

    }

    /**
     * Matches the stored currentClassId against myClassListRts. Example: with currentClassId 7 and
     * a list holding classes 3 then 7, class 7 is returned. If the id is null, 0, or absent from
     * the list, the first class (3) is saved as current and returned. With a null or empty list it
     * returns null. The lookup also overwrites the userLoginInfoBean field.
     */
    public MyClassListBean getDbCurrentClassList(){
        userLoginInfoBean = LitePal.findLast(UserLoginInfoBean.class);
        List<MyClassListBean> list = myClassListRts;
        Log.e("veb", userLoginInfoBean.nickName+":main:getDbCurrentClassList:,"+userLoginInfoBean.currentClassId);
        if (userLoginInfoBean.currentClassId!=null&&userLoginInfoBean.currentClassId>0&&list!=null){
            for (MyClassListBean myClassListBean : list) {
                Log.e("veb", userLoginInfoBean.nickName+":main:getDbCurrentClassList:"+JSON.toJSONString(myClassListBean)+","+userLoginInfoBean.currentClassId);
                if (myClassListBean.classId.equals(userLoginInfoBean.currentClassId)) {
                    return myClassListBean;
                }
            }
        }

        if (list!=null&&list.size()>0){//没有找到当前班级，就存第一个班级
            saveCurrentClassId(list.get(0).classId);
            return list.get(0);
        }

        return null;
    }

    /**
     * Reads only rows stamped with the last user's userId, the same id saveDbClassList writes onto
     * each bean.
     */
    public List<MyClassListBean> getDbClassList(){
        UserLoginInfoBean userLoginInfoBean = LitePal.findLast(UserLoginInfoBean.class);

        List<MyClassListBean> list = LitePal.where("userId = ?", String.valueOf(userLoginInfoBean.userId)).find(MyClassListBean.class);

        return list;
    }

    /**
     * updateAll is given no conditions, so LitePal writes this class id to every stored
     * UserLoginInfoBean row, not just the last one.
     */
    public void saveCurrentClassId(int classId){
        UserLoginInfoBean userLoginInfoBean = LitePal.findLast(UserLoginInfoBean.class);
        userLoginInfoBean.setCurrentClassId(classId);
        userLoginInfoBean.updateAll();

    }

    public void refreshDbClassList() {//重新读取用户信息，包括关联数据

        userLoginInfoBean = LitePal.findLast(UserLoginInfoBean.class, true);

    }
    /**
     * Replaces the entire class table, including rows of other users. It stamps each bean with the
     * current userId so getDbClassList can filter by it, then saves them all. When isUpdate is
     * true, list.get(0) runs, so the list must be non-empty. Both callers only pass non-empty
     * lists.
     */
    public void saveDbClassList(List<MyClassListBean> list,boolean isUpdate){

        UserLoginInfoBean userLoginInfoBean = LitePal.findLast(UserLoginInfoBean.class);

        LitePal.deleteAll(MyClassListBean.class);
        for (MyClassListBean myClassListBean : list) {
            myClassListBean.userId = userLoginInfoBean.userId;
        }
        LitePal.saveAll(list);
        if (isUpdate) {
            saveCurrentClassId(list.get(0).classId);
        }

    }

    public class UIChangeObservable{
        //点击事件
        public SingleLiveEvent<Integer> pSwitchEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<VersionRt> upgradeEvent = new SingleLiveEvent<>();
        /**
         * Carries the caller's type string, "getMyClassListSuccess" or "getMyClassListError",
         * depending on which fetch ran and how it ended.
         */
        public SingleLiveEvent<String> requestEvent=new SingleLiveEvent<String>();
    }
}
