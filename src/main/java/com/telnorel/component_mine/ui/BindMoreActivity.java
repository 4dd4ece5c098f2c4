/*
 * Shows one row per student, with an avatar, a name and a nested list of the parents bound to that
 * student; a row's bind button asks the view model for a share link built from that student's
 * fields. initData builds both adapter levels, registers the click, attaches the outer adapter and
 * calls viewModel.getParents(). The rows are filled when requestEvent emits "2", and the observer
 * then copies viewModel.userParentsRts into the adapter. The adapter field is assigned in initData
 * and read by the observer, so initData has to run before that event arrives.
 */
package com.telnorel.component_mine.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.baselibrary.base.BaseActivity;
import com.telnorel.commonlibrary.adapter.CommonAdapter;
import com.telnorel.commonlibrary.utils.CommonUtil;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.commonlibrary.widget.RvDecoration;
import com.telnorel.component_mine.R;
import com.telnorel.component_mine.ViewModelProviderFactory;
import com.telnorel.component_mine.bean.UserParentsRt;
import com.telnorel.component_mine.databinding.MMActivityBingMoreBinding;
import com.telnorel.component_mine.viewmodel.BindMoreViewModel;

public class BindMoreActivity extends BaseActivity<MMActivityBingMoreBinding, BindMoreViewModel> {

    /**
     * Raw-typed outer adapter, so the click handler has to cast items back to UserParentsRt; it is
     * assigned in initData and refilled by the requestEvent observer.
     */
    CommonAdapter adapter;


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.m_m_activity_bing_more;
    }

    @Override
    public int initVariableId() {
        return com.telnorel.component_mine.BR.viewModel;
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        adapter = new CommonAdapter<UserParentsRt>(R.layout.m_m_item_bind_more) {
            @Override
            protected void onBindView(BaseViewHolder holder, UserParentsRt userParentsRt) {
                // Attaches the bean to the row view, so code that holds only the view can reach
                // its data.
                holder.itemView.setTag(userParentsRt);

                holder.setText(R.id.tvTitle, userParentsRt.studentName);


                // The same default avatar resource is passed in both image slots, so a missing or
                // failed photo still shows the default avatar.
                ImageUtils.showImage(BindMoreActivity.this, userParentsRt.photo, R.mipmap.icon_default_ava,
                        R.mipmap.icon_default_ava,
                        holder.getView(R.id.ivAva));
                // Nested list of the parents bound to this student
                CommonAdapter<UserParentsRt.ParentsDTO> adapter = new CommonAdapter<UserParentsRt.ParentsDTO>(R.layout.m_m_item_bind_more_item) {
                    @Override
                    protected void onBindView(BaseViewHolder holder, UserParentsRt.ParentsDTO orderBean) {
                        holder.itemView.setTag(orderBean);

                        holder.setText(R.id.tvTitle, orderBean.name);
                            // Maps the relation code to a label: 1 father, 2 mother, 3 paternal
                            // grandfather, 4 paternal grandmother, 5 maternal grandfather, 6
                            // maternal grandmother, 7 self; any other value, including 0, shows
                            // "other". For example, relation 6 shows 姥姥.
                            if (orderBean.relation == 1) {
                                holder.setText(R.id.tvTab, "爸爸");
                            } else if (orderBean.relation == 2) {
                                holder.setText(R.id.tvTab, "妈妈");
                            } else if (orderBean.relation == 3) {
                                holder.setText(R.id.tvTab, "爷爷");
                            } else if (orderBean.relation == 4) {
                                holder.setText(R.id.tvTab, "奶奶");
                            } else if (orderBean.relation == 5) {
                                holder.setText(R.id.tvTab, "姥爷");
                            } else if (orderBean.relation == 6) {
                                holder.setText(R.id.tvTab, "姥姥");
                            } else if (orderBean.relation == 7) {
                                holder.setText(R.id.tvTab, "本人");
                            } else {
                                holder.setText(R.id.tvTab, "其他");
                            }
                        ImageUtils.showImage(BindMoreActivity.this, orderBean.photo, R.mipmap.icon_default_ava,

                                R.mipmap.icon_default_ava,
                                holder.getView(R.id.ivAva2));
                    }
                };
                // Every bind of an outer row builds a new inner adapter and sets a new layout
                // manager on that row's RecyclerView, including rows that are being reused.
                RecyclerView recyclerView = holder.getView(R.id.rvItem);
                recyclerView.setLayoutManager(new LinearLayoutManager(getApplication()));
                recyclerView.setAdapter(adapter);

                adapter.setList(userParentsRt.parents);

                // Item decorations survive view recycling, so without this count check every
                // rebind would add another divider and the gaps would grow.
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(
                            new RvDecoration(BindMoreActivity.this, getResources().getDrawable(R.drawable.rv_divider_1),
                                    (int) getResources().getDimension(R.dimen.dimen_15dp),
                                    (int) getResources().getDimension(R.dimen.dimen_15dp)
                                    , 1));
                }

                // tvTips is visible only when parents is null or empty; setGone(..., false) shows
                // it.
                if (userParentsRt.parents != null && userParentsRt.parents.size() > 0) {
                    holder.setGone(R.id.tvTips, false);
                } else {
                    holder.setGone(R.id.tvTips, true);
                }

            }
        };

        // Only views registered here fire the child click listener, so tvBind must be listed for
        // the lambda below to run.
        adapter.addChildClickViewIds(R.id.tvBind);

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // position indexes the adapter's current data, which is the same list the observer set
            // from viewModel.userParentsRts.
            UserParentsRt userParentsRt = (UserParentsRt) adapter.getData().get(position);
            if (view.getId() == R.id.tvBind) {
                // Builds the share query: pagetype=5, then studentId, then teacher (the
                // URL-encoded nickname, or the literal "teacher" when the nickname is empty), then
                // the URL-encoded studentName, then the photo as Base64. With an empty nickname
                // the query contains "&teacher=teacher".
                viewModel.getShareUrl(5, "pagetype=5&studentId=" + userParentsRt.studentId + "&teacher=" + (TextUtils.isEmpty(viewModel.userLoginInfoBean.nickName) ? "teacher" : CommonUtil.URLEncode(viewModel.userLoginInfoBean.nickName)) + "&studentName=" + CommonUtil.URLEncode(userParentsRt.studentName)
                        + "&photo=" + CommonUtil.encodeBase64(userParentsRt.photo));

            }
        });
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter);
        // Starts the load; the list is shown only when the view model later emits "2" on
        // requestEvent.
        viewModel.getParents();
    }


    @Override
    public void initViewObservable() {
        // Only the "2" event is handled; every other value falls through and does nothing.
        viewModel.uc.requestEvent.observe(this, (str) -> {
            switch (str) {
                case "2":
                    adapter.setList(viewModel.userParentsRts);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getApplication());
    }


}
