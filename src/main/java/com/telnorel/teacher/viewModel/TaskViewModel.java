/*
 * Backs a screen for creating or editing a homework for one class and, optionally, sharing it on
 * WeChat. getHomeWork loads an existing homework into the observable fields and into params, the
 * material map. The commands open pickers or fire UI events for the material, score, deadline and
 * remark. The finish command runs saveHomeWork, which merges all of this into one save request.
 * After a successful save with isCheck set, getShareUrl fetches a share address and starts a
 * WeChat share; WeChatUtils then calls this object back as its OnResponseListener, and those
 * callbacks close the screen.
 */
package com.telnorel.teacher.viewModel;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.ObservableField;

import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.bean.AddressBean;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.commonlibrary.utils.StringUtil;
import com.telnorel.commonlibrary.utils.wechat.OnResponseListener;
import com.telnorel.commonlibrary.utils.wechat.RandomNumber;
import com.telnorel.commonlibrary.utils.wechat.WeChatUtils;
import com.telnorel.readaloud.dblib.db.MyClassListBean;
import com.telnorel.teacher.R;
import com.telnorel.teacher.bean.result.JobDetailRt;
import com.telnorel.teacher.data.DataRepository;
import com.telnorel.teacher.ui.ExplainActivity;
import com.telnorel.teacher.ui.SelectHomeworkResActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class TaskViewModel extends HttpBaseViewModel<DataRepository> implements OnResponseListener {

    /**
     * Refilled by getClassList and holds only the classes where the user is a teacher.
     */
    public List<MyClassListBean> myClassListRts = new ArrayList<>();
    public MyClassListBean currentClassListBean;
    public JobDetailRt           editBean;
    /**
     * Index, within the server's response list, of the teacher class found selected; stays -1
     * until one is found.
     */
    public int                   oldPosition = -1;
    /**
     * Set by getHomeWork and passed to saveHomeWork by the finish command, so an edited homework's
     * id goes with the save request; it is null for a new one.
     */
    public Integer homeworkId;
    /**
     * Material map, either returned from the picker or built by getHomeWork; saveHomeWork copies
     * every entry into the request after its own keys, so entries here override them.
     */
    public ObservableField<HashMap<String, Object>> params = new ObservableField<>();
    public ObservableField<String>  name     = new ObservableField<>("");
    public ObservableField<Integer> classId  = new ObservableField<>();

    public ObservableField<String>  material   = new ObservableField<>("");
    /**
     * Value 2 is labelled recitation (背诵) in the share title; any other value is labelled
     * read-aloud (朗读).
     */
    public ObservableField<Integer> type       = new ObservableField<>(1);
    /**
     * The text 不设置分数 ("no score") means the score key is left out of the save request.
     */
    public ObservableField<String>  passScore  = new ObservableField<>("");
    public ObservableField<String>  remark     = new ObservableField<>("同学们，看看谁的作业交得又快，完成的又好~");
    public ObservableField<String>  time       = new ObservableField<>("");
    /**
     * When true, a successful save continues to the WeChat share instead of closing the screen.
     */
    public ObservableField<Boolean> isCheck = new ObservableField<>(false);
    /**
     * Fresh random UUID for each share; onSuccess compares the state it receives against it.
     */
    private String                  state;
    private WeChatUtils weChatUtils;

    public TaskViewModel(Application application, DataRepository repository) {
        super(application, repository);
        weChatUtils = new WeChatUtils(application);
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    @Override
    public void onSuccess(String state, String message) {
        // Either branch closes the screen; a state that does not match first shows a failure
        // toast.
        if (this.state.equals(state)) {
            //微信分享成功
            finish();
        } else {
            showToast("失败");
            finish();
        }
        weChatUtils.unregister();
    }

    @Override
    public void onSuccess(String data) {
        finish();
        weChatUtils.unregister();
    }

    @Override
    public void onCancel() {
        //微信取消分享
        finish();
        weChatUtils.unregister();
    }

    /**
     * Unlike the other callbacks, this one leaves the screen open so the teacher can retry.
     */
    @Override
    public void onFail(String msg) {
        showToast(msg);
        weChatUtils.unregister();
    }

    /**
     * Unregisters here too, in case the screen goes away before any share callback arrives.
     */
    @Override
    protected void onCleared() {
        weChatUtils.unregister();
        super.onCleared();
    }


    public boolean check() {
        // True only once both a material map and a class have been chosen.
        return params.get() != null && classId.get() != null;
    }

    public class UIChangeObservable {
        //请求完成
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();
        //分数选择
        public SingleLiveEvent<String> pSwitchEvent = new SingleLiveEvent<>();
        //日期选择
        public SingleLiveEvent<Boolean> pTimeDialogEvent = new SingleLiveEvent<>();
    }

    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * 素材选择
     */
    public BindingCommand clickMaterial = new BindingCommand<>(() -> {
        Bundle extras = new Bundle();
        if (classId.get() != null) {
            extras.putInt("classId", classId.get());
        }
        // title and readContents are forwarded only when the material's kind equals Integer 2.
        if (params.get() != null && params.get().get("kind").equals(2)) {
            extras.putString("title", params.get().get("title").toString());
            extras.putString("readContents", params.get().get("readContents").toString());
        }
        startActivityForResult(SelectHomeworkResActivity.class, 3, extras);
    });

    /**
     * 分数选择
     */
    public BindingCommand clickScore = new BindingCommand<>(() -> {
        uc.pSwitchEvent.setValue("1");
    });
    /**
     * 时间选择
     */
    public BindingCommand clickTime = new BindingCommand<>(() -> {
        uc.pTimeDialogEvent.setValue(true);
    });

    public BindingCommand clickExplain = new BindingCommand<>(() -> {
        Bundle extras = new Bundle();
        extras.putString("remark", remark.get());
        // Request code 2 opens the remark editor, seeded with the current remark.
        startActivityForResult(ExplainActivity.class, 2, extras);
    });

    public BindingCommand finish = new BindingCommand<>(() -> {
        if (classId.get() == null) {
            showToast("请选择班级");
            return;
        }
        // Saves with homeworkId, which is null unless getHomeWork loaded an existing homework.
        saveHomeWork(homeworkId);
    });

    public void saveHomeWork(Integer id) {
        Map<String, Object> param = new HashMap<>();
        if (id != null) {
            param.put("homeworkId", id);
        }
        // Checked again here because saveHomeWork is public and can be called without the command.
        if (classId.get() == null) {
            showToast("请选择班级");
            return;
        }
        param.put("classesIds", classId.get());
        param.put("kind", 2);
        param.put("remarks", remark.get());
        if (!"不设置分数".equals(passScore.get())) {
            param.put("score", passScore.get());
        }
        if (!StringUtils.isBlank(time.get())) {
            // Strips the separators, so a value shaped like yyyy-MM-dd HH:mm is sent as
            // yyyyMMddHHmm.
            param.put("submitTime", time.get().replace("-", "").replace(":", "").replace(" ", ""));
        }
        param.put("type", type.get());
        if (params.get() != null) {
            // Title is showUnit, when present, followed by show: showUnit "U1" and show "Poem"
            // give "U1Poem". The putAll below replaces it, and kind, if params has those keys.
            param.put("title", (params.get().get("showUnit") == null || TextUtils.isEmpty(String.valueOf(params.get().get("showUnit"))) ? "" : String.valueOf(params.get().get("showUnit"))) + params.get().get("show"));
            param.putAll(params.get());
            postLoadingModel("homework/homework/save.json", param, Integer.class, (NextSuccessCallback<Integer>) o -> {
                Log.e("veb", "TEACHER_HW_SAVE:" + o);
                showToast("发布成功");
                // Posts a plain string event, presumably so the homework list can refresh.
                EventBus.getDefault().post("refresh_teacher_homework_lisk");
                if (isCheck.get()) {
                    String typeStr = type.get() == 2 ? "背诵" : "朗读";
                    String cover = "";
                    if (params.get().get("showPic") != null) {
                        cover = params.get().get("showPic").toString();
                    }
                    String content;
                    // Custom material gets the prefix 自定义素材 ("custom material"); other material
                    // gets showGrade and showUnit, each omitted when empty, followed by show.
                    if (params.get().get("hwType") != null && TextUtils.equals(params.get().get("hwType").toString(), "custom")) {
                        content = "自定义素材 " + params.get().get("show").toString();
                    } else {
                        content = (params.get().get("showGrade") == null || TextUtils.isEmpty(String.valueOf(params.get().get("showGrade"))) ? "" : String.valueOf(params.get().get("showGrade")))
                                + (params.get().get("showUnit") == null || TextUtils.isEmpty(String.valueOf(params.get().get("showUnit"))) ? "" : String.valueOf(params.get().get("showUnit"))) + params.get().get("show");
                    }
                    // Page type 4, with the share param written as a query string carrying the
                    // class id.
                    getShareUrl(4, "pagetype=4&classesId=" + String.valueOf(classId.get()), typeStr, content, cover);
                } else {
                    finish();
                }
            });
        } else {
            showToast("请选择素材");
        }
    }

    private String getClassesIds(Map<Integer, Object> map) {
        // Joins the keys with commas in the map's iteration order: keys 3 and 7 give "3,7", and an
        // empty map gives "".
        StringBuilder temp = new StringBuilder();
        for (Integer i : map.keySet()) {
            if (temp.length() > 0) {
                temp.append(",");
                temp.append(i);
            } else {
                temp.append(i);
            }
        }
        return temp.toString();
    }

    public void getClassList() {
        Map<String, Object> class_map = new HashMap<>();
        postLoadingList("classes/classes/mylist.json", class_map, MyClassListBean.class, (NextSuccessCallback<List>) o -> {
            // A null or empty response leaves the current list and the event untouched.
            if (o != null && o.size() > 0) {
                myClassListRts.clear();
                for (int i = 0; i < o.size(); i++) {
                    MyClassListBean temp = (MyClassListBean) o.get(i);
                    // Marks the returned class that matches the currently chosen class as
                    // selected.
                    if (temp.classId.equals(classId.get())) {
                        temp.isSelect = true;
                    }
                    if (temp.isTeacher) {
                        if (temp.isSelect) {
                            oldPosition = i;
                        }
                        myClassListRts.add(temp);
                    }

                }
                // Event "1" means the class list is ready; getHomeWork sends "2" once edit data is
                // loaded.
                uc.requestEvent.setValue("1");
            }
        });
    }


    public void getHomeWork(Integer homeworkId) {
        this.homeworkId = homeworkId;
        Map<String, Object> map = new HashMap<>();
        map.put("homeworkId", homeworkId);
        postLoadingModel("homework/homework/info.json", map, JobDetailRt.class, (NextSuccessCallback<JobDetailRt>) editBean -> {
            this.editBean = editBean;
            HashMap<String, Object> map1 = new HashMap<>();
            // show is the book name plus a space, when there is a book name, followed by the
            // title.
            map1.put("show", (TextUtils.isEmpty(editBean.getBookName()) ? "" : editBean.getBookName() + " ") + editBean.getTitle());
            map1.put("showPic", editBean.getThumbnailUrl());
            // Course-backed homework gets empty grade and unit, so the share content and save
            // title come from show alone; anything else is marked custom.
            if (editBean.getCourseId() != null && editBean.getCourseId() > 0) {
                map1.put("hwType", "hwType");
                map1.put("showGrade", "");
                map1.put("showUnit", "");
            } else {
                map1.put("hwType", "custom");
            }
            if (editBean.getCourseId() != null && editBean.getCourseId() > 0) {
                map1.put("courseId", editBean.getCourseId());
            }
            // kind is taken from the homework's type; because of the putAll on save, it replaces
            // the fixed kind 2.
            map1.put("kind", editBean.getType());
            params.set(map1);
            material.set((TextUtils.isEmpty(editBean.getBookName()) ? "" : editBean.getBookName() + " ") + editBean.getTitle());
            type.set(editBean.getType());
            time.set(StringUtil.formatDateStr(editBean.getSubmitTime()));
            // A null score maps back to the no-score text, so saving again still omits the score.
            if (editBean.getScore() == null) {
                passScore.set("不设置分数");
            } else {
                passScore.set("" + editBean.getScore());
            }
            remark.set(editBean.getRemarks());
            classId.set(editBean.getClassesId());
            uc.requestEvent.setValue("2");
        });
    }

    /**
     * The parameter named classesId carries the whole share query string, and kind carries the
     * share description text.
     */
    public void getShareUrl(int pageType, String classesId, String typeStr, String kind, String cover) {
        Map<String, Object> share = new HashMap<>();
        share.put("param", classesId);
        share.put("type", pageType);
        postLoadingModel("share/share/address.json", share, AddressBean.class, (NextSuccessCallback<AddressBean>) o -> {
            // The listener, a new state and the registration are all set up before shareUrl, so
            // the callback can be matched to this share.
            weChatUtils.setListener(this);
            state = RandomNumber.getUUID();
            weChatUtils.register();
            // With no cover, the bundled share_logo drawable is used; the title reads as the
            // teacher name plus "has published a [type] homework".
            if (TextUtils.isEmpty(cover)) {
                weChatUtils.shareUrl(true, state, kind, name.get() + " 老师已发布" + typeStr + "作业", R.drawable.share_logo, (o.address));
            } else {
                weChatUtils.shareUrl(true, state, kind, name.get() + " 老师已发布" + typeStr + "作业", cover, (o.address));
            }
        });

    }
}
