/*
 * Backs a profile screen: it loads the user's details from the local LitePal store or from the
 * server, lets bound views edit them, uploads a new avatar, and fetches the list of children.
 * Loaded values land in observable fields that layouts bind to. Each finished step is announced to
 * the view through uc.requestEvent with a short string code. The edit request is built from those
 * same fields, so whatever a load or the view last wrote into them is what gets sent.
 */
package com.telnorel.component_mine.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.interfaces.NextResCallback;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.component_mine.bean.UserCInfoRt;
import com.telnorel.component_mine.bean.UserChildrensRt;
import com.telnorel.component_mine.data.DataRepository;
import com.telnorel.component_mine.ui.BindMoreActivity;
import com.telnorel.readaloud.dblib.db.UserLoginInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class MineInfoViewModel extends HttpBaseViewModel<DataRepository> {
    /**
     * Set only by getUserInfo, from the last locally stored login row.
     */
    public UserLoginInfoBean userLoginInfoBean;
    public List<UserChildrensRt> userChildrensRts = new ArrayList<>();
    public ObservableField<String> photo = new ObservableField<>("");
    public ObservableField<String> nickName = new ObservableField<>("");
    /**
     * sex, birthDay and city hold the raw values that editInfo sends back; sexOut, birthDayOut and
     * cityOut hold the display text the server returns and are never sent.
     */
    public ObservableField<Integer> sex = new ObservableField<>(0);
    public ObservableField<String> sexOut = new ObservableField<>("");
    public ObservableField<Integer> birthDay = new ObservableField<>(0);
    public ObservableField<String> birthDayOut = new ObservableField<>("");
    public ObservableField<String> city = new ObservableField<>("");
    public ObservableField<String> cityOut = new ObservableField<>("");
    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Opens BindMoreActivity when the bound view fires the command.
     */
    public BindingCommand bindMoreCommand = new BindingCommand<>(() -> startActivity(BindMoreActivity.class));


    public MineInfoViewModel(Application application, DataRepository model) {
        super(application, model);
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    public void uploadFile(String path) {
        // Once the upload returns the stored photo string, it is written to photo before editInfo
        // runs so the edit request carries the new value; code "2" then tells the view the avatar
        // changed.
        postUploadFileLoadingModel("file/privateUpload.json", path, new HashMap<>(), String.class, (NextResCallback<String>) s -> {
            photo.set(s);
            editInfo();
            uc.requestEvent.setValue("2");
        });
    }

    /**
     * Sends every editable field as a raw value rather than display text; a field that was never
     * loaded goes out with its initial value, such as "" or 0.
     */
    public void editInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("birthDay", birthDay.get());
        map.put("city", city.get());
        map.put("nickName", nickName.get());
        map.put("photo", photo.get());
        map.put("sex", sex.get());
        postLoadingModel("userc/user-c/editUserCInfo.json", map, Boolean.class, (NextSuccessCallback<Boolean>) aBoolean -> {
            showToast("修改成功");
        });
    }

    public void getUserCInfo() {
        postLoadingModel("userc/user-c/userCInfo.json", new HashMap(), UserCInfoRt.class, (NextSuccessCallback<UserCInfoRt>) rt -> {
            // A null result leaves all fields unchanged and posts no event.
            if (rt != null) {
                nickName.set(rt.nickName);
                photo.set(rt.photo);
                birthDay.set(rt.birthDay);
                birthDayOut.set(rt.birthDayOutput);
                city.set(rt.city);
                cityOut.set(rt.cityOutput);
                sex.set(rt.sex);
                sexOut.set(rt.sexOutput);
                // An empty city display string posts "needGetCityOp" instead of "1", letting the
                // view treat a missing city differently from a normal load.
                if (TextUtils.isEmpty(cityOut.get())) {
                    uc.requestEvent.setValue("needGetCityOp");
                } else {
                    uc.requestEvent.setValue("1");
                }
            }
        });
    }

    public void getUserInfo() {
        // findLast returns the most recently saved UserLoginInfoBean row; only nickname and photo
        // are copied, and "1" is posted as after a server load.
        userLoginInfoBean = LitePal.findLast(UserLoginInfoBean.class);
        nickName.set(userLoginInfoBean.nickName);
        photo.set(userLoginInfoBean.photo);
        uc.requestEvent.setValue("1");

    }

    public void getChildren() {
        postLoadingList("userc/user-c/getChildrens.json", new HashMap<>(), UserChildrensRt.class, (NextSuccessCallback<List>) userChildrensRts -> {
            // The old entries are cleared first, so a null response leaves the list empty and
            // posts no event; otherwise the field is pointed at the received list and "3" is
            // posted.
            this.userChildrensRts.clear();
            if (userChildrensRts != null) {
                this.userChildrensRts = userChildrensRts;
                uc.requestEvent.setValue("3");
            }

        });
    }
    /**
     * Holds the events the view observes; requestEvent carries the codes "1", "2", "3" and
     * "needGetCityOp" set above.
     */
    public class UIChangeObservable {
        public SingleLiveEvent<String> pSwitchEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();
    }


}
