/*
 * Shows the guide pages as a swipeable banner with a skip label, then sends the user on. initData
 * requests the guide list and builds the banner with an empty adapter and a three-second
 * CountDownTimer. When the view model emits "1", the timer starts and the adapter receives
 * getGuideRts. Until the timer finishes, isClick stays false and neither the skip label nor a page
 * tap does anything. After that, tapping the label or the last page calls goNext, which opens home
 * for a stored token or the login component otherwise.
 */
package com.telnorel.langlangreading.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponentCallback;
import com.example.baselibrary.base.BaseActivity;
import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.langlangreading.R;
import com.telnorel.langlangreading.ViewModelProviderFactory;
import com.telnorel.langlangreading.adapter.ImageHolder2;
import com.telnorel.langlangreading.databinding.ActivityWelcomeBinding;
import com.telnorel.langlangreading.viewModel.WelcomeViewModel;
import com.telnorel.readaloud.dblib.db.GetGuideRt;
import com.telnorel.readaloud.dblib.db.UserLoginInfoBean;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class WelcomeActivity extends BaseActivity<ActivityWelcomeBinding, WelcomeViewModel> {

    /**
     * Seconds shown on the skip label before the first tick.
     */
    int time = 3;

    CountDownTimer countDownTimer;

    Handler handler = new Handler();

    /**
     * Set only by the timer's onFinish. It gates both ways of leaving this screen.
     */
    boolean isClick = false;
    /**
     * Kept as a field so the observer can hand it the guide list once it arrives.
     */
    BannerAdapter adapter;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_welcome;
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        viewModel.GetGuide();
        binding.banner.isAutoLoop(false);
        binding.banner.addBannerLifecycleObserver(this);
        binding.banner.setIndicator(new CircleIndicator(this));
        List<GetGuideRt> list = new ArrayList<>();
        // Starts with an empty list; pages appear only after adapter.setDatas runs in
        // initViewObservable.
        adapter = new BannerAdapter<GetGuideRt, ImageHolder2>(list) {
            @Override
            public ImageHolder2 onCreateHolder(ViewGroup parent, int viewType) {
                RelativeLayout view = (RelativeLayout) BannerUtils.getView(parent, R.layout.banner_image_2);
                return new ImageHolder2(view);
            }

            @Override
            public void onBindView(ImageHolder2 imageHolder, GetGuideRt getGuideRt, int position, int size) {
                // Each page loads its item's guideUrl, with R.mipmap.ic_default_rect_ori passed as
                // the default image.
                ImageUtils.showImage(WelcomeActivity.this, getGuideRt.guideUrl, 0, R.mipmap.ic_default_rect_ori, imageHolder.imageView);
            }
        };
        // false turns off infinite looping, so position size-1 is the final page that the click
        // check looks for.
        binding.banner.setAdapter(adapter, false);
        binding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                if (isClick) // 倒计时结束后，只有点击最后一页才跳转
                    if (position == viewModel.getGuideRts.size() - 1)
                        goNext();
            }
        });
        binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        binding.tvTime.setText("跳过" + time + "S");
        binding.tvTime.setOnClickListener(view -> {
            if (isClick) {
                goNext();
            }
        });

        // Three seconds with one-second ticks. The label counts down, and skipping is allowed only
        // once the timer finishes.
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so for example 1999 ms left shows "跳过1S".
                binding.tvTime.setText("跳过" + millisUntilFinished / 1000 + "S");
            }

            @Override
            public void onFinish() {
                binding.tvTime.setEnabled(true);
                binding.tvTime.setText("跳过");
                isClick = true;

            }
        };
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initViewObservable() {
        viewModel.uc.requestEvent.observe(this, s -> {
            switch (s) {
                case "1":
                    // The observer uses countDownTimer and adapter, so initData must have run
                    // before "1" is emitted. The countdown starts only once the guide data is
                    // ready.
                    countDownTimer.start();
                    adapter.setDatas(viewModel.getGuideRts);
                    break;
            }
        });
    }

    public void goNext() {
        // The most recently stored login row decides the route; a missing row or an empty token
        // goes to login.
        UserLoginInfoBean last = LitePal.findLast(UserLoginInfoBean.class);
        if (last != null && !TextUtils.isEmpty(last.token)) {
            ComponentCaller.Companion.skipHomeMainActivity("");
            finish();
        } else {
            CC.obtainBuilder("ComponentLogin")
                    .setActionName("LoginActivity")
                    .build()
                    .callAsyncCallbackOnMainThread(new IComponentCallback() {
                        @Override
                        public void onResult(CC cc, CCResult result) {
                            // Home opens and this screen finishes only on a successful login
                            // result.
                            if (result.isSuccess()) {
                                ComponentCaller.Companion.skipHomeMainActivity("");
                                finish();
                            }
                        }
                    });
        }
    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getApplication());
    }

    @Override
    protected void onDestroy() {
        // The null check covers destruction before initData built the timer. Cancelling stops
        // later ticks from writing to the label after destroy.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
