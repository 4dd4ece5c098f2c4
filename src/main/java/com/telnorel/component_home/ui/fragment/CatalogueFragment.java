/*
 * Shows a vertical catalogue in which entries of type "1" render as heading rows and all others as
 * course rows with a thumbnail, a title, a last-learning tip and a free badge. initData reads
 * "type" from the arguments and builds the adapter, the layout manager and the click and scroll
 * listeners, so setList must run only after it. Tapping a row either hands the bean to
 * handlePartData when the type is "selectHomeworkRes", or answers the waiting CC call and opens
 * TSXLDCActivity. The scroll listener and smoothMoveToPosition share mShouldScroll and mToPosition
 * to finish a scroll whose target was first off screen.
 */
package com.telnorel.component_home.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.baselibrary.base.BaseFragment;
import com.telnorel.commonlibrary.adapter.CommonAdapter;
import com.telnorel.commonlibrary.bean.SelectParaBean;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.commonlibrary.widget.dialog.SelectSectionDialog;
import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;
import com.telnorel.component_home.ViewModelProviderFactory;
import com.telnorel.component_home.data.ItemCourseBean;
import com.telnorel.component_home.databinding.HMFragmentCatalogueBinding;
import com.telnorel.component_home.ui.TSXLDCActivity;
import com.telnorel.component_home.viewModel.CatalogueViewModel;
import com.telnorel.component_home.widget.CenterLayoutManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CatalogueFragment extends BaseFragment<HMFragmentCatalogueBinding, CatalogueViewModel> {

    /**
     * Created in initData and used by setList, so setList throws a NullPointerException if it is
     * called before initData.
     */
    CommonAdapter adapter;
    CenterLayoutManager centerLayoutManager;
    SelectSectionDialog dialog;
    /**
     * Both values are read back from the arguments later; an empty or null call id means no CC
     * result is sent when a course is tapped.
     */
    public static CatalogueFragment newInstance(String type, String cc_extra_call_id) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("cc_extra_call_id", cc_extra_call_id);
        CatalogueFragment fragment = new CatalogueFragment();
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
        // Binds the view model to the layout's viewModel variable through the generated BR id.
        return BR.viewModel;
    }

    @Override
    public void initData() {
        // The type chosen by the caller decides what a tap does in the click listener below.
        viewModel.type = getArguments().getString("type");
        centerLayoutManager = new CenterLayoutManager(requireContext(), RecyclerView.VERTICAL,false);
        adapter = new CommonAdapter<ItemCourseBean>(R.layout.h_m_item_course_catalogue) {
            @Override
            protected void onBindView(BaseViewHolder holder, ItemCourseBean item) {
                holder.itemView.setTag(item);
                // Type "1" is a heading row: the course block is hidden, and the heading block
                // shows only when the name is non-empty, so a nameless heading takes no space.
                if ("1".equals(item.type)) {
                    holder.setGone(R.id.llType, false);
                    holder.setGone(R.id.llCourse, true);
                    if(TextUtils.isEmpty(item.name)){
                        holder.setGone(R.id.llType,true);
                    }else{
                        holder.setGone(R.id.llType,false);
                        holder.setText(R.id.tvName, item.name);
                    }
                } else {
                    holder.setGone(R.id.llType, true);
                    holder.setGone(R.id.llCourse, false);
                    getActivity().getResources().getDimension(R.dimen.dimen_3dp);
                    ImageUtils.showImage(requireActivity(), item.thumbnailUrl, R.mipmap.ic_default_square, R.mipmap.ic_default_square, (ImageView) holder.findView(R.id.ivAva));
                    holder.setText(R.id.tvTitle, item.courseName);
                    // Comparing with Integer.valueOf(1) treats a null flag as not set rather than
                    // failing on unboxing; for example, a null isLastLearning hides tvTips.
                    if (Integer.valueOf(1).equals(item.isLastLearning)) {
                        holder.setGone(R.id.tvTips, false);
                    } else {
                        holder.setGone(R.id.tvTips, true);
                    }
                    if (Integer.valueOf(1).equals(item.freeFlag)) {
                        holder.setGone(R.id.tvFreeFlag, false);
                    } else {
                        holder.setGone(R.id.tvFreeFlag, true);
                    }
                }

                int position = adapter.getItemPosition(item);
                if (position-1>=0 && position-1<adapter.getData().size()){
                    ItemCourseBean lastItem = (ItemCourseBean) adapter.getData().get(position-1);
                    "1".equals(lastItem.type);
                }
                if (position+1<adapter.getData().size()){
                    ItemCourseBean nextItem = (ItemCourseBean) adapter.getData().get(position+1);
                    "1".equals(nextItem.type);
                }
            }
        };
        binding.rv.setLayoutManager(centerLayoutManager);
        binding.rv.setAdapter(adapter);
        // The lambda's adapter parameter shadows the field, and position is the adapter position
        // of the tapped row.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            ItemCourseBean item = (ItemCourseBean) adapter.getData().get(position);
            if (TextUtils.equals(viewModel.type, "selectHomeworkRes")){
                handlePartData(item);
            }else {
                // The CC caller is answered with flag=true before the detail screen starts, so it
                // learns of the tap even though this fragment stays open.
                if (!TextUtils.isEmpty(getArguments().getString("cc_extra_call_id"))) {
                    CCResult ccResult = CCResult.success("flag", true);
                    CC.sendCCResult(getArguments().getString("cc_extra_call_id"), ccResult);

                }

                bundle.putInt("courseId", item.courseId);
                bundle.putSerializable("data", item);
                bundle.putString("type", viewModel.type);
                startActivity(TSXLDCActivity.class, bundle);
            }
        });

        // 为 binding.rv 设置一个 OnScrollListener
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
     * Brings position to the top of the list; for example, with visible rows 10 to 15 and a target
     * of 12, movePosition is 2 and the list scrolls by child 2's top offset.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // Above the visible range, a plain smooth scroll is enough because the target stops at the
        // top edge.
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在可见范围之内
            int movePosition = position - firstItem;
            // The child index is checked so that getChildAt never returns null for a stale layout.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            // 滚动结束后再次定位
            mToPosition = position;
            // A target below the range only comes into view at the bottom, so the flag makes the
            // next scroll-state change call this method again, which then takes the in-range
            // branch.
            mShouldScroll = true;
        }
    }
    private boolean mShouldScroll;
    private int mToPosition;
    /**
     * Only a last-learned entry at index 5 or later triggers a scroll. If that entry is at 7, the
     * parent LearnFragment is collapsed and row 7 is centred; at 3, nothing moves. The parent
     * fragment must be a LearnFragment, or the cast fails.
     */
    public void setList(List<ItemCourseBean> data){
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isLastLearning!=null&&data.get(i).isLastLearning.equals(1)){
                if (i>=5) {
                    ((LearnFragment) requireParentFragment()).setExpand(false);
                    // The scroll is requested before adapter.setList replaces the data.
                    centerLayoutManager.smoothScrollToPosition(binding.rv, new RecyclerView.State(), i);
                }
            }
        }
        adapter.setList(data);
    }

    @Override
    public void initViewObservable() {

    }

    public void handlePartData(ItemCourseBean item){

    }
    public void showSelectPartDialog(List<SelectParaBean> data){

    }

}
