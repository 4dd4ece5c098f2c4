/*
 * Drives the challenge home screen: it resolves the activity for a class, then loads its levels,
 * start state, notice messages and the user's profile tag. requestWinterActivitiesId must run
 * first, because it stores activitiesInfo and mClassesId, which the level, start and notice
 * requests all read. On success it calls requestChallengeBegin and requestChallengeLevelList, and
 * a successful begin in turn triggers requestChallengeNoticeList. Each successful request fires
 * uc.requestEvent with its endpoint path so the view can tell which data changed.
 */
package com.telnorel.component_home.viewModel.challenge;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.example.baselibrary.bus.SingleLiveEvent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.component_home.data.DataRepository;
import com.telnorel.component_home.data.UserCUserInfoRt;
import com.telnorel.component_home.data.UserNotice;
import com.telnorel.component_home.data.challenge.ChallengeActivitiesInfo;
import com.telnorel.component_home.data.challenge.ChallengeLevel;
import com.telnorel.component_home.data.challenge.ChallengeLevelComplex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

public class ReciteChallengeHomeViewModel extends HttpBaseViewModel<DataRepository> {
    /**
     * 1-based number of the current level, set while levels are grouped into pages. It keeps its
     * previous value if no level matches the current-level rule.
     */
    public int currentLevelIndex = 0;
    public int mobileMemberFlag;


    public boolean isRcvAtTop = false;
    public boolean hasOpenHonorDialog = false;
    public boolean hasPlaySound = false;

    public ChallengeActivitiesInfo activitiesInfo;

    /**
     * One ChallengeLevelComplex per page of up to six levels, rebuilt on each non-empty level
     * response.
     */
    public List<ChallengeLevelComplex> levelInfoList = new ArrayList<>();
    public List<UserNotice> noticeList = new ArrayList<>();


    public ObservableField<String> activitiesName = new ObservableField<>("");
    public ObservableField<String> rankTag = new ObservableField<>("");

    public String avatar;
    public String userName;

    public UIChangeObservable uc = new UIChangeObservable();
    public boolean isGameClear = false;
    public boolean isFirstGameClear = false;


    public int mClassesId;

    public ReciteChallengeHomeViewModel(Application application, DataRepository dataRepository) {
        super(application, dataRepository);
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }


    public void requestWinterActivitiesId(int classesId) {
        Map<String, Object> map = new HashMap<>();
        map.put("classesId", classesId);
        postModel("/hurdle/hurdle/findWinterActivityId.json", map, ChallengeActivitiesInfo.class, new NextSuccessCallback<ChallengeActivitiesInfo>() {
            @Override
            public void onNext(ChallengeActivitiesInfo activitiesInfo) {
                // Stored before the follow-up requests start so that they send the same class id.
                mClassesId = classesId;
                ReciteChallengeHomeViewModel.this.activitiesInfo = activitiesInfo;
                activitiesName.set(activitiesInfo.getName());
                requestChallengeBegin();
                requestChallengeLevelList();
            }
        });
    }


    public void requestChallengeLevelList() {
        Map<String, Object> map = new HashMap<>();
        map.put("activityId", activitiesInfo.getActivityId());
        map.put("classesId", mClassesId);
        postLoadingList("/hurdle/hurdle/fswinterdetailstudent.json", map, ChallengeLevel.class, new NextSuccessCallback<List>() {
            @Override
            public void onNext(List challengeLevels) {
                // A null or empty response leaves levelInfoList, isGameClear and currentLevelIndex
                // untouched and fires no event.
                if (!CollectionUtils.isEmpty(challengeLevels)) {
                    // The whole game counts as cleared only when the last level has 5 stars and a
                    // score of at least 80.
                    levelInfoList.clear();
                    // 是否全关通过
                    isGameClear = ((ChallengeLevel) challengeLevels.get(challengeLevels.size() - 1)).getStar() == 5
                            && ((ChallengeLevel) challengeLevels.get(challengeLevels.size() - 1)).getScore() >= 80;

                    // 每页6个关卡
                    int rankSize = challengeLevels.size() % 6 == 0 ?
                            challengeLevels.size() / 6
                            : challengeLevels.size() / 6 + 1;
                    // rankSize is the ceiling of size / 6; for example, 14 levels give 2 + 1 = 3
                    // pages holding 6, 6 and 2 levels.
                    for (int i = 0; i < rankSize; i++) {
                        ChallengeLevelComplex item = new ChallengeLevelComplex();
                        for (int j = 0; j < 6; j++) {
                            int backIndex = i * 6 + j;
                            if (backIndex < challengeLevels.size()) {
                                ChallengeLevel levelListX = (ChallengeLevel) challengeLevels.get(backIndex);
                                // Levels are numbered from 1 across all pages, so the level at
                                // backIndex 7 (page 1, slot 1) becomes number 8.
                                levelListX.setIndex(backIndex + 1);
                                levelListX.setLastLevel(backIndex == challengeLevels.size() - 1);
                                item.getList().add(levelListX);

                                // 当前关卡：已开启且下一关未开启，或最后一关已开启
                                if ((backIndex + 1 < challengeLevels.size()
                                        && (levelListX.isOpen() == 1
                                        && ((ChallengeLevel) challengeLevels.get(backIndex + 1)).isOpen() == 0))
                                        || (backIndex == challengeLevels.size() - 1
                                        && ((ChallengeLevel) challengeLevels.get(challengeLevels.size() - 1)).isOpen() == 1)) {
                                    // For example, with open flags 1,1,0,0 the level at backIndex
                                    // 1 matches (number 2), and if every level is open only the
                                    // last one matches. If several open-then-closed transitions
                                    // exist, the last one sets currentLevelIndex.
                                    levelListX.setCurrentIndex(backIndex + 1);
                                    currentLevelIndex = backIndex + 1;
                                }
                            } else {
                                // Reached only on the final partial page, once backIndex passes
                                // the last level.
                                break;
                            }
                        }

                        levelInfoList.add(item);
                    }

                    // Fires only after every page is built, so the view reads a complete
                    // levelInfoList and currentLevelIndex.
                    uc.requestEvent.setValue("/hurdle/hurdle/fswinterdetailstudent.json");
                }
            }
        });
    }


    /**
     * Reports the start of the challenge. The returned number is ignored, and only success moves
     * on to loading notices.
     */
    public void requestChallengeBegin() {
        Map<String, Object> map = new HashMap<>();
        map.put("activityId", activitiesInfo.getActivityId());
        map.put("classesId", mClassesId);
        postModel("/hurdle/hurdle/starthurdle.json", map, Integer.class, new NextSuccessCallback<Integer>() {
            @Override
            public void onNext(Integer num) {
                requestChallengeNoticeList();
            }
        });
    }


    public void requestChallengeNoticeList() {
        Map<String, Object> map = new HashMap<>();
        map.put("activityId", activitiesInfo.getActivityId());
        map.put("classesId", mClassesId);
        postLoadingList("/hurdle/hurdle/hurdlemessage.json", map, UserNotice.class, new NextSuccessCallback<List>() {
            @Override
            public void onNext(List userNotices) {
                // Like the level list, an empty response keeps the previous notices and sends no
                // event.
                if (!CollectionUtils.isEmpty(userNotices)) {
                    noticeList.clear();
                    noticeList.addAll(userNotices);
                    uc.requestEvent.setValue("/hurdle/hurdle/hurdlemessage.json");
                }
            }
        });
    }

    // 个人中心
    public void getUserCUserInfo() {
        postLoginModel("userc/user-c/userInfo.json",
                new HashMap<>(), UserCUserInfoRt.class, new NextSuccessCallback<UserCUserInfoRt>() {
                    @Override
                    public void onNext(UserCUserInfoRt userCUserInfoRt) {
                        // The rank tag is the level and appellation joined by a space. The member
                        // flag is recorded before the view is notified.
                        rankTag.set(userCUserInfoRt.level+" "+userCUserInfoRt.appellation);
                        mobileMemberFlag = userCUserInfoRt.mobileMemberFlag;

                        uc.requestEvent.setValue("userc/user-c/userInfo.json");
                    }
                });
    }

    public class UIChangeObservable {
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();
    }
}
