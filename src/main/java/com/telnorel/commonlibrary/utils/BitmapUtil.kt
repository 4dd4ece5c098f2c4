/*
 * Bitmap helpers that share no state. circleBitmap, scaleImage and zoom produce bitmaps through a
 * Canvas or a scaling Matrix. blur runs the RenderScript blur intrinsic and writes the result back
 * into the bitmap it was given. The two save methods compress a bitmap, one into a file path and
 * one into the device's image collection.
 */
package com.telnorel.commonlibrary.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Build
import android.provider.MediaStore
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RSRuntimeException
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

object BitmapUtil {

    /**
     * 将图片裁剪为圆形
     */
    fun circleBitmap(source: Bitmap): Bitmap {
        // Only the width sets the size: the output is width by width. For a 200x300 source the
        // circle has radius 100 centred at (100,100), and the lower 100 rows of the source fall
        // outside it.
        val width = source.width
        val bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.isAntiAlias = true
        canvas.drawCircle((width / 2).toFloat(), (width / 2).toFloat(), (width / 2).toFloat(), paint)
        // SRC_IN keeps source pixels only where the circle has already put alpha, so the circle
        // must be drawn before the bitmap.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(source, 0f, 0f, paint)
        return bitmap
    }

    fun scaleImage(srcBitmap: Bitmap?, newWidth: Int, newHeight: Int): Bitmap? {
        if (srcBitmap == null) {
            return null
        }
        val srcWidth = srcBitmap.width
        val srcHeight = srcBitmap.height
        // Each axis is scaled on its own, so aspect ratio is not kept. For example, 400x200 to
        // 100x100 gives factors 0.25 and 0.5.
        val scaleWidth = newWidth.toFloat() / srcWidth
        val scaleHeight = newHeight.toFloat() / srcHeight
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        return Bitmap.createBitmap(srcBitmap, 0, 0, srcWidth, srcHeight, matrix, true)
    }

    @Deprecated("")
    fun zoom(source: Bitmap?, newWidth: Float, newHeight: Float): Bitmap? {
        if (source == null) {
            return null
        }
        // zoom only shrinks. If either target side is larger, the same source object comes back
        // unscaled, e.g. a 100x100 source asked for 200x50.
        if (source.width < newWidth || source.height < newHeight)
            return  source

        val scaleWidth = newWidth / source.width
        val scaleHeight = newHeight / source.height
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, false)
    }

    /**
     * 使用渲染脚本对图片进行高斯模糊，结果写回原图片
     *
     * @return 模糊处理后的图片
     */
    @Throws(RSRuntimeException::class)
    fun blur(context: Context?, bitmap: Bitmap, radius: Int): Bitmap {
        // Declared outside the try so that finally can release whichever resources were created
        // before an exception.
        var rs: RenderScript? = null
        var input: Allocation? = null
        var output: Allocation? = null
        var scriptIntrinsicBlur: ScriptIntrinsicBlur? = null
        try {
            rs = RenderScript.create(context)
            rs.setMessageHandler(RenderScript.RSMessageHandler())
            input = Allocation.createFromBitmap(
                    rs,
                    bitmap, Allocation.MipmapControl.MIPMAP_NONE,
                    Allocation.USAGE_SCRIPT
            )
            output = Allocation.createTyped(rs, input.type)
            scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            // ScriptIntrinsicBlur accepts radii above 0 and up to 25, so a radius outside that
            // range fails at setRadius.
            scriptIntrinsicBlur.setInput(input)
            // Set the blur radius
            scriptIntrinsicBlur.setRadius(radius.toFloat())
            // Start the ScriptIntrinisicBlur
            scriptIntrinsicBlur.forEach(output)
            // Copy the output to the blurred bitmap
            output.copyTo(bitmap)
            // The blurred pixels were copied into the caller's bitmap, so the returned object is
            // the input itself.
            return bitmap
        } finally {
            // 无论成功与否都释放渲染资源
            if (rs != null) {
                // From Android M, RenderScript.create with a Context hands out a shared process
                // context, which is released through releaseAllContexts instead of destroy.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    RenderScript.releaseAllContexts()
                } else {
                    rs.destroy()
                }
            }
            input?.destroy()
            output?.destroy()
            scriptIntrinsicBlur?.destroy()
        }
    }


    /**
     * 保存高清图片
     */
    fun saveBitmapToJPG(path: String?, mBitmap: Bitmap) {
        val file = File(path)
        try {
            // A failure here is ignored. FileOutputStream below still creates or truncates the
            // file, and it reports any real problem.
            file.createNewFile()
        } catch (e: IOException) {
        }

        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(file)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return
        }
        // Quality 100 is the highest JPEG quality.
        mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        try {
            // flush and close are guarded separately, so a failed flush still lets close run.
            fos!!.flush()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        try {
            fos!!.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }


    /**
     * 保存图片到相册
     *
     * @param context 上下文参数，获取ContentResolver和OutputStream
     * @param bitmap  要保存到相册的图片
     * @param format  保存成的图片格式
     * @return 是否成功保存
     */
    fun saveBitmap2Gallery(context: Context?, bitmap: Bitmap, format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG): Boolean {
        // 最低的SDK
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 使用高版本SDK的保存方法
            return context
                    ?.contentResolver
                    ?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
                    ?.let { uri ->
                        context.contentResolver.openOutputStream(uri)?.use {
                            // This changes the caller's bitmap, and the change remains after the
                            // method returns.
                            bitmap.setPremultiplied(false)
                            bitmap.compress(format, 100, it)
                            // The use block yields true and closes the stream. A null from insert
                            // or from openOutputStream makes the chain null, and the elvis then
                            // returns false.
                            true
                        }
                    } ?: return false
        } else {
            // This branch returns false when context is null or the insert fails.
            return context != null &&
                    MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, "title", "desc") != null
        }
    }


}
