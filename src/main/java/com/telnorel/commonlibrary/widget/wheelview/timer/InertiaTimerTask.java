/*
 * Runs once per timer tick after a fling. Each run moves the WheelView's totalScrollY by a step
 * derived from a speed that decays by 20 per run, and clamps at the ends of a non-looping wheel.
 * It posts message 1000 to the view's handler after each step. Once the speed is at most 20, it
 * cancels the future and posts 2000 instead.
 */
package com.telnorel.commonlibrary.widget.wheelview.timer;

import com.telnorel.commonlibrary.widget.wheelview.view.WheelView;

import java.util.TimerTask;

public final class InertiaTimerTask extends TimerTask {

    private final float mFirstVelocityY;
    private final WheelView mWheelView;
    private float mCurrentVelocityY;

    /**
     * InertiaTimerTask
     *
     * @param wheelView  WheelView.
     * @param velocityY  initial velocity
     */
    public InertiaTimerTask(WheelView wheelView, float velocityY) {
        super();
        this.mWheelView = wheelView;
        this.mFirstVelocityY = velocityY;
        // Integer.MAX_VALUE marks that the first run has not yet clamped the initial velocity.
        this.mCurrentVelocityY = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (mCurrentVelocityY == Integer.MAX_VALUE) {
            if (Math.abs(mFirstVelocityY) > 2000F) {
                // Caps the speed at 2000 in either direction; for example, 5000 becomes 2000,
                // which gives a first step of 20.
                mCurrentVelocityY = mFirstVelocityY > 0.0F ? 2000F : -2000F;
            } else {
                mCurrentVelocityY = mFirstVelocityY;
            }
        }

        // Invalid velocity does not cause inertia scrolling.
        if (Math.abs(mCurrentVelocityY) >= 0.0F && Math.abs(mCurrentVelocityY) <= 20F) {
            mWheelView.cancelFuture();
            mWheelView.getHandler().sendEmptyMessage(2000);
            return;
        }
        // The step is the speed divided by 100, truncated: 1990 gives 19, and any speed under 100
        // gives 0.
        int velocityXTemp = (int) (mCurrentVelocityY / 100F);
        mWheelView.setTotalScrollY(mWheelView.getTotalScrollY() - velocityXTemp);
        if (!mWheelView.isLoop()) {
            float itemHeight = mWheelView.getItemHeight();
            float top = (-mWheelView.getInitPosition()) * itemHeight;
            float bottom = (mWheelView.getItemsCount() - 1 - mWheelView.getInitPosition()) * itemHeight;
            // Within a quarter item of an end, that limit becomes the position before this step,
            // so a step toward that end is undone.
            if (mWheelView.getTotalScrollY() - itemHeight * 0.25 < top) {
                top = mWheelView.getTotalScrollY() + velocityXTemp;
            } else if (mWheelView.getTotalScrollY() + itemHeight * 0.25 > bottom) {
                bottom = mWheelView.getTotalScrollY() + velocityXTemp;
            }
            if (mWheelView.getTotalScrollY() <= top) {
                // A speed of 40 drops to 20 after the decay below, so the next run stops the
                // scroll; the same holds for -40 at the bottom.
                mCurrentVelocityY = 40F;
                mWheelView.setTotalScrollY((int) top);
            } else if (mWheelView.getTotalScrollY() >= bottom) {
                mWheelView.setTotalScrollY((int) bottom);
                mCurrentVelocityY = -40F;
            }
        }
        if (mCurrentVelocityY < 0.0F) {
            mCurrentVelocityY += 20F;
        } else {
            mCurrentVelocityY -= 20F;
        }
        mWheelView.getHandler().sendEmptyMessage(1000);
    }

}
