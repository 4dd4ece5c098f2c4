/*
 * Custom load-more footer for SmartRefreshLayout that inflates a layout with a spinner image, an
 * icon and a tip text. onStateChanged is the only callback that changes the view. PullUpToLoad and
 * Loading show and rotate the spinner, hide the icon and set the loading text. LoadFinish stops
 * the rotation, hides the spinner, shows the icon and sets the finished text. rotationAnimator is
 * the state shared between these cases, and every new rotation cancels the one before it. Drag,
 * move and release callbacks do nothing, so the footer does not follow the pull distance.
 */
package com.telnorel.commonlibrary.widget.refreshlayout;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.telnorel.commonlibrary.R;

public class AppRefreshFooter extends LinearLayout implements RefreshFooter {
    private TextView  textView;
    private ImageView imageView;
    private ImageView progressBar;

    /**
     * Holds the spinner's running rotation, or null when none runs; it is created in
     * onStateChanged and cancelled there.
     */
    ObjectAnimator rotationAnimator;

    public AppRefreshFooter(Context context) {
        super(context);
        initView(context);
    }

    public AppRefreshFooter(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AppRefreshFooter(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    //创建RefreshFooter视图
    private void initView(Context mContext) {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        // Passing this as the root attaches the inflated children to this LinearLayout, so the
        // lookups below find them within the footer itself.
        View view_header = mInflater.inflate(R.layout.refresh_footer, this);
        progressBar = view_header.findViewById(R.id.rf_pb);
        imageView = view_header.findViewById(R.id.rf_ivIcon);
        textView = view_header.findViewById(R.id.rf_tvTips);
    }

    @NonNull
    @Override
    public View getView() {
        return this;//真实的视图就是自己，不能返回null
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle()
    {
        return SpinnerStyle.Translate;//指定为平移，不能null
    }

    @Override public void setPrimaryColors(int ... colors) {
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }


    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight) {

    }

    /**
     * The success flag is ignored, so a failed load waits the same time as a successful one.
     */
    @Override public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        return 500;//延迟500毫秒之后再弹回
    }

    @Override public boolean setNoMoreData(boolean noMoreData) {
        // The no-more-data flag is ignored, and nothing on the footer changes for it.
        return false;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int extendHeight) {

    }

    @Override public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            // None stops the spinner and keeps what the footer last showed.
            case None:
                if (rotationAnimator != null) {
                    rotationAnimator.cancel();
                    rotationAnimator = null;
                }
                break;
            case Loading:
            case PullUpToLoad:
                progressBar.setVisibility(View.VISIBLE);
                // Moving from PullUpToLoad to Loading would otherwise leave two animators rotating
                // the same view.
                if (rotationAnimator != null) {
                    rotationAnimator.cancel();
                }
                // One full turn every 2000 ms, linear, repeating until it is cancelled in
                // LoadFinish or None, or replaced here.
                rotationAnimator = ObjectAnimator.ofFloat(progressBar, "rotation", 0f, 360f).setDuration(2000);
                rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
                LinearInterpolator lin = new  LinearInterpolator();
                rotationAnimator.setInterpolator(lin);
                rotationAnimator.start();
                imageView.setVisibility(View.GONE);//是否隐藏图片
                textView.setText("正在加载");
                break;
            case LoadFinish:
                if (rotationAnimator!=null){
                    rotationAnimator.cancel();
                    rotationAnimator = null;
                }
                // The spinner is hidden only here; None stops it but leaves it visible.
                progressBar.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                textView.setText("加载完成");
                break;
            // Other states leave the views and any running rotation as they are.
            default:
                break;
        }
    }
}
