/*
 * Draws the pull-down header for the refresh layout: a horizontal row holding a 20dp refresh icon
 * and a state text, padded 15dp above and below. The layout drives it through the RefreshHeader
 * callbacks. While the user drags, onMoving turns the icon in step with the pull. onStateChanged
 * swaps the text, starts an endless spin on Refreshing and stops it on RefreshFinish or None.
 * rotationAnimator keeps the running spin between those calls.
 */
package com.telnorel.commonlibrary.widget.refreshlayout;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.telnorel.commonlibrary.R;

/**
 * Pull-down header of AppSmartRefreshLayout: a turning refresh icon and a state text, the
 * counterpart of AppRefreshFooter.
 */
public class AppRefreshHeader extends LinearLayout implements RefreshHeader {
    private final TextView textView;
    private final ImageView progressBar;
    /**
     * Null whenever no spin is running; each state that stops the spin both cancels it and clears
     * it.
     */
    private ObjectAnimator rotationAnimator;

    public AppRefreshHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        setPadding(0, pad, 0, pad);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        progressBar = new ImageView(context);
        progressBar.setImageResource(R.mipmap.refresh);
        addView(progressBar, new LayoutParams(size, size));
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(getResources().getColor(R.color.gray_999999));
        textView.setText("下拉刷新");
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The gap between icon and text is half the 15dp padding in px, rounded down.
        lp.leftMargin = pad / 2;
        addView(textView, lp);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move down together with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Only the user's own drag turns the icon: a pull with percent 0.5 shows it turned 180°.
        // The layout's own movement while closing leaves the angle as it is.
        if (isDragging) progressBar.setRotation(percent * 360f);
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // The returned 500 ms is how long the layout keeps the header with its finished text
        // before closing it.
        return 500;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case None:
                // None has no break: after stopping any spin it falls through and resets the text
                // to the pull text.
                if (rotationAnimator != null) {
                    rotationAnimator.cancel();
                    rotationAnimator = null;
                }
            case PullDownToRefresh:
                textView.setText("下拉刷新");
                break;
            case ReleaseToRefresh:
                textView.setText("释放立即刷新");
                break;
            case Refreshing:
                textView.setText("正在刷新");
                // Any earlier spin is cancelled first, so two animators never turn the same icon.
                // The new spin turns once per 2000 ms, linearly and without end.
                if (rotationAnimator != null) rotationAnimator.cancel();
                rotationAnimator = ObjectAnimator.ofFloat(progressBar, "rotation", 0f, 360f).setDuration(2000);
                rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
                rotationAnimator.setInterpolator(new LinearInterpolator());
                rotationAnimator.start();
                break;
            case RefreshFinish:
                // Cancelling leaves the icon at its current angle; the next drag sets the angle
                // again from percent.
                if (rotationAnimator != null) {
                    rotationAnimator.cancel();
                    rotationAnimator = null;
                }
                textView.setText("刷新完成");
                break;
            default:
                break;
        }
    }
}
