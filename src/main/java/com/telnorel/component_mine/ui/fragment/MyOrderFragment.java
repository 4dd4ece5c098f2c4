/*
 * Shows one list of the user's orders inside a pull-to-refresh layout and opens an order's detail
 * screen on tap. newInstance stores an index, which initData copies into the view model's
 * position, and the first load comes from autoRefresh firing the refresh listener. Refresh resets
 * the view model's page to 1 before fetching, while load-more fetches without touching it. In both
 * cases the view model posts code "1", and the observer ends both indicators and shows orderList.
 */
package com.telnorel.component_mine.ui.fragment;

import android.os.Bundle;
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
import com.telnorel.component_mine.BR;
import com.telnorel.component_mine.R;
import com.telnorel.component_mine.ViewModelProviderFactory;
import com.telnorel.component_mine.bean.MyOrdersRt;
import com.telnorel.component_mine.databinding.MMFragmentMyOrderBinding;
import com.telnorel.component_mine.ui.OrderDetailActivity;
import com.telnorel.component_mine.viewmodel.MyOrderFragmentModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MyOrderFragment extends BaseFragment<MMFragmentMyOrderBinding, MyOrderFragmentModel> {

    CommonAdapter adapter;

    /**
     * Create fragments through this method, because initData reads the "position" argument and
     * expects the arguments bundle to exist.
     */
    public static MyOrderFragment newInstance(int index) {
        Bundle bundle=new Bundle();
        bundle.putInt("position",index);
        MyOrderFragment fragment = new MyOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }



    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.m_m_fragment_my_order;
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
    public void initParam() {


    }

    @Override
    public void initData() {
        viewModel.position = getArguments().getInt("position");
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            viewModel.page = 1;
            viewModel.getMyOrders();
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            viewModel.getMyOrders();
        });


        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.recyclerView.setAdapter(adapter = new CommonAdapter<MyOrdersRt.ListDTO>(R.layout.m_m_item_my_order) {
            @Override
            protected void onBindView(BaseViewHolder holder, MyOrdersRt.ListDTO item) {
                holder.setText(R.id.tvName, item.orderName);
                holder.setText(R.id.tvTime, item.createTime);
                BigDecimal bigDecimal;
                if (item.payResult==1){
                    // A payResult of 1 shows dealAmount and any other value shows amount. Both are
                    // in hundredths and rounded half-up to two places, so 1999 shows as ¥19.99.
                    bigDecimal = BigDecimal.valueOf(item.dealAmount * 1.0 / 100).setScale(2, RoundingMode.HALF_UP);
                }else {
                    bigDecimal = BigDecimal.valueOf(item.amount * 1.0 / 100).setScale(2, RoundingMode.HALF_UP);
                }
                holder.setText(R.id.tvPrice, "¥" + bigDecimal.toString());
            }
        });
        // The adapter shows this view whenever its list is empty.
        adapter.setEmptyView(getEmptyDataView());
        // Passes only orderId to OrderDetailActivity.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            MyOrdersRt.ListDTO entity= (MyOrdersRt.ListDTO) adapter.getData().get(position);
            Bundle bundle=new Bundle();
            bundle.putInt("orderId",entity.orderId);
            startActivity(OrderDetailActivity.class,bundle);
        });
        // Fires the refresh listener, which does the first load with page 1.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void initViewObservable() {
        viewModel.uc.requestEvent.observe(this, s->{
            switch (s){
                case "1":
                    // Both indicators are finished because the event does not say whether a
                    // refresh or a load-more started it; setList then replaces the adapter's
                    // contents with the view model's list.
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                adapter.setList(viewModel.orderList);
                    break;

            }
        });
    }

    /**
     * Builds the empty-state view with a white background, a placeholder image and the
     * no-purchases tip. It is inflated against the recycler view without being attached to it.
     */
    private View getEmptyDataView() {
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view, binding.recyclerView, false);
        View ll_root = emptyView.findViewById(R.id.ll_root);
        ll_root.setBackgroundResource(R.color.white);
        ImageView iv = emptyView.findViewById(R.id.iv);
        TextView tv_tip = emptyView.findViewById(R.id.tv_tip);
        ImageUtils.showImage(requireActivity(), R.mipmap.activity_img_null, iv);
        tv_tip.setText("您还没有购买过商品~");
        return emptyView;
    }

}
