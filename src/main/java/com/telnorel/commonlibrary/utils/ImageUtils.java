/*
 * Static helpers that display images in ImageViews through Glide, and that fetch, decode and
 * compress bitmaps. Most string loads first pass through getUrl, which turns a bare host path into
 * an http URL. Each load then picks a placeholder, an error drawable and one optional transform:
 * center crop, blur, rounded corners, or a circle drawn in a custom BitmapImageViewTarget. Several
 * display methods return early when the Context is a destroyed Activity. The remaining helpers
 * block the calling thread while they download, decode or compress, so call them off the main
 * thread; the class holds no state apart from the constant drawable ids.
 */
package com.telnorel.commonlibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.example.baselibrary.utils.LogUtil;
import com.example.baselibrary.utils.ScreenUtils;
import com.telnorel.commonlibrary.R;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutionException;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 描述：图片加载类
 **/

public class ImageUtils {


    /**
     * Shown by showImageBlur, and by makeCircleImage as the fallback drawable that Glide uses when
     * the model passed to load is null.
     */
    private static final int DEFAULT_SHAPE = R.drawable.shape_default_img;
    private static final int DEFAULT_SHAPE_BLACK = R.drawable.shape_default_black_img;
    private static final int LOADING_IMG = R.mipmap.ic_image_loading;
    /**
     * Points at the same mipmap as LOADING_IMG, so a failed load looks the same as one still in
     * progress.
     */
    private static final int ERROR_IMG = R.mipmap.ic_image_loading;
    /**
     * Used for both the placeholder and the error image in showImageVoiceWall.
     */
    private static final int LOADING_IMG_WALL = R.mipmap.party_img_default;


    /**
     * 专门给语音墙列表图片（一张）用的
     *
     * @param mContext
     * @param url
     * @param imageView
     */
    public static void showImageVoiceWall(Context mContext, String url, ImageView imageView) {
        // Glide.with refuses a destroyed Activity, so returning here skips the load instead of
        // letting that call fail.
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            if (activity.isDestroyed()) {
                return;
            }
        }
        Glide.with(mContext)
                .load(getUrl(url))
                .placeholder(LOADING_IMG_WALL)
                .error(LOADING_IMG_WALL)
                .into(imageView);
    }

    public static void showImageNormal(Context mContext, String url, ImageView imageView) {
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            if (activity.isDestroyed()) {
                return;
            }
        }
        Glide.with(mContext)
                .asBitmap()
                .load(url)
                .transform(new CenterCrop())
                .placeholder(LOADING_IMG)
                .error(ERROR_IMG)
                .into(imageView);
    }

    public static void showImage(Context mContext, String url, ImageView imageView) {
        // Activity.isDestroyed exists only from API 17, which is why the check is gated on the SDK
        // version; on older devices the load always runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (mContext instanceof Activity) {
                Activity activity = (Activity) mContext;
                if (activity.isDestroyed()) {
                    LogUtil.info("上下文被销毁了，不用加载图片了");
                    return;
                }
            }
        }
        Glide.with(mContext)
                .load(getUrl(url))
                .placeholder(LOADING_IMG)
                .error(ERROR_IMG)
                .into(imageView);
    }

    /**
     * Same as the three-argument showImage, but the caller chooses the drawable shown when the
     * load fails.
     */
    public static void showImage(Context mContext, String url, int error, ImageView imageView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (mContext instanceof Activity) {
                Activity activity = (Activity) mContext;
                if (activity.isDestroyed()) {
                    LogUtil.info("上下文被销毁了，不用加载图片了");
                    return;
                }
            }
        }
        Glide.with(mContext)
                .load(getUrl(url))
                .placeholder(LOADING_IMG)
                .error(error)
                .into(imageView);
    }


    public static void showImage(Context mContext, String url, int placeHolder, int error, ImageView imageView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (mContext instanceof Activity) {
                Activity activity = (Activity) mContext;
                if (activity.isDestroyed()) {
                    LogUtil.info("上下文被销毁了，不用加载图片了");
                    return;
                }
            }
        }
        Glide.with(mContext)
                .load(getUrl(url))
                .placeholder(placeHolder)
                .error(error)
                .into(imageView);
    }

    /**
     * Loads a drawable or mipmap resource id; Glide's defaults apply, with no placeholder or error
     * drawable set.
     */
    public static void showImage(Context mContext, int resId, ImageView imageView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (mContext instanceof Activity) {
                Activity activity = (Activity) mContext;
                if (activity.isDestroyed()) {
                    LogUtil.info("上下文被销毁了，不用加载图片了");
                    return;
                }
            }
        }
        Glide.with(mContext)
                .load(resId)
                .into(imageView);
    }

    /**
     * asGif decodes the resource as an animated GIF, so the ImageView plays it instead of showing
     * a single frame.
     */
    public static void showGif(Context mContext, int resId, ImageView imageView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (mContext instanceof Activity) {
                Activity activity = (Activity) mContext;
                if (activity.isDestroyed()) {
                    LogUtil.info("上下文被销毁了，不用加载图片了");
                    return;
                }
            }
        }
        Glide.with(mContext)
                .asGif()
                .load(resId)
                .into(imageView);


    }

    /**
     * Uses a default blur radius of 25; there is no destroyed-Activity check here.
     */
    public static void showImageBlur(Context mContext, String url, ImageView imageView) {
        showImageBlur(mContext, url, imageView, 25);
    }

    /**
     * A larger radius gives a stronger blur; DEFAULT_SHAPE is shown while the blurred image loads
     * and if it fails.
     */
    public static void showImageBlur(Context mContext, String url, ImageView imageView, int radius) {
        Glide.with(mContext)
                .load(getUrl(url))
                .transform(new BlurTransformation(radius))
                .placeholder(DEFAULT_SHAPE)
                .placeholder(DEFAULT_SHAPE)
                .error(DEFAULT_SHAPE)
                .into(imageView);
    }

    /**
     * The radius is in pixels; showRadiusDpRectImage takes it in dp. CenterCrop runs before
     * RoundedCorners, so the corners are cut from the cropped image that fills the view.
     */
    public static void showRadiusRectImage(Context mContext, String url, int radius, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .transform(new RoundedCorners(radius));
        requestOptions.transform(new CenterCrop(), new RoundedCorners(radius));
        Glide.with(mContext)
                .load(getUrl(url))
                .dontAnimate()
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * The argument order is radius then defaultRes, the reverse of the five-argument
     * showRadiusDpRectImage.
     */
    public static void showRadiusRectImage(Context mContext, String url, int radius, int defaultRes, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .transform(new RoundedCorners(radius));
        requestOptions.transform(new CenterCrop(), new RoundedCorners(radius));
        Glide.with(mContext)
                .load(getUrl(url))
                .dontAnimate()
                .error(defaultRes)
                .apply(requestOptions)
                .into(imageView);
    }

    public static void showRadiusDpRectImage(Context mContext, String url, int radius, ImageView imageView) {
        // dip2px turns the dp radius into pixels for this screen's density, so corners look
        // equally round on every density.
        RequestOptions requestOptions = new RequestOptions()
                .transform(new RoundedCorners(ScreenUtils.dip2px(mContext, radius)));
        requestOptions.transform(new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(mContext, radius)));
        Glide.with(mContext)
                .load(getUrl(url))
                .dontAnimate()
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * Here defaultRes comes before radius, unlike showRadiusRectImage; swapping two int arguments
     * still compiles, so check the call order.
     */
    public static void showRadiusDpRectImage(Context mContext, String url, int defaultRes, int radius, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .transform(new RoundedCorners(ScreenUtils.dip2px(mContext, radius)));
        requestOptions.transform(new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(mContext, radius)));
        Glide.with(mContext)
                .load(getUrl(url))
                .dontAnimate()
                .error(defaultRes)
                .apply(requestOptions)
                .into(imageView);
    }


    /**
     * The int overloads pass the resource id straight on, while the String overloads first run the
     * url through getUrl.
     */
    public static void showCircleImage(Context mContext, int resid, ImageView imageView) {
        makeCircleImage(mContext, resid, imageView);
    }

    public static void showCircleImage(Context mContext, int resId, int errorId, int defaultId, ImageView imageView) {
        makeCircleImage(mContext, resId, errorId, defaultId, imageView);
    }

    public static void showCircleImage(Context mContext, String url, ImageView imageView) {
        makeCircleImage(mContext, getUrl(url), imageView);
    }

    public static void showCircleImage(Context mContext, String url, int errorId, ImageView imageView) {
        makeCircleImage(mContext, getUrl(url), errorId, imageView);
    }

    public static void showCircleImage(Context mContext, String url, int errorId, int defaultId, ImageView imageView) {
        makeCircleImage(mContext, getUrl(url), errorId, defaultId, imageView);
    }

    /**
     * Loads the image as a Bitmap, center-crops it, and draws it as a circle; none of the
     * makeCircleImage overloads check for a destroyed Activity.
     */
    public static void makeCircleImage(final Context context, Object resource, final ImageView imageView) {
        Glide.with(context)
                .asBitmap()
                .load(resource)
                .centerCrop()
                .placeholder(LOADING_IMG)
                .error(ERROR_IMG)
                .fallback(DEFAULT_SHAPE)
                .transform(new CenterCrop())
                .into(new BitmapImageViewTarget(imageView) {
                    // Wraps the bitmap in a RoundedBitmapDrawable set to circular, so the image is
                    // shown inside a circle instead of as a square.
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });


    }

    /**
     * Same as the three-argument makeCircleImage, with the error drawable chosen by the caller.
     */
    public static void makeCircleImage(final Context context, Object resource, int errorId, final ImageView imageView) {

        Glide.with(context)
                .asBitmap()
                .load(resource)
                .centerCrop()
                .placeholder(LOADING_IMG)
                .error(errorId)
                .fallback(DEFAULT_SHAPE)
                .transform(new CenterCrop())
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }


    /**
     * defaultId is used as the placeholder shown while loading; DEFAULT_SHAPE remains the fallback
     * for a null model.
     */
    public static void makeCircleImage(final Context context, Object resource, int errorId, int defaultId, final ImageView imageView) {

        Glide.with(context)
                .asBitmap()
                .load(resource)
                .centerCrop()
                .placeholder(defaultId)
                .error(errorId)
                .fallback(DEFAULT_SHAPE)
                .transform(new CenterCrop())
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * Waits on Glide's future until a 300x300 center-cropped bitmap is ready, so it must run off
     * the main thread.
     */
    public static Bitmap getBitmap(final Context context, Object resource) {
        Bitmap bitmap = null;
        try {
            bitmap = Glide.with(context)
                    .asBitmap()
                    .load(resource)
                    .centerCrop().into(300, 300).get();

        } catch (ExecutionException e) {
            // On a failed or interrupted load the exception is printed and the method returns
            // null.
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    private static String getUrl(String url) {
        if (TextUtils.isEmpty(url))
            return "";
        if (url.contains("storage/emulated/")){
            return url;
        }
        if (TextUtils.isEmpty(url)
                || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        } else {
            return "http://" + url;
        }
    }

    /**
     * 图片转成 byte数组
     *
     * @param bitmap
     * @return
     */
    public static byte[] bmpToByteArray(final Bitmap bitmap, final boolean needRecycle) {
        // Encodes as lossless PNG first and switches to JPEG only when the PNG is larger than 32
        // KB.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        int options = 100;

        // Each pass re-encodes as JPEG at quality options and then lowers it by 10. The qualities
        // tried are 100, 90 and so on down to 20; when options reaches 10 the loop stops. The last
        // result can still be over 32 KB.
        while (output.toByteArray().length > 32 * 1024 && options != 10) {
            // Cleared before each attempt so the output holds only the latest encoding, not that
            // encoding appended to the previous one.
            output.reset(); //清空output
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, output);//这里压缩options%，把压缩后的数据存放到output中
            options -= 10;
        }

        // Recycling happens after all compress calls, since a recycled bitmap can no longer be
        // encoded.
        if (needRecycle) {
            bitmap.recycle();
        }
        return output.toByteArray();
    }


    /**
     * Uses the same PNG-then-JPEG steps as bmpToByteArray, but never recycles the bitmap, whatever
     * needRecycle says.
     */
    public static byte[] bmpToByteArray2(final Bitmap bitmap, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        int options = 100;

        while (output.toByteArray().length > 32 * 1024 && options != 10) {
            output.reset(); //清空output
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, output);//这里压缩options%，把压缩后的数据存放到output中
            options -= 10;
        }

        return output.toByteArray();
    }


    /**
     * 压缩图片
     * 图片转成 byte数组
     *
     * @param bitmap
     * @return
     */
    public static byte[] bmpToByteArray3(final Bitmap bitmap, final boolean needRecycle) {
        // Same body as bmpToByteArray, including recycling when needRecycle is true.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        int options = 100;

        while (output.toByteArray().length > 32 * 1024 && options != 10) {
            output.reset(); //清空output
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, output);//这里压缩options%，把压缩后的数据存放到output中
            options -= 10;
        }

        if (needRecycle) {
            bitmap.recycle();
        }
        return output.toByteArray();
    }

    /**
     * @param url 网络url地址
     * @return 返回Bitmap
     * <p>
     * 根据url获取bitmap
     */

    public static Bitmap getBitmap(String url) {
        // Returns null on any exception, such as a malformed url or a failed connection, and also
        // when the stream cannot be decoded into an image.
        Bitmap bm = null;
        InputStream is = null;
        BufferedInputStream bis = null;
        try {
            URL mUrl = new URL(url);
            URLConnection connection = mUrl.openConnection();
            // The cast assumes an http or https url. getContentLength returns -1 when the server
            // sends no length, which is why the buffer size below checks len > 0.
            int len = ((HttpURLConnection) connection).getContentLength();
            connection.connect();
            is = connection.getInputStream();
            // 长度未知时使用默认缓冲区大小
            bis = len > 0 ? new BufferedInputStream(is, len) : new BufferedInputStream(is);
            bm = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bm;
    }

    /**
     * @param url 本地url地址
     * @return 返回Bitmap
     * <p>
     * 根据url获取bitmap
     */

    public static Bitmap getBitmapFormLocal(String url) {
        // Returns null for a null, empty or all-whitespace path; otherwise decodeFile returns null
        // when the file is missing or cannot be decoded.
        Bitmap bm = null;
        if (isSpace(url)) {
            return null;
        }
        bm = BitmapFactory.decodeFile(url);
        return bm;
    }

    /**
     * True for null, for "", and for strings made only of whitespace, such as "  \t"; the first
     * non-whitespace character returns false.
     */
    private static boolean isSpace(final String s) {
        if (s == null) return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }


    /**
     * url获取图片的byte[]
     *
     * @param path
     * @return
     */
    public static byte[] getImageFromURL(String path) {
        // Returns null when the url is malformed, the connection fails, or the response code is
        // not 200.
        byte[] data = null;
        HttpURLConnection conn = null;
        InputStream inStream = null;
        try {
            // new一个URL对象
            URL url = new URL(path);
            // 打开链接
            conn = (HttpURLConnection) url.openConnection();
            // 设置请求方式为"GET"
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            // 超时响应时间为6秒
            conn.setConnectTimeout(6 * 1000);
            // For an error status, HttpURLConnection's getInputStream throws an IOException, which
            // the catch below handles, so data stays null.
            inStream = conn.getInputStream();
            // 通过输入流获取图片数据
            if (conn.getResponseCode() == 200) {
                data = readInputStream(inStream);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the stream and disconnects on both success and failure.
            // readInputStream has already closed the stream on the success path.
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }

        }
        return data;
    }

    /**
     * Copies the whole stream into memory 1 KB at a time and then closes it; the caller passes
     * ownership of the stream.
     */
    public static byte[] readInputStream(InputStream inStream) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(); //创建输出流
        byte[] buffer = new byte[1024]; //new一个缓冲区
        int len;
        try {
            // read returns -1 only at end of stream; each chunk writes just the len bytes actually
            // read, so a short final read adds no leftover bytes.
            while ((len = inStream.read(buffer)) != -1) {
                //当没有读到流的最后的时候，将数据存入byteArrayOutputStream
                byteArrayOutputStream.write(buffer, 0, len);
            }
            byteArrayOutputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If a read fails part way, the bytes read before the failure are still returned.
        byte[] data = byteArrayOutputStream.toByteArray(); //转换成字节数组
        try {
            inStream.close();
            byteArrayOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;
    }
}
