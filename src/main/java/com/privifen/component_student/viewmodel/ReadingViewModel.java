/*
 * Backs the read-aloud recording screen. Button commands become string codes on uc.pSwitchEvent
 * that the view uses to drive the recorder. getHomeWorkInfo loads the assignment into jobInfoRt,
 * and uploadFile uploads the recording and then submits it with that assignment's fields.
 * jobInfoRt and curClass must be set before uploadFile's callback runs, because it reads both.
 * After a successful submit it posts a refresh string on the default EventBus and closes the
 * screen.
 */
package com.privifen.component_student.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.privifen.component_student.bean.JobInfoRt;
import com.privifen.component_student.data.DataRepository;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.langlangreading.chivoxlibrary.bean.ChivoxRt;
import com.telnorel.readaloud.dblib.db.MyClassListBean;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//朗读录音状态：1->点击录音，2->点击取消录音，3->点击继续录音，4->录音提交
public class ReadingViewModel extends HttpBaseViewModel<DataRepository> {
    public static final String RECORD_CLICK = "1";    //点击录音，录音开始
    public static final String RECORD_CANCEL_CLICK = "2";   //录音取消
    public static final String RECORD_AGAIN_CLICK = "3"; //再次录音，可继续录音
    public static final String RECORD_FINISH_CLICK = "4";   //录音提交
    public static final String RECORD_PAUSE_CLICK = "5";   //录音暂停

    public String localFile = "";
    /**
     * Holds the recorded seconds, which this class never sets itself; recordFinish checks this
     * value.
     */
    public int numTime;
    public String readContent;
    public JobInfoRt jobInfoRt;
    public MyClassListBean curClass;

    //录音状态
    public ObservableField<Boolean> isRecording = new ObservableField<>(false);
    public ChivoxRt chivoxRt;

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    public ReadingViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }

    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        public SingleLiveEvent<String> pSwitchEvent =
                new SingleLiveEvent<String>();
        public SingleLiveEvent<String> requestEvent =
                new SingleLiveEvent<String>();
    }


    public BindingCommand startRecord = new BindingCommand<>(() -> {
        // One button both starts and pauses: it sends "5" while isRecording is true and "1"
        // otherwise.
        uc.pSwitchEvent.setValue(isRecording.get() ? RECORD_PAUSE_CLICK : RECORD_CLICK);
    });

    public BindingCommand recordAgain = new BindingCommand<>(() -> {
        uc.pSwitchEvent.setValue(RECORD_AGAIN_CLICK);
    });


    public BindingCommand recordFinish = new BindingCommand<>(() -> {
        // Blocks a submit under 12 seconds: a numTime of 11 shows the toast, and 12 sends "4".
        if (numTime < 12) {
            showToast("录制时间不足12秒，不可以提交哦~");
        } else {
            uc.pSwitchEvent.setValue(RECORD_FINISH_CLICK);
        }

    });


    /**
     * 获取作业详情
     */
    public void getHomeWorkInfo(Integer id) {
        Map<String, Object> map = new HashMap<>();
        map.put("homeworkId", id);
        postLoginModel("homework/homework/info.json", map, JobInfoRt.class, new NextSuccessCallback<JobInfoRt>() {
            @Override
            public void onNext(JobInfoRt rt) {
                jobInfoRt = rt;
                // "1" tells the view that jobInfoRt now holds the assignment.
                uc.requestEvent.setValue("1");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 提交文件
     */
    public void uploadFile(String localFile) {
        postUploadFileLoadingModel("file/privateUpload.json", localFile, new HashMap<>(), String.class, url -> {
            Map<String, Object> map = new HashMap<>();
            // A positive courseId is sent with kind 1; a null or non-positive one is sent as
            // courseId 0 with kind 2.
            if (jobInfoRt.courseId != null && jobInfoRt.courseId > 0) {
                map.put("courseId", jobInfoRt.courseId);
                map.put("kind", 1);
            } else {
                map.put("courseId", 0);
                map.put("kind", 2);
            }
            map.put("studentId", curClass.getStudentId());
            map.put("homeworkId", jobInfoRt.homeworkId);
            map.put("readContents", jobInfoRt.readContents);
            map.put("section", jobInfoRt.section);
            map.put("title", jobInfoRt.title);
            map.put("voiceUrl", url);
            // The submit runs only after the upload returns the file URL, which goes in as
            // voiceUrl.
            postLoadingModel("opus/opus/submithomework.json", map, Integer.class, ((NextSuccessCallback<Integer>) rtInt -> {
                showToast("提交成功");
                // Subscribers to this string on the default bus can reload the homework list
                // before this screen finishes.
                EventBus.getDefault().post("student_refresh_homeWork_list");
                finish();
            }));
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
