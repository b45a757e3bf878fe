/*
 * Checks whether WeChat is installed, and launches it or one of its mini programs through the
 * WeChat open SDK. The check first asks the SDK. If that says no, it scans the installed packages
 * for "com.tencent.mm". launchMiniProgram runs this check before it builds and sends a request.
 * isInstalled, isWeixinInstalled and launchApp are other names for the same check and launch.
 */
package com.zenvetia.calligraphy.utils

import android.content.Context
import android.text.TextUtils

import com.zenvetia.calligraphy.base.AppConstants
import api.ApiConfig
import api.BuildType
import res.R

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object AppInstallChecker {
    /**
     * 是否存在微信APP。
     */
    @JvmStatic
    fun isWeChatInstalled(context: Context): Boolean {
        // 方法一：使用 WXAPI 检查
        val wxapi: IWXAPI = WXAPIFactory.createWXAPI(context, AppConstants.WX_APP_ID)
        if (wxapi.isWXAppInstalled) {
            return true
        }

        // 方法二：遍历包管理器检查
        val packageManager = context.packageManager
        // Fallback when the SDK reports no app: the package name is compared ignoring case, and an
        // empty name is skipped.
        val packages = packageManager.getInstalledPackages(0)
        for (packageInfo in packages) {
            val packageName = packageInfo.packageName
            if (!TextUtils.isEmpty(packageName) && packageName.equals("com.tencent.mm", ignoreCase = true)) {
                return true
            }
        }
        return false
    }

    @JvmStatic fun isInstalled(context: Context): Boolean = isWeChatInstalled(context)
    @JvmStatic fun isWeixinInstalled(context: Context): Boolean = isWeChatInstalled(context)
    @JvmStatic fun launchApp(context: Context) = openWeChat(context)

    @JvmStatic
    fun launchMiniProgram(context: Context, wxUserName: String, wxPath: String) {
        // Without WeChat, a toast is shown using the application context, and nothing is sent.
        if (!isWeChatInstalled(context)) {
            ToastUtils.show(
                context.applicationContext,
                context.applicationContext.getString(R.string.core_not_install_wechat_tips)
            )
            return
        }
        // An empty user name returns without sending and without showing any message.
        if (TextUtils.isEmpty(wxUserName)) {
            return
        }
        val api = WXAPIFactory.createWXAPI(context, AppConstants.WX_APP_ID)
        val req = WXLaunchMiniProgram.Req()
        req.userName = wxUserName
        req.path = wxPath
        // Any build type other than RELEASE sends type 2.
        req.miniprogramType = if (ApiConfig.getBuildType() == BuildType.RELEASE) {
            0 // 正式版
        } else {
            2
        }

        api.sendReq(req)
    }

    fun openWeChat(context: Context?) {
        context ?: return
        // Starts the launcher intent that the package manager returns for the WeChat package; a
        // null context does nothing.
        context.startActivity(context.packageManager.getLaunchIntentForPackage("com.tencent.mm"))
    }

}
