/*
 * Shows the students who have not yet finished one homework, for the class and homework id passed
 * in through newInstance. initData copies those arguments into the view model, sets up
 * pull-to-refresh and starts the first refresh. Each refresh reloads both the host
 * TaskDetailActivity's homework detail and this fragment's list. The view model reports back
 * through uc.requestEvent: "3" means the list data is ready and "33" means the refresh animation
 * can stop.
 */
package com.telnorel.teacher.ui.fragment;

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
import com.telnorel.commonlibrary.adapter.CommonAdapter;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.commonlibrary.widget.RvDecoration;
import com.telnorel.readaloud.dblib.db.MyClassListBean;
import com.telnorel.teacher.BR;
import com.telnorel.teacher.R;
import com.telnorel.teacher.ViewModelProviderFactory;
import com.telnorel.teacher.bean.result.UnDoHomeworkRt;
import com.telnorel.teacher.databinding.TMFragmentTaskDetailUnfinishBinding;
import com.telnorel.teacher.ui.TaskDetailActivity;
import com.telnorel.teacher.viewModel.fragment.TaskDetailUnFinishViewModel;

/**
 * @功能:未完成
 */
public class TaskDetailUnFinishFragment extends BaseFragment<TMFragmentTaskDetailUnfinishBinding, TaskDetailUnFinishViewModel> {
    CommonAdapter adapter;

    /**
     * The id is stored under the key "homeworkId", and initData reads it back under that key.
     * putInt takes an int, so passing a null Integer throws a NullPointerException when it is
     * unboxed.
     */
    public static TaskDetailUnFinishFragment newInstance(Integer testId, MyClassListBean myClassListBean) {
        Bundle args = new Bundle();
        args.putInt("homeworkId", testId);
        args.putSerializable("myClassListBean", myClassListBean);

        TaskDetailUnFinishFragment fragment = new TaskDetailUnFinishFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.t_m_fragment_task_detail_unfinish;
    }

    @Override
    public void initParam() {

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
    public void initData() {
        // This depends on the arguments that newInstance sets. If the fragment is created any
        // other way, getArguments() returns null and this line throws.
        viewModel.curClass = (MyClassListBean) getArguments().getSerializable("myClassListBean");
        viewModel.homeworkId = getArguments().getInt("homeworkId");

        // Only pull-down refresh is turned on, and each refresh reloads the whole list, so there
        // is no paging.
        binding.refreshLayout.setEnableLoadMore(false);

        // The cast means this fragment only works inside TaskDetailActivity; any other host throws
        // a ClassCastException. Both requests start at once, and the spinner stops only when this
        // view model sends "33".
        binding.refreshLayout.setOnRefreshListener(r -> {
            /**
             * 刷新作业详情和未完成列表
             */
            TaskDetailActivity activity = (TaskDetailActivity) requireActivity();
            activity.getViewModel().getHomeWork(activity.getViewModel().homeworkId);
            viewModel.getUnDoList(viewModel.homeworkId);

        });


        // The row layout has two groups. For a not-done student, cl1 is hidden and cl2 (name,
        // round avatar and redo icon) is shown. An item of any other type is bound with nothing
        // changed.
        adapter = new CommonAdapter<Object>(R.layout.t_m_item_task_detail) {
            @Override
            protected void onBindView(BaseViewHolder baseViewHolder, Object item) {
                if (item instanceof UnDoHomeworkRt) {
                    baseViewHolder.setGone(R.id.cl1, true);
                    baseViewHolder.setGone(R.id.cl2, false);
                    UnDoHomeworkRt unDoHomeworkRt = (UnDoHomeworkRt) item;
                    baseViewHolder.setText(R.id.tvName2, unDoHomeworkRt.getName());
                    ImageView ivAva = baseViewHolder.findView(R.id.ivAva2);
                    ImageUtils.showCircleImage(requireActivity(), unDoHomeworkRt.getPhoto(), ivAva);
                    // Comparing against Integer.valueOf(1) means a null getIsRedo() does not
                    // unbox. Null, 0 or any value other than 1 hides the redo icon.
                    if (Integer.valueOf(1).equals(unDoHomeworkRt.getIsRedo())) {
                        baseViewHolder.setVisible(R.id.ivRedo2, true);
                    } else {
                        baseViewHolder.setVisible(R.id.ivRedo2, false);
                    }
                }

            }
        };
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        //设置适配器
        binding.recyclerView.setAdapter(adapter);

        //添加分割线
        binding.recyclerView.addItemDecoration(new RvDecoration(requireActivity(), getResources().getDrawable(R.drawable.rv_divider_1), (int) getResources().getDimension(R.dimen.dimen_15dp), (int) getResources().getDimension(R.dimen.dimen_15dp), 1));

        adapter.setOnItemChildClickListener((adapter1, view, position) -> {


        });


        // autoRefresh fires the refresh listener above, so the first load takes the same path as a
        // manual pull.
        binding.refreshLayout.autoRefresh();
    }


    @Override
    public void initViewObservable() {

        viewModel.uc.requestEvent.observe(this, r -> {
            // The adapter gets the new list first. The reminder bar rlRemind is shown only when at
            // least one student has not finished; a null or empty list hides it. The empty view is
            // rebuilt on every "3" event.
            if (TextUtils.equals(r, "3")) { //刷新
                adapter.setList(viewModel.unDoHomeworkRts);
                if (viewModel.unDoHomeworkRts != null && viewModel.unDoHomeworkRts.size() > 0) {
                    binding.rlRemind.setVisibility(View.VISIBLE);
                } else {
                    binding.rlRemind.setVisibility(View.GONE);
                }

                adapter.setEmptyView(getEmptyDataView());

            } else if (TextUtils.equals(r, "33")) {
                binding.refreshLayout.finishRefresh();
            }
        });


    }


    /**
     * The view is inflated against recyclerView only to get its layout params; false keeps it
     * unattached, so the adapter can take it as its empty view.
     */
    private View getEmptyDataView() {
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view, binding.recyclerView, false);
        View llRoot = emptyView.findViewById(R.id.ll_root);
        llRoot.setBackgroundResource(R.color.white);
        TextView textView = emptyView.findViewById(R.id.tv_tip);
        textView.setText("什么都没找到哦～");
        return emptyView;
    }
}
