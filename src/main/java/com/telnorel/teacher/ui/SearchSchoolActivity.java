/*
 * Lists schools that match a search and returns the name of the tapped school to the screen that
 * opened it. initData copies the "from", "city" and "province" extras into the view model and
 * wires the adapter, item clicks, pull-to-refresh and load-more to viewModel.getSchool.
 * initViewObservable starts the first load and reacts to the view model's pSwitchEvent and
 * requestEvent. The view model holds the search text, the result list and the page number; the
 * adapter reads the search text each time it binds a row to colour the matching part of the name.
 */
package com.telnorel.teacher.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.CCUtil;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.baselibrary.base.BaseActivity;
import com.telnorel.commonlibrary.adapter.CommonAdapter;
import com.telnorel.teacher.BR;
import com.telnorel.teacher.R;
import com.telnorel.teacher.ViewModelProviderFactory;
import com.telnorel.teacher.bean.result.SchoolListRt;
import com.telnorel.teacher.databinding.TMActivitySearchSchoolBinding;
import com.telnorel.teacher.viewModel.SearchSchoolViewModel;

import java.util.HashMap;
import java.util.Map;

public class SearchSchoolActivity extends BaseActivity<TMActivitySearchSchoolBinding, SearchSchoolViewModel> {
    /**
     * Raw-typed adapter built in initData; a "1" status from requestEvent replaces its data with
     * viewModel.rsList.
     */
    CommonAdapter adapter;

    /**
     * Shared field overwritten by every highlighted row; each bind creates a new instance before
     * setting it on the TextView.
     */
    SpannableString spannableString;
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.t_m_activity_search_school;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {

        if (getIntent() != null && getIntent().getExtras() != null) {
            viewModel.from = getIntent().getExtras().getString("from");
            viewModel.city = getIntent().getExtras().getString("city");
            viewModel.province = getIntent().getExtras().getString("province");
        }


        adapter = new CommonAdapter<SchoolListRt.ListDTO>(R.layout.t_m_item_search_school) {
            @Override
            protected void onBindView(BaseViewHolder helper, SchoolListRt.ListDTO item) {
                TextView textView1 = helper.getView(R.id.tv);
                // The search text is read at bind time, so each row shows the query that is
                // current when the row is drawn.
                String s = viewModel.search.get();

                // The contains check guarantees indexOf is not -1 in the else branch. Only the
                // first match is coloured: for "Riverside School" and search "School", indexOf
                // gives 10 and the span covers 10 to 16.
                if (TextUtils.isEmpty(s) || !item.schoolName.contains(s)) {
                    textView1.setText(item.schoolName);
                } else {
                    spannableString = new SpannableString(item.schoolName);
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_main_color)),
                            item.schoolName.indexOf(s),
                            item.schoolName.indexOf(s) + s.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


                    textView1.setText(spannableString);
                }
            }
        };

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            // getData on the raw adapter returns untyped items, hence the cast to ListDTO.
            SchoolListRt.ListDTO listDTO = (SchoolListRt.ListDTO) adapter.getData().get(position);
            // A caller marked "teacherReadActivity" gets the name through a CC result tied to this
            // activity's navigate call id. Every other caller gets it through setResult with code
            // 1 and a "schoolName" extra.
            if (TextUtils.equals(viewModel.from, "teacherReadActivity")) {

                CCResult result = CCResult.success("flag", true);
                Map<String, Object> map = new HashMap<>();
                map.put("schoolName", listDTO.schoolName);
                result.setDataMap(map);
                String callId = CCUtil.getNavigateCallId(SearchSchoolActivity.this);
                CC.sendCCResult(callId, result);

                finish();
            } else {

                Intent intent = new Intent();
                intent.putExtra("schoolName", listDTO.schoolName);
                setResult(1, intent);
                finish();

            }
        });

        // Refresh always reloads page 1, while load-more requests viewModel.page as the view model
        // currently holds it. The callback passed in stops the matching refresh or load-more
        // indicator.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.getSchool(1, () -> {
            refreshLayout.finishRefresh();
        }));

        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.getSchool(viewModel.page, () -> {
            refreshLayout.finishLoadMore();
        }));
    }

    @Override
    public void initViewObservable() {
        // Initial load of page 1 through the overload that takes no callback, since no indicator
        // is running yet.
        viewModel.getSchool(1);
        // Returns a school name chosen inside the view model the same way as the non-CC click
        // path: result code 1 plus "schoolName".
        viewModel.uc.pSwitchEvent.observe(this, schoolName -> {
            Intent intent = new Intent();
            intent.putExtra("schoolName", schoolName);
            setResult(1, intent);
            finish();

        });

        viewModel.uc.requestEvent.observe(this, status -> {
            // Status "1" shows the list and sets the title by whether the search is empty. "2"
            // hides the list and shows the not-found image and tip. "clickPhone" opens the dialer.
            // Any other value changes nothing.
            if (status.equals("1")) {

                if (TextUtils.isEmpty(viewModel.search.get())) {
                    binding.tvTitle.setText("全部结果");
                } else {
                    binding.tvTitle.setText("搜索结果");
                }

                binding.refreshLayout.setVisibility(View.VISIBLE);
                binding.ivNotFound.setVisibility(View.GONE);
                binding.llTip.setVisibility(View.GONE);
                // setList replaces the adapter's data rather than appending, so viewModel.rsList
                // must already hold every row to show.
                adapter.setList(viewModel.rsList);

            } else if (status.equals("2")) {
                binding.tvTitle.setText("搜索结果");
                binding.refreshLayout.setVisibility(View.GONE);
                binding.ivNotFound.setVisibility(View.VISIBLE);
                binding.llTip.setVisibility(View.VISIBLE);
            } else if (status.equals("clickPhone")) {


                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to start the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "010-55501234"));
                startActivity(intent);
            }
        });
    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getApplication());
    }

    @Override
    public void initParam() {

    }
}
