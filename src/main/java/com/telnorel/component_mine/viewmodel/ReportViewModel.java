/*
 * Submits a report on one opus. The view fills cbList with the chosen report type ids and content
 * with free text, and sets opusId; then finishCommand calls feedbackSubmit. That method refuses an
 * empty selection, joins the ids into kind and posts all three values. A "true" reply shows a
 * thank-you toast and closes the screen after 1.5 s, and any other reply shows the server message.
 */
package com.telnorel.component_mine.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.http.NetWorkCodeException;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.bean.ApiResponse;
import com.telnorel.commonlibrary.interfaces.BaseNextCallback;
import com.telnorel.component_mine.data.DataRepository;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ReportViewModel extends HttpBaseViewModel<DataRepository> {

    public Set<Integer> cbList = new HashSet<>();
    public int opusId;
    public String kind = "";
    public ObservableField<String> content = new ObservableField<>("");
    public ObservableField<String> num = new ObservableField<>("0/200");

    public ReportViewModel(Application application, DataRepository dataRepository) {
        super(application, dataRepository);
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    public void feedbackSubmit(){
        // kind is rebuilt on every submit, so ids from an earlier attempt are not kept.
        kind = "";
        if (cbList.size() <=0 ){
            showToast("请选择举报类型");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("contents", content.get());
        // Example: ids 2 and 5 give "2,5,", and the substring drops the last comma to leave "2,5".
        // The earlier size check guarantees there is a comma to drop. The id order follows the
        // HashSet's iteration.
        for (Integer i : cbList
        ) {
            kind += i+",";
        }
        kind = kind.substring(0,kind.length()-1);
        map.put("kind", kind);
        map.put("opusId", opusId);
        postLoadingModel("opus/opus/report.json", map, String.class,
                new BaseNextCallback<ApiResponse>() {
                    @Override
                    public void onNext(ApiResponse o) {
                        if (TextUtils.equals("true",o.getData().toString())) {
                            showToast("举报成功，感谢您的监督");
                            dismissHandler.postDelayed(() -> finish(), 1500);
                        } else {
                            showToast(o.message);
                        }
                    }

                    @Override
                    public void onError(NetWorkCodeException.ResponseThrowable e) {
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Message 0 goes to dismissHandler 300 ms after completion.
                        dismissHandler.sendEmptyMessageDelayed(0, 300);
                    }
                });
    }

    public BindingCommand finishCommand = new BindingCommand(() -> feedbackSubmit());

}
