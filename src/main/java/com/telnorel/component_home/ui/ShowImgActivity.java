/*
 * Shows one image whose URL comes from the "img" extra. Glide loads it as a bitmap, and
 * setResource picks a view by the image's proportions. Long images go to the zoomable
 * SubsamplingScaleImageView, other images to the plain ImageView. Visibility is set so only one of
 * the two is shown. The loading callbacks passed from initData do nothing. setBitmapToImg
 * re-encodes a bitmap to PNG and redraws it in 3000-pixel strips through BitmapRegionDecoder,
 * reusing the shared mRect.
 */
package com.telnorel.component_home.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.example.baselibrary.base.BaseActivity;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;
import com.telnorel.component_home.ViewModelProviderFactory;
import com.telnorel.component_home.databinding.HMActivityShowImgBinding;
import com.telnorel.component_home.viewModel.ShowImgViewModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShowImgActivity extends BaseActivity<HMActivityShowImgBinding, ShowImgViewModel> {
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.h_m_activity_show_img;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {

    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getApplication());
    }

    @Override
    public void initData() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            // A missing extra gives a null URL, which is passed to Glide as is.
            String img = getIntent().getExtras().getString("img");
            loadImage(this,img,binding.iv,binding.ziv, new OnImageCompleteCallback() {
                @Override
                public void onShowLoading() {

                }

                @Override
                public void onHideLoading() {

                }
            });
        }
    }

    @Override
    public void initViewObservable() {

    }
    /**
     * Strip count comes from integer division by h. Example: height 7500 gives multiple 2 and
     * remainder 1500, so the strips are rows 0–3000, 3000–6000 and 6000–7500. An image under 3000
     * rows high is drawn as the input bitmap itself. Every strip is recycled after drawing, so in
     * that case the caller's bitmap is recycled too.
     */
    private void setBitmapToImg(Bitmap bitmap){
        try {
            // 将Bitmap压缩成字节数组输出流
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument 100 has no effect on the bytes.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            // 利用ByteArrayInputStream生成BitmapRegionDecoder
            BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(
                    new ByteArrayInputStream(byteArrayOutputStream.toByteArray()), true);

            // 得到图片的宽，高
            int imageWidth, imageHeight;
            imageWidth = decoder.getWidth();
            imageHeight = decoder.getHeight();
            BitmapFactory.Options options = new BitmapFactory.Options();
            int h = 3000;   // 分块高度
            int multiple = imageHeight / h;  //倍数
            int remainder = imageHeight % h; // 余数

            List<Bitmap> bmList = new ArrayList<>();
            if (multiple==0){
                bmList.add(bitmap);
            }else {
                for (int i = 0; i < multiple; i++) {
                    // Rect bottom is exclusive, so consecutive strips share no row.
                    mRect.set(0, i * h, imageWidth, (i + 1) * h);
                    bmList.add(decoder.decodeRegion(mRect, options));
                }
                if (remainder > 0) {
                    mRect.set(0, multiple * h, imageWidth, imageHeight);
                    bmList.add(decoder.decodeRegion(mRect, options));
                }
            }
            Bitmap resultBitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
            int top = 0;
            Canvas canvas = new Canvas(resultBitmap);
            Paint paint = new Paint();
                // Strips are drawn top to bottom, and top advances by each strip's real height so
                // the last, shorter strip lands flush.
                for (int i = 0; i < bmList.size(); i++) {
                    Bitmap b1 = bmList.get(i);
                    canvas.drawBitmap(b1, 0, top, paint);
                    top += b1.getHeight();
                    b1.recycle();
                }

        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    /**
     * Shared by every setBitmapToImg call, which sets it again before each region decode.
     */
    Rect mRect=new Rect();
    /**
     * The target shows loading when the request starts and hides it on failure or when a bitmap
     * arrives; callback may be null.
     */
    public  void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        Glide.with(context).asBitmap().load(url).into(new BitmapImageViewTarget(imageView) {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            protected void setResource(Bitmap resource) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                // After hiding loading, a null bitmap leaves both views as they were.
                if (resource == null) {
                    return;
                }
                //判断是否是长图
                boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                if (eqLongImage) {
                    // 长图加载
                    longImageView.setQuickScaleEnabled(true);
                    longImageView.setZoomEnabled(true);
                    longImageView.setPanEnabled(true);
                    longImageView.setDoubleTapZoomDuration(100);
                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                    longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                    // Hands the bitmap to the long-image view with an initial state at point (0,0)
                    // and no rotation.
                    longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                } else {
                    // 普通图片加载
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }
}
