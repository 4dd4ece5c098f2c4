/*
 * Shows the membership screen: a header with member or non-member styling, a two-column grid of
 * products where one can be selected, an optional promotion banner, and a web view for the
 * agreement page. initData installs the grid adapter and asks the view model for user info and the
 * agreement. The view model answers through uc.requestEvent with string codes, which
 * initViewObservable turns into UI updates. The chosen product index is shared with the view model
 * through musicPosition, which both the click handler and the product-list branch set. The
 * rotation animator and the shimmer started for members are stopped in onDestroy.
 */
package com.telnorel.component_mine.ui;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.baselibrary.base.BaseActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telnorel.commonlibrary.adapter.CommonAdapter;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.commonlibrary.utils.StringUtil;
import com.telnorel.component_mine.BR;
import com.telnorel.component_mine.R;
import com.telnorel.component_mine.ViewModelProviderFactory;
import com.telnorel.component_mine.bean.ProduceListRt;
import com.telnorel.component_mine.databinding.MMActivityVipInfoBinding;
import com.telnorel.component_mine.viewmodel.VipInfoViewModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class VipInfoActivity extends BaseActivity<MMActivityVipInfoBinding,VipInfoViewModel> {
    /**
     * Kept as a field so the request observer can replace its list when products arrive.
     */
    CommonAdapter adapter;
    /**
     * Created in initParam; the code "3" branch sends the view model's request through it, so it
     * must exist before that event fires.
     */
    public IWXAPI api;
    /**
     * Holds the animator last started by startAnim so onDestroy can cancel its endless repeat.
     */
    ObjectAnimator rotationAnimator;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.m_m_activity_vip_info;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return  ViewModelProviderFactory.getInstance(getApplication());
    }

    @Override
    public void initParam() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    }


    @Override
    public void initData() {

        binding.rv.setLayoutManager(new GridLayoutManager(this, 2));
        // Selection state lives in each item's isSelect flag, not in the adapter, so binding only
        // reads that flag.
        binding.rv.setAdapter(adapter = new CommonAdapter<ProduceListRt>(R.layout.m_m_item_vip_product) {
            @Override
            protected void onBindView(BaseViewHolder holder, ProduceListRt item) {
                ImageUtils.showImage(VipInfoActivity.this,item.coverUrl,0,0,holder.getView(R.id.iv));
                holder.setText(R.id.tv4, item.label);
                holder.setText(R.id.tv1, item.name);
                // Prices are in hundredths, divided by 100 and rounded half-up to whole units, so
                // 1990 becomes 19.9 and shows as 20, and 1950 becomes 19.5 and also shows as 20.
                BigDecimal bigDecimal = BigDecimal.valueOf(item.price * 1.0 / 100).setScale(0, RoundingMode.HALF_UP);
                holder.setText(R.id.tv2, "" + bigDecimal.toString());
                holder.setText(R.id.tv3, item.remarks);
                // The struck-through original price appears only when it is positive; otherwise
                // the view is removed from the layout.
                if (item.originalPrice>0){
                    holder.setVisible(R.id.tvOriP,true);
                    TextView tvOriP= holder.getView(R.id.tvOriP);
                    BigDecimal bigDecimal2 = BigDecimal.valueOf(item.originalPrice * 1.0 / 100).setScale(0, RoundingMode.HALF_UP);
                    tvOriP.setText("¥"+bigDecimal2.toString());
                    tvOriP.setPaintFlags(tvOriP.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
                }else {
                    holder.setGone(R.id.tvOriP,true);
                }
                // A selected item hides viewBg and shows the ivCk mark, and an unselected one does
                // the reverse, so a recycled cell always matches its flag.
                if (item.isSelect) {
                    holder.setGone(R.id.viewBg, true);
                    holder.setGone(R.id.ivCk, false);
                } else {
                    holder.setGone(R.id.ivCk, true);
                    holder.setGone(R.id.viewBg, false);
                }
            }
        });
        // Clears every flag before setting the clicked one so at most one product is selected,
        // then refreshes the whole grid because the earlier selection may sit in another cell;
        // musicPosition records the new index for the view model.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            for (Object entity : adapter.getData()) {
                ((ProduceListRt) entity).isSelect = false;
            }
            ProduceListRt bean = (ProduceListRt) adapter.getData().get(position);
            bean.isSelect = true;
            adapter.notifyDataSetChanged();
            viewModel.musicPosition = position;
        });
        // Both requests report back through requestEvent, which initViewObservable handles.
        viewModel.getUserInfo();
        viewModel.getMemberAgreement();
    }

    @Override
    public void initViewObservable() {
        // Dispatches on the code posted by the view model; codes without a case are ignored.
        viewModel.uc.requestEvent.observe(this, s -> {
            switch (s) {
                case "1":

                    // A mobileMemberFlag of 1 selects the member header with expiry text, gold tip
                    // colour, renew label, shimmer and rotating badge; any other value selects the
                    // plain header.
                    if (viewModel.userInfo.mobileMemberFlag==1){
                        binding.ivVipTop.setImageResource(R.mipmap.vip_bg);
                        binding.vipAva.setVisibility(View.VISIBLE);
                        binding.tvName.setText(viewModel.userInfo.nickName);
                        binding.tvTip.setText("VIP有效期至"+StringUtil.dateConvertionYMD(viewModel.userInfo.mobileMemberEndDate));
                        // The first four characters of the end date are read as a year, and a year
                        // past 2100 replaces the expiry text with the lifetime label. A shorter or
                        // non-numeric date raises an exception that is caught, which leaves the
                        // expiry text in place.
                        if (!TextUtils.isEmpty(viewModel.userInfo.mobileMemberEndDate)){
                            String year = viewModel.userInfo.mobileMemberEndDate.substring(0,4);
                            try{
                                int numericYear = Integer.parseInt(year);
                                if (numericYear>2100){
                                    binding.tvTip.setText("终身畅读会员");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        binding.tvTip.setTextColor(Color.parseColor("#9B7700"));
                        binding.tvLogin.setText("立即续费（家长代付）");
                        StringUtil.setVipTextViewStyles(binding.tvName);
                        binding.shimmerViewContainer.startShimmerAnimation();
                        startAnim();
                    }else {
                        binding.ivVipTop.setImageResource(R.mipmap.normal_vip_bg);
                        binding.vipAva.setVisibility(View.INVISIBLE);
                        binding.tvName.setTextColor(Color.parseColor("#000000"));
                        binding.tvTip.setText("开通会员享受更多权益");
                        binding.tvTip.setTextColor(Color.parseColor("#666666"));
                        binding.tvLogin.setText("立即开通（家长代付）");
                        binding.tvName.setText(viewModel.userInfo.nickName);
                    }

                    ImageUtils.showImage(this,viewModel.userInfo.photo,R.mipmap.photo_img_boy,R.mipmap.photo_img_boy,binding.ivAva);

                    break;
                case "2":
                    // Preselects the first product so a new list starts with a selection that
                    // matches musicPosition; an empty list leaves musicPosition unchanged.
                    if (viewModel.produceListRt.size() > 0) {
                        viewModel.produceListRt.get(0).isSelect = true;
                        viewModel.musicPosition = 0;
                    }
                    adapter.setList(viewModel.produceListRt);
                    break;
                case "3":
                    // Relies on api from initParam and on viewModel.req being built before this
                    // code is posted.
                    api.sendReq(viewModel.req);
                    break;
                case "5":
                    // Only replaces the avatar when the user has no photo; a sex value of 3 picks
                    // the girl placeholder and any other value the default one.
                    if (viewModel.sex.get() == 3) {
                        if (TextUtils.isEmpty(viewModel.userInfo.photo)) {
                            ImageUtils.showCircleImage(this, R.mipmap.photo_img_girl, binding.ivAva);
                        }
                    } else {
                        if (TextUtils.isEmpty(viewModel.userInfo.photo)) {
                            ImageUtils.showCircleImage(this, R.mipmap.icon_default_ava, binding.ivAva);
                        }
                    }
                    break;
                case "6":
                    initWeb(viewModel.memUrl);
                    break;
                case "7":
                    // When the banner shows, llContent gets a top margin of dimen_59dp so it sits
                    // below the banner; the hidden branch leaves that margin as it is.
                    if (viewModel.winterDiscountRt.isShow==1){
                        binding.ivActivity.setVisibility(View.VISIBLE);
                        ImageUtils.showImage(this,viewModel.winterDiscountRt.img,0,0,binding.ivActivity);
                        RelativeLayout.LayoutParams param=(RelativeLayout.LayoutParams)binding.llContent.getLayoutParams();
                        param.setMargins(0,getResources().getDimensionPixelOffset(R.dimen.dimen_59dp),0,0);
                        binding.llContent.setLayoutParams(param);
                    }else {
                        binding.ivActivity.setVisibility(View.GONE);
                    }
                    break;
            }
        });
    }

    /**
     * Enables JavaScript, DOM storage and the database, and loads without cache. A plain
     * WebViewClient then keeps link navigation inside this view before the URL loads.
     */
    public void initWeb(String url) {
        final WebSettings settings = binding.webview.getSettings();
        //设置自适应屏幕，两者合用
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        //缩放操作
        settings.setBuiltInZoomControls(false); //不使用内置的缩放机制
        settings.setDisplayZoomControls(false); //不显示屏幕上的缩放控件
        binding.webview.setVerticalScrollBarEnabled(false); //不显示垂直滚动条
        settings.setAllowFileAccessFromFileURLs(false); //禁止File域下的JavaScript访问其他File域的内容
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCachePath(getFilesDir().getAbsolutePath() + "/xwebview");
        settings.setAppCacheMaxSize(1024*1024*20); // 20M
        settings.setAppCacheEnabled(true);
        settings.setAllowFileAccess(true);
        //允许js自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true); //支持自动加载图片
        binding.webview.setWebViewClient(new WebViewClient());
        settings.setDefaultTextEncodingName("utf-8"); //设置编码格式
        binding.webview.loadUrl(url);
    }

    public void startAnim() {
        // One full turn every 4000 ms, repeated without end at a constant speed through the linear
        // interpolator.
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(binding.vipAva, "rotation", 0f, 360f).setDuration(4000);
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        rotationAnimator.setInterpolator(linearInterpolator);
        rotationAnimator.start();
        this.rotationAnimator=rotationAnimator;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stays null when the member branch never ran; cancelling stops the endless repeat from
        // outliving the activity.
        if (rotationAnimator!=null){
            rotationAnimator.cancel();
        }
        binding.shimmerViewContainer.stopShimmerAnimation();

    }
}
