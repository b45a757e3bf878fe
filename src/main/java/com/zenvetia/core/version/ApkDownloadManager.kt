/*
 * Queues an APK download through the system DownloadManager and installs it when the completion
 * broadcast arrives. startDownload deletes the files in the cache apk directory, builds and
 * enqueues a request, and then registers one ApkDownloadReceiver for both completion and
 * notification-click broadcasts. The receiver reports the finished id to AccountUtils, calls
 * installDownloadedApk unless the last start was silent, and then unregisters itself. isSilent is
 * singleton state: each startDownload writes it and the receiver reads it, so overlapping
 * downloads share the latest flag. isDownloadReady and removeDownload let callers check or cancel
 * a stored id.
 */
package com.zenvetia.core.version

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import com.zenvetia.core.AppUpdateEvent
import com.zenvetia.core.utils.AccountUtils
import com.zenvetia.core.utils.FileCacheProvider
import com.zenvetia.core.utils.IntentHelper
import com.zenvetia.core.utils.StorageDirs
import java.io.File
import java.util.Arrays

object ApkDownloadManager {

    /**
     * Every startDownload writes this and onReceive reads it, so a later silent start also stops
     * auto-install for an earlier pending download.
     */
    private var isSilent: Boolean = false

    /**
     * A single instance is reused so that both registrations and the one unregister call all refer
     * to the same object.
     */
    private val receiver: ApkDownloadReceiver by lazy {
        ApkDownloadReceiver()
    }

    private val downloadCompleteFilter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)

    private val notificationClickFilter = IntentFilter(DownloadManager.ACTION_NOTIFICATION_CLICKED)

    /**
     * Fallback used when enqueueing fails: it passes the raw URL to any ACTION_VIEW handler, and
     * NEW_TASK is required because the context may not be an Activity.
     */
    private fun openUrl(context: Context, url: String) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
                .apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
        context.startActivity(intent)
    }

    /**
     * The same receiver is registered under two filters, and one unregisterReceiver call removes
     * both registrations.
     */
    private fun registerReceivers(context: Context) {
        context.registerReceiver(receiver, downloadCompleteFilter)
        context.registerReceiver(receiver, notificationClickFilter)
    }

    private fun unregisterReceivers(context: Context?) {
        context?.unregisterReceiver(receiver)
    }

    /**
     * Returns the DownloadManager id, or -1 when the context is null, apkUrl is null or empty, or
     * an exception is thrown. Receivers are registered only after a successful enqueue.
     */
    fun startDownload(context: Context?,
                      versionCode: Int,
                      apkUrl: String?,
                      silent: Boolean,
                      versionName: String,
                      isWifi: Boolean): Long {
        var downloadId: Long = -1L
        if (context == null || apkUrl.isNullOrEmpty()) {
            return downloadId
        }
        // This is set before the try, so even a start that fails overwrites the flag.
        isSilent = silent
        try {
            val downLoadManager = context
                    .getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

            val url = Uri.parse(apkUrl)
            val request = DownloadManager.Request(url)

            // isDownloadReady rebuilds this same name from versionName, so the two patterns must
            // stay identical.
            val fileName = "ZenvetiaApp_v$versionName.apk"
            val fileDir = FileCacheProvider.get(context)
                    .cacheDir(StorageDirs.apkDir.path())
            // Every entry in the cache apk directory goes to File.delete, not only APKs; a
            // non-empty subdirectory is not removed.
            if (fileDir.exists()) {
                if (fileDir.isDirectory) {
                    val files = fileDir.listFiles()
                    if (files != null && files.isNotEmpty()) {
                        for (file in files) {
                            //删除本地上一版本apk
                            file.delete()
                        }
                    }
                }
            }
            request.setDestinationInExternalPublicDir(
                    StorageDirs.apkDir.path(),
                    fileName
            )
            //允许的网络类型
            if (isWifi) {
                request.setAllowedNetworkTypes(
                        DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI
                )
            } else {
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI)
            }
            request.allowScanningByMediaScanner()
            //显示通知方式
            request.setVisibleInDownloadsUi(true)
            // When silent, the system notification is hidden and the receiver also skips
            // auto-install.
            if (silent) {
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
            } else {
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            }
            request.setMimeType("application/vnd.android.package-archive")
            request.setTitle("尚德机构")
            request.setDescription("版本更新")

            //开始下载
            downloadId = downLoadManager.enqueue(request)
            registerReceivers(context)
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure, a versionCode of 2 goes to AppUpdateEvent.prompt and any other value,
            // for example 5, opens apkUrl instead.
            if (versionCode == 2) {
                AppUpdateEvent.prompt(context)
            } else {
                openUrl(context, apkUrl)
            }
        }

        return downloadId
    }

    fun downloadFromEvent(context: Context?,
                          event: AppUpdateEvent,
                          silent: Boolean,
                          isWifi: Boolean
    ): Long {
        return startDownload(
                context,
                event.versionCode,
                event.apkUrl,
                silent,
                event.versionName,
                isWifi
        )
    }

    /**
     * Returns true only if the cache apk directory exists, ZenvetiaApp_v<versionName>.apk exists
     * inside it, the id is not -1, and DownloadManager has a URI for the id. For example,
     * versionName "3.1" checks for ZenvetiaApp_v3.1.apk.
     */
    fun isDownloadReady(downloadId: Long, context: Context,
                        versionName: String): Boolean {
        val downLoadManager = context
                .getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val downLoadUri = downLoadManager.getUriForDownloadedFile(downloadId)
        val fileDir = FileCacheProvider.get(context)
                .cacheDir(StorageDirs.apkDir.path())
        if (!fileDir.exists()) {
            return false
        }
        val apkName = "ZenvetiaApp_v$versionName.apk"
        val apkPath = fileDir.absolutePath + "/" + apkName
        val apkFile = File(apkPath)
        if (!apkFile.exists()) {
            return false
        }
        return downloadId != -1L && downLoadUri != null
    }

    fun installDownloadedApk(context: Context?, downloadId: Long) {
        if (context == null) return
        try {
            val downLoadManager = context
                    .getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // DownloadManager returns null when the id has no successfully downloaded file, so the
            // method stops here without installing.
            val downLoadUri = downLoadManager.getUriForDownloadedFile(downloadId) ?: return
            //执行安装
            val install = Intent(Intent.ACTION_VIEW)
            install.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            IntentHelper.prepare(context, install)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                install.setDataAndType(
                        downLoadUri,
                        "application/vnd.android.package-archive"
                )
            } else {
                val fileDir = FileCacheProvider.get(context)
                        .cacheDir(StorageDirs.apkDir.path())
                if (fileDir.exists()) {
                    if (fileDir.isDirectory) {
                        fileDir.listFiles()?.firstOrNull()?.let {
                            install.setDataAndType(
                                    Uri.parse("file://$it"),
                                    "application/vnd.android.package-archive"
                            )
                        }
                    }
                }
            }
            context.startActivity(install)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * DownloadManager.remove cancels the download and deletes its file, and then the stored
     * download info is cleared. Any exception is printed and then ignored.
     */
    fun removeDownload(context: Context?, downloadId: Long) {
        if (context == null) return
        try {
            val downLoadManager = context
                    .getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            downLoadManager.remove(downloadId)
            AccountUtils.clearDownloadInfo(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    class ApkDownloadReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
                // A missing extra gives -1, which is still passed to AccountUtils and
                // installDownloadedApk.
                val downloadId = intent?.getLongExtra(
                        DownloadManager.EXTRA_DOWNLOAD_ID,
                        -1L
                ) ?: -1L
                AccountUtils.onDownloadComplete(context, downloadId)
                if (!isSilent) {
                    installDownloadedApk(context, downloadId)
                }
                // The receiver never compares ids, so the first completion broadcast it receives
                // unregisters it.
                unregisterReceivers(context)
            } else if (intent?.action == DownloadManager.ACTION_NOTIFICATION_CLICKED) {
                val downloadIds = intent?.getLongArrayExtra(
                        DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS
                )
                "点击通知ids--->${Arrays.toString(downloadIds)}"
            }
        }
    }

}
