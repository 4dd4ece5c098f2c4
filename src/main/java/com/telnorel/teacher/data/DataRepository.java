/*
 * Keeps one shared instance that builds the school-list POST request and reads teacher values from
 * preferences, through the request and preferences managers inherited from BaseModel. Callers get
 * it from getInstance, then call getSchoolList with their own RequestBuilder or use the teacher
 * getters.
 */
package com.telnorel.teacher.data;

import com.example.baselibrary.base.BaseModel;
import com.example.baselibrary.data.prefs.PreferencesManager;
import com.example.baselibrary.http.ParamHelper;
import com.example.baselibrary.http.RequestBuilder;
import com.example.baselibrary.http.RequestManager;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.teacher.bean.result.SchoolListRt;

import io.reactivex.observers.DisposableObserver;

import java.util.Map;

/**
 * 数据仓库
 */
public class DataRepository extends BaseModel {


    /**
     * Volatile so a thread passing the unlocked null check never sees a partly built instance.
     */
    private static volatile DataRepository INSTANCE = null;

    public static DataRepository getInstance() {
        if (INSTANCE == null) {
            synchronized (DataRepository.class) {
                // Rechecked under the lock so two threads that both saw null don't each create an
                // instance.
                if (INSTANCE == null) {
                    INSTANCE = new DataRepository();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The next getInstance call builds a fresh instance; references already handed out keep the
     * old one.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }


    /**
     * 学校列表
     *
     * @param lifecycleProvider 生命周期管理
     * @param map               参数
     * @param builder           请求参数配置
     */
    public DisposableObserver getSchoolList(LifecycleProvider lifecycleProvider, Map<String, Object> map, RequestBuilder builder) {
        // Fills the caller's builder in place: endpoint path, SchoolListRt as result type, the map
        // as POST body, the lifecycle and no-cache mode.
        builder.setAppendUrl("classes/classes/searchschool.json")
                .setTransformClass(SchoolListRt.class)
                .setRequestBody(ParamHelper.getOkHttpBody(map))
                .setLifecycle(lifecycleProvider)
                .setHttpTypeAndReqType(RequestBuilder.HttpType.DEFAULT_POST, RequestBuilder.ReqType.NO_CACHE_MODEL);
        return requestManager.request(builder);
    }

    public RequestManager getRequestManager() {
        return requestManager;
    }

    public PreferencesManager getPreManager() {
        return preferencesManager;
    }


    public boolean isTeacher() {
        return preferencesManager.getBoolean("is_teacher");
    }

    public String getTeacherName() {
        return preferencesManager.getString("teacher_name");
    }

    //老师状态为1时可上报
    public boolean isCanReport() {
        // Any other status, e.g. 0 or 2, gives false.
        return preferencesManager.getInt("teacher_status") == 1;
    }
}
