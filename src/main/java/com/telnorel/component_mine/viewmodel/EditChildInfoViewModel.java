/*
 * Edits or unbinds a child bound to the current user. childId, studentId, relation, photo and
 * nickName are set by the screen, and editInfo sends all five in one request. uploadFile stores
 * the uploaded image's returned path in photo before calling editInfo, so the new path is saved.
 * The finish command posts "showRmDialog", and the view is expected to confirm before calling
 * delChildInfo, which finishes the screen on success.
 */
package com.telnorel.component_mine.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.interfaces.NextResCallback;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.component_mine.data.DataRepository;

import java.util.HashMap;
import java.util.Map;

public class EditChildInfoViewModel extends HttpBaseViewModel<DataRepository> {
    public EditChildInfoViewModel(Application application, DataRepository model) {
        super(application, model);
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    public int childId;
    public int studentId;
    /**
     * Stays -1 until the screen sets it, and is sent as-is by editInfo.
     */
    public int relation = -1;
    public ObservableField<String> photo = new ObservableField<>("");
    public ObservableField<String> nickName = new ObservableField<>("");

    public class UIChangeObservable {
        public SingleLiveEvent<String> pSwitchEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();
    }

    public UIChangeObservable uc = new UIChangeObservable();

    public BindingCommand finishCommand = new BindingCommand(() -> {
        // The unbind prompt needs both ids to be positive, so a screen opened with childId 0
        // ignores the tap.
        if (childId > 0 && studentId > 0) {
            uc.pSwitchEvent.setValue("showRmDialog");
        }
    });
    public BindingCommand clickRelation = new BindingCommand(() -> {
        // Asks the view to open the relation picker.
        uc.pSwitchEvent.setValue("relation");
    });


    public void editInfo() {
        Map params = new HashMap();
        params.put("childId", childId);
        params.put("name", nickName.get());
        params.put("photo", photo.get());
        params.put("relation", relation);
        params.put("studentId", studentId);
        postLoadingModel("userc/user-c/editChildInfo.json", params, Boolean.class, new NextSuccessCallback<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                showToast("修改成功");
            }
        });
    }

    public void uploadFile(String image) {
        //文件上传
        postUploadFileLoadingModel("file/privateUpload.json", image, new HashMap<>(), String.class,
                new NextResCallback<String>() {
                    @Override
                    public void onNext(String o1) {
                        // Photo has to be updated before editInfo, which reads photo.get() when it
                        // builds its request.
                        photo.set(o1);
                        editInfo();
                        // "2" tells the view that the photo changed, after the edit request has
                        // been sent but before it completes.
                        uc.requestEvent.setValue("2");
                    }
                });
    }

    public void delChildInfo() {
        Map params = new HashMap();
        params.put("childId", childId);
        postLoadingModel("userc/user-c/delBindingChild.json", params, Boolean.class, new NextSuccessCallback<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                showToast("解绑成功");
                // Closes the screen once the server confirms the unbind.
                finish();
            }
        });
    }
}
