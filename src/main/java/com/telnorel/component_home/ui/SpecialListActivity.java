/*
 * Shows the books of one special topic in a pull-to-refresh list, and tapping a book opens its
 * course catalogue. initData reads the topic name and id from the launching intent and triggers a
 * refresh. Each refresh resets the view model to page 1 and asks it to load. When the view model
 * posts request event "2", the observer copies the loaded title and books onto the screen.
 */
package com.telnorel.component_home.ui;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.baselibrary.base.BaseActivity;
import com.telnorel.commonlibrary.adapter.CommonAdapter;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;
import com.telnorel.component_home.ViewModelProviderFactory;
import com.telnorel.component_home.data.SpecialStyleRt;
import com.telnorel.component_home.databinding.HMActivitySpeciaListBindingImpl;
import com.telnorel.component_home.viewModel.SpecialListViewModel;

public class SpecialListActivity extends BaseActivity<HMActivitySpeciaListBindingImpl, SpecialListViewModel> {
    /**
     * Kept as a field so the request observer can replace the whole list with setList on each
     * reply.
     */
    CommonAdapter commonAdapter;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.h_m_activity_specia_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {

    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getApplication());
    }

    @Override
    public void initData() {
        // Every refresh starts again from the first page, so pulling down discards any later
        // pages.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            viewModel.page = 1;
            viewModel.getSpecialStyle();
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(commonAdapter = new CommonAdapter<SpecialStyleRt.BookinfoBean>(R.layout.h_m_item_specia) {
            @Override
            protected void onBindView(BaseViewHolder holder, SpecialStyleRt.BookinfoBean item) {
                // Covers get corners of radius 15, and ic_default_rect is shown when no cover can
                // be loaded.
                ImageUtils.showRadiusDpRectImage(SpecialListActivity.this,item.appCoverUrl,R.mipmap.ic_default_rect,15, (ImageView) holder.getView(R.id.iv));
                holder.setText(R.id.tvTitle,item.bookName);
            }
        });
        commonAdapter.setOnItemClickListener((adapter, view, position) -> {
            SpecialStyleRt.BookinfoBean bookinfoBean = (SpecialStyleRt.BookinfoBean) adapter.getData().get(position);
            Bundle bundle=new Bundle();
            bundle.putInt("bookId",bookinfoBean.bookId);
            startActivity(CourseCatalogueActivity.class,bundle);
        });
        // Without extras, no refresh starts and specialId keeps the view model's default, so the
        // list stays empty until the user pulls.
        if (getIntent() != null && getIntent().getExtras() != null) {
            // Falls back to the default title when specialName is absent; the server's title
            // overwrites it once data arrives.
            binding.tvTitle.setText(getIntent().getExtras().getString("specialName", "专题"));
            viewModel.specialId = getIntent().getExtras().getInt("specialId");
            // Starts a refresh from code, which runs the listener above and so performs the first
            // load.
            binding.refreshLayout.autoRefresh();
        }

    }


    @Override
    public void initViewObservable() {
        viewModel.uc.requestEvent.observe(this, item -> {
            switch (item) {
                case "2":
                    binding.tvTitle.setText(viewModel.specialStyleRt.title);
                    // Both the refresh and the load-more indicators are closed, whichever one
                    // started the request.
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    commonAdapter.setList(viewModel.homeStyleListRts);
                    break;

            }
        });
    }


}
