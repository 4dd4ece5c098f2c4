/*
 * Holds observable state for a class homework screen: the current class and its name, the user's
 * identity, a date filter, a page counter and a today-or-all toggle label. It also has helpers
 * that read and write the cached class list and the current class id in the local LitePal
 * database. Clicks are posted as events on uc for the view to handle.
 */
package com.telnorel.component_home.viewModel;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.component_home.data.DataRepository;
import com.telnorel.readaloud.dblib.db.MyClassListBean;
import com.telnorel.readaloud.dblib.db.UserLoginInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class GradeViewModel extends HttpBaseViewModel<DataRepository> {
    public GradeViewModel(Application application, DataRepository model) {
        super(application, model);
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    /**
     * Boxed, so it starts as null until a class is set.
     */
    public ObservableField<Integer> classId = new ObservableField<>();
    public ObservableField<String> className = new ObservableField<>("");
    public ObservableField<String> name = new ObservableField<>("");
    public ObservableField<String> date = new ObservableField<>("");
    public final String selectType = "student";
    public ObservableField<Boolean> isOpen = new ObservableField<>(false);

    public List<MyClassListBean> myClassListRts = new ArrayList<>();
    /**
     * A blank bean rather than null; clickTodayOrAll treats a null classId on it as meaning no
     * class is loaded.
     */
    public MyClassListBean curClass = new MyClassListBean();


    public ObservableField<String> identity = new ObservableField<>("");


    public int page = 1;
    /**
     * Count text shown in parentheses, starting at "(0)".
     */
    public ObservableField<String> jobNum = new ObservableField<>("(0)");
    /**
     * The label works as the filter state: the today label means the date filter is on, the all
     * label means it is off.
     */
    public ObservableField<String> todayOrAll = new ObservableField<>("全部作业");

    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        // 弹出更多班级
        public SingleLiveEvent<Boolean> pModeClassDialogEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> pSwitchEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();
    }

    //加班级
    public BindingCommand clickJoinClass = new BindingCommand(() -> {

    });
    //更多班级
    public BindingCommand moreClass = new BindingCommand(() -> {
        uc.pModeClassDialogEvent.setValue(true);
    });

    //今天作业 | 全部作业
    public BindingCommand clickTodayOrAll = new BindingCommand(() -> {
        // With the today filter on, a click resets the page, clears the date, switches the label
        // to all and reloads with an empty date, but only when curClass has a classId. The reload
        // passes the classId field, not curClass.classId.
        if (TextUtils.equals(todayOrAll.get(), "今天作业")) {
            page = 1;
            date.set("");
            todayOrAll.set("全部作业");
            if (curClass.classId != null) {
                getHomeWorkList(classId.get(), "", curClass.getIsTeacher());
            }
        } else {
            page = 1;
            // With the filter off, the view is asked through pSwitchEvent to handle the today
            // view, and the page restarts at 1.
            uc.pSwitchEvent.setValue("今天作业");
            todayOrAll.set("今天作业");
        }

    });

    public void getMyClassList() {

    }

    public void getHomeWorkList(Integer classId, String dateStr, boolean isTeacher) {

    }

    public void getHomeWorkInfo(Integer workId) {

    }


    //获取班级信息
    public void getClassInfo() {

    }



    public void saveCurrentClassId(int classId) {
        UserLoginInfoBean userLoginInfoBean = LitePal.findLast(UserLoginInfoBean.class);
        userLoginInfoBean.setCurrentClassId(classId);
        userLoginInfoBean.updateAll();
    }

    /**
     * Returns the cached class for the stored current class id. It returns null if there is no
     * login row, no current id or no matching class; if several rows share the id, the last one
     * found is returned.
     */
    public MyClassListBean getDbCurrentClassList() {
        UserLoginInfoBean userLoginInfoBean = LitePal.findLast(UserLoginInfoBean.class);
        if (userLoginInfoBean != null) {
            if (userLoginInfoBean.currentClassId != null) {
                // The id is turned into a string to fill the query's ? placeholder.
                List<MyClassListBean> classListRts = LitePal.where("classId = ?",
                        String.valueOf(userLoginInfoBean.currentClassId)).find(MyClassListBean.class);
                if (classListRts != null && classListRts.size() > 0) {
                    return classListRts.get(classListRts.size() - 1);
                }
            }
        }
        return null;
    }

    public void saveDbClassList(List<MyClassListBean> mClasses) {
        // Wipes the cached class table and saves the given list as is; unlike
        // GradeFragmentViewModel, no userId is stamped on the rows.
        LitePal.deleteAll(MyClassListBean.class);
        LitePal.saveAll(mClasses);
    }


}
