/*
 * Runs the book search screen. The text field, pull-to-refresh, history grid and hot-tag grid all
 * write query state into the shared SearchViewModel: search text, page, and label, category and
 * grade ids. They then call its search(). The view model reports back through uc.requestEvent
 * string codes, and initViewObservable turns these into visibility changes and adapter updates.
 * Search history is the six newest LitePal SearchBookBean rows for the logged-in user, read at
 * start and again on every "initState" event. A 500 ms check posted on the shared handler drops
 * hot-tag filters once the typed text differs from the chosen hot word.
 */
package com.telnorel.component_home.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.baselibrary.base.BaseActivity;
import com.telnorel.commonlibrary.adapter.CommonAdapter;
import com.telnorel.commonlibrary.interfaces.AfterTextWatch;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.commonlibrary.widget.FullyGridLayoutManager;
import com.telnorel.commonlibrary.widget.dialog.CommonDialog;
import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;
import com.telnorel.component_home.ViewModelProviderFactory;
import com.telnorel.component_home.data.HotSearchRt;
import com.telnorel.component_home.data.SearchBookRt;
import com.telnorel.component_home.databinding.HMActivitySearchBinding;
import com.telnorel.component_home.viewModel.SearchViewModel;
import com.telnorel.readaloud.dblib.db.SearchBookBean;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public  class SearhActivity extends BaseActivity<HMActivitySearchBinding, SearchViewModel> {

    /**
     * Filled from the "cc_extra_call_id" extra and forwarded to CourseCatalogueActivity only when
     * a type was also passed in; stays empty when the intent has no extras.
     */
    private String callId="";
    CommonAdapter dataAdapter;
    CommonAdapter adapterHistory;
    CommonAdapter adapterHot;
    CommonDialog commonDialog;
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.h_m_activity_search;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        if (getIntent() != null && getIntent().getExtras() != null) {
             // Left null when the extra is missing; a null or empty type later makes result clicks
             // open the catalogue with type "searchBook".
             viewModel.type= getIntent().getExtras().getString("type");
            callId = getIntent().getExtras().getString("cc_extra_call_id");
        }

        // Refresh resets page to 1 so the query restarts at the first page. Load more calls
        // search() with page untouched, so the page it fetches depends on how search() advances
        // page.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            viewModel.page=1;
            viewModel.search();
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            viewModel.search();
        });
        adapterHistory=new CommonAdapter<SearchBookBean>(R.layout.h_m_item_select_tag) {
            @Override
            protected void onBindView(BaseViewHolder holder, SearchBookBean item) {
                holder.setText(R.id.tv_text,item.searchWord);
            }
        };
        adapterHistory.setOnItemClickListener((adapter, view, position) -> {
            // Drops any pending delayed check from the text watcher, so it cannot reset the
            // filters after this search starts. A history word searches by its text, without the
            // filters of an earlier hot tag.
            handler.removeCallbacksAndMessages(null);
            SearchBookBean searchBookBean= (SearchBookBean) adapter.getData().get(position);
            viewModel.labelId.set(0);
            viewModel.categoryId.set(0);
            viewModel.gradeId.set(0);
            viewModel.search.set(searchBookBean.searchWord);
            viewModel.page=1;
            viewModel.search();
            binding.et.setSelection(binding.et.getText().toString().length());
        });

        binding.rvHistory.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        binding.rvHistory.setAdapter(adapterHistory);
        // Newest six rows for this user, ordered by time descending. The user id is turned into a
        // string because LitePal takes its where arguments as strings. The history section is only
        // switched on here, never off, so with no rows it keeps its layout default.
        List<SearchBookBean> list= LitePal.where("userId = ?",viewModel. userLoginInfoBean.userId+"").order("time desc").limit(6).find(SearchBookBean.class);
        if(list!=null){
            adapterHistory.setList(list);
            if(!list.isEmpty()) {
                binding.llHistory.setVisibility(View.VISIBLE);
            }
        }

        // The hot icon is hidden explicitly when item.icon is empty, so a recycled holder never
        // keeps the icon of a previous tag.
        adapterHot=new CommonAdapter<HotSearchRt>(R.layout.h_m_item_select_tag_hot) {
            @Override
            protected void onBindView(BaseViewHolder holder, HotSearchRt item) {
                holder.setText(R.id.tv_text,item.name);
                if(!TextUtils.isEmpty(item.icon)){
                    holder.setVisible(R.id.ivHot,true);
                    ImageUtils.showImage(SearhActivity.this,item.icon,(ImageView) holder.getView(R.id.ivHot));
                }else {
                    holder.setVisible(R.id.ivHot,false);
                }
            }
        };
        adapterHot.setOnItemClickListener((adapter, view, position) -> {
            HotSearchRt searchBean= (HotSearchRt) adapter.getData().get(position);
            // Kind 1 fills labelId, kind 2 categoryId and kind 3 gradeId with the tag id; any
            // other kind searches by name alone. Ids set by an earlier tag of another kind are not
            // cleared in this listener.
            if(searchBean.kind==1){
                // hotSearch keeps the tag name so the text watcher can later tell whether the user
                // has typed away from it.
                viewModel.hotSearch=searchBean.name;
               viewModel. search.set(searchBean.name);
                viewModel.labelId.set(searchBean.id);
            }else if(searchBean.kind==2){
                viewModel.hotSearch=searchBean.name;
                viewModel. search.set(searchBean.name);
                viewModel.categoryId.set(searchBean.id);
            }else if(searchBean.kind==3){
                viewModel.hotSearch=searchBean.name;
               viewModel. search.set(searchBean.name);
                viewModel.gradeId.set(searchBean.id);
            }else {
                viewModel.hotSearch=searchBean.name;
                viewModel. search.set(searchBean.name);
            }
            viewModel. searchBookBean=null;
            viewModel.page=1;
            viewModel.search();
            // Moves the cursor after the text the field now shows.
            binding.et.setSelection(binding.et.getText().toString().length());
        });
        binding.rvHot.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        binding.rvHot.setAdapter(adapterHot);
        // Each result row shows the cover with corner radius 8, the book name and the course count
        // built from courseNum.
        dataAdapter=new CommonAdapter<SearchBookRt.ListBean>(R.layout.h_m_item_search_res) {
            @Override
            protected void onBindView(BaseViewHolder holder, SearchBookRt.ListBean item) {
                ImageUtils.showRadiusRectImage(SearhActivity.this,item.coverUrl,8,(ImageView) holder.getView(R.id.ivIcon));
                holder.setText(R.id.tvTitle,item.bookName);
                holder. setText(R.id.tvSecTitle,"共"+item.courseNum+"篇");
            }
        };
        dataAdapter.setOnItemClickListener((adapter, view, position) -> {
            SearchBookRt.ListBean bean= (SearchBookRt.ListBean) adapter.getData().get(position);
            Bundle bundle=new Bundle();
            bundle.putInt("bookId",bean.bookId);
            // With no incoming type the catalogue is told "searchBook". Otherwise the caller's
            // type and callId are passed through so they reach the next screen.
            if(TextUtils.isEmpty(viewModel. type)){
                bundle.putString("type","searchBook");
            }else {
                bundle.putString("type",viewModel. type);
                bundle.putString("cc_extra_call_id",callId);
            }
            startActivity(CourseCatalogueActivity.class,bundle);
        });
        binding. recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding. recyclerView.setAdapter(dataAdapter);
        viewModel.getHotSearch();
        // Empty text is ignored. Each edit cancels the previous pending check, so only the last
        // edit within 500 ms is checked. Example: tap hot tag "A" with labelId 5, then type to
        // "Ab". After 500 ms hotSearch "A" differs from "Ab" and labelId is above 0. All three ids
        // go to 0, page to 1, and "initState" restores the history panel.
        binding.et.addTextChangedListener((AfterTextWatch) s -> {
            if(!TextUtils.isEmpty(s.toString())){
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(() -> {
                    if(!TextUtils.isEmpty(viewModel.hotSearch)){
                        if(!TextUtils.equals(viewModel.hotSearch,s.toString())&&(viewModel.gradeId.get()>0||viewModel.labelId.get()>0||viewModel.categoryId.get()>0)){
                            viewModel.labelId.set(0);
                            viewModel.categoryId.set(0);
                            viewModel.gradeId.set(0);
                            viewModel.page=1;
                            // setValue may be called here because the handler was created with the
                            // activity on the main looper. The reset view then comes from the
                            // observer's "initState" branch.
                            viewModel. uc.requestEvent.setValue("initState");
                        }
                    }
                },500);
            }
        });
    }

    /**
     * Only changes the observable search text; no search is started.
     */
    public void setSearchText(String text){
        viewModel. search.set(text);
    }
    @Override
    public void initViewObservable() {
        // Dispatches on the view model's event strings. "1" ends a search: refresh and load-more
        // spinners stop, then either the results list or the empty state is shown.
        viewModel.uc.requestEvent.observe(this, (res) -> {
            if(res.equals("1")){
                binding. refreshLayout.finishRefresh();
                binding. refreshLayout.finishLoadMore();
                // The empty state reuses the default panel. The history grid and delete icon are
                // hidden, the not-found image and tips are shown, and the section title is
                // switched to the results heading.
                if(viewModel. searchBookRts.size()==0){
                    binding.llDef.setVisibility(View.VISIBLE);
                    binding. llData.setVisibility(View.GONE);
                    binding.     rvHistory.setVisibility(View.GONE);
                    binding. ivDel.setVisibility(View.GONE);
                    binding. ivNotFound.setVisibility(View.VISIBLE);
                    binding. tvTips.setVisibility(View.VISIBLE);
                    binding. tvTitle.setText("搜索结果");
                    binding. llHistory.setVisibility(View.VISIBLE);
                }else {
                    binding.llDef.setVisibility(View.GONE);
                    binding.  llData.setVisibility(View.VISIBLE);
                    // The adapter is replaced by the view model's whole searchBookRts list each
                    // time, so any paging accumulation must happen in that list.
                    dataAdapter.setList(viewModel.searchBookRts);
                }
            }else if(res.equals("2")){
                // "2" means the hot tags have been loaded into hotSearchRts.
                adapterHot.setList(viewModel.  hotSearchRts);
            }else if(res.equals("delDialog")){
                // A new dialog is built on each "delDialog" event. Confirming clears stored
                // history through the view model, empties the grid and hides the section.
                commonDialog = CommonDialog.newInstance();
                commonDialog.setConfirmListener(v -> {
                    viewModel. delHistory();
                    adapterHistory.setList(new ArrayList());
                    binding. llHistory.setVisibility(View.GONE);
                    commonDialog.dismiss();
                });
                commonDialog.setTitle("删除记录");
                commonDialog.setContent("确定删除之前的搜索记录？");
                commonDialog.show(getSupportFragmentManager(),"commonDialog");
            }else if(res.equals("100")){
                // "100" and "200" switch load-more on and off.
                binding. refreshLayout.setEnableLoadMore(true);
            }else if(res.equals("200")){
                binding. refreshLayout.setEnableLoadMore(false);
            }else if(res.equals("initState")){
                // Restores the default history panel and re-reads history from the database, so
                // searches stored since start appear. Unlike initData, this branch also hides the
                // section when no rows come back.
                binding. llDef.setVisibility(View.VISIBLE);
                binding. llData.setVisibility(View.GONE);
                binding.     rvHistory.setVisibility(View.VISIBLE);
                binding. ivDel.setVisibility(View.VISIBLE);
                binding. ivNotFound.setVisibility(View.GONE);
                binding. tvTips.setVisibility(View.GONE);
                binding. tvTitle.setText("历史搜索");
                List<SearchBookBean> list= LitePal.where("userId = ?", viewModel.userLoginInfoBean.userId+"").order("time desc").limit(6).find(SearchBookBean.class);
                if(list!=null){
                    adapterHistory.setList(list);
                    if(!list.isEmpty()) {
                        binding. llHistory.setVisibility(View.VISIBLE);
                    }else {
                        binding. llHistory.setVisibility(View.GONE);
                    }
                }
            }
        });
    }
    /**
     * Shared by the text watcher and the history click. Removing all its messages cancels any
     * pending filter check.
     */
    public Handler handler = new Handler();

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getApplication());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending filter check so it cannot run against the view model after the screen is
        // gone.
        handler.removeCallbacksAndMessages(null);
    }
}
