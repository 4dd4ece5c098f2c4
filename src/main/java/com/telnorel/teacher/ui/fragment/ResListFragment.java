/*
 * Shows one book's course resources as a sectioned list and sends the picked course, or some of
 * its paragraphs, back to the host activity. initData asks the view model for the default book of
 * the classId argument and binds an adapter over mData. initViewObservable waits for requestEvent
 * 1, then flattens courseKinds into header and item sections inside that same list. A click either
 * returns the whole course at once or opens a paragraph dialog whose confirmation returns it. Both
 * paths fill the shared map field, set result 200 with it and finish the activity.
 */
package com.telnorel.teacher.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.baselibrary.base.BaseFragment;
import com.telnorel.commonlibrary.bean.MySection;
import com.telnorel.commonlibrary.bean.SelectParaBean;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.commonlibrary.utils.StringUtil;
import com.telnorel.commonlibrary.widget.dialog.SelectSectionDialog;
import com.telnorel.teacher.BR;
import com.telnorel.teacher.R;
import com.telnorel.teacher.ViewModelProviderFactory;
import com.telnorel.teacher.adapter.ResSectionQuickAdapter;
import com.telnorel.teacher.bean.result.BookInfoRt;
import com.telnorel.teacher.databinding.TMFragmentResListBinding;
import com.telnorel.teacher.ui.SelectHomeworkResActivity;
import com.telnorel.teacher.viewModel.fragment.ResListViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResListFragment extends BaseFragment<TMFragmentResListBinding, ResListViewModel> {

    /**
     * Reused across selections, so each path overwrites the same keys; "section" is empty for a
     * whole course and a comma list of paragraph positions otherwise.
     */
    public Map<String, Object> map = new HashMap<>();

    ResSectionQuickAdapter adapter;
    /**
     * The same list instance is given to the adapter and indexed by click position, so it must
     * stay in adapter order.
     */
    private List<MySection> mData;

    SelectSectionDialog dialog;


    /**
     * classId is read back in initData to request the default book, so the fragment relies on
     * being built here with its arguments set.
     */
    public static ResListFragment newInstance(int position,int classId) {
        //打包传递值到fragment
        Bundle bundle = new Bundle();
        bundle.putInt("type", position);
        bundle.putInt("classId",classId);
        ResListFragment tabFragment = new ResListFragment();
        tabFragment.setArguments(bundle);
        return tabFragment;
    }


    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.t_m_fragment_res_list;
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
        //获取参数
        mData = new ArrayList<>();
        // The book arrives asynchronously; the list is filled later in initViewObservable, and
        // until then the empty view shows.
        viewModel.getDefaultBook(getArguments().getInt("classId"));//默认书
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        adapter = new ResSectionQuickAdapter(R.layout.t_m_item_res, R.layout.t_m_item_text, mData);
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(getEmptyDataView());
        adapter.setOnItemClickListener((adapter, view, position) -> {
            MySection mySection = mData.get(position);
            // Headers hold a CourseKindsBean rather than a course, so only item rows go on to the
            // cast below.
            if (mySection.isHeader()) return;

            BookInfoRt.CourseKindsBean.CourseListBean info = (BookInfoRt.CourseKindsBean.CourseListBean) mySection.getObject();
            if (info == null) return;

            // Contents are cut into paragraphs at each "@isPara=1"; for "a@isPara=1b@jxmb=1" this
            // gives ["a", "b@jxmb=1"], so paragraph 1 gets tip "段落1 " and paragraph 2, a
            // teaching-aim paragraph, is preselected with aimsIndex 1.
            if (!TextUtils.isEmpty(info.contents) && info.contents.contains("@isPara=1")) {
                List<SelectParaBean> beans = new ArrayList<>();
                int aimsIndex = 0;
                int selectIndex = 0;
                String[] arrayBeans = info.contents.split("@isPara=1");
                for (int i = 0; i < arrayBeans.length; i++) {
                    SelectParaBean temp = new SelectParaBean();
                    temp.cid = info.courseId;
                    temp.name = info.courseName;
                    temp.unitName=TextUtils.isEmpty(mySection.name)?"":mySection.name;
                    // Positions are 1-based and are what ends up in the "section" string.
                    temp.position = i + 1;
                    temp.title = StringUtil.delAllWithContent(arrayBeans[i]);
                    temp.assesFlag = info.assessFlag;
                    temp.thumbnailUrl = info.thumbnailUrl;

                    //第一个教学目标段落默认选中
                    if (arrayBeans[i].endsWith("@jxmb=1")) {
                        temp.isAims = true;
                        if (selectIndex == 0) {
                            temp.isSelect = true;
                            selectIndex = -1;
                            aimsIndex = i;
                        }
                    } else {
                        temp.isAims = false;
                        temp.tip = "段落" + (i + 1) + " ";
                    }
                    beans.add(temp);
                }
                // With no aim paragraph, the first paragraph is preselected and aimsIndex stays 0.
                if (selectIndex == 0)
                    beans.get(0).isSelect = true;
                showSelectPartDialog(beans, aimsIndex);
            } else {
                // No paragraph markers, so the whole course is returned with an empty section.
                map.put("showPic", info.thumbnailUrl);
                map.put("show", info.courseName);
                map.put("showGrade", viewModel.bookInfoRt.bookName);
                map.put("showUnit", TextUtils.isEmpty(mySection.name)?"":mySection.name);
                map.put("showAssesFlag", info.assessFlag);
                map.put("courseId", info.courseId);
                map.put("kind", 1);
                map.put("section", "");

                Intent intent = new Intent();
                intent.putExtra("map", (Serializable) map);
                // The caller receives result code 200 with the map as a Serializable extra;
                // finishing closes the picker.
                requireActivity().setResult(200, intent);
                requireActivity().finish();
            }

        });

    }

    @Override
    public void initViewObservable() {
        viewModel.uc.requestEvent.observe(this, integer -> {
            // Reacts only to event value 1 with a loaded book that has at least one course kind.
            if (integer == 1 && viewModel.bookInfoRt!=null && viewModel.bookInfoRt.courseKinds.size() > 0) {
                ((SelectHomeworkResActivity) requireActivity()).setTextName(viewModel.bookInfoRt.bookName);
                MySection mySection;

                for (BookInfoRt.CourseKindsBean info : viewModel.bookInfoRt.courseKinds) {
                    // Each kind adds a header, then its courses as items carrying the kind name,
                    // which later becomes unitName or showUnit.
                    mySection = new MySection(true, info, info.courseKindname);
                    mData.add(mySection);

                    if (info.courseList != null && info.courseList.size() > 0) {
                        MySection temp;
                        for (BookInfoRt.CourseKindsBean.CourseListBean info1 : info.courseList) {
                            temp = new MySection(false,info1,info.courseKindname) ;
                            mData.add(temp);
                        }
                    }
                }
                // Hands the now-filled shared list to the adapter so it redraws.
                adapter.setList(mData);
            }
        });
    }

    @Override
    public void initParam() {

    }

    /**
     * index is the paragraph preselected by the caller, the first aim paragraph or 0.
     */
    public void showSelectPartDialog(List<SelectParaBean> list, int index) {
        dialog = SelectSectionDialog.newInstance();
        dialog.setOnclickListener((v, checkList) -> {
            // Every entry comes from the same course, so the first checked one supplies the course
            // fields; the listener expects at least one checked paragraph.
            map.put("showPic", checkList.get(0).thumbnailUrl);
            map.put("show", checkList.get(0).name);
            map.put("showGrade", viewModel.bookInfoRt.bookName);
            map.put("showUnit", TextUtils.isEmpty(checkList.get(0).unitName)?"":checkList.get(0).unitName);
            map.put("showAssesFlag", checkList.get(0).assesFlag);
            map.put("courseId", checkList.get(0).cid);
            map.put("kind", 1);

            // Joins the checked positions with commas, e.g. positions 1 and 3 give "1,3".
            StringBuilder kindId = new StringBuilder();
            for (int i = 0; i < checkList.size(); i++) {
                if (i == 0) {
                    kindId = new StringBuilder(checkList.get(i).position + "");
                } else {
                    kindId.append(",").append(checkList.get(i).position);
                }
            }

            map.put("section", kindId.toString());

            Intent intent = new Intent();
            intent.putExtra("map", (Serializable) map);
            requireActivity().setResult(200, intent);
            requireActivity().finish();
        });
        dialog.setList(list,index);
        dialog.show(requireActivity().getSupportFragmentManager(), "showSelectPartDialog");
    }
    private View getEmptyDataView() {
        // Inflated against the RecyclerView without attaching it, so the adapter can place it when
        // mData is empty.
        View notDataView = getLayoutInflater().inflate(R.layout.empty_view, binding.recyclerView, false);
        notDataView.findViewById(R.id.ll_root).setBackgroundResource(R.color.white);
        ImageView img = notDataView.findViewById(R.id.iv);
        TextView text = notDataView.findViewById(R.id.tv_tip);
        ImageUtils.showImage(requireActivity(),R.mipmap.class_img_null,img);
        text.setText("您还没有布置过作业任务哦～");
        return notDataView;
    }
}
