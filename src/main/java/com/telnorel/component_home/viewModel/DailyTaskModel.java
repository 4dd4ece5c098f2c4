/*
 * Backs the daily sign-in screen: it fetches user info, sign-in gift info, task lists and the
 * week's sign-in record, stores each result in a public field or an observable text field, then
 * posts a code on uc.requestEvent so the view knows which data arrived. getAllInfo runs the
 * requests as a chain. User info comes first, then gift info and tasks together, then the week
 * record once tasks have loaded, and finally an automatic sign-in if today's record is unsigned.
 * The order matters because the everyday-experience text is doubled according to userCUserInfoRt,
 * which is set only by the user-info response. Dialogs are requested through uc.pSwitchEvent with
 * string keys that the view interprets.
 */
package com.telnorel.component_home.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.component_home.data.DataRepository;
import com.telnorel.component_home.data.SignGiftRt;
import com.telnorel.component_home.data.SignRt;
import com.telnorel.component_home.data.SignTaskRt;
import com.telnorel.component_home.data.SignWeekRecordRt;
import com.telnorel.component_home.data.UserCUserInfoRt;

import java.util.HashMap;
import java.util.List;

/**
 * Keeps the latest response of each request in a public field, which the view reads after the
 * matching requestEvent code arrives.
 */
public class DailyTaskModel extends HttpBaseViewModel<DataRepository> {

    public List<SignWeekRecordRt> signWeekRecordRts;
    public SignTaskRt signTaskRt;
    public SignGiftRt signGiftRt;
    /**
     * Set from the user-info response. The task handlers read its mobileMemberFlag to decide
     * whether everyday experience is shown doubled, and it stays null until that request has
     * succeeded.
     */
    public UserCUserInfoRt userCUserInfoRt;

    public UIChangeObservable uc = new UIChangeObservable();

    public ObservableField<String> vipTips = new ObservableField<>("赚取双倍经验");
    public ObservableField<String> level = new ObservableField<>("LV.1");
    public ObservableField<String> num = new ObservableField<>("0/6400");
    /**
     * Filled from the week record with the consecutive signed-day count ending today, or with
     * "0"/"1" in the edge cases handled there.
     */
    public ObservableField<String> day = new ObservableField<>("0");//累计签到多少天
    /**
     * Both task texts keep this default, which has no number in it, until a task response rebuilds
     * them with the remaining experience.
     */
    public ObservableField<String> newbieTask = new ObservableField<>("完成任务可赚取+经验");
    public ObservableField<String> everydayTask = new ObservableField<>("完成任务可赚取+经验");

    /**
     * Events for the view: pSwitchEvent carries dialog keys, and requestEvent tells which request
     * finished ("1" gift info, "2" week record, "3" tasks, "4" sign-in done, "5" user info).
     */
    public class UIChangeObservable {
        //打开某个弹窗
        public SingleLiveEvent<String> pSwitchEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();
    }

    /**
     * These commands only post a key on pSwitchEvent; the view decides which dialog or screen that
     * key opens.
     */
    public BindingCommand clickRule = new BindingCommand<>(() -> {
        uc.pSwitchEvent.setValue("showSignRuleDialog");
    });

    public BindingCommand clickGoVip = new BindingCommand<>(() -> {
        uc.pSwitchEvent.setValue("clickGoVip");
    });

    public DailyTaskModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    /**
     * Requests the gift info with an empty parameter map; on success it stores the result and
     * posts code "1".
     */
    public void getSignGiftInfo() {
        HashMap<String, Object> paramMap = new HashMap<>();
        postLoadingModel("usersignin/usersignin/getsigngiftinfo.json", paramMap, SignGiftRt.class, new NextSuccessCallback<SignGiftRt>() {
            @Override
            public void onNext(SignGiftRt signGiftRt) {
                DailyTaskModel.this.signGiftRt = signGiftRt;
                uc.requestEvent.setValue("1");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads this week's sign-in records, derives the streak shown in day, and signs the user in
     * automatically when today is still unsigned.
     */
    public void getSignWeekRecord() {
        HashMap<String, Object> paramMap = new HashMap<>();
        postLoadingList("usersignin/usersignin/getweeksignrecord.json", paramMap, SignWeekRecordRt.class, new NextSuccessCallback<List<SignWeekRecordRt>>() {
            @Override
            public void onNext(List<SignWeekRecordRt> signWeekRecordRts) {
                boolean todaySignFlag = false; //默认未签到 true 已签到
                boolean sign = false;
                boolean isFinish = false;
                int totalDay = 0;
                for (int i = 0; i < signWeekRecordRts.size(); i++) {
                    SignWeekRecordRt s = signWeekRecordRts.get(i);
                    // Only the record flagged as today starts the count, which walks backwards
                    // from today toward the start of the list.
                    if (s.todayFlag == 1) {
                        todaySignFlag = s.status == 2;
                        // Counts consecutive status-2 (signed) records ending at today. The first
                        // unsigned record stops counting, and a count of 0 or 1 at that point
                        // becomes 0. E.g. statuses [1,2,2] with today last give 2; [2,1,2] give 1
                        // at today, then reset to 0.
                        for (int j = i; j >= 0; j--) {
                            if (signWeekRecordRts.get(j).status == 2 && !isFinish) {
                                totalDay++;
                            } else if (totalDay > 1) {
                                isFinish = true;
                            } else {
                                isFinish = true;
                                totalDay = 0;
                            }
                        }
                        // A count of 0 shows as "1" when today itself is signed, which covers the
                        // reset above, so [2,1,2] shows "1". An unsigned today shows "0".
                        if (totalDay == 0 && todaySignFlag) {
                            day.set(String.valueOf(1));
                        } else if (totalDay == 0 && !todaySignFlag) {
                            day.set(String.valueOf(0));
                        } else {
                            day.set(String.valueOf(totalDay));
                        }
                    }
                    // Status 1 on today's record means today is not signed yet, which triggers
                    // doUserSign after the list is stored.
                    if (s.todayFlag == 1 && s.status == 1) {
                        sign = true;
                    }
                }
                // The records are stored and code "2" posted before signing, so the view sees the
                // week first; a successful sign-in then posts "4".
                DailyTaskModel.this.signWeekRecordRts = signWeekRecordRts;
                uc.requestEvent.setValue("2");
                if (sign){
                    doUserSign();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Stores the task response and, when it is not null, sums the experience still available as
     * (total - done) * empiricalValue per task. E.g. total 3, done 1, empiricalValue 10 gives 20.
     * Code "3" is posted even for a null response.
     */
    public void getSignTask() {
        HashMap<String, Object> paramMap = new HashMap<>();
        postLoadingModel("usersignin/usersignin/task.json", paramMap, SignTaskRt.class, new NextSuccessCallback<SignTaskRt>() {
            @Override
            public void onNext(SignTaskRt signTaskRt) {
                DailyTaskModel.this.signTaskRt = signTaskRt;
                if (DailyTaskModel.this.signTaskRt != null) {
                    int newbietaskNum = 0, everydaytaskNum = 0;
                    for (SignTaskRt.NewbieTaskBean n : DailyTaskModel.this.signTaskRt.newbieTask) {
                        newbietaskNum += (n.total - n.done) * n.empiricalValue;
                    }
                    for (SignTaskRt.EverydayTaskBean e : DailyTaskModel.this.signTaskRt.everydayTask) {
                        everydaytaskNum += (e.total - e.done) * e.empiricalValue;
                    }
                    newbieTask.set("完成任务可赚取+" + newbietaskNum + "经验");
                    // The everyday sum is doubled only when user info is loaded and
                    // mobileMemberFlag is 1, so 10 becomes 20 for such a user. Called before user
                    // info has arrived, it shows the undoubled value.
                    everydayTask.set("今天还可赚取+" + ((DailyTaskModel.this.userCUserInfoRt != null) && (DailyTaskModel.this.userCUserInfoRt.mobileMemberFlag == 1) ? everydaytaskNum * 2 : everydaytaskNum) + "经验");
                }
                uc.requestEvent.setValue("3");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Signs the user in for today with no parameters. On success it posts "4" and asks for the
     * sign dialog; the SignRt body is not read.
     */
    public void doUserSign() {
        HashMap<String, Object> paramMap = new HashMap<>();
        postLoadingModel("usersignin/usersignin/sign.json", paramMap, SignRt.class, new NextSuccessCallback<SignRt>() {
            @Override
            public void onNext(SignRt rt) {
                uc.requestEvent.setValue("4");
                uc.pSwitchEvent.setValue("showSignDialog");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads user info through postLoginModel with a lambda callback, stores it and posts code "5".
     */
    public void getUserCUserInfo() {
        HashMap<String, Object> paramMap = new HashMap<>();
        postLoginModel("userc/user-c/userInfo.json", paramMap, UserCUserInfoRt.class, (NextSuccessCallback<UserCUserInfoRt>) userCUserInfoRt -> {
            DailyTaskModel.this.userCUserInfoRt = userCUserInfoRt;
            uc.requestEvent.setValue("5");
        });
    }

    public void init() {

    }

    /**
     * Each later request here is issued only from inside the previous one's onNext. The task and
     * week-record handlers repeat the logic of getSignTask and getSignWeekRecord inline, so a
     * change to either calculation belongs in both places.
     */
    public void getAllInfo(){
        HashMap<String, Object> paramMap = new HashMap<>();


        postLoginModel("userc/user-c/userInfo.json", paramMap, UserCUserInfoRt.class, (NextSuccessCallback<UserCUserInfoRt>) userCUserInfoRt -> {
            DailyTaskModel.this.userCUserInfoRt = userCUserInfoRt;
            uc.requestEvent.setValue("5");
            // Gift info is requested without waiting for it, so its code "1" may arrive before or
            // after the task code "3".
            getSignGiftInfo();
            // Tasks load only after userCUserInfoRt is stored, so the everyday text uses the
            // loaded mobileMemberFlag. The same empty paramMap is reused.
            postLoadingModel("usersignin/usersignin/task.json", paramMap, SignTaskRt.class, new NextSuccessCallback<SignTaskRt>() {
                @Override
                public void onNext(SignTaskRt signTaskRt) {
                    DailyTaskModel.this.signTaskRt = signTaskRt;
                    if (DailyTaskModel.this.signTaskRt != null) {
                        int newbietaskNum = 0, everydaytaskNum = 0;
                        for (SignTaskRt.NewbieTaskBean n : DailyTaskModel.this.signTaskRt.newbieTask) {
                            newbietaskNum += (n.total - n.done) * n.empiricalValue;
                        }
                        for (SignTaskRt.EverydayTaskBean e : DailyTaskModel.this.signTaskRt.everydayTask) {
                            everydaytaskNum += (e.total - e.done) * e.empiricalValue;
                        }
                        newbieTask.set("完成任务可赚取+" + newbietaskNum + "经验");
                        everydayTask.set("今天还可赚取+" + ((DailyTaskModel.this.userCUserInfoRt != null) && (DailyTaskModel.this.userCUserInfoRt.mobileMemberFlag == 1) ? everydaytaskNum * 2 : everydaytaskNum) + "经验");
                    }
                    uc.requestEvent.setValue("3");


                    // A fresh empty map is declared inside this callback for the week-record
                    // request.
                    HashMap<String, Object> paramMap = new HashMap<>();
                    postLoadingList("usersignin/usersignin/getweeksignrecord.json", paramMap, SignWeekRecordRt.class, new NextSuccessCallback<List<SignWeekRecordRt>>() {
                        @Override
                        public void onNext(List<SignWeekRecordRt> signWeekRecordRts) {
                            boolean todaySignFlag = false; //默认未签到 true 已签到
                            boolean sign = false;
                            boolean isFinish = false;
                            int totalDay = 0;
                            for (int i = 0; i < signWeekRecordRts.size(); i++) {
                                SignWeekRecordRt s = signWeekRecordRts.get(i);
                                if (s.todayFlag == 1) {
                                    todaySignFlag = s.status == 2;
                                    for (int j = i; j >= 0; j--) {
                                        if (signWeekRecordRts.get(j).status == 2 && !isFinish) {
                                            totalDay++;
                                        } else if (totalDay > 1) {
                                            isFinish = true;
                                        } else {
                                            isFinish = true;
                                            totalDay = 0;
                                        }
                                    }
                                    if (totalDay == 0 && todaySignFlag) {
                                        day.set(String.valueOf(1));
                                    } else if (totalDay == 0 && !todaySignFlag) {
                                        day.set(String.valueOf(0));
                                    } else {
                                        day.set(String.valueOf(totalDay));
                                    }
                                }
                                if (s.todayFlag == 1 && s.status == 1) {
                                    sign = true;
                                }
                            }
                            DailyTaskModel.this.signWeekRecordRts = signWeekRecordRts;
                            uc.requestEvent.setValue("2");
                            if (sign){
                                doUserSign();
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });


                }

                @Override
                public void onComplete() {

                }
            });
        });
    }

}
