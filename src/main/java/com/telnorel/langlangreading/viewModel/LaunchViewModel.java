/*
 * Fetches startup data from the server and tells the view which request finished by posting a code
 * to uc.requestEvent: "1" for the guide list, "2" for version info and "3" for the download
 * request. The guide result is also checked against the guide rows stored through LitePal, and the
 * stored set is replaced when it differs. Results are kept in public fields (getGuideRts,
 * versionRt, isNewWelcome) that observers read once the matching code arrives.
 */
package com.telnorel.langlangreading.viewModel;

import android.app.Application;

import com.example.baselibrary.bus.SingleLiveEvent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.bean.AgreementBean;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.langlangreading.data.DataRepository;
import com.telnorel.langlangreading.data.VersionRt;
import com.telnorel.readaloud.dblib.db.GetGuideRt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class LaunchViewModel extends HttpBaseViewModel<DataRepository> {

    /**
     * Starts false and is only ever set to true, so once a changed guide set is seen it stays true
     * for this view model's life.
     */
    public boolean isNewWelcome = false;
    public UIChangeObservable uc = new UIChangeObservable();
    public VersionRt versionRt;

    public List<GetGuideRt> getGuideRts;

    public LaunchViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    /**
     * Posts kind and, on success, hands the returned agreement text to ComponentCaller to open in
     * a web page; nothing is stored or signalled here.
     */
    public void getAgreement(int kind) {
        Map<String, Object> params = new HashMap<>();
        params.put("kind", kind);
        postLoadingModel("startup/startup/getAgreement.json", params, AgreementBean.class
                , (NextSuccessCallback<AgreementBean>) data -> ComponentCaller.Companion.skipMineWebActivity(data.contents));
    }

    public void GetGuide() {
        HashMap<String, Object> params = new HashMap<>();
        postList("startup/startup/getGuide.json", params, GetGuideRt.class, (NextSuccessCallback<List>) data -> {
            getGuideRts = data;
            List<String> idList = new ArrayList<>();
            for (GetGuideRt getGuideRt : getGuideRts) {
                // dataId keeps the server id as text, so stored rows read back later can be
                // matched against idList.
                getGuideRt.dataId = "" + getGuideRt.id;
                idList.add("" + getGuideRt.id);
            }
            uc.requestEvent.setValue("1");
            // compare the fetched guides with the stored ones to detect a changed welcome set
            List<GetGuideRt> guideLs = LitePal.findAll(GetGuideRt.class);
            // Example: fetched ids 3 and 5 against stored dataIds "3" and "7" pass the size check,
            // but "7" is missing from idList, so the flag is set and the stored rows are replaced.
            if (getGuideRts.size() > 0 && getGuideRts.size() != guideLs.size())
                isNewWelcome = true;
            // With an empty fetch the size check is skipped, yet every stored row then fails this
            // id check, so the store is cleared and nothing is saved.
            for (GetGuideRt guideRt : guideLs) {
                if (!idList.contains(guideRt.dataId))
                    isNewWelcome = true;
            }
            if (isNewWelcome) {
                LitePal.deleteAll(GetGuideRt.class);
                LitePal.saveAll(getGuideRts);
            }
        });
    }

    public void getVersion() {
        HashMap<String, Object> params = new HashMap<>();
        postModel("startup/startup/getAndroidnewVersion.json", params, VersionRt.class, (NextSuccessCallback<VersionRt>) data -> {
            versionRt = data;
            uc.requestEvent.setValue("2");
        });
    }

    /**
     * Only signals "3" on success; the returned VersionRt is not kept.
     */
    public void getDownload() {
        HashMap<String, Object> params = new HashMap<>();
        postModel("startup/startup/getDownLoad.json", params, VersionRt.class, (NextSuccessCallback<VersionRt>) data ->
                uc.requestEvent.setValue("3"));
    }

    public class UIChangeObservable {
        public SingleLiveEvent<String> pSwitchEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();

    }
}
