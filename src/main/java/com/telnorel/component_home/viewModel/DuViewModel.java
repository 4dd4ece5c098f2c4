/*
 * Drives a read-aloud recording screen. Button commands turn clicks into string codes on
 * uc.pSwitchEvent for the view to act on. handlerData tallies the graded words in chivoxRt into
 * observable counters. The submit methods then upload the recording, post a form built from those
 * counters and the other public fields, and report the outcome through uc.requestEvent, toasts or
 * navigation. Callers must set chivoxRt, readContents and the course or opus fields before
 * submitting, and the form is only current if handlerData has run first.
 */
package com.telnorel.component_home.viewModel;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.alibaba.fastjson.JSON;
import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.example.baselibrary.http.NetWorkCodeException;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.bean.ApiResponse;
import com.telnorel.commonlibrary.bean.OpusInfoRt;
import com.telnorel.commonlibrary.interfaces.BaseNextCallback;
import com.telnorel.commonlibrary.interfaces.NextResCallback;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.commonlibrary.utils.MediaPlayerManager;
import com.telnorel.commonlibrary.utils.StringUtil;
import com.telnorel.component_home.data.CourseInfoRt;
import com.telnorel.component_home.data.DataRepository;
import com.telnorel.component_home.data.ItemCourseBean;
import com.telnorel.langlangreading.chivoxlibrary.bean.ChivoxRt;

import java.util.HashMap;
import java.util.Map;

public class DuViewModel extends HttpBaseViewModel<DataRepository> {
    /**
     * Decides whether startRecord emits the pause code or the record code; nothing in this class
     * sets it, so the view must keep it in step with the recorder.
     */
    public ObservableField<Boolean> isRecording = new ObservableField<>(false);
    /**
     * These counters are written only by handlerData and read when a form is built, so they stay 0
     * until a result with details has been tallied.
     */
    public ObservableField<Integer> wordNum = new ObservableField<>(0);  //总词数
    public ObservableField<Integer> yWordNum = new ObservableField<>(0);  //优词数
    public ObservableField<Integer> lWordNum = new ObservableField<>(0);  //良词数
    public ObservableField<Integer> zWordNum = new ObservableField<>(0);  //中词数
    public ObservableField<Integer> cWordNum = new ObservableField<>(0);  //差词数
    public  ObservableField<Integer> overall=new ObservableField<>(0); //综合分数
    public   ObservableField<String> overallStr=new ObservableField<>(""); //综合评级
    /**
     * String codes carried by both events: pSwitchEvent gets them from clicks, while requestEvent
     * reuses RECORD_CANCEL_CLICK to signal an accepted submission and RECORD_AGAIN_CLICK to signal
     * that uploadFile2's upload returned.
     */
    public final static String RECORD_CLICK = "1";
    public final static String RECORD_CANCEL_CLICK = "2";
    public final static String RECORD_AGAIN_CLICK = "3";
    public final static String RECORD_FINISH_CLICK = "4";
    public final static String RECORD_PAUSE_CLICK = "5";

    /**
     * Set only after both the upload and the form post succeed, to the file address the upload
     * returned.
     */
    public String audioUrl = ""; //上传到服务器的地址
    /**
     * Must hold a non-null result before any scored submission, because the form builders read
     * chivoxRt.result fields without a check.
     */
    public ChivoxRt chivoxRt;  //作答后返回的数据;
    public Integer opusId;   //作品返回的作品id
    public CourseInfoRt courseInfoRt;
    public OpusInfoRt opusInfoRt;
    public MediaPlayerManager mediaPlayerManager;  //播放控制对象
    /**
     * Compared against 10 by recordFinish, and the toast there treats the unit as seconds.
     */
    public int numTime;
    /**
     * An empty value makes submitHomework post the form directly instead of uploading this file
     * first.
     */
    public String localFile = "";
    public ItemCourseBean data;
   public String type;
    /**
     * readContents is sent in every form; showContents is not used here.
     */
    public String readContents,showContents; //评分文本
    /**
     * Sent as "section" only by uploadFile3, and only when non-empty.
     */
    public String section;

    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * One command serves as both start and pause: while isRecording is true it emits "5",
     * otherwise "1".
     */
    public BindingCommand startRecord = new BindingCommand(() -> uc.pSwitchEvent.setValue(isRecording.get() ? RECORD_PAUSE_CLICK : RECORD_CLICK));
    public BindingCommand recordAgain = new BindingCommand(() -> uc.pSwitchEvent.setValue(RECORD_AGAIN_CLICK));
    /**
     * Refuses to finish short recordings: numTime 9 only shows the toast, while 10 or more emits
     * "4".
     */
    public BindingCommand recordFinish = new BindingCommand(() -> {
        if (numTime < 10) {
            showToast("录制时间不足10秒，不可以提交哦~");
        } else {
            uc.pSwitchEvent.setValue(RECORD_FINISH_CLICK);
        }
    });
    /**
     * Emits a code that is not one of the RECORD_ constants, so the view has to compare against
     * this literal.
     */
    public BindingCommand clickPart = new BindingCommand(() -> uc.pSwitchEvent.setValue("selectPart"));

    public class UIChangeObservable {
        /**
         * pSwitchEvent carries click codes and requestEvent carries request outcomes, so the view
         * can tell a user action from a server reply.
         */
        public SingleLiveEvent<String> pSwitchEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();
    }

    public DuViewModel(Application application, DataRepository repository) {
        super(application, repository);

    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    /**
     * Refreshes the counters first, then branches. With a local file it hands off to uploadFile,
     * which uploads and then posts the form with the returned address. Without one it posts at
     * once, using chivoxRt.audioUrl as the voice address.
     */
    public void submitHomework() {
        handlerData();

        if (!TextUtils.isEmpty(localFile)) {
            uploadFile(localFile);
        } else {
            //表单提交
            Map<String, Object> objectObjectMap = new HashMap<>();
            objectObjectMap.put("accuracyScore", chivoxRt.result.accuracy);
            // The whole result object is serialized with fastjson, so the server receives every
            // detail and word, not only the summary scores.
            objectObjectMap.put("analyseWords", JSON.toJSONString(chivoxRt));
            // courseId is left out entirely unless a course with a positive id is set.
            if (courseInfoRt != null && courseInfoRt.courseId > 0) {
                objectObjectMap.put("courseId", courseInfoRt.courseId);
            }
            objectObjectMap.put("fluencyScore", chivoxRt.result.fluency.overall);
            // homeworkId and kind are fixed values here.
            objectObjectMap.put("homeworkId", 0);
            objectObjectMap.put("integrityScore", chivoxRt.result.integrity);
            objectObjectMap.put("kind", 1);
            objectObjectMap.put("phnScore", chivoxRt.result.phn);
            objectObjectMap.put("pronScore", chivoxRt.result.pron);
            objectObjectMap.put("readContents", readContents);
            // Title rule: with data set, data.name (or "" if empty) is joined to the course name
            // with no separator, so "Unit 1" and "Story" give "Unit 1Story", and
            // courseInfoRt.courseListen must be present. Otherwise the opus title is used, falling
            // back to bookName when the title is empty, and with neither object the title is "".
            if (data != null) {
                objectObjectMap.put("title", (data != null && !TextUtils.isEmpty(data.name) ? data.name : "") + courseInfoRt.courseListen.courseName);
            } else if (opusInfoRt != null) {
                objectObjectMap.put("title", opusInfoRt != null && !TextUtils.isEmpty(opusInfoRt.title) ? opusInfoRt.title : opusInfoRt.bookName);
            } else {
                objectObjectMap.put("title", "");
            }
            objectObjectMap.put("toneScore", chivoxRt.result.tone);
            // totalScore is the overall score that handlerData copied from the result, not a value
            // computed from the word grades.
            objectObjectMap.put("totalScore", overall.get());
            objectObjectMap.put("voiceUrl", chivoxRt.audioUrl);
            objectObjectMap.put("wordLevel1", yWordNum.get());
            objectObjectMap.put("wordLevel2", lWordNum.get());
            objectObjectMap.put("wordLevel3", zWordNum.get());
            objectObjectMap.put("wordLevel4", cWordNum.get());
            objectObjectMap.put("wordNum", wordNum.get());

            // On success this stores the returned id, emits RECORD_CANCEL_CLICK for the view and
            // shows a toast.
            postLoadingModel("opus/opus/submithomework.json", objectObjectMap, Integer.class, new NextSuccessCallback<Integer>() {
                @Override
                public void onNext(Integer model) {
                    opusId = model;
                    uc.requestEvent.setValue(RECORD_CANCEL_CLICK);
                    showToast("提交成功");
                }
            });
        }
    }

    /**
     * Works in two steps: the file goes to the upload endpoint, which returns its address as a
     * String, and only then is the scored form posted with that address as voiceUrl. It does not
     * call handlerData itself, so the counters must already be filled, as submitHomework does.
     */
    public void uploadFile(String path) {
        HashMap<String, Object> objectObjectMap = new HashMap<>();
        postUploadFileLoadingModel("file/privateUpload.json", path, objectObjectMap, String.class, new BaseNextCallback<String>() {
            @Override
            public void onNext(String result) {
                HashMap<String, Object> objectObjectMap = new HashMap<>();
                objectObjectMap.put("accuracyScore", chivoxRt.result.accuracy);
                objectObjectMap.put("analyseWords", JSON.toJSONString(chivoxRt));
                if (courseInfoRt != null && courseInfoRt.courseId > 0) {
                    objectObjectMap.put("courseId", courseInfoRt.courseId);
                }
                objectObjectMap.put("fluencyScore", chivoxRt.result.fluency.overall);
                objectObjectMap.put("homeworkId", 0);
                objectObjectMap.put("integrityScore", chivoxRt.result.integrity);
                objectObjectMap.put("kind", 1);
                objectObjectMap.put("phnScore", chivoxRt.result.phn);
                objectObjectMap.put("pronScore", chivoxRt.result.pron);
                objectObjectMap.put("readContents", readContents);
                if (data != null) {
                    objectObjectMap.put("title", (data != null && !TextUtils.isEmpty(data.name) ? data.name : "") + courseInfoRt.courseListen.courseName);
                } else if (opusInfoRt != null) {
                    objectObjectMap.put("title", opusInfoRt != null && !TextUtils.isEmpty(opusInfoRt.title) ? opusInfoRt.title : opusInfoRt.bookName);
                } else {
                    objectObjectMap.put("title", "");
                }

                objectObjectMap.put("toneScore", chivoxRt.result.tone);
                objectObjectMap.put("totalScore", overall.get());
                objectObjectMap.put("voiceUrl", result);
                objectObjectMap.put("wordLevel1", yWordNum.get());
                objectObjectMap.put("wordLevel2", lWordNum.get());
                objectObjectMap.put("wordLevel3", zWordNum.get());
                objectObjectMap.put("wordLevel4", cWordNum.get());
                objectObjectMap.put("wordNum", wordNum.get());

                // Takes the wrapped ApiResponse, so a reply that arrives but is marked
                // unsuccessful or carries no id is treated as a failure.
                postModel("opus/opus/submithomework.json", objectObjectMap, Integer.class, new BaseNextCallback<ApiResponse<Integer>>() {
                    @Override
                    public void onNext(ApiResponse<Integer> model) {
                        // The dialog is dismissed only once this second request ends or the upload
                        // fails, so it stays up across both requests.
                        dismissDialogNow();
                        if (model.isSuccess() && model.getData() != null) {
                            opusId = model.getData();
                            // audioUrl and opusId change only on an accepted submission, so after
                            // a failure they still hold their earlier values.
                            audioUrl = result;
                            uc.requestEvent.setValue(RECORD_CANCEL_CLICK);
                        } else {
                            showToast("提交失败，请重试");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(NetWorkCodeException.ResponseThrowable throwable) {
                        dismissDialogNow();
                        showToast("提交失败，请重试");
                    }
                });
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(NetWorkCodeException.ResponseThrowable throwable) {
                dismissDialogNow();
                showToast("上传失败，请重试");
            }
        });
    }
    /**
     * Posts a reduced form with no scores or word counts: only content, title, the optional
     * section and the uploaded address. kind is 1 when a course with a positive id is set and 2
     * otherwise. On success it opens the opus detail screen for the returned id and closes this
     * screen, instead of emitting an event.
     */
    public void uploadFile3(String path) {
        HashMap<String, Object> objectObjectMap = new HashMap<>();
        //先上传语音文件
        postUploadFileLoadingModel("file/privateUpload.json", path, objectObjectMap, String.class, new BaseNextCallback<String>() {
            @Override
            public void onNext(String result) {

                //表单提交
                Map<String, Object> objectObjectMap = new HashMap<>();
                if (courseInfoRt != null && courseInfoRt.courseId > 0) {
                    objectObjectMap.put("courseId", courseInfoRt.courseId);
                    objectObjectMap.put("kind", 1);
                }else {
                    objectObjectMap.put("kind", 2);
                }
                objectObjectMap.put("homeworkId", 0);
                objectObjectMap.put("readContents", readContents);
                if(!TextUtils.isEmpty(section))
                    objectObjectMap.put("section", section); //划词朗读 正确文本
                if (data != null) {
                    objectObjectMap.put("title", (data != null && !TextUtils.isEmpty(data.name) ? data.name : "") + courseInfoRt.courseListen.courseName);
                } else if (opusInfoRt != null) {
                    objectObjectMap.put("title", opusInfoRt != null && !TextUtils.isEmpty(opusInfoRt.title) ? opusInfoRt.title : opusInfoRt.bookName);
                } else {
                    objectObjectMap.put("title", "");
                }
                objectObjectMap.put("voiceUrl", result); //网络录音地址


                postModel("opus/opus/submithomework.json", objectObjectMap, Integer.class, new NextSuccessCallback<Integer>() {
                    @Override
                    public void onNext(Integer model) {
                        dismissDialogNow();
                        showToast("提交成功");
                        // A raw Map is passed to the navigation call, with "from" set to "home".
                        Map fromMap = new HashMap<>();
                        fromMap.put("from", "home");

                        // The returned id is used directly as the detail target, and finish runs
                        // right after the navigation call.
                        ComponentCaller.Companion.skipMineOpusDetailActivity(model, fromMap);
                        finish();
                    }
                });
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(NetWorkCodeException.ResponseThrowable throwable) {
                dismissDialogNow();
                showToast("上传失败，请重试");
            }
        });
    }

    // 划词朗读上传
    public void uploadFile2(String path) {
        // An empty path returns without any request or event.
        if (TextUtils.isEmpty(path)) return;
        HashMap<String, Object> objectObjectMap = new HashMap<>();
        //先上传语音文件
        postUploadFileLoadingModel("file/privateUpload.json", path, objectObjectMap, String.class, new NextResCallback<String>() {
            @Override
            public void onNext(String result) {
                // Only signals that the upload finished; the returned address is not stored.
                uc.requestEvent.setValue(RECORD_AGAIN_CLICK);
            }
        });
    }

    /**
     * Runs as a no-op when chivoxRt or its result is null, leaving the earlier counts in place.
     * Otherwise it walks every detail and every word in it. For example, two details with 3 and 2
     * words graded 优, 优, 良, 差, 中 give 5 total, 2 优, 1 良, 1 中 and 1 差.
     */
    public void handlerData() {
        if (chivoxRt != null && chivoxRt.result != null) {
            int totalNum = 0;
            int outstandingNum = 0; //优
            int goodNum = 0;  //良
            int middleNum = 0;  //中
            int differentiateNum = 0; //差
            for (ChivoxRt.ResultBeanX.DetailsBeanX beanXList : chivoxRt.result.details) {
                // The total is summed from list sizes, so it always equals the sum of the four
                // bucket counts.
                totalNum += beanXList.words.size();
                for (ChivoxRt.ResultBeanX.DetailsBeanX.WordsBean word : beanXList.words) {
                    // StringUtil.getOverall turns a word's score into a grade label, and any label
                    // other than 优, 良 or 中 falls into the 差 bucket.
                    switch (StringUtil.getOverall(word.overall)) {
                        case "优":
                            outstandingNum++;
                            break;
                        case "良":
                            goodNum++;
                            break;
                        case "中":
                            middleNum++;
                            break;
                        default:
                            differentiateNum++;
                            break;
                    }
                }
            }
            // The overall score is copied from the result, while the counts are set from the
            // tallies just made.
            overall.set(chivoxRt.result.overall); //综合得分
            wordNum.set(totalNum);//总词数
            yWordNum.set(outstandingNum);//优词
            lWordNum.set(goodNum);//良词
            zWordNum.set(middleNum);//中词
            cWordNum.set(differentiateNum);//差词
        }
    }

    /**
     * 寒假作业提交
     */
    public void uploadWinterFile(int activityId, String path) {
        // Follows the same two-step flow as uploadFile but fills the counters itself first. It
        // adds activityId, omits homeworkId and posts to the winter submission endpoint.
        handlerData();
        HashMap<String, Object> objectObjectMap = new HashMap<>();

        //先上传语音文件
        postUploadFileLoadingModel("file/privateUpload.json", path, objectObjectMap, String.class, new BaseNextCallback<String>() {
            @Override
            public void onNext(String result) {

                //表单提交
                Map<String, Object> objectObjectMap = new HashMap<>();
                objectObjectMap.put("accuracyScore", chivoxRt.result.accuracy);
                objectObjectMap.put("activityId", activityId);
                objectObjectMap.put("analyseWords", JSON.toJSONString(chivoxRt));
                if (courseInfoRt != null && courseInfoRt.courseId > 0) {
                    objectObjectMap.put("courseId", courseInfoRt.courseId);
                }
                objectObjectMap.put("fluencyScore", chivoxRt.result.fluency.overall);
                objectObjectMap.put("integrityScore", chivoxRt.result.integrity);
                objectObjectMap.put("kind", 1);
                objectObjectMap.put("phnScore", chivoxRt.result.phn);
                objectObjectMap.put("pronScore", chivoxRt.result.pron);
                objectObjectMap.put("readContents", readContents);
                if (data != null) {
                    objectObjectMap.put("title", (data != null && !TextUtils.isEmpty(data.name) ? data.name : "") + courseInfoRt.courseListen.courseName);
                } else if (opusInfoRt != null) {
                    objectObjectMap.put("title", opusInfoRt != null && !TextUtils.isEmpty(opusInfoRt.title) ? opusInfoRt.title : opusInfoRt.bookName);
                } else {
                    objectObjectMap.put("title", "");
                }

                objectObjectMap.put("toneScore", chivoxRt.result.tone);
                objectObjectMap.put("totalScore", overall.get());
                objectObjectMap.put("voiceUrl", result);
                objectObjectMap.put("wordLevel1", yWordNum.get());
                objectObjectMap.put("wordLevel2", lWordNum.get());
                objectObjectMap.put("wordLevel3", zWordNum.get());
                objectObjectMap.put("wordLevel4", cWordNum.get());
                objectObjectMap.put("wordNum", wordNum.get());

                postModel("winter/submitopus.json", objectObjectMap, Integer.class, new BaseNextCallback<ApiResponse<Integer>>() {
                    @Override
                    public void onNext(ApiResponse<Integer> model) {
                        dismissDialogNow();
                        if (model.isSuccess() && model.getData() != null) {
                            opusId = model.getData();
                            audioUrl = result;
                            uc.requestEvent.setValue(RECORD_CANCEL_CLICK);
                        } else {
                            showToast("提交失败，请重试");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(NetWorkCodeException.ResponseThrowable throwable) {
                        dismissDialogNow();
                        showToast("提交失败，请重试");
                    }
                });
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(NetWorkCodeException.ResponseThrowable throwable) {
                dismissDialogNow();
                showToast("上传失败，请重试");
            }
        });
    }

    /**
     * 寒假作业未开通提交
     */
    public void uploadWinterFileNoVip(int activityId, String path) {
        // Uses the same flow and endpoint as uploadWinterFile, but the scores taken from chivoxRt
        // are replaced by fixed zeros and an empty analyseWords, so chivoxRt.result is never read
        // here. totalScore and the word counts still come from the counters, which keep their
        // earlier values when handlerData finds no result.
        handlerData();
        HashMap<String, Object> objectObjectMap = new HashMap<>();

        //先上传语音文件
        postUploadFileLoadingModel("file/privateUpload.json", path, objectObjectMap, String.class, new BaseNextCallback<String>() {
            @Override
            public void onNext(String result) {

                //表单提交
                Map<String, Object> objectObjectMap = new HashMap<>();
                // Accuracy, fluency, integrity, phn, pron and tone are all sent as 0 in this
                // variant.
                objectObjectMap.put("accuracyScore", 0);
                objectObjectMap.put("activityId", activityId);
                objectObjectMap.put("analyseWords","");
                if (courseInfoRt != null && courseInfoRt.courseId > 0) {
                    objectObjectMap.put("courseId", courseInfoRt.courseId);
                }
                objectObjectMap.put("fluencyScore", 0);
                objectObjectMap.put("integrityScore", 0);
                objectObjectMap.put("kind", 1);
                objectObjectMap.put("phnScore", 0);
                objectObjectMap.put("pronScore", 0);
                objectObjectMap.put("readContents", readContents);
                if (data != null) {
                    objectObjectMap.put("title", (data != null && !TextUtils.isEmpty(data.name) ? data.name : "") + courseInfoRt.courseListen.courseName);
                } else if (opusInfoRt != null) {
                    objectObjectMap.put("title", opusInfoRt != null && !TextUtils.isEmpty(opusInfoRt.title) ? opusInfoRt.title : opusInfoRt.bookName);
                } else {
                    objectObjectMap.put("title", "");
                }

                objectObjectMap.put("toneScore", 0);
                objectObjectMap.put("totalScore", overall.get());
                objectObjectMap.put("voiceUrl", result);
                objectObjectMap.put("wordLevel1", yWordNum.get());
                objectObjectMap.put("wordLevel2", lWordNum.get());
                objectObjectMap.put("wordLevel3", zWordNum.get());
                objectObjectMap.put("wordLevel4", cWordNum.get());
                objectObjectMap.put("wordNum", wordNum.get());

                postModel("winter/submitopus.json", objectObjectMap, Integer.class, new BaseNextCallback<ApiResponse<Integer>>() {
                    @Override
                    public void onNext(ApiResponse<Integer> model) {
                        dismissDialogNow();
                        if (model.isSuccess() && model.getData() != null) {
                            opusId = model.getData();
                            audioUrl = result;
                            uc.requestEvent.setValue(RECORD_CANCEL_CLICK);
                        } else {
                            showToast("提交失败，请重试");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(NetWorkCodeException.ResponseThrowable throwable) {
                        dismissDialogNow();
                        showToast("提交失败，请重试");
                    }
                });
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(NetWorkCodeException.ResponseThrowable throwable) {
                dismissDialogNow();
                showToast("上传失败，请重试");
            }
        });
    }
}
