/*
 * Application entry point that prepares shared libraries before any screen runs. attachBaseContext
 * installs MultiDex first, then onCreate publishes this instance to GlobalConfig and runs
 * initConfig, which wires the crash handler, LitePal database, CC settings, base URLs and the
 * download engine in a fixed sequence. The two overrides give the base application its media cache
 * directory and daily log path from FileUtils.
 */
package com.telnorel.langlangreading.app

import android.content.Context
import androidx.multidex.MultiDex
import com.billy.cc.core.component.CC
import com.example.baselibrary.base.BaseApplication
import com.example.baselibrary.config.Config
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection
import com.telnorel.commonlibrary.GlobalConfig
import com.telnorel.commonlibrary.bean.ApiResponse
import com.telnorel.commonlibrary.config.ApiUrl
import com.telnorel.commonlibrary.utils.FileUtils
import com.telnorel.soundReading.utlis.CrashHandler
import java.io.File
import org.litepal.LitePal

class MyApplication : BaseApplication() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex must be installed in this earliest hook, before code from secondary dex files
        // is loaded.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before initConfig so the context is set during all later setup.
        GlobalConfig.context = this
        initConfig()
    }

    private fun initConfig() {
        // Hands the base library the class it uses for API responses.
        Config.MClASS = ApiResponse::class.java
        CrashHandler.instance.init(this)

        LitePal.initialize(this)
        // Debug and verbose logging are off, and remote CC is disabled, so components are only
        // called within this process.
        CC.enableDebug(false)
        CC.enableVerboseLog(false)
        CC.enableRemoteCC(false)

        // Both URLs come from ApiUrl and are set after the libraries above are initialized.
        Config.BaseUrl = ApiUrl.BASE_URL

        Config.H5BaseUrl = ApiUrl.BASE_URL_H5
        initFileDownloadEngine()
    }

    override fun mediaCache(): File {
        return FileUtils.mediaCache()
    }

    override fun getDailyLogPath(): String {
        return FileUtils.getDailyLogPath()
    }

    private fun initFileDownloadEngine() {
        // This setup belongs in Application.onCreate; it uses URL connections with 15000 ms
        // connect and read timeouts.
        FileDownloader.setupOnApplicationOnCreate(this)
            .connectionCreator(FileDownloadUrlConnection.Creator(
                FileDownloadUrlConnection.Configuration()
                    .connectTimeout(15000) // set connection timeout.
                    .readTimeout(15000) // set read timeout.
            ))
            .commit()
    }
}
