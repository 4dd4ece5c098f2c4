/*
 * Shows the course catalogue through a multi-type adapter and turns a tap on a course row (type
 * "2") into either a homework selection result or navigation to TSXLDCActivity. In
 * "selectHomeworkRes" mode, handlePartData either returns the course to the CC caller at once, or
 * splits its contents on "@isPara=1" and lets the user pick paragraphs in SelectSectionDialog
 * first. Both paths put the same keys in map, send it for "cc_extra_call_id", close SearhActivity
 * and LibraryActivity, and finish the host. setList stores the data in list, which the click
 * handler serialises for the detail screen, and the host must be a CourseCatalogueActivity.
 */
package com.telnorel.component_home.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.example.baselibrary.base.BaseFragment;
import com.example.baselibrary.manager.AppManager;
import com.example.baselibrary.utils.NetworkUtils;
import com.telnorel.commonlibrary.bean.SelectParaBean;
import com.telnorel.commonlibrary.utils.StringUtil;
import com.telnorel.commonlibrary.widget.dialog.SelectSectionDialog;
import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;
import com.telnorel.component_home.ViewModelProviderFactory;
import com.telnorel.component_home.adapter.CatalogueMultiAdapter;
import com.telnorel.component_home.data.ItemCourseBean;
import com.telnorel.component_home.databinding.HMFragmentCatalogueBinding;
import com.telnorel.component_home.ui.CourseCatalogueActivity;
import com.telnorel.component_home.ui.LibraryActivity;
import com.telnorel.component_home.ui.SearhActivity;
import com.telnorel.component_home.ui.TSXLDCActivity;
import com.telnorel.component_home.viewModel.CatalogueViewModel;
import com.telnorel.component_home.widget.CenterLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CatalogueFragment2 extends BaseFragment<HMFragmentCatalogueBinding, CatalogueViewModel> {

    CatalogueMultiAdapter adapter;
    CenterLayoutManager centerLayoutManager;
    SelectSectionDialog dialog;
    public static CatalogueFragment2 newInstance(String type, String cc_extra_call_id) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("cc_extra_call_id", cc_extra_call_id);
        CatalogueFragment2 fragment = new CatalogueFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }

    public Map<String,Object> map=new HashMap<>();

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.h_m_fragment_catalogue;
    }

    @Override
    public void initParam() {

    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getActivity().getApplication());
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        viewModel.type = getArguments().getString("type");
        centerLayoutManager = new CenterLayoutManager(requireContext(), RecyclerView.VERTICAL,false);
        binding.rv.setLayoutManager(centerLayoutManager);
        // The adapter is created and assigned inline, so setList works only after initData has
        // run.
        binding.rv.setAdapter(adapter = new CatalogueMultiAdapter());
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            ItemCourseBean item = (ItemCourseBean) adapter.getData().get(position);
            if (TextUtils.equals(viewModel.type, "selectHomeworkRes")){
                // In selection mode only course rows react; a tap on any other row is ignored.
                if (TextUtils.equals(item.type,"2")){
                    handlePartData(item);
                }
            }else {
                // The network check applies only to navigation and returns before any CC result is
                // sent.
                if(!NetworkUtils.isNetworkAvailable(requireActivity())){
                    showToast("目前网络不可用");
                    return;
                }
                if (TextUtils.equals(item.type,"2")){   //课程

                    if (!TextUtils.isEmpty(getArguments().getString("cc_extra_call_id"))) {
                        CCResult ccResult = CCResult.success("flag", true);
                        CC.sendCCResult(getArguments().getString("cc_extra_call_id"), ccResult);

                    }
                    bundle.putInt("courseId", item.courseId);
                    bundle.putSerializable("data", item);
                    bundle.putString("type", viewModel.type);
                    if (TextUtils.equals(viewModel.type,"teacherReadActivity")){
                        // This cast requires the host to be a CourseCatalogueActivity.
                        bundle.putInt("activityId",((CourseCatalogueActivity)requireActivity()).getActivityId());
                    }
                    // Blanks contents on every bean in the stored list before it goes into the
                    // bundle. These are the same bean objects held by this fragment, so the
                    // blanking stays in effect here as well.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).contents="";
                    }
                    bundle.putSerializable("list", (Serializable)list);
                    // Sends the bean's own position field, not the adapter position of the tap.
                    bundle.putInt("position",item.position);
                    startActivity(TSXLDCActivity.class, bundle);
                }
            }
        });

        binding.rv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 上一次滚动未到达目标位置时继续定位
                if (mShouldScroll ) {
                    mShouldScroll = false;
                    smoothMoveToPosition(binding.rv, mToPosition);
                }
            }
        });

    }
    /**
     * Same three-way positioning as in the other catalogue fragment: it scrolls directly above the
     * visible range, aligns to the top within it, and beyond it scrolls and then retries once
     * scrolling stops.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            mRecyclerView.smoothScrollToPosition(position);
            // 滚动结束后再次定位
            mToPosition = position;
            mShouldScroll = true;
        }
    }
    private boolean mShouldScroll;
    private int mToPosition;
    /**
     * Holds the last list passed to setList and is null until then.
     */
    public List<ItemCourseBean> list;
    /**
     * The data is shown first, and only when isFrist is true does it auto-scroll. For example, a
     * last-learned entry at index 6 collapses the activity's header and centres row 6, while one
     * at index 2 changes nothing.
     */
    public void setList(List<ItemCourseBean> data,boolean isFrist){
        list=data;
        adapter.setList(data);
        if (isFrist) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isLastLearning != null && data.get(i).isLastLearning.equals(1)) {
                    if (i >= 5) {
                        ((CourseCatalogueActivity)requireActivity()).setExpand(false);
                        centerLayoutManager.smoothScrollToPosition(binding.rv, new RecyclerView.State(), i);
                    }
                }
            }
        }

    }






    @Override
    public void initViewObservable() {

    }

    public void handlePartData(ItemCourseBean item){
        // 内容含 @isPara=1 时按段落拆分并弹出段落选择框，否则直接返回课程
        if ((null==item)||(TextUtils.isEmpty(item.contents)||(!item.contents.contains("@isPara=1")))){
            map.put("showPic",item.thumbnailUrl);
            map.put("show",item.courseName);
            map.put("showGrade",item.getBookName());
            map.put("showUnit",TextUtils.isEmpty(item.getName())?"":item.getName());
            map.put("showAssesFlag",item.assessFlag);
            map.put("courseId",item.courseId);
            map.put("kind",1);
            map.put("section","");
            CCResult ccResult = CCResult.success("flag", true);
            ccResult.setDataMap(map);
            CC.sendCCResult(getArguments().getString("cc_extra_call_id"), ccResult);
            // The result is sent before the search and library screens close and the host
            // finishes, so the caller receives it.
            AppManager.getAppManager().finishActivity(SearhActivity.class);
            AppManager.getAppManager().finishActivity(LibraryActivity.class);
            requireActivity().finish();
        }else {
            List<SelectParaBean>  paraList=new ArrayList<>();
            // For example, "A@isPara=1B@jxmb=1" splits into "A" and "B@jxmb=1", giving paragraphs
            // 1 and 2, and the second is marked as an aim.
            String[] split = item.contents.split("@isPara=1");
            int position =0;
            boolean hasAims=false;
            for (int i = 0; i < split.length; i++) {
                SelectParaBean selectParaBean = new SelectParaBean();
                selectParaBean.cid=item.courseId;
                selectParaBean.name=item.courseName;
                selectParaBean.unitName=TextUtils.isEmpty(item.getName())?"":item.getName();
                selectParaBean.bookName=item.getBookName();
                selectParaBean.position=i+1;
                selectParaBean.title= StringUtil.delAllWithContent(split[i]);
                selectParaBean.assesFlag=item.assessFlag;
                selectParaBean.thumbnailUrl=item.thumbnailUrl;
                int tip=i+1; // 段落序号从 1 开始
                // A piece ending in "@jxmb=1" is a teaching-aim paragraph and gets no "段落n" tip.
                // Only the first such piece is preselected, and its zero-based index becomes the
                // dialog's initial position.
                if(split[i].endsWith("@jxmb=1")){
                    selectParaBean.isAims=true;
                    // 默认选中第一个教学目标段落
                    if (!hasAims){
                        hasAims=true;
                        position=i;
                        selectParaBean.isSelect=true;
                    }

                }else {
                    selectParaBean.isAims=false;
                    selectParaBean.tip="段落"+tip+" ";
                }

                paraList.add(selectParaBean);
            }
            // With no aim paragraph, the first entry is preselected and the index stays 0.
            if (!hasAims){
                paraList.get(0).isSelect=true;
            }
            showSelectPartDialog(paraList,position);
        }
    }
    public void showSelectPartDialog(List<SelectParaBean> data, int index){
        dialog= SelectSectionDialog.newInstance();
        // data1 holds the chosen paragraphs; the first one supplies the course fields, and section
        // joins their 1-based positions with commas, so picks 1 and 3 give "1,3".
        dialog.setOnclickListener((view, data1) -> {
            map.put("showPic",((SelectParaBean) data1.get(0)).thumbnailUrl);
            map.put("show",((SelectParaBean) data1.get(0)).name);
            map.put("showGrade",((SelectParaBean) data1.get(0)).bookName);
            map.put("showUnit",TextUtils.isEmpty(((SelectParaBean) data1.get(0)).unitName)?"":((SelectParaBean) data1.get(0)).unitName);
            map.put("showAssesFlag",((SelectParaBean) data1.get(0)).assesFlag);
            map.put("courseId",((SelectParaBean) data1.get(0)).cid);
            map.put("kind",1);
            StringBuilder section=new StringBuilder();
            for (int i = 0; i < data1.size(); i++) {
                if (i==0){
                    section=new StringBuilder("" + ((SelectParaBean) data1.get(i)).position);
                }else {
                    section.append(",");
                    section.append(((SelectParaBean) data1.get(i)).position);
                }
            }
            map.put("section",section.toString());
            CCResult ccResult = CCResult.success("flag", true);
            ccResult.setDataMap(map);
            CC.sendCCResult(getArguments().getString("cc_extra_call_id"), ccResult);
            AppManager.getAppManager().finishActivity(SearhActivity.class);
            AppManager.getAppManager().finishActivity(LibraryActivity.class);
            requireActivity().finish();
        });
        // The list and the initial index go to the dialog before it is shown under the
        // "showSelectPartDialog" tag.
        dialog.setList(data,index);
        dialog.show(requireActivity().getSupportFragmentManager(),"showSelectPartDialog");
    }
}
