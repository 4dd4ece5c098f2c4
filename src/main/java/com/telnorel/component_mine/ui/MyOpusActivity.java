/*
 * Shows the user's works in a paged list fed by MyOpusViewModel. Pull-to-refresh sets
 * viewModel.page to 1 and fetches again, while load-more fetches without touching page. The view
 * model reports a finished request by posting "1" on uc.requestEvent. The observer then stops both
 * refresh indicators and hands viewModel.opusList to the adapter. Tapping a row opens
 * OpusDetailActivity with the row id under "opusId".
 */
package com.telnorel.component_mine.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.baselibrary.base.BaseActivity;
import com.telnorel.commonlibrary.adapter.CommonAdapter;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.component_mine.BR;
import com.telnorel.component_mine.R;
import com.telnorel.component_mine.ViewModelProviderFactory;
import com.telnorel.component_mine.bean.OpusListRt;
import com.telnorel.component_mine.databinding.MMActivityMyOpusBinding;
import com.telnorel.component_mine.viewmodel.MyOpusViewModel;

public class MyOpusActivity extends BaseActivity<MMActivityMyOpusBinding, MyOpusViewModel> {
    /**
     * Assigned in initData and read by the requestEvent observer, so a "1" event must not be
     * handled before initData has built the adapter.
     */
    CommonAdapter adapter;
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.m_m_activity_my_opus;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getApplication());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the detail screen reloads the list.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        binding.refreshLayout.setOnRefreshListener((refreshLayout)->{
            // Only a refresh resets page; load-more leaves the page number for the view model to
            // manage.
            viewModel.page = 1;
            viewModel.getOpusList();
        });
        binding.refreshLayout.setOnLoadMoreListener((refreshLayout)->{
            viewModel.getOpusList();
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter = new CommonAdapter<OpusListRt.ListBean>(R.layout.m_m_item_discover_new) {
            @Override
            protected void onBindView(BaseViewHolder helper, OpusListRt.ListBean item) {
                // The same default drawable is used while the cover loads and if loading fails.
                ImageUtils.showImage(helper.itemView.getContext(),item.coverUrl,R.mipmap.ic_default_square,R.mipmap.ic_default_square,  helper.getView(R.id.ivAva));
                helper.setText(R.id.tvTitle,item.courseTitle);
                // Concatenating with "" makes a String, so setText shows the number itself instead
                // of reading it as a string-resource id.
                helper.setText(R.id.tv1, "" + item.listenCnt);
                helper.setText(R.id.tv2, "" + item.likedCnt);
                helper.setText(R.id.tv3, "" + item.commentCnt);
                // The book name shows only when it is non-empty and courseId is positive; for
                // example bookName "A" with courseId 0 still shows the fallback label.
                if(!TextUtils.isEmpty(item.bookName) && item.courseId > 0){
                    helper.setText(R.id.tvContent,item.bookName);
                }else {
                    helper.setText(R.id.tvContent,"自定义素材");
                }
            }
        });
        adapter.setOnItemClickListener(( adapter, view, position) -> {
            // The cast is needed because the click callback gives raw list data; this adapter
            // parameter shadows the field.
            OpusListRt.ListBean item = (OpusListRt.ListBean) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putInt("opusId", item.id);
            startActivity(OpusDetailActivity.class,bundle);
        });

    }
    @Override
    public void initViewObservable() {
        viewModel.uc.requestEvent.observe(this, type -> {
            // Only "1" is handled; any other event value is ignored.
            switch (type) {
                case "1"://刷新
                    binding.refreshLayout.finishRefresh();
                    // Both finish calls run because the same event ends either a refresh or a
                    // load-more.
                    binding.refreshLayout.finishLoadMore();
                    // setList replaces the whole list, so for load-more to add rows opusList must
                    // hold every loaded page.
                    adapter.setList(viewModel.opusList);
                    break;
            }
        });
    }
}
