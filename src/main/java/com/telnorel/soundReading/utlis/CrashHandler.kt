/*
 * Replaces the process-wide uncaught exception handler while keeping the previous one to fall back
 * on. When a thread dies, handleException shows a toast on its own looper thread, gathers the
 * package version and Build fields into infos, and writes them with the full stack text to
 * LocalLog. uncaughtException then restarts the app, counting restarts in the "uce_restart_count"
 * preference, and hands the crash to the previous handler once the count reaches
 * MAX_RESTART_APP_COUNT. init must be called with a Context before any crash for the toast and
 * package lookup to work.
 */
package com.telnorel.soundReading.utlis

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Looper
import android.util.Log
import android.widget.Toast
import com.example.baselibrary.data.prefs.PreferencesManager
import com.example.baselibrary.utils.SystemUtils
import com.example.baselibrary.utils.locallog.LocalLog
import java.io.PrintWriter
import java.io.StringWriter
import java.io.Writer
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

/**
 * 异常处理类
 */
class CrashHandler private constructor() : Thread.UncaughtExceptionHandler {
    /** 系统默认的 UncaughtException 处理类  */
    private var mDefaultHandler: Thread.UncaughtExceptionHandler? = null

    /** 程序的 Context 对象  */
    private var mContext: Context? = null

    /** 用来存储设备信息  */
    private val infos = HashMap<String, String>()
    /** 用于格式化日期  */
    private val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA)
    /**
     * Keeps the stack text of the most recent crash written by saveCrashInfo2File.
     */
    private var errorStack: String? = null
    /**
     * 保存错误信息到本地日志中
     * @param ex 异常对象
     * @return 始终返回 null
     */
    private fun saveCrashInfo2File(ex: Throwable): String? {
        val sb = StringBuffer()
        for ((key, value) in infos) {
            sb.append("$key=$value\n")
        }
        val writer: Writer = StringWriter()
        val printWriter = PrintWriter(writer)
        ex.printStackTrace(printWriter)
        var cause = ex.cause
        while (cause != null) {
            cause.printStackTrace(printWriter)
            cause = cause.cause
        }
        // Closing flushes the PrintWriter into the StringWriter, so toString below holds the whole
        // trace.
        printWriter.close()
        errorStack = writer.toString()
        sb.append(errorStack)
        LocalLog.writeInfo(TAG, "CrashInfo : $sb")
        return null
    }

    companion object {
        /**
         * Eagerly created singleton; the constructor is private, so every caller shares this one
         * handler and its infos map.
         */
        val instance: CrashHandler = CrashHandler()
        /**
         * Compared with the stored count before each restart; the count rises by one each time, so
         * counts 0 through 9 restart the app (ten restarts) and the eleventh crash goes to the
         * previous handler.
         */
        private const val MAX_RESTART_APP_COUNT = 10
        const val TAG = "CrashHandler"
        const val EXCEPTION_TOKEN_NULL =
            "Unable to add window -- token null is not for an application"
    }

    /**
     * 初始化
     * @param context
     */
    fun init(context: Context?) {
        mContext = context
        // The old handler is saved before this one is installed so uncaughtException can still
        // delegate to it.
        mDefaultHandler =
            Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    /**
     * 当 UncaughtException 发生时会转入该重写的方法来处理
     */
    override fun uncaughtException(thread: Thread?, ex: Throwable) {
        // ex is non-null here and handleException returns false only for null, so this call always
        // returns true and the restart branch below runs.
        if (!handleException(ex) && mDefaultHandler != null) {
            mDefaultHandler!!.uncaughtException(thread, ex)
        } else {
            val count =
                PreferencesManager.getInstance().getInt("uce_restart_count", 0)
            if (count < MAX_RESTART_APP_COUNT) {
                PreferencesManager.getInstance().put("uce_restart_count", count + 1)
                try {
                    LocalLog.writeInfo(TAG, "uncaughtException,restart now,count=$count")
                    // The 500 ms pause gives the toast thread and the log write time to run before
                    // the restart.
                    Thread.sleep(500)
                    SystemUtils.reStartApp()
                } catch (e: InterruptedException) {
                    Log.e(TAG, "error : ", e)
                }
            } else {
                // If no handler existed before init, the safe call does nothing.
                mDefaultHandler?.uncaughtException(thread, ex)
            }
        }
    }

    /**
     * 自定义错误处理,收集错误信息.
     * @param ex
     * @return true:如果处理了该异常信息;否则返回 false.
     */
    private fun handleException(ex: Throwable?): Boolean {
        if (ex == null) {
            return false
        }
        // A Toast needs a thread with a Looper, so a fresh thread prepares one and then loops to
        // keep running long enough to show it.
        object : Thread() {
            override fun run() {
                Looper.prepare()
                Toast.makeText(mContext, "很抱歉,程序出现异常,即将重启.", Toast.LENGTH_LONG).show()
                ex.printStackTrace()
                Looper.loop()
            }
        }.start()
        // Device info is gathered first so saveCrashInfo2File can include it ahead of the stack
        // text.
        collectDeviceInfo(mContext)
        saveCrashInfo2File(ex)
        return true
    }

    /**
     * 收集设备参数信息
     * @param ctx
     */
    private fun collectDeviceInfo(ctx: Context?) {
        try {
            val pm = ctx!!.packageManager
            val pi = pm.getPackageInfo(ctx.packageName, PackageManager.GET_ACTIVITIES)
            if (pi != null) {
                // A missing versionName is stored as the text "null" so the map never holds a null
                // value.
                val versionName = if (pi.versionName == null) "null" else pi.versionName
                val versionCode = pi.versionCode.toString() + ""
                infos["versionName"] = versionName
                infos["versionCode"] = versionCode
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e(TAG, "an error occured when collect package info", e)
        }
        // Build's fields are read by reflection; static fields take null as the receiver, and any
        // field that fails is logged and skipped.
        val fields = Build::class.java.declaredFields
        for (field in fields) {
            try {
                field.isAccessible = true
                // Entries are keyed by field name, so collecting again overwrites earlier values
                // rather than adding duplicates.
                infos[field.name] = field[null].toString()
                Log.d(TAG, field.name + " : " + field[null])
            } catch (e: Exception) {
                Log.e(TAG, "an error occured when collect crash info", e)
            }
        }
    }
}
