/*
 * Lists the students who have finished one homework assignment and lets the teacher play each
 * student's voice recording, comment on the work, recall a comment, ask for a redo, change the
 * sort order and open the work's detail page. initData reads the homework id from the arguments
 * and takes the media player from the hosting TaskDetailActivity, so the fragment only works
 * inside that activity. It then builds the adapter and starts a refresh that reloads both the
 * activity's homework header and this list. Results come back as string codes on the view model's
 * event streams, which initViewObservable maps to list updates, dialog updates and further
 * reloads. olaPosition and each row's isSelect flag together track which row is playing, and
 * hiding, pausing and playback completion all clear them.
 */
package com.telnorel.teacher.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.baselibrary.base.BaseFragment;
import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.commonlibrary.adapter.CommonAdapter;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.commonlibrary.utils.MediaPlayerManager;
import com.telnorel.commonlibrary.widget.RvDecoration;
import com.telnorel.commonlibrary.widget.dialog.BottomTextDialog2;
import com.telnorel.commonlibrary.widget.dialog.CommonDialog;
import com.telnorel.teacher.BR;
import com.telnorel.teacher.R;
import com.telnorel.teacher.ViewModelProviderFactory;
import com.telnorel.teacher.bean.result.DoHomeworkRt;
import com.telnorel.teacher.databinding.TMFragmentTaskDetailFinishBinding;
import com.telnorel.teacher.ui.TaskDetailActivity;
import com.telnorel.teacher.viewModel.fragment.TaskDetailFinishViewModel;
import com.telnorel.teacher.widget.dialog.CommentTaskDialog;
import com.telnorel.teacher.widget.dialog.SortTimeDialog;

import java.util.HashMap;
import java.util.Map;

public class TaskDetailFinishFragment extends BaseFragment<TMFragmentTaskDetailFinishBinding, TaskDetailFinishViewModel> {
    /**
     * Holds DoHomeworkRt rows stored as Object; every handler below casts the row back to
     * DoHomeworkRt.
     */
    CommonAdapter adapter;
    CommentTaskDialog commentTaskDialog;
    BottomTextDialog2 operaStuDialog;
    /**
     * Taken from the hosting activity in initData rather than built here, and released in
     * onDestroyView.
     */
    MediaPlayerManager mediaPlayerManager;
    /**
     * 语音播放
     */
    int olaPosition = -1;
    SortTimeDialog sortTimeDialog;

    /**
     * putInt unboxes homeworkId, so passing null throws a NullPointerException here.
     */
    public static TaskDetailFinishFragment newInstance(Integer homeworkId) {
        Bundle args = new Bundle();
        args.putInt("homeworkId", homeworkId);
        TaskDetailFinishFragment fragment = new TaskDetailFinishFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Kept in fields so that their own confirm listeners can dismiss them.
     */
    CommonDialog recallDialog;
    CommonDialog redoDialog;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (null != mediaPlayerManager) {
                if (olaPosition >= 0 && olaPosition < adapter.getData().size()) {
                    DoHomeworkRt doHomeworkRt = (DoHomeworkRt) adapter.getData().get(olaPosition);
                    doHomeworkRt.isSelect = false;
                    adapter.notifyItemChanged(olaPosition);
                }
                mediaPlayerManager.stopPlayback();
            }
        }
    }

    @Override
    public void initData() {
        // getArguments() is only non-null when the fragment was created through newInstance.
        viewModel.homeworkId = getArguments().getInt("homeworkId");
        mediaPlayerManager = ((TaskDetailActivity) requireActivity()).getMediaPlayerManager();
        // Completion only switches the icon back and leaves olaPosition unchanged. Tapping the
        // same row again therefore takes the same-row branch with isSelect false, which starts the
        // recording from the beginning.
        mediaPlayerManager.setOnCompletionListener(mp -> {
            if (olaPosition >= 0 && olaPosition < adapter.getData().size()) {
                DoHomeworkRt doHomeworkRt = (DoHomeworkRt) adapter.getData().get(olaPosition);
                doHomeworkRt.isSelect = false;
                adapter.notifyItemChanged(olaPosition);
            }
        });
        // Paging is off, so each refresh reloads the whole list at once.
        binding.refreshLayout.setEnableLoadMore(false);
        // The activity's header and this list are both reloaded. The spinner stops when the "33"
        // request event arrives.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            TaskDetailActivity activity = (TaskDetailActivity) requireActivity();
            activity.getViewModel().getHomeWork(activity.getViewModel().homeworkId);
            viewModel.getDoList(viewModel.homeworkId);
        });
        adapter = new CommonAdapter<Object>(R.layout.t_m_item_task_detail) {
            @Override
            protected void onBindView(BaseViewHolder holder, Object item) {
                // The item layout has two blocks, and this list shows only cl1.
                holder.setGone(R.id.cl1, false);
                holder.setGone(R.id.cl2, true);

                DoHomeworkRt doHomeworkRt = (DoHomeworkRt) item;
                holder.setText(R.id.tvName, doHomeworkRt.getName());
                holder.setText(R.id.tvMyScore, "" + doHomeworkRt.getTotalScore());
                holder.setText(R.id.tvTime, doHomeworkRt.getCreateTime());
                ImageView iv = holder.findView(R.id.ivAva);
                ImageUtils.showImage(TaskDetailFinishFragment.this.requireActivity(), doHomeworkRt.getPhoto(), R.mipmap.photo_img_boy, R.mipmap.photo_img_boy, iv);
                // A total score of 0 or below hides the score badge; for example, 85 shows it and
                // 0 hides it.
                if (doHomeworkRt.getTotalScore().intValue() > 0) {
                    holder.setGone(R.id.rlMyScore, false);
                } else {
                    holder.setGone(R.id.rlMyScore, true);
                }
                holder.setVisible(R.id.tvTime, true);

                holder.setVisible(R.id.llComment, true);
                holder.setVisible(R.id.ivRight, true);

                // Comparing with Integer.valueOf(1) means a null flag hides the tip rather than
                // throwing.
                if (Integer.valueOf(1).equals(doHomeworkRt.getHomeworkRepaiFlag())) {
                    holder.setVisible(R.id.tvTips, true);
                } else {
                    holder.setVisible(R.id.tvTips, false);
                }
                TextView tvComment = holder.getView(R.id.tvComment);
                // Only an evaluate value of 0 counts as "not commented yet" and shows the orange
                // button. Any other value, null included, shows the grey "commented" style.
                if (Integer.valueOf(0).equals(doHomeworkRt.getHomeworkEvaluate())) {
                    tvComment.setText("点评");
                    tvComment.setTextColor(Color.parseColor("#FF8300"));
                    holder.setBackgroundResource(R.id.llComment, R.drawable.shape_r100_stroke_main);
                } else {
                    tvComment.setText("已点评");
                    tvComment.setTextColor(Color.parseColor("#999999"));
                    holder.setBackgroundResource(R.id.llComment, R.drawable.shape_r100_stroke_cccccc);
                }
                holder.setVisible(R.id.ivRedo, false);

                // isSelect decides whether the row shows the pause icon while playing or the play
                // icon otherwise.
                if (doHomeworkRt.isSelect) {
                    holder.setImageResource(R.id.ivPlay, R.mipmap.class_tancher_icon_pause1);
                } else {
                    holder.setImageResource(R.id.ivPlay, R.mipmap.class_tancher_icon_play1);
                }
            }
        };
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new RvDecoration(requireActivity(), getResources().getDrawable(R.drawable.rv_divider_1), (int) getResources().getDimension(R.dimen.dimen_15dp),
                (int) getResources().getDimension(R.dimen.dimen_15dp), 1));
        adapter.addChildClickViewIds(R.id.rlAva, R.id.rlMyScore, R.id.llComment, R.id.ivRight, R.id.cl1);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            //点评。
            if (view.getId() == R.id.llComment) {
                DoHomeworkRt doHomeworkRt = (DoHomeworkRt) adapter.getData().get(position);
                // Only rows that have not been commented open the comment dialog; tapping a
                // commented row does nothing. Label 0 is the first category requested.
                if (Integer.valueOf(0).equals(doHomeworkRt.homeworkEvaluate)) {
                    showCommentTaskDialog(0, doHomeworkRt.opusId);
                }
            }
            //操作学生
            else if (view.getId() == R.id.ivRight) {
                showOperaStuDialog((DoHomeworkRt) this.adapter.getData().get(position));
            }
            //播放/暂停
            else if (view.getId() == R.id.rlAva) {
                DoHomeworkRt doHomeworkRt = (DoHomeworkRt) adapter.getData().get(position);
                // Rows without a recording ignore taps, and the current playback is left alone.
                if (TextUtils.isEmpty(doHomeworkRt.voiceUrl)) {
                    return;
                }

                // When a different row is tapped, the old row's icon is reset before the new one
                // starts.
                if (olaPosition >= 0 && olaPosition != position && olaPosition < adapter.getData().size()) {
                    DoHomeworkRt lDoHomeworkRt = (DoHomeworkRt) adapter.getData().get(olaPosition);
                    lDoHomeworkRt.isSelect = false;
                    adapter.notifyItemChanged(olaPosition);
                }
                // The same row toggles between states. If it is playing, it pauses. If it is not,
                // it stops and calls play with the URL again rather than resuming. Example:
                // olaPosition 2, tap row 5: row 2 is reset, row 5 plays and olaPosition becomes 5.
                // Tap row 5 again to pause it, and tap once more to restart it.
                if (olaPosition == position) {
                    if (doHomeworkRt.isSelect) {
                        doHomeworkRt.isSelect = false;
                        mediaPlayerManager.pause();
                    } else {
                        doHomeworkRt.isSelect = true;
                        mediaPlayerManager.stopPlayback();
                        mediaPlayerManager.play(doHomeworkRt.voiceUrl);
                    }
                    adapter.notifyItemChanged(position);
                    olaPosition = position;
                } else {
                    doHomeworkRt.isSelect = true;
                    mediaPlayerManager.stopPlayback();
                    mediaPlayerManager.play(doHomeworkRt.voiceUrl);
                    adapter.notifyItemChanged(position);
                    olaPosition = position;
                }

            }
            //点击分数
            else if (view.getId() == R.id.rlMyScore) {
                DoHomeworkRt doHomeworkRt = (DoHomeworkRt) adapter.getData().get(position);
                // Tapping the score asks the view model to fetch that row's scoring result.
                viewModel.getiseRESULT(doHomeworkRt);
            }
            //作品详情
            else if (view.getId() == R.id.cl1) {
                // The instanceof check skips any row that is not a DoHomeworkRt. The work's id,
                // together with the student's name and photo, is passed to the shared detail
                // screen.
                if (adapter.getData().get(position) instanceof DoHomeworkRt) {
                    DoHomeworkRt rt = (DoHomeworkRt) adapter.getData().get(position);
                    Map<String, String> data = new HashMap<>();
                    data.put("from", "teacher");
                    data.put("name", rt.name);
                    data.put("avatar", rt.photo);
                    ComponentCaller.Companion.skipMineOpusDetailActivity(rt.opusId.intValue(), data);
                }
            }
        });
        // Shows the spinner and fires the refresh listener above, which performs the first load.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initViewObservable() {
        // For "2" the list is replaced without setting an empty view. For "3" a full reload runs.
        viewModel.uc.pSwitchEvent.observe(this, s -> {
            if (TextUtils.equals(s, "2")) {
                adapter.setList(viewModel.homeworkRtList);
            } else if (TextUtils.equals(s, "3")) {
                binding.refreshLayout.autoRefresh();
            }
        });
        viewModel.uc.pshowSortEvent.observe(this, o -> showSortTimeDialog());
        // Request codes: "33" ends the refresh spinner, "2" delivers the list along with an empty
        // view for no results, "1" delivers comment templates to the open dialog, and "redo"
        // reloads the header and the list after a redo.
        viewModel.uc.requestEvent.observe(this, s -> {
            if (TextUtils.equals(s, "33")) {
                binding.refreshLayout.finishRefresh();
            } else if (TextUtils.equals(s, "2")) {
                adapter.setList(viewModel.homeworkRtList);
                adapter.setEmptyView(getEmptyDataView());
            } else if (TextUtils.equals(s, "1")) {
                // Fills the dialog created in showCommentTaskDialog.
                commentTaskDialog.setList(viewModel.commentRtObservableList);
            } else if (TextUtils.equals(s, "redo")) {
                TaskDetailActivity activity = (TaskDetailActivity) requireActivity();
                activity.getViewModel().getHomeWork(viewModel.homeworkId);
                binding.refreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.t_m_fragment_task_detail_finish;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(requireActivity().getApplication());
    }

    /**
     * lable is the comment category loaded first, and paperId is the work's opusId. Confirming
     * sends the chosen score and text for that work.
     */
    public void showCommentTaskDialog(int lable, int paperId) {
        commentTaskDialog = CommentTaskDialog.newInstance();
        commentTaskDialog.setConfirmListener((score, desc) -> {
            viewModel.evaluateHomework(paperId, desc, score);
        });
        commentTaskDialog.setCancelListener(v -> {
            // The four category tabs reuse the cancel listener to load categories 1 to 4.
            if (v.getId() == R.id.tvEva1) {
                viewModel.getComment(1);
            } else if (v.getId() == R.id.tvEva2) {
                viewModel.getComment(2);
            } else if (v.getId() == R.id.tvEva3) {
                viewModel.getComment(3);
            } else if (v.getId() == R.id.tvEva4) {
                viewModel.getComment(4);
            }
        });
        commentTaskDialog.show(requireActivity().getSupportFragmentManager(), "commentTaskDialog");
        // Requested after show, so the "1" event finds commentTaskDialog already assigned.
        viewModel.getComment(lable);
    }

    /**
     * 操作学生。
     */
    public void showOperaStuDialog(DoHomeworkRt doHomeworkRt) {
        operaStuDialog = BottomTextDialog2.newInstance();
        operaStuDialog.setOnclickListener(v -> {
            if (v.getId() == R.id.tv1) {
                if (Integer.valueOf(0).equals(doHomeworkRt.homeworkEvaluate)) {
                    showToast("未点评");
                } else {
                    showRecallDialog(doHomeworkRt.opusId);
                }

            } else if (v.getId() == R.id.tv2) {
                showReDoDialog(doHomeworkRt);
            }
        });
        operaStuDialog.setText1("撤回点评");
        operaStuDialog.setText2("要求重做");
        operaStuDialog.show(requireActivity().getSupportFragmentManager(), "operaStuDialog");
    }

    /**
     * 撤回点评
     */
    private void showRecallDialog(Integer paperId) {
        recallDialog = CommonDialog.newInstance();
        recallDialog.setTitle("撤回点评");
        recallDialog.setContent("确认撤回点评？");
        recallDialog.setConfirmListener(v -> {
            // A recall is sent as a re-evaluation with empty text and a score of 0.
            viewModel.reEvaluateHomework(paperId, "", 0);
            recallDialog.dismiss();
        });
        recallDialog.show(requireActivity().getSupportFragmentManager(), "recallDialog");
    }


    /**
     * 要求重做
     */
    private void showReDoDialog(DoHomeworkRt doHomeworkRt) {
        redoDialog = CommonDialog.newInstance();
        redoDialog.setTitle("重做作业");
        redoDialog.setContent("要求该学生重新提交作业？确认后该学生本次作业将在列表中清除？");
        redoDialog.setConfirmListener(v -> {
            redoDialog.dismiss();
            // Sends the homework id with this row's work and student ids. The observer's "redo"
            // branch then reloads the header and the list.
            viewModel.redoHomework(viewModel.homeworkId, doHomeworkRt.getOpusId(), doHomeworkRt.getStudentId());
        });
        redoDialog.show(requireActivity().getSupportFragmentManager(), "redoDialog");
    }

    /**
     * 排序
     */
    public void showSortTimeDialog() {
        sortTimeDialog = SortTimeDialog.newInstance();
        TaskDetailActivity tda = (TaskDetailActivity) requireActivity();
        // The two score-based sort options appear only when the activity's homework detail has
        // assessFlag 1.
        if (null != tda.getViewModel() && tda.getViewModel().jobDetailRt.assessFlag == 1) {
            sortTimeDialog.setText3Visibility(true);
            sortTimeDialog.setText4Visibility(true);
        } else {
            sortTimeDialog.setText3Visibility(false);
            sortTimeDialog.setText4Visibility(false);
        }
        sortTimeDialog.setOnclickListener(v -> {
            // The tag maps to a sort code and an arrow. Tag 1 gives sort 2 (time, up arrow), tag 2
            // gives 1 (time, down), tag 3 gives 4 (score, up) and tag 4 gives 3 (score, down). Any
            // other tag keeps the current sort but resets the label and arrow to time, up.
            int tag = (int) v.getTag();
            switch (tag) {
                case 1:
                    viewModel.sort = 2;
                    viewModel.sortDesc.set("提交时间");
                    binding.ivUp.setImageResource(R.mipmap.class_teacher_icon_arrow_up);
                    break;
                case 2:
                    viewModel.sort = 1;
                    viewModel.sortDesc.set("提交时间");
                    binding.ivUp.setImageResource(R.mipmap.class_teacher_icon_arrow_under);
                    break;
                case 3:
                    viewModel.sort = 4;
                    viewModel.sortDesc.set("得分");
                    binding.ivUp.setImageResource(R.mipmap.class_teacher_icon_arrow_up);
                    break;
                case 4:
                    viewModel.sort = 3;
                    viewModel.sortDesc.set("得分");
                    binding.ivUp.setImageResource(R.mipmap.class_teacher_icon_arrow_under);
                    break;
                default:
                    viewModel.sortDesc.set("提交时间");
                    binding.ivUp.setImageResource(R.mipmap.class_teacher_icon_arrow_up);
                    break;
            }
            // The list reloads so that the new sort code takes effect.
            binding.refreshLayout.autoRefresh();
        });
        // Shown through the parent fragment manager, whereas the other dialogs here use the
        // activity's manager.
        sortTimeDialog.show(getParentFragmentManager(), "showSortTimeDialog");
    }

    /**
     * Inflated against the RecyclerView without attaching it, then used by the adapter when the
     * list comes back empty.
     */
    private View getEmptyDataView() {
        View view = getLayoutInflater().inflate(R.layout.empty_view, binding.recyclerView, false);
        view.findViewById(R.id.ll_root).setBackgroundResource(R.color.white);

        TextView textView = (TextView) view.findViewById(R.id.tv_tip);
        textView.setText("什么都没找到哦～");
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mediaPlayerManager) {
            // Playback stops on pause, and the row's icon is reset.
            if (olaPosition >= 0 && olaPosition < adapter.getData().size()) {
                DoHomeworkRt doHomeworkRt = (DoHomeworkRt) adapter.getData().get(olaPosition);
                doHomeworkRt.isSelect = false;
                adapter.notifyItemChanged(olaPosition);
            }
            mediaPlayerManager.stopPlayback();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != mediaPlayerManager) {
            // Once the view is gone, the player is released so it no longer holds the recording.
            mediaPlayerManager.release();
        }
    }
}
