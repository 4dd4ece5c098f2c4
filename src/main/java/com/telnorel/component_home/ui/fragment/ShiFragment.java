/*
 * Shows a course's words, terms and come-on entries as rows in a RecyclerView and plays their
 * audio through a MediaPlayerUtil, highlighting and scrolling to the row being read. initData
 * takes the course data from the host TSXLDCActivity, flattens it into allGridBeans with a header
 * entry before each section, packs those entries into phreaseMap rows, preloads the first voice
 * and wires the listeners. The cursor fields currentLine, currentLinePos and oldLine are shared by
 * the tap handler, the play button, the completion listener and startPlay. While needAutoPlay is
 * set, each completion moves the cursor forward and schedules the next item. Entries that have
 * both a gif and a voice open a LiteracyDialog or LiteracyDialog2 instead, and the
 * isLiteracyDialogPlay flags send the player callbacks to that dialog.
 */
package com.telnorel.component_home.ui.fragment;

import android.content.res.AssetFileDescriptor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.example.baselibrary.base.BaseFragment;
import com.example.baselibrary.utils.TimeFormatUtils;
import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.commonlibrary.utils.MediaPlayerUtil;
import com.telnorel.commonlibrary.utils.StringUtil;
import com.telnorel.commonlibrary.widget.dialog.CommonDialog;
import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;
import com.telnorel.component_home.ViewModelProviderFactory;
import com.telnorel.component_home.adapter.ShiAdapter;
import com.telnorel.component_home.data.CourseInfoRt;
import com.telnorel.component_home.data.ShiGridBean;
import com.telnorel.component_home.databinding.HMFragmentShiBinding;
import com.telnorel.component_home.ui.TSXLDCActivity;
import com.telnorel.component_home.viewModel.ShiViewModel;
import com.telnorel.component_home.widget.CenterLayoutManager;
import com.telnorel.component_home.widget.dialog.LiteracyDialog;
import com.telnorel.component_home.widget.dialog.LiteracyDialog2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShiFragment extends BaseFragment<HMFragmentShiBinding, ShiViewModel> {
    CenterLayoutManager centerLayoutManager;
    Typeface iconfontYuan;
    ShiAdapter shiAdapter;
    CommonDialog commonDialog;
    MediaPlayerUtil mediaPlayerUtil;
    /**
     * Runs the progress poller and the delayed auto-play step. stopPlay removes both of them, and
     * onPause, onHiddenChanged and onDestroyView clear all of its callbacks.
     */
    private Handler handler = new Handler();

    /**
     * Creates the fragment with an empty argument Bundle. Nothing in this class reads the
     * arguments.
     */
    public static ShiFragment newInstance() {
        Bundle args = new Bundle();
        ShiFragment fragment = new ShiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Flat list built in initData. For each non-empty section, in word, term, come-on order, it
     * holds a header entry ("@" plus the section label) followed by that section's items. The
     * come-on index calculation in the tap handler depends on the come-on items being last.
     */
    public List<CourseInfoRt.CourseKnowBean.CourseWordBean> allGridBeans = new ArrayList<>();
    /**
     * Display rows built from allGridBeans. Header rows hold exactly one entry whose contents is
     * the bare label. That is how the completion listener and getFirstVoice recognise header rows
     * and skip them.
     */
    List<ShiGridBean> phreaseMap = new ArrayList<>();

    /**
     * Voice URL that the play button starts. It is set by getFirstVoice, by taps and by the
     * completion listener.
     */
    public String currentUrl;
    /**
     * 2 marks a single tapped item. The play button turns on auto-play only when the mode is not
     * 2, and a completion turns 2 into 1, so the next press reads on through the list.
     */
    public int currentMode;
    /**
     * When true, each completion moves the cursor forward and plays the next item. It is cleared
     * by stopPlay, taps, dialogs, onPause, hiding the fragment and reaching the end of the list.
     */
    public boolean needAutoPlay = false;
    /**
     * While set, the prepared and completion callbacks update the matching dialog's play icon
     * instead of the page's player bar and cursor.
     */
    public boolean isLiteracyDialogPlay = false;
    public boolean isLiteracyDialogPlay2 = false;

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return super.onGetLayoutInflater(savedInstanceState);
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.h_m_fragment_shi;
    }

    @Override
    public void initViewObservable() {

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
        iconfontYuan = Typeface.createFromAsset(getActivity().getAssets(), "JZhunYuan.ttf");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Clears needAutoPlay so the completion listener schedules nothing more, drops any pending
        // progress and delayed-play callbacks, and pauses playback with the paused icon.
        if (hidden) {
            needAutoPlay = false;
            handler.removeCallbacksAndMessages(null);
            hideTip();
            if (mediaPlayerUtil != null) {
                mediaPlayerUtil.pause();
                binding.ivPlay.setImageResource(R.mipmap.ting_icon_pause);
            }
        }
    }

    /**
     * Row whose highlight startPlay clears before it highlights currentLine. -1 means that no row
     * has been highlighted yet.
     */
    int oldLine = -1;
    /**
     * Cursor into phreaseMap: the row index, and the position inside that row's datas, of the item
     * being played or about to be played.
     */
    int currentLine = 0;
    int currentLinePos = 0;

    LiteracyDialog literacyDialog;
    LiteracyDialog2 literacyDialog2;

    /**
     * MediaPlayer owned by the host activity and reused for the tip sound. hideTip stops it.
     */
    MediaPlayer tipPlay;

    @Override
    public void initData() {
        // Course data comes from the host activity, so this fragment casts to TSXLDCActivity. With
        // null data, no list or player is set up and the play button only shows a toast.
        CourseInfoRt data = ((TSXLDCActivity) requireActivity()).getCourseData();
        if (data != null) {
            mediaPlayerUtil = new MediaPlayerUtil();
            mediaPlayerUtil.setLoadResListener(new MediaPlayerUtil.LoadResListener() {
                @Override
                public void loadSuccess(MediaPlayer mediaPlayer) {
                    // Fired after loadRes is called from getFirstVoice(true). Durations are in
                    // milliseconds: for example, 95000 ms is shown as 95 seconds, while the
                    // progress bar keeps the millisecond range that the poller writes into it.
                    dismissDialog();
                    binding.tvEndTime.setText(TimeFormatUtils.getMusicPlayFormat(mediaPlayer.getDuration() / 1000));
                    binding.pb.setMax(mediaPlayer.getDuration());
                    //显示老师小提示
                    loadResSuccess();
                }

                @Override
                public void loadError() {
                    dismissDialog();
                }
            });

            // Each prepare updates only the surface that started playback: either the open
            // dialog's icon, or the page's play icon, duration text and progress range.
            mediaPlayerUtil.setOnPreparedListener(mediaPlayer -> {
                if (isLiteracyDialogPlay) {
                    if (literacyDialog != null) {
                        literacyDialog.setPlayImg(R.mipmap.read_but_play);
                    }
                } else if (isLiteracyDialogPlay2) {
                    if (literacyDialog2 != null) {
                        literacyDialog2.setPlayImg(R.mipmap.read_but_play);
                    }
                } else {
                    binding.ivPlay.setImageResource(R.mipmap.read_but_play);
                    binding.tvEndTime.setText(TimeFormatUtils.getMusicPlayFormat(mediaPlayer.getDuration() / 1000));//总时长
                    binding.pb.setMax(mediaPlayer.getDuration());//设置SeekBar的最大进度
                }

            });
            mediaPlayerUtil.setOnCompletionListener(mediaPlayer -> {
                if (isLiteracyDialogPlay) {
                    literacyDialog.setPlayImg(R.mipmap.ting_icon_pause);
                } else if (isLiteracyDialogPlay2) {
                    literacyDialog2.setPlayImg(R.mipmap.ting_icon_pause);
                } else {
                    // Resets the page's player bar. Progress polling stays off until startPlay
                    // posts it again.
                    binding.ivPlay.setImageResource(R.mipmap.ting_icon_pause);
                    binding.tvStartTime.setText("00:00");
                    binding.pb.setProgress(0);
                    handler.removeCallbacks(runnable);//移除原来的进度回调
                    // A single tapped item has finished, so single-item mode ends (see
                    // currentMode).
                    if (currentMode == 2) {
                        currentMode = 1;
                    }
                    // When auto-play is off, the finished item stays the resume point for the play
                    // button.
                    currentUrl = phreaseMap.get(currentLine).datas.get(currentLinePos).voiceUrl;
                    if (needAutoPlay) {
                        // Last item of the row: move to the first item of the next row. For
                        // example, a row of 3 items finishing at pos 2 moves the cursor to (row+1,
                        // 0). If that row is a header, the cursor moves once more, to (row+2, 0).
                        if (currentLinePos >= phreaseMap.get(currentLine).datas.size() - 1) {
                            oldLine = currentLine;
                            currentLine = oldLine + 1;
                            currentLinePos = 0;
                            // Past the last row: clear the final highlight, rewind the cursor and
                            // currentUrl to the first playable item without loading it, and stop
                            // auto-play.
                            if (currentLine >= phreaseMap.size()) {
                                shiAdapter.getData().get(oldLine).setSelectPos(-1);
                                shiAdapter.notifyItemChanged(oldLine);
                                getFirstVoice(false);
                                needAutoPlay = false;
                                return;
                            }
                            //判断当前是 识字 识词 识字加油站
                            CourseInfoRt.CourseKnowBean.CourseWordBean curBean = phreaseMap.get(currentLine).datas.get(0);
                            Log.e("veb", "curBean.contents:" + curBean.contents);
                            // Skipping one row is enough, because a header is only added for a
                            // non-empty section, so every header row is followed by an item row.
                            if (TextUtils.equals(curBean.contents, "识字") || TextUtils.equals(curBean.contents, "识词") || TextUtils.equals(curBean.contents, "识字加油站")) {
                                currentLine += 1;
                                currentLinePos = 0;
                            }
                        } else {
                            currentLinePos += 1;
                        }
                        currentUrl = phreaseMap.get(currentLine).datas.get(currentLinePos).voiceUrl;
                        if (currentLine >= phreaseMap.size() || currentLinePos >= phreaseMap.get(currentLine).datas.size()) {
                            getFirstVoice(false);
                            needAutoPlay = false;
                        } else {
                            // The next item is started 100 ms later instead of inside the
                            // completion callback. stopPlay removes this post if the user stops in
                            // between.
                            handler.postDelayed(playDelayRunnable, 100);
                        }
                    }
                }
            });
            // startPlay scrolls to the current row through this layout manager.
            centerLayoutManager = new CenterLayoutManager(requireContext(), CenterLayoutManager.VERTICAL, false);
            binding.rv.setLayoutManager(centerLayoutManager);
            shiAdapter = new ShiAdapter(requireActivity());
            shiAdapter.setMyClickListener(new ShiAdapter.MyClickListener() {
                @Override
                public void onClick(int line, int pos) {
                    // line and pos index phreaseMap the same way the cursor does.
                    CourseInfoRt.CourseKnowBean.CourseWordBean clickBean = phreaseMap.get(line).datas.get(pos);
                    // Items with both a gif and a voice open a detail dialog, voice-only items
                    // play inline, and items with neither do nothing.
                    if (!TextUtils.isEmpty(clickBean.gifUrl) && !TextUtils.isEmpty(clickBean.voiceUrl)) {
                        // Entries from courseWord were added to allGridBeans as the same objects,
                        // so indexOf can find them. Entries that are not found are treated as
                        // come-on items.
                        int wordIndex = data.courseKnow.courseWord == null ? -1 : data.courseKnow.courseWord.indexOf(clickBean);
                        if (wordIndex >= 0) {
                            showLiteracyDialog(clickBean, data.courseKnow.courseWord, wordIndex);
                        } else {
                            // Come-on items are the last entries of allGridBeans.
                            int comeOnIndex = data.courseKnow.courseWordComeOn.size() - (allGridBeans.size() - allGridBeans.indexOf(clickBean));
                            // Counting back from the end maps the tapped entry to its source. For
                            // example, with 3 come-on entries and an allGridBeans of size 10, a
                            // tap on index 8 is 10 - 8 = 2 from the end, so comeOnIndex is 3 - 2 =
                            // 1.
                            showLiteracyDialog2(data.courseKnow.courseWordComeOn.get(comeOnIndex), data.courseKnow.courseWordComeOn, comeOnIndex);
                        }
                    } else if (!TextUtils.isEmpty(clickBean.voiceUrl)) {
                        // Inline playback of a tapped item. oldLine takes the previous row before
                        // currentLine moves, so startPlay can clear that row's highlight.
                        // Auto-play stays off, so only this item plays.
                        if (mediaPlayerUtil.isPlaying()) {
                            stopPlay();
                        }
                        currentMode = 2;
                        oldLine = currentLine;
                        currentLine = line;
                        currentLinePos = pos;
                        isLiteracyDialogPlay = false;
                        needAutoPlay = false;
                        hideTip();
                        mediaPlayerUtil.needCustomStart = false;
                        currentUrl = clickBean.voiceUrl;
                        startPlay(clickBean.voiceUrl);
                    }

                }
            });
            binding.rv.setAdapter(shiAdapter);

            // Sections are appended in word, term, come-on order, each after an "@"-prefixed
            // header entry. Null or empty sections get neither a header nor items.
            if (data.courseKnow != null) {
                if (data.courseKnow.courseWord != null && data.courseKnow.courseWord.size() > 0) {
                    CourseInfoRt.CourseKnowBean.CourseWordBean shiHeader = new CourseInfoRt.CourseKnowBean.CourseWordBean();
                    shiHeader.contents = "@识字";
                    allGridBeans.add(shiHeader);
                    for (CourseInfoRt.CourseKnowBean.CourseWordBean wordBean : data.courseKnow.courseWord) {
                        allGridBeans.add(wordBean);
                    }
                }
                if (data.courseKnow.courseTerms != null && data.courseKnow.courseTerms.size() > 0) {
                    CourseInfoRt.CourseKnowBean.CourseWordBean shiHeader = new CourseInfoRt.CourseKnowBean.CourseWordBean();
                    shiHeader.contents = "@识词";
                    allGridBeans.add(shiHeader);
                    for (CourseInfoRt.CourseKnowBean.CourseTermsBean courseTermsBean : data.courseKnow.courseTerms) {
                        // Terms are copied with only contents and voiceUrl set.
                        CourseInfoRt.CourseKnowBean.CourseWordBean item = new CourseInfoRt.CourseKnowBean.CourseWordBean();
                        item.contents = courseTermsBean.contents;
                        item.voiceUrl = courseTermsBean.voiceUrl;
                        allGridBeans.add(item);
                    }
                }
                if (data.courseKnow.courseWordComeOn != null && data.courseKnow.courseWordComeOn.size() > 0) {
                    CourseInfoRt.CourseKnowBean.CourseWordBean shiHeader = new CourseInfoRt.CourseKnowBean.CourseWordBean();
                    shiHeader.contents = "@识字加油站";
                    allGridBeans.add(shiHeader);
                    for (CourseInfoRt.CourseKnowBean.CourseWordComeOnBean courseWordComeOnBean : data.courseKnow.courseWordComeOn) {
                        // Come-on entries become CourseWordBean copies that carry their gif and
                        // detail fields. The dialog still receives the original
                        // CourseWordComeOnBean list and index.
                        CourseInfoRt.CourseKnowBean.CourseWordBean item = new CourseInfoRt.CourseKnowBean.CourseWordBean();
                        item.contents = courseWordComeOnBean.contents;
                        item.voiceUrl = courseWordComeOnBean.voiceUrl;

                        item.gifUrl = courseWordComeOnBean.gifUrl;
                        item.makeSentences = courseWordComeOnBean.makeSentences;
                        item.numberStrokes = courseWordComeOnBean.numberStrokes;
                        item.phoneticOrdering = courseWordComeOnBean.phoneticOrdering;
                        item.side = courseWordComeOnBean.side;
                        item.structure = courseWordComeOnBean.structure;
                        item.wordFormation1 = courseWordComeOnBean.wordFormation1;
                        item.wordFormation2 = courseWordComeOnBean.wordFormation2;

                        allGridBeans.add(item);
                    }
                }
            }

            // Packs entries into rows. Each header gets a row of its own. Items whose
            // StringUtil.delSpell result is shorter than 4 share a row while the running total
            // stays at 4 or less; longer items each get a row alone. For example, lengths 1, 2, 1,
            // 3 after a header give the rows [1, 2, 1] and [3].
            int spellLengthAll = 0;
            for (int i = 0; i < allGridBeans.size(); i++) {
                CourseInfoRt.CourseKnowBean.CourseWordBean word = allGridBeans.get(i);
                if (TextUtils.equals(word.contents, "@识字") || TextUtils.equals(word.contents, "@识词") || TextUtils.equals(word.contents, "@识字加油站")) {
                    // Strips the "@" marker, leaving the bare label that the completion listener
                    // and getFirstVoice compare against.
                    word.contents = word.contents.replaceAll("@", "");
                    List<CourseInfoRt.CourseKnowBean.CourseWordBean> mDatas = Arrays.asList(word);
                    // The running length is reset, so the item after a header always opens a fresh
                    // row.
                    phreaseMap.add(new ShiGridBean(0, 1, mDatas));
                    spellLengthAll = 0;
                } else {
                    // Whitespace is removed from the item text in place. For words this changes
                    // the same objects that courseWord holds.
                    word.contents = word.contents.replaceAll("\\s*", "");
                    String spell = StringUtil.delSpell(word.contents);
                    int length = spell.length();
                    if (length < 4) {
                        // First short item after a header or after a long item: open a new row
                        // whose line is one past the previous row's line.
                        if (spellLengthAll == 0 && phreaseMap.size() > 0) {
                            List<CourseInfoRt.CourseKnowBean.CourseWordBean> mDatas = new ArrayList<>();
                            mDatas.add(word);
                            phreaseMap.add(new ShiGridBean(phreaseMap.get(phreaseMap.size() - 1).line + 1, mDatas));
                            spellLengthAll += length;
                        } else if (spellLengthAll + length <= 4) {
                            if (phreaseMap.size() > 0) {
                                ShiGridBean mBean = phreaseMap.get(phreaseMap.size() - 1);
                                mBean.datas.add(word);
                            } else {
                                List<CourseInfoRt.CourseKnowBean.CourseWordBean> mDatas = new ArrayList<>();
                                mDatas.add(word);
                                phreaseMap.add(new ShiGridBean(0, mDatas));
                            }
                            spellLengthAll += length;
                        } else {
                            // Adding this item would push the total past 4, so start a new row and
                            // restart the total at this item's length.
                            spellLengthAll = 0;
                            spellLengthAll += length;
                            List<CourseInfoRt.CourseKnowBean.CourseWordBean> mDatas = new ArrayList<>();
                            mDatas.add(word);
                            phreaseMap.add(new ShiGridBean(phreaseMap.get(phreaseMap.size() - 1).line + 1, mDatas));
                        }
                    } else {
                        // Length 4 or more: the item sits alone on its own row, and the reset
                        // makes the next short item open another row. Every item comes after a
                        // header, so phreaseMap already has a last row to read line from.
                        spellLengthAll = 0;
                        List<CourseInfoRt.CourseKnowBean.CourseWordBean> mDatas = new ArrayList<>();
                        mDatas.add(word);
                        phreaseMap.add(new ShiGridBean(phreaseMap.get(phreaseMap.size() - 1).line + 1, mDatas));
                    }
                }
            }
            shiAdapter.setList(phreaseMap);
            // Preloads the first playable item. Its loadSuccess then closes the loading dialog and
            // plays the tip.
            getFirstVoice(true);
            /*
             * 当跳转到指定pos时，先移动到指定pos，再由pos指定位置移动到屏幕内
             */
            binding.rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // mShouldScroll is set only in smoothMoveToPosition's branch for targets below
                    // the screen. The next scroll state change runs one more pass toward
                    // mToPosition.
                    if (mShouldScroll) {
                        mShouldScroll = false;
                        smoothMoveToPosition(binding.rv, mToPosition);
                    }
                }
            });

        }


        // Toggles playback. Paid courses show a membership dialog to non-members; otherwise the
        // button pauses if audio is playing, or starts currentUrl if it is not.
        binding.ivPlay.setOnClickListener((view) -> {
            if (data == null) {
                showToast("暂无数据");
                return;
            }
            // freeFlag 1 together with a mobileMemberFlag other than 1 blocks playback. The
            // dialog's confirm button opens the VIP screen through ComponentCaller.
            if (data.courseKnow.freeFlag == 1 && ((TSXLDCActivity) requireActivity()).getUserLoginInfoBean().mobileMemberFlag != 1) {
                commonDialog = CommonDialog.newInstance();
                commonDialog.setConfirmListener(view1 -> {
                    ComponentCaller.Companion.skipMineVipActivity();
                });
                commonDialog.setTitle("朗朗书声 温馨提示");
                commonDialog.setContent("购买畅读会员，解锁全部课程");
                commonDialog.show(getChildFragmentManager(), "commonDialog");
                hideTip();
                return;
            }
            hideTip();
            if (TextUtils.isEmpty(currentUrl) || phreaseMap.size() <= 0) {
                showToast("暂无数据");
                return;
            }
            // Starting from the button leaves any dialog mode. It also turns on reading through
            // the list, unless the cursor holds a single tapped item (currentMode 2).
            if (!mediaPlayerUtil.isPlaying()) {
                isLiteracyDialogPlay = false;
                isLiteracyDialogPlay2 = false;
                if (currentMode != 2) {
                    needAutoPlay = true;
                }
                if (TextUtils.isEmpty(currentUrl)) {
                    currentUrl = phreaseMap.get(currentLine).datas.get(currentLinePos).voiceUrl;
                }
                startPlay(currentUrl);
            } else {
                stopPlay();
            }
        });

    }

    /**
     * Plays the bundled tip sound through the activity's shared MediaPlayer. reset must come
     * first, because setDataSource is only valid in the idle state, and prepare must finish before
     * start. The descriptor may be closed once setDataSource returns. When the tip ends, hideTip
     * hides the teacher and tip views; an IOException is only printed.
     */
    public void loadResSuccess() {
        try {
            AssetFileDescriptor openFd = getResources().getAssets().openFd("2.mp3");
            tipPlay = ((TSXLDCActivity) requireActivity()).getTipPlay();
            tipPlay.reset();
            tipPlay.setDataSource(openFd.getFileDescriptor(), openFd.getStartOffset(), openFd.getLength());
            openFd.close();
            tipPlay.setOnCompletionListener(mediaPlayer -> {
                hideTip();
            });
            tipPlay.prepare();
            tipPlay.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the cursor to the first item that has a voiceUrl, skipping header rows. With isPrepare
     * true it also shows a loading dialog and calls loadRes, whose loadSuccess dismisses that
     * dialog; with false it only sets currentUrl, currentLine and currentLinePos. If no item has a
     * voice, nothing changes.
     */
    public void getFirstVoice(boolean isPrepare) {
        if (phreaseMap.size() > 0) {
            for (int l = 0; l < phreaseMap.size(); l++) {
                int line = l;
                if (phreaseMap.get(l).datas.size() > 0) {
                    CourseInfoRt.CourseKnowBean.CourseWordBean curBean = phreaseMap.get(l).datas.get(0);
                    // 排除中间条目 识字、识词、加油站
                    if (TextUtils.equals(curBean.contents, "识字") || TextUtils.equals(curBean.contents, "识词") || TextUtils.equals(curBean.contents, "识字加油站")) {
                        continue;
                    }
                }
                for (int i = 0; i < phreaseMap.get(line).datas.size(); i++) {
                    int pos = i;
                    CourseInfoRt.CourseKnowBean.CourseWordBean bean = phreaseMap.get(line).datas.get(pos);
                    if (!TextUtils.isEmpty(bean.voiceUrl)) {
                        if (isPrepare) {
                            showForceDialog("");
                            currentUrl = bean.voiceUrl;
                            mediaPlayerUtil.loadRes(currentUrl);
                        } else {
                            currentUrl = bean.voiceUrl;
                        }
                        currentLine = line;
                        currentLinePos = pos;
                        return;
                    }
                }
            }
        }
    }

    /**
     * Opens the word detail dialog and plays the word's voice at once. Any page playback is
     * stopped first, which also clears auto-play. The dialog is created once and reused; its play
     * button replays whatever word the dialog holds at that moment, and isLiteracyDialogPlay sends
     * the player callbacks to it.
     */
    public void showLiteracyDialog(CourseInfoRt.CourseKnowBean.CourseWordBean wordBean, List<CourseInfoRt.CourseKnowBean.CourseWordBean> wordBeans, int pos) {
        if (mediaPlayerUtil.isPlaying()) {
            stopPlay();
        }
        if (literacyDialog == null) {
            literacyDialog = LiteracyDialog.newInstance();
            literacyDialog.setListener(view -> {
                if (view.getId() == R.id.ivPlay) {
                    isLiteracyDialogPlay = true;
                    needAutoPlay = false;
                    hideTip();
                    mediaPlayerUtil.play(literacyDialog.getData().voiceUrl);
                }
            });
        }
        literacyDialog.setData(wordBean, wordBeans, pos);
        literacyDialog.show(getParentFragmentManager(), "showLiteracyDialog");
        isLiteracyDialogPlay = true;
        needAutoPlay = false;
        hideTip();
        mediaPlayerUtil.needCustomStart = false;
        mediaPlayerUtil.play(literacyDialog.getData().voiceUrl);
    }

    /**
     * Same flow as showLiteracyDialog, for come-on entries, using LiteracyDialog2 and
     * isLiteracyDialogPlay2. Both dialogs are shown under the same tag.
     */
    public void showLiteracyDialog2(CourseInfoRt.CourseKnowBean.CourseWordComeOnBean wordBean, List<CourseInfoRt.CourseKnowBean.CourseWordComeOnBean> wordBeans, int pos) {
        if (mediaPlayerUtil.isPlaying()) {
            stopPlay();
        }
        if (literacyDialog2 == null) {
            literacyDialog2 = LiteracyDialog2.newInstance();
            literacyDialog2.setListener(view -> {
                if (view.getId() == R.id.ivPlay) {
                    isLiteracyDialogPlay2 = true;
                    needAutoPlay = false;
                    hideTip();
                    mediaPlayerUtil.play(literacyDialog2.getData().voiceUrl);
                }
            });
        }
        literacyDialog2.setData(wordBean, wordBeans, pos);
        literacyDialog2.show(getParentFragmentManager(), "showLiteracyDialog");
        isLiteracyDialogPlay2 = true;
        needAutoPlay = false;
        hideTip();
        mediaPlayerUtil.needCustomStart = false;
        mediaPlayerUtil.play(literacyDialog2.getData().voiceUrl);
    }

    /*
     * 设置position到RV可见区域内
     * 这个方法其实是为了将pos指定的条目滑动到屏幕内
     */
    private int mToPosition;
    private boolean mShouldScroll;

    private void smoothMoveToPosition(RecyclerView recyclerView, final int position) {
        // 第一个可见位置
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));

        if (position < firstItem) {
            // 如果跳转位置firstItem 之前(滑出屏幕的情况)，就smoothScrollToPosition
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 跳转位置在firstItem 之后，lastItem 之间（显示在当前屏幕），smoothScrollBy来滚动到指定位置
            int movePosition = position - firstItem;
            // Example: with the first visible row at 5 and a target of 7, movePosition is 2. The
            // third child's top is the distance to scroll, which brings row 7 to the top edge.
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(movePosition).getTop();
                recyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 如果要跳转的位置在lastItem 之后，则先调用smoothScrollToPosition将要跳转的位置滚动到可见位置
            // 再通过onScrollStateChanged控制再次调用当前方法，从而执行上面的else{}情况
            recyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    /**
     * Progress poller. While audio plays, it copies the player position in milliseconds to the
     * progress bar and shows the elapsed whole seconds. It reposts itself every 200 ms even while
     * paused, so it keeps running until it is removed from handler.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayerUtil.isPlaying()) {
                long currentPosition = mediaPlayerUtil.getCurrentPosition();
                //当前时间
                binding.pb.setProgress((int) currentPosition);
                binding.tvStartTime.setText(TimeFormatUtils.getMusicPlayFormat((int) (currentPosition / 1000)));
            }
            handler.postDelayed(this, 200);//每隔200毫秒更新一次
        }
    };

    /**
     * Deferred step of auto-play, posted by the completion listener. It reads currentUrl when it
     * runs, after the cursor has already moved.
     */
    private Runnable playDelayRunnable = new Runnable() {
        @Override
        public void run() {
            startPlay(currentUrl);
        }
    };

    /**
     * Highlights and plays the cursor item, so callers must move currentLine and currentLinePos
     * first. The previous row's highlight is cleared only when oldLine is set and differs from
     * currentLine; oldLine then catches up, so the next change of row is tracked. Each call posts
     * the poller once more.
     */
    private void startPlay(String url) {
        if (oldLine >= 0 && oldLine != currentLine) {
            shiAdapter.getData().get(oldLine).setSelectPos(-1);
            shiAdapter.notifyItemChanged(oldLine);
            oldLine = currentLine;
        }
        shiAdapter.getData().get(currentLine).setSelectPos(currentLinePos);
        shiAdapter.notifyItemChanged(currentLine);
        centerLayoutManager.smoothScrollToPosition(binding.rv, new RecyclerView.State(), currentLine);
        binding.ivTeacher.setVisibility(View.GONE);
        binding.rlTip.setVisibility(View.GONE);
        mediaPlayerUtil.continuePlayOrPlay(url);
        binding.ivPlay.setImageResource(R.mipmap.read_but_play);
        handler.post(runnable);
    }

    /**
     * Pauses playback and cancels both the poller and any pending auto-play step, so the cursor
     * stays on the current item.
     */
    private void stopPlay() {
        needAutoPlay = false;
        mediaPlayerUtil.pause();
        handler.removeCallbacks(runnable);//移除原来的进度回调
        handler.removeCallbacks(playDelayRunnable);//移除延迟播放回调
        binding.ivPlay.setImageResource(R.mipmap.ting_icon_pause);
    }

    /**
     * Called on play, pause, fragment hiding and tip completion. It hides the teacher and tip
     * views and stops the tip sound only if it is still playing.
     */
    public void hideTip() {
        binding.ivTeacher.setVisibility(View.GONE);
        binding.rlTip.setVisibility(View.GONE);
        if (tipPlay != null && tipPlay.isPlaying()) {
            tipPlay.stop();
        }
    }

    /**
     * Leaving the foreground pauses reading, shows the paused icon and drops every pending handler
     * callback. The null check covers the no-data case, where no player was created.
     */
    @Override
    public void onPause() {
        super.onPause();
        hideTip();
        needAutoPlay = false;
        if (mediaPlayerUtil != null) {
            mediaPlayerUtil.pause();
            binding.ivPlay.setImageResource(R.mipmap.ting_icon_pause);
        }
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * Releases the player and clears the handler before the view is destroyed, so no posted
     * runnable runs afterwards.
     */
    @Override
    public void onDestroyView() {
        if (mediaPlayerUtil != null) {
            mediaPlayerUtil.release();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
