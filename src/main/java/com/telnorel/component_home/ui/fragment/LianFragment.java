/*
 * Shows a course's listening text as a list of timed lines and plays the audio segment for
 * whichever line is tapped or reached with the next and previous buttons. initData takes the
 * course data and the media player from the hosting activity, parses the timed text into LrcEntry
 * rows and starts a bundled asset clip. clickPlay then marks the chosen row, unmarks the one at
 * oldPosition and seeks the course audio from the chosen row's time. The player is shared through
 * the activity, so onHiddenChanged reclaims it in the "lian" mode when the fragment is shown and
 * pauses it when hidden.
 */
package com.telnorel.component_home.ui.fragment;

import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.baselibrary.base.BaseFragment;
import com.example.baselibrary.utils.ToastUtils;
import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.commonlibrary.adapter.CommonAdapter;
import com.telnorel.commonlibrary.utils.MediaPlayerManager;
import com.telnorel.commonlibrary.utils.StringUtil;
import com.telnorel.commonlibrary.widget.dialog.CommonDialog;
import com.telnorel.commonlibrary.widget.lrcview.LrcEntry;
import com.telnorel.commonlibrary.widget.lrcview.LrcUtils;
import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;
import com.telnorel.component_home.ViewModelProviderFactory;
import com.telnorel.component_home.data.CourseInfoRt;
import com.telnorel.component_home.databinding.HMFragmentLianBinding;
import com.telnorel.component_home.ui.TSXLDCActivity;
import com.telnorel.component_home.viewModel.LianViewModel;

import java.io.IOException;
import java.util.List;

public class LianFragment extends BaseFragment<HMFragmentLianBinding, LianViewModel> {
    CommonDialog commonDialog;
    public int startTime;
    /**
     * Course data taken from the hosting activity in initData. If it is null or lacks
     * courseListen, initData returns before the list is set up.
     */
    CourseInfoRt bena;
    CommonAdapter adapter;
    /**
     * Index of the highlighted row, where -1 means none yet. From -1 the next button starts at row
     * 0, and the previous button shows its top-of-list toast.
     */
    int oldPosition = -1;
    MediaPlayerManager mediaPlayerManager;
    public static LianFragment newInstance() {
        // The arguments bundle is empty because the fragment reads its data from the activity, not
        // from arguments.
        Bundle args = new Bundle();
        LianFragment fragment = new LianFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e("veb", "LianFragment" + hidden);
        // On becoming visible, the shared player is set back to this fragment's mode and its
        // prepared and completion listeners are replaced with empty ones. When hidden, it is
        // paused only if the player was already obtained.
        if(!hidden){
            mediaPlayerManager = ((TSXLDCActivity) requireActivity()).getMediaPlayerManager();
            mediaPlayerManager.setWhichModel("lian");
            mediaPlayerManager.setOnPreparedListener(mp -> {

            });
            mediaPlayerManager.setOnCompletionListener(mp -> {

            });
        }else if (mediaPlayerManager != null) {
            mediaPlayerManager.pause();
        }
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        return R.layout.h_m_fragment_lian;
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        bena = ((TSXLDCActivity) requireActivity()).getCourseData();
        // Returning here leaves adapter unset, so no rows are ever shown.
        if (bena == null || bena.courseListen == null) return;

        mediaPlayerManager = ((TSXLDCActivity) requireActivity()).getMediaPlayerManager();
        mediaPlayerManager.setWhichModel("lian");
        mediaPlayerManager.setOnPreparedListener(mp -> {

        });
        mediaPlayerManager.setOnCompletionListener(mp -> {

        });
        binding.lrcView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.lrcView.setAdapter(adapter = new CommonAdapter<LrcEntry>(R.layout.h_m_item_lian_text) {
            @Override
            protected void onBindView(BaseViewHolder holder, LrcEntry item) {
                TextView tv = holder.getView(R.id.tv);
                tv.setText(item.text);

                ImageView iv = holder.getView(R.id.iv);
                // Both branches set visibility and colour because recycled rows keep whatever the
                // previous item set.
                if (item.isSelect) {
                    iv.setVisibility(View.VISIBLE);
                    tv.setTextColor(Color.parseColor("#FFA800"));
                } else {
                    iv.setVisibility(View.GONE);
                    tv.setTextColor(Color.parseColor("#333333"));
                }

            }
        });

        adapter.setOnItemClickListener((adapter, view, position) -> {
            clickPlay(position);
        });

        if (!TextUtils.isEmpty(bena.courseListen.contents)) {
            // Text is first passed through StringUtil.delOtherWithTime and then parsed into timed
            // entries. Empty contents leave the list empty.
            List<LrcEntry> lrcData = LrcUtils.parseLrc(StringUtil.delOtherWithTime(bena.courseListen.contents));
            adapter.setList(lrcData);
        }

        binding.tvNext.setOnClickListener(this::onClick);
        binding.tvPre.setOnClickListener(this::onClick);

        ((TSXLDCActivity) requireActivity()).setTipsViewVisibility(true);
        // Plays a bundled audio asset when the screen loads. The descriptor is closed right after
        // playLocal returns, and an IOException from opening it is only printed.
        try {
            AssetFileDescriptor fileDescriptor = getResources().getAssets().openFd("4.mp3");
            mediaPlayerManager.playLocal(fileDescriptor, false);
            fileDescriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void clickPlay(int position) {
        // When the course's freeFlag is 1 and the user's mobileMemberFlag is not 1, a membership
        // prompt opens instead, its confirm button leads to the membership screen, and nothing
        // plays.
        if (bena.courseListen.freeFlag == 1 && ((TSXLDCActivity) requireActivity()).getUserLoginInfoBean().mobileMemberFlag != 1) {
            commonDialog = CommonDialog.newInstance();
            commonDialog.setConfirmListener(view -> {
                ComponentCaller.Companion.skipMineVipActivity();
            });
            commonDialog.setTitle("朗朗书声 温馨提示");
            commonDialog.setContent("购买畅读会员，解锁全部课程");
            commonDialog.show(getChildFragmentManager(), "commonDialog");
            return;
        }
        // Stops the local asset clip so that it and the segment about to start do not play at
        // once.
        if (mediaPlayerManager.isPlayingLocal()) {
            mediaPlayerManager.stopPlayback();
        }

        binding.rlTip.setVisibility(View.GONE);
        // Clearing the previous row first keeps at most one row selected.
        if (oldPosition >= 0) {
            LrcEntry oldEntry = (LrcEntry) adapter.getData().get(oldPosition);
            oldEntry.isSelect = false;
            adapter.notifyItemChanged(oldPosition);
        }

        LrcEntry clickEntry = (LrcEntry) adapter.getData().get(position);
        clickEntry.isSelect = true;
        adapter.notifyItemChanged(position);
        oldPosition = position;
        if (position < adapter.getData().size()) {
            // The last row has no following row, so 0 is passed as the end value. For example,
            // with 5 rows, position 4 takes this branch.
            if (position == adapter.getData().size() - 1) {//最后一句
                startTime = (int) clickEntry.time;
                mediaPlayerManager.setWhichModel("lian");
                mediaPlayerManager.seekToPlayDuringTime(bena.courseListen.voiceUrl, startTime, 0);

            } else {
                LrcEntry oldEntry = (LrcEntry) adapter.getData().get(position + 1);
                // The end value is what the next row's entry returns from compareTo against the
                // clicked one. It is passed together with the clicked row's time, with both given
                // as ints.
                int endTime = oldEntry.compareTo(clickEntry);
                startTime = (int) clickEntry.time;
                mediaPlayerManager.setWhichModel("lian");
                mediaPlayerManager.seekToPlayDuringTime(bena.courseListen.voiceUrl, startTime, endTime);
            }
        }
    }

    public void onClick(View view) {
        if (view.getId() == R.id.tvNext) {
            binding.rlTip.setVisibility(View.GONE);
            // With 5 rows, oldPosition 3 advances to row 4, while oldPosition 4 shows the
            // bottom-of-list toast.
            if (this.oldPosition < adapter.getData().size() - 1) {
                clickPlay(this.oldPosition + 1);
            } else {
                ToastUtils.getInstant().showToast("已经到低啦，没有下一句了哦~");
            }
        } else if (view.getId() == R.id.tvPre) {
            if (oldPosition <= 0) {
                ToastUtils.getInstant().showToast("已经到顶啦，没有上一句了哦~");
                return;
            }
            binding.rlTip.setVisibility(View.GONE);
            if (oldPosition > 0) {
                clickPlay(oldPosition - 1);
            }
        }
    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        // Uses a factory tied to the application rather than to this fragment.
        return ViewModelProviderFactory.getInstance(requireActivity().getApplication());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
