/*
 * Hosts a see-through TextureView whose surface lifecycle is passed to a DMController built with
 * the view itself. The controller exists from construction on and is reachable through
 * getController. It is told only when the surface becomes available; size changes and frame
 * updates are ignored.
 */
package com.telnorel.component_mine.widget.dm;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * Transparent TextureView on which the barrage (danmaku) of a work's comments runs; see
 * DMController.
 */
public class DMTextureView extends TextureView {

    private final DMController controller;

    public DMTextureView(Context context) {
        this(context, null);
    }

    public DMTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DMTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A TextureView is opaque by default, so without this call it would hide whatever lies
        // beneath it.
        setOpaque(false);
        controller = new DMController(this);
        setSurfaceTextureListener(new SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                controller.onSurfaceAvailable();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning true lets the TextureView release the SurfaceTexture itself. The
                // controller is not called here.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    public DMController getController() {
        return controller;
    }
}
