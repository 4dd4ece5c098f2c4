/*
 * Backs the recitation challenge start screen: it loads a course text, uploads the recorded audio
 * and its speech-evaluation result as an opus, then reports the level as passed. The expected
 * order is requestCourseInfo to fill courseInfo and refText, then evaluation to fill chivoxRt,
 * then uploadWinterFile. uploadWinterFile counts words by grade, uploads the mp3 and on success
 * calls uploadOpusInfo, which stores opusId. requestPassLevel later sends opusId along with the
 * score and starCount. Successes reach the view through uc.requestEvent, while upload failures
 * dismiss the loading dialog and write a local error log.
 */
package com.telnorel.component_home.viewModel.challenge;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.alibaba.fastjson.JSON;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.example.baselibrary.http.NetWorkCodeException;
import com.example.baselibrary.utils.locallog.LocalLog;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.bean.ApiResponse;
import com.telnorel.commonlibrary.bean.PyWordLineBean;
import com.telnorel.commonlibrary.interfaces.BaseNextCallback;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.commonlibrary.utils.StringUtil;
import com.telnorel.commonlibrary.widget.lrcview.LrcUtils;
import com.telnorel.component_home.data.CourseInfoRt;
import com.telnorel.component_home.data.DataRepository;
import com.telnorel.component_home.data.ItemCourseBean;
import com.telnorel.component_home.data.challenge.ChallengeStartParam;
import com.telnorel.component_home.data.challenge.WordCountInfo;
import com.telnorel.component_home.ui.TSXLDCActivity;
import com.telnorel.langlangreading.chivoxlibrary.bean.ChivoxRt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReciteChallengeStartViewModel extends HttpBaseViewModel<DataRepository> {
    public ChallengeStartParam bundleParam;
    public boolean isLevelPass = false;    // 是否达到通关标准
    public CourseInfoRt courseInfo;
    public List<PyWordLineBean> pyWordLineList = new ArrayList<>();
    public ChivoxRt chivoxRt;
    public String refText;
    // 所有要上传的变量
    private WordCountInfo wordCountInfo;
    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Id returned by the opus submit. It is 0 until uploadOpusInfo succeeds and is then sent by
     * requestPassLevel.
     */
    public int opusId;
    public String mp3FilePath;
    /**
     * Star count sent with the pass request. No method in this class changes it, so the screen
     * sets it before requesting the pass.
     */
    public int starCount = 0;

    public ObservableField<Boolean> isPlaying = new ObservableField<>(false);

    public ReciteChallengeStartViewModel(Application application, DataRepository dataRepository) {
        super(application, dataRepository);
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    // 课文详情
    public void requestCourseInfo(String courseId) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("courseId", courseId);

        postLoadingModel("course/course/info.json", parameters, CourseInfoRt.class, new NextSuccessCallback<CourseInfoRt>() {
            @Override
            public void onNext(CourseInfoRt courseInfoRt) {
                courseInfo = courseInfoRt;
                // Spaces are removed from the contents before they are parsed into lines. refText
                // is derived from the unmodified contents by StringUtil.delSpell and is later sent
                // as readContents.
                pyWordLineList = LrcUtils.parseLrc2(courseInfo.courseListen.contents.replace(" ", ""));
                refText = StringUtil.delSpell(courseInfo.courseListen.contents);
                uc.requestEvent.setValue("course/course/info.json");
            }
        });
    }

    // 通过关卡
    public void requestPassLevel(boolean isEnd) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("activityId", bundleParam.getActivitiesId());
        parameters.put("classesId", bundleParam.getClassesId());
        parameters.put("hurdleId", bundleParam.getHurdleId());

        // hurdleNum is the level's position taken from the bundle, separate from hurdleId. isEnd
        // is sent as 1 or 0.
        parameters.put("hurdleNum", bundleParam.getHurdleIndex());
        parameters.put("isEnd", isEnd ? 1 : 0);
        parameters.put("opusId", opusId);
        // The score is the evaluation's overall value, so chivoxRt must be set before this call.
        parameters.put("score", chivoxRt.result.overall);
        parameters.put("star", starCount);

        postLoadingModel("/hurdle/hurdle/passhurdle.json", parameters, String.class, new NextSuccessCallback<String>() {
            @Override
            public void onNext(String s) {
                uc.requestEvent.setValue("/hurdle/hurdle/passhurdle.json");
            }
        });
    }

    // 上传作品信息
    public void uploadOpusInfo(String voiceUrl) {
        Map<String, Object> parameters = new HashMap<>();

        parameters.put("accuracyScore", chivoxRt.result.accuracy);
        // The whole evaluation result is serialized to JSON with fastjson and sent as
        // analyseWords.
        parameters.put("analyseWords", JSON.toJSONString(chivoxRt));
        // courseId is sent only when a course with a positive id is loaded.
        if ( courseInfo != null && courseInfo.courseId > 0)
            parameters.put("courseId", courseInfo.courseId);
        parameters.put("fluencyScore", chivoxRt.result.fluency.overall);
        parameters.put("kind", 1);
        parameters.put("homeworkId", 0);
        parameters.put("readContents", refText);
        parameters.put("integrityScore", chivoxRt.result.integrity);
        parameters.put("phnScore", chivoxRt.result.phn);
        parameters.put("pronScore", chivoxRt.result.pron);
        parameters.put("title", courseInfo.courseListen.courseName);
        parameters.put("toneScore", chivoxRt.result.tone);
        parameters.put("totalScore", chivoxRt.result.overall);
        parameters.put("voiceUrl", voiceUrl);
        // The per-grade word counts come from handlerData, which uploadWinterFile runs before the
        // upload starts.
        parameters.put("wordLevel1", wordCountInfo.getYWordNum());
        parameters.put("wordLevel2", wordCountInfo.getLWordNum());
        parameters.put("wordLevel3", wordCountInfo.getZWordNum());
        parameters.put("wordLevel4", wordCountInfo.getCWordNum());
        parameters.put("wordNum", wordCountInfo.getWordNum());

        postModel("opus/opus/submithomework.json", parameters, Integer.class, new BaseNextCallback<ApiResponse<Integer>>() {
            @Override
            public void onNext(ApiResponse<Integer> integerApiResponse) {
                opusId = integerApiResponse.data;
                // This event key differs from the endpoint that was posted to, so observers must
                // match this exact string.
                uc.requestEvent.setValue("winter/submitopus.json");
            }

            @Override
            public void onError(NetWorkCodeException.ResponseThrowable responseThrowable) {
                // On failure opusId keeps its previous value and no event fires. The dialog is
                // closed immediately and a local error is logged.
                dismissDialogNow();
                LocalLog.writeError("", "提交失败，请重试");
            }
        });
    }

    public void uploadWinterFile(String fileMp3Url) {
        // The counts are computed up front so that wordCountInfo is ready when the upload succeeds
        // and uploadOpusInfo reads it.
        handlerData();
        Map<String, Object> parameters = new HashMap<>();
        postUploadFileLoadingModel("file/privateUpload.json", fileMp3Url, parameters, String.class, new BaseNextCallback<String>() {
            @Override
            public void onNext(String s) {
                // The string returned by the upload is used as the voiceUrl of the opus.
                uploadOpusInfo(s);
            }

            @Override
            public void onError(NetWorkCodeException.ResponseThrowable responseThrowable) {
                dismissDialogNow();
                LocalLog.writeError("", "上传失败，请重试");
            }
        });
    }


    // 按评测等级统计单词数
    public void handlerData() {
        // Without an evaluation result the method returns early, leaving wordCountInfo at its
        // previous value.
        if (chivoxRt == null || chivoxRt.result == null) {
            return;
        }
        int yWordNum = 0;
        int lWordNum = 0;
        int zWordNum = 0;
        int cWordNum = 0;
        int wordNum = 0;
        for (ChivoxRt.ResultBeanX.DetailsBeanX detail : chivoxRt.result.details) {
            // wordNum counts every word across all details, so it equals the sum of the four grade
            // counters.
            wordNum += detail.words.size();

            for (ChivoxRt.ResultBeanX.DetailsBeanX.WordsBean word : detail.words) {
                // Each word's overall score is turned into a grade label. 优, 良 and 中 go to the
                // first three counters, and any other label goes to cWordNum. For example, words
                // graded 优, 中, 中 plus one other label add 1, 0, 2 and 1.
                String overallStr = StringUtil.getOverall(word.overall);
                switch (overallStr) {
                    case "优":
                        yWordNum++;
                        break;
                    case "良":
                        lWordNum++;
                        break;
                    case "中":
                        zWordNum++;
                        break;
                    default:
                        cWordNum++;
                        break;
                }
            }
        }
        wordCountInfo = new WordCountInfo(yWordNum, lWordNum, zWordNum, cWordNum, wordNum);
    }

    public void startPraticePage() {
        ItemCourseBean bean = new ItemCourseBean();
        bean.setCourseId(courseInfo.courseId);
        bean.setBookName("");
        // The course name falls back to the name from the bundle when the loaded course has none.
        bean.setCourseName(!TextUtils.isEmpty(courseInfo.courseName) ? courseInfo.courseName : bundleParam.getCourseName());
        bean.setThumbnailUrl(courseInfo.bgimgUrl);
        bean.setContents(courseInfo.courseListen.contents);
        Bundle bundle = new Bundle();
        // The course id is passed both as an int extra and inside the serialized bean sent as
        // data.
        bundle.putInt("courseId", bean.courseId);
        bundle.putSerializable("data", bean);
        startActivity(TSXLDCActivity.class, bundle);
    }

    public class UIChangeObservable {
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();
    }
}
