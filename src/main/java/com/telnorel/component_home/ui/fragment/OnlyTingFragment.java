/*
 * Runs an audio-lesson player screen. It keeps only the host activity's course entries whose type
 * is "2", builds a TestAlbum from them and passes it to the PlayerManager singleton, then copies
 * the player's events onto the progress bar, time labels, play button and a spinning disc.
 * currentPosition is the shared index into both currentList and the album's music list. playLast
 * and playNext move that index according to the repeat mode, and reqCourseData then either plays
 * an entry that is already filled or first fetches the course details and cover image. Button
 * presses and track changes go through checkVipPlay, and a Handler timer can exit the app after a
 * chosen number of minutes.
 */
package com.telnorel.component_home.ui.fragment;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSON;
import com.example.baselibrary.base.BaseFragment;
import com.example.baselibrary.http.DownLoadManager;
import com.example.baselibrary.http.download.ProgressCallBack;
import com.example.baselibrary.manager.AppManager;
import com.example.baselibrary.utils.TimeFormatUtils;
import com.kunminx.player.PlayingInfoManager;
import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.commonlibrary.bean.CityListBean;
import com.telnorel.commonlibrary.utils.FileUtils;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.commonlibrary.widget.dialog.CommonDialog;
import com.telnorel.commonlibrary.widget.wheelview.OptionsPickerBuilder;
import com.telnorel.commonlibrary.widget.wheelview.OptionsPickerView;
import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;
import com.telnorel.component_home.ViewModelProviderFactory;
import com.telnorel.component_home.data.CourseInfoRt;
import com.telnorel.component_home.data.ItemCourseBean;
import com.telnorel.component_home.databinding.HMFragmentOnlyTingBinding;
import com.telnorel.component_home.player.PlayerManager;
import com.telnorel.component_home.player.data.TestAlbum;
import com.telnorel.component_home.ui.TSXLDCActivity;
import com.telnorel.component_home.viewModel.OnlyTingViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OnlyTingFragment extends BaseFragment<HMFragmentOnlyTingBinding, OnlyTingViewModel> {

    /**
     * Only the host's entries with type "2", kept in host order; index i here matches index i in
     * musicAlbum's music list.
     */
    List<ItemCourseBean> currentList;
    /**
     * Latest course details. It starts as the same object as data, each reqCourseInfo response
     * replaces it, and handlerCurrentList copies it into an album entry that already exists.
     */
    CourseInfoRt reqResult;
    /**
     * Course details from the host at startup; read only when the album is first built.
     */
    CourseInfoRt data;
    int currentPosition;
    ItemCourseBean itemCourseBean;
    /**
     * Disc rotation (objectAnimator) and pointer swing (nedd). Both are created by fillData and
     * stay null until its first call, which is why reSetUi, stopPlay and onDestroyView check them
     * for null.
     */
    ObjectAnimator objectAnimator;
    ObjectAnimator nedd;
    /**
     * Most recent download callback. onDestroyView sets it to null, and every callback returns at
     * once when it finds this field null, so downloads that finish after the view is gone do
     * nothing.
     */
    ProgressCallBack callBack;
    /**
     * Created with the fragment, so it posts to the looper of the thread that constructed it; it
     * holds the shutdown timer.
     */
    private Handler handler = new Handler();
    /**
     * Built on the first call to handlerCurrentList, with one music entry for each currentList
     * entry.
     */
    TestAlbum musicAlbum;
    /**
     * Cycles LIST_CYCLE, then SINGLE, then SINGLE_CYCLE, then back, through the circulation
     * button, and is pushed to PlayerManager at each step so both sides agree.
     */
    Enum mode = PlayingInfoManager.RepeatMode.LIST_CYCLE;
    /**
     * Six timer choices filled by initData. An empty code means cancel; any other code is a number
     * of minutes.
     */
    private List<CityListBean> options1Items = new ArrayList<>();
    /**
     * The last membership dialog shown. While it is visible, the play button and media
     * next/previous actions are ignored.
     */
    CommonDialog commonDialog;

    public static OnlyTingFragment newInstance() {
        Bundle bundle = new Bundle();
        OnlyTingFragment fragment = new OnlyTingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.h_m_fragment_only_ting;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(requireActivity().getApplication());
    }

    @Override
    public void initParam() {
    }

    @Override
    public void initViewObservable() {
    }

    /**
     * A disabled button is drawn at half opacity and enabled again at full opacity; lastState
     * below does the same for the previous button.
     */
    public void nextState(boolean enable) {
        if (enable) {
            binding.ivNext.setEnabled(true);
            binding.ivNext.setAlpha(1f);
        } else {
            binding.ivNext.setAlpha(0.5f);
            binding.ivNext.setEnabled(false);
        }
    }

    public void lastState(boolean enable) {
        if (enable) {
            binding.ivLast.setEnabled(true);
            binding.ivLast.setAlpha(1f);
        } else {
            binding.ivLast.setAlpha(0.5f);
            binding.ivLast.setEnabled(false);
        }
    }

    /**
     * type is passed straight to loadAlbum, and every caller passes currentPosition. On the first
     * call it builds one entry per currentList item, but only the entry at currentPosition gets a
     * URL, title and flag from data; the others carry only the course id. Example: with 3 courses
     * and position 1, entries 0 and 2 hold only ids and entry 1 is complete. Later calls refill
     * only the current entry from reqResult, so the album must still have one entry per
     * currentList item.
     */
    public void handlerCurrentList(int type) {
        if (musicAlbum == null) {
            musicAlbum = new TestAlbum();
            List<TestAlbum.TestMusic> musicList = new ArrayList<>();
            for (int i = 0; i < currentList.size(); i++) {
                TestAlbum.TestMusic testMusic;
                if (i == currentPosition) {
                    testMusic = new TestAlbum.TestMusic();
                    testMusic.courseName = data.courseListen.courseName;
                    testMusic.setUrl(data.courseListen.voiceUrl);
                    testMusic.setMusicId(String.valueOf(data.courseId));
                    // The first entry's cover is the list item's thumbnail; later updates use
                    // reqResult.bgimgUrl instead.
                    testMusic.setCoverImg(itemCourseBean.thumbnailUrl);
                    testMusic.setTitle(data.courseListen.courseName);
                    testMusic.freeFlag = data.courseListen.freeFlag;
                } else {
                    testMusic = new TestAlbum.TestMusic();
                    testMusic.setMusicId(String.valueOf(currentList.get(i).courseId));
                }
                musicList.add(testMusic);
            }
            musicAlbum.setMusics(musicList);
        } else {
            List<TestAlbum.TestMusic> list = musicAlbum.getMusics();
            // The loop only locates currentPosition; no other entry is changed on later calls.
            for (int i = 0; i < currentList.size(); i++) {
                if (i == currentPosition) {
                    TestAlbum.TestMusic testMusic = musicAlbum.getMusics().get(i);
                    testMusic.courseName = reqResult.courseListen.courseName;
                    testMusic.setUrl(reqResult.courseListen.voiceUrl);
                    testMusic.setMusicId(String.valueOf(reqResult.courseId));
                    testMusic.setCoverImg(reqResult.bgimgUrl);
                    testMusic.setTitle(reqResult.courseListen.courseName);
                    testMusic.freeFlag = reqResult.courseListen.freeFlag;
                }
            }
        }
        // Album-level fields are copied again from itemCourseBean on every call, and then the
        // player reloads the whole album.
        musicAlbum.assessFlag = itemCourseBean.assessFlag;
        musicAlbum.bookName = itemCourseBean.bookName;
        musicAlbum.name = itemCourseBean.name;
        musicAlbum.setCoverImg(itemCourseBean.thumbnailUrl);
        PlayerManager.getInstance().loadAlbum(musicAlbum, type);
    }

    /**
     * Zeroes the progress display, stops playback and both animations, then rebuilds the disc as
     * four concentric layers and creates new animators. It needs PlayerManager's current music to
     * be non-null, because the cover is read from the music-picture folder as that music id plus
     * ".jpg". That is the same name the downloads write, since music ids are course ids.
     */
    public void fillData() {
        binding.pb.setProgress(0);
        binding.tvStartTime.setText(TimeFormatUtils.getMusicPlayFormat(0));
        stopPlay();
        View v = binding.cview;
        // The old background is cleared before the new layered one is set.
        v.setBackgroundDrawable(null);
        OvalShape ovalShape = new OvalShape();
        ShapeDrawable shapeDrawableStroke = new ShapeDrawable(ovalShape);
        // 0x4c alpha is 76 of 255, so this outer ring is white at about 30% opacity; the fill
        // below uses the same color.
        shapeDrawableStroke.getPaint().setColor(Color.parseColor("#4cffffff"));
        shapeDrawableStroke.getPaint().setStyle(Paint.Style.STROKE);
        shapeDrawableStroke.getPaint().setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dimen_2dp));
        //设置抗锯齿效果
        shapeDrawableStroke.getPaint().setAntiAlias(true);

        RoundedBitmapDrawable roundedBitmapDrawable;
        Bitmap bm = ImageUtils.getBitmapFormLocal(FileUtils.getMusicPicPath() + PlayerManager.getInstance().getCurrentPlayingMusic().getMusicId() + ".jpg");
        // When no cover file exists yet, for example after a failed download, the bundled default
        // cover is used.
        if (bm == null) {
            roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), BitmapFactory.decodeResource(getResources(), R.mipmap.icon_default_lg_cover));
        } else {
            roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), bm);
        }
        //设置是否为圆形，如果为false，设置圆角角度
        roundedBitmapDrawable.setCircular(true);
        //设置抗锯齿
        roundedBitmapDrawable.setAntiAlias(true);

        RoundedBitmapDrawable roundedBitmapDrawableBg = RoundedBitmapDrawableFactory.create(getResources(), BitmapFactory.decodeResource(getResources(), R.mipmap.ting_img_disk));
        //设置是否为圆形，如果为false，设置圆角角度
        roundedBitmapDrawableBg.setCircular(true);
        //设置抗锯齿
        roundedBitmapDrawableBg.setAntiAlias(true);

        OvalShape ovalShape2 = new OvalShape();
        ShapeDrawable shapeDrawableFill = new ShapeDrawable(ovalShape2);
        shapeDrawableFill.getPaint().setColor(Color.parseColor("#4cffffff"));
        shapeDrawableFill.getPaint().setStyle(Paint.Style.FILL);
        //设置抗锯齿效果
        shapeDrawableFill.getPaint().setAntiAlias(true);

        // Later layers draw on top: the outer stroke ring first, then the translucent fill, the
        // disc image, and the cover last.
        Drawable layers[] = new Drawable[4];
        layers[0] = shapeDrawableStroke;
        layers[1] = shapeDrawableFill;
        layers[2] = roundedBitmapDrawableBg;
        layers[3] = roundedBitmapDrawable;

        LayerDrawable layerDrawable = new LayerDrawable(layers);

        // Each layer is inset equally on every side, so a larger inset gives a smaller circle.
        // Example: on a 200dp-wide view the ring spans 200−2×17=166dp and the cover 200−2×64=72dp.
        int width = getResources().getDimensionPixelSize(R.dimen.dimen_17dp);
        int width1 = getResources().getDimensionPixelSize(R.dimen.dimen_29dp);
        int width2 = getResources().getDimensionPixelSize(R.dimen.dimen_48dp);
        int width3 = getResources().getDimensionPixelSize(R.dimen.dimen_64dp);
        layerDrawable.setLayerInset(0, width, width, width, width);
        layerDrawable.setLayerInset(1, width1, width1, width1, width1);
        layerDrawable.setLayerInset(2, width2, width2, width2, width2);
        layerDrawable.setLayerInset(3, width3, width3, width3, width3);
        v.setBackgroundDrawable(layerDrawable);

        // 获取指针
        ImageView iv = binding.ivC;
        // One full turn takes 20 s at constant speed, and a repeat count of -1 makes it spin
        // forever until cancelled.
        objectAnimator = ObjectAnimator.ofFloat(v, "rotation", 0f, 360.0f);
        objectAnimator.setDuration(20000);
        // 匀速旋转
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setRepeatCount(-1);
        // The pointer swings from 0 to 25 degrees in 800 ms around its top-left corner (pivot
        // 0,0). Pause events play it backwards with reverse().
        nedd = ObjectAnimator.ofFloat(iv, "rotation", 0f, 25.0f);
        iv.setPivotX(0);
        iv.setPivotY(0);
        nedd.setDuration(800);
        nedd.setInterpolator(new LinearInterpolator());
    }

    /**
     * Reads the list, position, course data and item from the host, and builds the timer options.
     * Album setup and observer registration start only after the cover download succeeds or fails,
     * or at once when there is no thumbnail URL. Then it wires up the buttons.
     */
    @Override
    public void initData() {
        // The host must be a TSXLDCActivity, or every cast in this fragment throws
        // ClassCastException.
        List<ItemCourseBean> list = ((TSXLDCActivity) requireActivity()).getCurrentList();
        currentList = new ArrayList<>();
        for (ItemCourseBean bean : list) {
            if (TextUtils.equals(bean.type, "2")) {
                currentList.add(bean);
            }
        }
        // The host's position is used directly as the index into the filtered currentList.
        currentPosition = ((TSXLDCActivity) requireActivity()).getCurrentPosition();

        // currentList is never null here. A non-empty list enables both buttons; an empty one
        // leaves them as the layout defines.
        if (currentList != null && currentList.size() > 0) {
            lastState(true);
            nextState(true);
        }

        binding.ivCirculation.setImageResource(R.mipmap.ting_icon_play_sequence);
        // Entry 0 has an empty code, which showTimeDialog treats as cancelling the timer.
        CityListBean cityListBean = new CityListBean();
        cityListBean.code = "";
        cityListBean.name = "无";

        CityListBean cityListBean1 = new CityListBean();
        cityListBean1.code = "1";
        cityListBean1.name = "1分钟";

        CityListBean cityListBean2 = new CityListBean();
        cityListBean2.code = "10";
        cityListBean2.name = "10分钟";

        CityListBean cityListBean3 = new CityListBean();
        cityListBean3.code = "20";
        cityListBean3.name = "20分钟";

        CityListBean cityListBean4 = new CityListBean();
        cityListBean4.code = "30";
        cityListBean4.name = "30分钟";

        CityListBean cityListBean5 = new CityListBean();
        cityListBean5.code = "60";
        cityListBean5.name = "60分钟";

        options1Items.add(cityListBean);
        options1Items.add(cityListBean1);
        options1Items.add(cityListBean2);
        options1Items.add(cityListBean3);
        options1Items.add(cityListBean4);
        options1Items.add(cityListBean5);

        CourseInfoRt ii = ((TSXLDCActivity) requireActivity()).getCourseData();
        // data and reqResult start as the same object until the first reqCourseInfo response
        // replaces reqResult.
        data = ii;
        reqResult = ii;
        itemCourseBean = ((TSXLDCActivity) requireActivity()).getItemCourseBean();
        // Matches the default value of the mode field, so the icon, the field and the player
        // agree.
        PlayerManager.getInstance().setMode(PlayingInfoManager.RepeatMode.LIST_CYCLE);
        String fpath = FileUtils.getMusicPicPath();
        // The cover is saved as courseId plus ".jpg", the name fillData later looks up by music
        // id.
        String rpath = itemCourseBean.courseId + ".jpg";
        // Success and error run the same three steps, so a missing cover never blocks playback
        // setup.
        if (!TextUtils.isEmpty(itemCourseBean.thumbnailUrl))
            DownLoadManager.getInstance().load(itemCourseBean.thumbnailUrl, callBack = new ProgressCallBack(fpath, rpath) {
                @Override
                public void onSuccess(Object o) {
                    // Returns early once onDestroyView has cleared callBack.
                    if (callBack == null) return;
                    handlerCurrentList(currentPosition);
                    initMusicPlay();
                    PlayerManager.getInstance().getPreparedInfo();
                }

                @Override
                public void progress(long l, long l1) {
                }

                @Override
                public void onError(Throwable e) {
                    if (callBack == null) return;
                    handlerCurrentList(currentPosition);
                    initMusicPlay();
                    PlayerManager.getInstance().getPreparedInfo();
                }
            });
        else {
            handlerCurrentList(currentPosition);
            initMusicPlay();
            PlayerManager.getInstance().getPreparedInfo();
        }

        // Ignored while the dialog is showing. togglePlay runs only when checkVipPlay returns
        // false; otherwise checkVipPlay has just opened the dialog.
        binding.ivPlay.setOnClickListener(v -> {
            if (commonDialog != null && commonDialog.isVisible()) return;
            boolean vip = checkVipPlay(currentPosition);
            if (!vip)
                PlayerManager.getInstance().togglePlay();
        });
        binding.ivLast.setOnClickListener(v -> {
            playLast();
        });

        binding.ivNext.setOnClickListener(v -> {
            playNext();
        });

        // Each press moves to the next mode, updating the toast, icon and player mode.
        // handlerLastAndNext then stops playback and resets which of previous and next are
        // enabled.
        binding.ivCirculation.setOnClickListener(v -> {
            if (mode == PlayingInfoManager.RepeatMode.LIST_CYCLE) {
                showToast("单章播放");
                mode = PlayingInfoManager.RepeatMode.SINGLE;
                binding.ivCirculation.setImageResource(R.mipmap.ting_icon_play_one);
                PlayerManager.getInstance().setMode(PlayingInfoManager.RepeatMode.SINGLE);
            } else if (mode == PlayingInfoManager.RepeatMode.SINGLE) {
                showToast("单章循环播放");
                mode = PlayingInfoManager.RepeatMode.SINGLE_CYCLE;
                binding.ivCirculation.setImageResource(R.mipmap.ting_icon_play_circulation);
                PlayerManager.getInstance().setMode(PlayingInfoManager.RepeatMode.SINGLE_CYCLE);
            } else {
                showToast("顺序循环播放");
                mode = PlayingInfoManager.RepeatMode.LIST_CYCLE;
                binding.ivCirculation.setImageResource(R.mipmap.ting_icon_play_sequence);
                PlayerManager.getInstance().setMode(PlayingInfoManager.RepeatMode.LIST_CYCLE);
            }
            handlerLastAndNext();
        });

        // Opens the sleep-timer picker.
        binding.ivTime.setOnClickListener(v -> {
            showTimeDialog();
        });
    }

    /**
     * Stops playback, moves the index back according to the mode, then loads the new index through
     * reqCourseData. LIST_CYCLE wraps around: with 4 courses at position 0 it moves to 3 and keeps
     * both buttons on. The single modes stop at 0 and recompute the button states.
     */
    public void playLast() {
        stopPlay();
        if (mode == PlayingInfoManager.RepeatMode.LIST_CYCLE) {
            if (currentPosition <= 0) {
                currentPosition = currentList.size() - 1;
            } else {
                currentPosition--;
            }
            lastState(true);
            nextState(true);
        } else if (mode == PlayingInfoManager.RepeatMode.SINGLE) {
            if (currentPosition == 0) {
                currentPosition = 0;
            } else {
                currentPosition--;
            }
            handlerLastAndNext();
        } else if (mode == PlayingInfoManager.RepeatMode.SINGLE_CYCLE) {
            if (currentPosition == 0) {
                currentPosition = 0;
            } else {
                currentPosition--;
            }
            handlerLastAndNext();
        }
        reqCourseData();
    }

    /**
     * Mirror image of playLast. With 4 courses at position 3, LIST_CYCLE wraps to 0, while SINGLE
     * and SINGLE_CYCLE stay at 3 and disable next.
     */
    public void playNext() {
        stopPlay();
        if (mode == PlayingInfoManager.RepeatMode.LIST_CYCLE) {
            if (currentPosition >= currentList.size() - 1) {
                currentPosition = 0;
            } else {
                currentPosition++;
            }
            lastState(true);
            nextState(true);
        } else if (mode == PlayingInfoManager.RepeatMode.SINGLE) {
            if (currentPosition >= currentList.size() - 1) {
                currentPosition = currentList.size() - 1;
            } else {
                currentPosition++;
            }
            handlerLastAndNext();
        } else if (mode == PlayingInfoManager.RepeatMode.SINGLE_CYCLE) {
            if (currentPosition >= currentList.size() - 1) {
                currentPosition = currentList.size() - 1;
            } else {
                currentPosition++;
            }
            handlerLastAndNext();
        }
        reqCourseData();
    }

    /**
     * Registers the player-event observers with the view lifecycle owner, so they receive updates
     * only while the view exists. initData calls it once, after the cover step.
     */
    public void initMusicPlay() {
        PlayerManager.getInstance().getChangeMusicEvent().observe(getViewLifecycleOwner(), changeMusic -> {
            // The player's album index becomes the fragment's index. The title and disc are
            // refreshed only when that index is within the album.
            currentPosition = PlayerManager.getInstance().getAlbumIndex();
            if (musicAlbum != null && musicAlbum.getMusics() != null && musicAlbum.getMusics().size() > currentPosition) {
                ((TSXLDCActivity) requireActivity()).setTitle(TextUtils.isEmpty(musicAlbum.getMusics().get(currentPosition).courseName) ? "听" : musicAlbum.getMusics().get(currentPosition).courseName);
                fillData();
            }
        });
        // The load event sets the total time and the bar's maximum from the track. The start label
        // is shown as zero even though the bar takes the player position.
        PlayerManager.getInstance().getLoadMusicEvent().observe(getViewLifecycleOwner(), music -> {
            binding.tvEndTime.setText(music.getAllTime());
            binding.pb.setMax(music.getDuration());
            long progressIndex = music.getPlayerPosition();
            binding.pb.setProgress((int) progressIndex);
            binding.tvStartTime.setText(TimeFormatUtils.getMusicPlayFormat(0));
        });
        // The player reached a track whose entry is not ready here. The index is synced and
        // reqCourseData fetches or plays it.
        PlayerManager.getInstance().getNeedLoadMusicLiveEvent().observe(getViewLifecycleOwner(), music -> {
            stopPlay();
            currentPosition = PlayerManager.getInstance().getAlbumIndex();
            reqCourseData();
        });
        PlayerManager.getInstance().getPlayingMusicEvent().observe(getViewLifecycleOwner(), music -> {
            // Durations and positions are in milliseconds and the formatter takes seconds.
            // Example: 125000 ms becomes 125.
            binding.tvEndTime.setText(TimeFormatUtils.getMusicPlayFormat(music.getDuration() / 1000));
            binding.pb.setMax(music.getDuration());
            long progressIndex = music.getPlayerPosition();
            binding.pb.setProgress((int) progressIndex);
            binding.tvStartTime.setText(TimeFormatUtils.getMusicPlayFormat((int) (progressIndex / 1000)));
        });
        // On pause, the rotation is cancelled where it stands and the pointer swings back. On
        // resume, start() begins the rotation again from 0 degrees and swings the pointer out.
        PlayerManager.getInstance().getPauseEvent().observe(getViewLifecycleOwner(), pause -> {
            if (pause) {
                binding.ivPlay.setImageResource(R.mipmap.ting_icon_pause);
                objectAnimator.cancel();
                nedd.reverse();
            } else {
                binding.ivPlay.setImageResource(R.mipmap.read_but_play);
                objectAnimator.start();
                nedd.start();
            }
        });

        // When a track finishes, the paused look is applied and the elapsed time and bar are reset
        // to zero.
        PlayerManager.getInstance().getFinishEvent().observe(getViewLifecycleOwner(), isFinish -> {
            if (isFinish) {
                binding.ivPlay.setImageResource(R.mipmap.ting_icon_pause);
                objectAnimator.cancel();
                nedd.reverse();
                binding.tvStartTime.setText("00:00");
                binding.pb.setProgress(0);
            }
        });

        // Media-button actions from the notification. All three play/pause variants go through the
        // play button's click, so the dialog and membership checks still apply. Stop clears the
        // player. Next and previous are skipped while the dialog is visible; the return leaves
        // only this observer call.
        PlayerManager.getInstance().getNotificationMusicLiveEvent().observe(getViewLifecycleOwner(), action -> {
            Log.e("veb", "getNotificationMusicLiveEvent" + action);
            switch (action) {
                case "MEDIA_PLAY_PAUSE":
                case "MEDIA_PAUSE":
                case "MEDIA_PLAY":
                    binding.ivPlay.performClick();
                    break;
                case "MEDIA_STOP":
                    PlayerManager.getInstance().clear();
                    break;
                case "MEDIA_NEXT":
                    if (commonDialog != null && commonDialog.isVisible()) return;
                    playNext();
                    break;
                case "MEDIA_PREVIOUS":
                    if (commonDialog != null && commonDialog.isVisible()) return;
                    playLast();
                    break;
            }
        });
        PlayerManager.getInstance().getPlayModeEvent().observe(getViewLifecycleOwner(), mode -> {

        });
    }

    /**
     * Stops playback first, then sets which buttons are enabled. In LIST_CYCLE both are always
     * enabled. In the single modes, next is disabled at the last index and previous at index 0.
     * The last-index check runs first, so a one-course list (position 0, size 1) keeps previous
     * enabled and next disabled.
     */
    public void handlerLastAndNext() {
        stopPlay();
        if (mode == PlayingInfoManager.RepeatMode.LIST_CYCLE) {
            lastState(true);
            nextState(true);
        } else if (mode == PlayingInfoManager.RepeatMode.SINGLE) {
            if (currentPosition >= currentList.size() - 1) {
                lastState(true);
                nextState(false);
            } else if (currentPosition == 0) {
                lastState(false);
                nextState(true);
            } else {
                lastState(true);
                nextState(true);
            }
        } else if (mode == PlayingInfoManager.RepeatMode.SINGLE_CYCLE) {
            if (currentPosition >= currentList.size() - 1) {
                lastState(true);
                nextState(false);
            } else if (currentPosition == 0) {
                lastState(false);
                nextState(true);
            } else {
                lastState(true);
                nextState(true);
            }
        }
    }

    /**
     * Shows the paused state without calling the player. The animators are null-checked because
     * they exist only after fillData.
     */
    public void reSetUi() {
        binding.ivPlay.setImageResource(R.mipmap.ting_icon_pause);
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        if (nedd != null) {
            nedd.reverse();
        }
    }

    /**
     * Fast path: if the album entry at currentPosition already has a URL, it redraws, reloads the
     * album at that index and plays it. Slow path: it fetches the course from the host, fetches
     * the cover if missing, fills the entry and then plays. Both paths require currentPosition to
     * be a valid index into the album or the list.
     */
    public void reqCourseData() {
        if (musicAlbum != null && musicAlbum.getMusics().size() > 0 && musicAlbum.getMusics().get(currentPosition) != null && !TextUtils.isEmpty(musicAlbum.getMusics().get(currentPosition).getUrl())) {
            ((TSXLDCActivity) requireActivity()).setTitle(TextUtils.isEmpty(musicAlbum.getMusics().get(currentPosition).courseName) ? "听" : musicAlbum.getMusics().get(currentPosition).courseName);
            fillData();
            // The album is reloaded at the new index before playAudio so the player's index
            // matches.
            PlayerManager.getInstance().loadAlbum(musicAlbum, currentPosition);
            boolean vip = checkVipPlay(currentPosition);
            if (!vip)
                PlayerManager.getInstance().playAudio(currentPosition);
            else {
                // For a gated entry, a running track is paused and rewound to 0, then the UI is
                // set to paused.
                if (PlayerManager.getInstance().isPlaying()) {
                    PlayerManager.getInstance().pauseAudio();
                    PlayerManager.getInstance().setSeek(0);
                }
                reSetUi();
            }
        } else {
            ((TSXLDCActivity) requireActivity()).reqCourseInfo(currentList.get(currentPosition).courseId, e -> {
                // The response becomes reqResult, which handlerCurrentList copies into the current
                // album entry.
                reqResult = e;
                String path = FileUtils.getMusicPicPath();
                String name = reqResult.courseId + ".jpg";
                // The cover file is checked under the new course's id, but the image downloaded is
                // itemCourseBean's thumbnail. It is skipped when the file already exists or there
                // is no thumbnail URL.
                boolean exist = new File(path + name).exists();
                if (exist || TextUtils.isEmpty(itemCourseBean.thumbnailUrl)) {
                    // fillData stops playback and redraws before the entry is filled and played;
                    // the download callbacks below repeat this order.
                    fillData();
                    handlerCurrentList(currentPosition);
                    boolean vip = checkVipPlay(currentPosition);
                    if (!vip)
                        PlayerManager.getInstance().playAudio(currentPosition);
                    else {
                        reSetUi();
                    }
                } else {
                    DownLoadManager.getInstance().load(itemCourseBean.thumbnailUrl, callBack = new ProgressCallBack(path, name) {
                        @Override
                        public void onSuccess(Object o) {
                            if (callBack == null) return;
                            Log.e("veb", "下载成功,保存在" + path + name);
                            fillData();
                            handlerCurrentList(currentPosition);
                            boolean vip = checkVipPlay(currentPosition);
                            if (!vip)
                                PlayerManager.getInstance().playAudio(currentPosition);
                            else {
                                reSetUi();
                            }
                        }

                        @Override
                        public void progress(long l, long l1) {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On a failed download, playback continues anyway and fillData falls
                            // back to the default cover.
                            if (callBack == null) return;
                            fillData();
                            handlerCurrentList(currentPosition);
                            boolean vip = checkVipPlay(currentPosition);
                            if (!vip)
                                PlayerManager.getInstance().playAudio(currentPosition);
                            else {
                                reSetUi();
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Returns true and shows a new membership dialog when the entry at position has freeFlag 1 and
     * the logged-in user's mobileMemberFlag is not 1. It returns false when the album is null or
     * empty. The dialog's confirm button opens the membership screen, and the music list is logged
     * as JSON on every call.
     */
    public boolean checkVipPlay(int position) {
        Log.e("veb", "checkVipPlay" + (musicAlbum != null ? JSON.toJSONString(musicAlbum.getMusics()) : null));
        if (musicAlbum != null && musicAlbum.getMusics().size() > 0 && musicAlbum.getMusics().get(position) != null && musicAlbum.getMusics().get(position).freeFlag == 1 && ((TSXLDCActivity) requireActivity()).getUserLoginInfoBean().mobileMemberFlag != 1) {
            commonDialog = CommonDialog.newInstance();
            commonDialog.setConfirmListener(v -> {
                ComponentCaller.Companion.skipMineVipActivity();
            });
            commonDialog.setTitle("朗朗书声 温馨提示");
            commonDialog.setContent("购买畅读会员，解锁全部课程");
            commonDialog.show(getChildFragmentManager(), "commonDialog");
            return true;
        }
        return false;
    }

    /**
     * Single-column picker over options1Items; only the first selected index, options1, is used.
     */
    public void showTimeDialog() {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(requireActivity(), (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = options1Items.size() > 0 ? options1Items.get(options1).name : "";
            // An empty code cancels any pending shutdown. Any other code is parsed as minutes, for
            // example "30" gives 30.
            if (TextUtils.isEmpty(options1Items.get(options1).code)) {
                showToast("取消定时关闭");
                handler.removeCallbacks(shutDownRunable);
            } else {
                showToast(tx + "后关闭应用");
                shutDownApp(Integer.valueOf(options1Items.get(options1).code));
            }
        })
                .setTitleText("")
                .setDividerColor(Color.parseColor("#E5E5E5"))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // The picker shows each option's name.
        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }

    /**
     * Removing the old runnable first means only one timer is ever pending. Example: 30 minutes
     * gives 30×60×1000L = 1,800,000 ms; the long literal makes that last product a long.
     */
    public void shutDownApp(int minute) {
        handler.removeCallbacks(shutDownRunable);
        handler.postDelayed(shutDownRunable, minute * 60 * 1000L);
    }

    /**
     * When it fires, it exits the whole app through AppManager.
     */
    Runnable shutDownRunable = () -> {
        AppManager.getAppManager().AppExit();
    };

    /**
     * Pauses rather than clears the player, and only when it is playing. Unlike reSetUi, it
     * cancels the pointer where it stands instead of swinging it back.
     */
    public void stopPlay() {
        if (PlayerManager.getInstance().isPlaying()) {
            Log.e("veb", "stopPlay isPlaying");
            PlayerManager.getInstance().pauseAudio();
        }
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        if (nedd != null) {
            nedd.cancel();
        }
    }

    /**
     * removeCallbacksAndMessages(null) also drops a pending shutdown, so leaving the view cancels
     * the sleep timer. Clearing callBack makes late download callbacks return early.
     */
    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        callBack = null;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        if (nedd != null) {
            nedd.cancel();
        }
        Log.e("veb", "onDestroyView");
        super.onDestroyView();
    }
}
