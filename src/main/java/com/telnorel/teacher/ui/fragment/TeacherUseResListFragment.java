/*
 * Lists the books the teacher has used so that a homework resource can be picked from one. The
 * list loads once when the fragment starts, and it is filled when the view model's requestEvent
 * sends 2. Tapping a book opens the course catalogue in the "homeModule" component through CC, in
 * "selectHomeworkRes" mode. A successful pick ends the host activity with result code 200, and the
 * returned data map goes in the "map" extra.
 */
package com.telnorel.teacher.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.billy.cc.core.component.CC;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.baselibrary.base.BaseFragment;
import com.telnorel.commonlibrary.adapter.CommonAdapter;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.teacher.BR;
import com.telnorel.teacher.R;
import com.telnorel.teacher.ViewModelProviderFactory;
import com.telnorel.teacher.bean.result.TeacherUseBookRt;
import com.telnorel.teacher.databinding.TMFragmentResListBinding;
import com.telnorel.teacher.viewModel.fragment.ResListViewModel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class TeacherUseResListFragment extends BaseFragment<TMFragmentResListBinding, ResListViewModel> {
    CommonAdapter adapter;
    public Map<String, Object> map = new HashMap<>();

    public static TeacherUseResListFragment newInstance(int pagerPosition, int currentClassId) {
        Bundle args = new Bundle();
        args.putInt("type", pagerPosition);
        args.putInt("classId", currentClassId);
        TeacherUseResListFragment fragment = new TeacherUseResListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.t_m_fragment_res_list;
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

        // The request starts before the adapter exists. The rows are filled later, in
        // initViewObservable, when requestEvent sends 2.
        viewModel.getTeacherUseBook();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        //设置适配器
        binding.recyclerView.setAdapter(adapter = new CommonAdapter<Object>(R.layout.t_m_item_res) {
            @Override
            protected void onBindView(BaseViewHolder baseViewHolder, Object item) {
                // Every item is cast to TeacherUseBookRt, so the list must hold only that type or
                // binding throws a ClassCastException. tvLast is always hidden in this list.
                TeacherUseBookRt teacherUseBookRt = (TeacherUseBookRt) item;

                ImageUtils.showImage(requireActivity(), teacherUseBookRt.coverUrl, baseViewHolder.getView(R.id.ivAva));
                baseViewHolder.setText(R.id.tvTitle, teacherUseBookRt.name);
                baseViewHolder.setVisible(R.id.tvLast, false);
            }
        });

        /**
         * 设置空数据视图
         */
        adapter.setEmptyView(getEmptyDataView());


        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The lambda's adapter parameter hides the field; the book id comes from the row that
            // was tapped.
            TeacherUseBookRt teacherUseBookRt = (TeacherUseBookRt) adapter.getData().get(position);
            CC.obtainBuilder("homeModule")
                    .setActionName("CourseCatalogue_activity")
                    .addParam("param", "selectHomeworkRes")
                    .addParam("bookId", teacherUseBookRt.bookId)
                    .build()
                    .callAsyncCallbackOnMainThread((cc, result) -> {
                        if (result.isSuccess()) {
                            if (result.isSuccess()) {
                                Intent intent = new Intent();
                                // The caller reads the catalogue's data map from the "map" extra
                                // when the result code is 200.
                                intent.putExtra("map", (Serializable) result.getDataMap());
                                requireActivity().setResult(200, intent);
                                requireActivity().finish();
                            }
                        }
                    });

        });
    }

    @Override
    public void initViewObservable() {
        viewModel.uc.requestEvent.observe(this, r -> {
            // Only event code 2 replaces the list; other codes are ignored here.
            if (r == 2) { //刷新
                adapter.setList(viewModel.teacherUseBookRtList);
            }
        });

    }


    /**
     * This is the same empty_view layout with a white background, plus a placeholder image and a
     * hint that no homework has been set yet.
     */
    private View getEmptyDataView() {
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view, binding.recyclerView, false);
        View llRoot = emptyView.findViewById(R.id.ll_root);
        llRoot.setBackgroundResource(R.color.white);
        ImageView iv = emptyView.findViewById(R.id.iv);
        TextView textView = emptyView.findViewById(R.id.tv_tip);
        ImageUtils.showImage(requireActivity(), R.mipmap.class_img_null, iv);
        textView.setText("您还没有布置过作业任务哦～");
        return emptyView;
    }
}
