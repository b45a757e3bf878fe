/*
 * Detects an installed WeChat and opens WeChat itself, its scanner, or a mini program.
 * launchMiniProgram checks the installation first and shows a toast when WeChat is missing.
 * Otherwise it sends a launch request through an API created with the app's WeChat id.
 */
package app.common

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import app.resources3.LearnStringRes
import com.zenvetia.calligraphy.base.AppConstants as LoginBindUrls
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WeChatHelper {
    /** Callers reach the object as WeChatHelper.instance too. */
    @JvmStatic val instance: WeChatHelper get() = this

    @JvmStatic
    fun isWeChatInstalled(context: Context): Boolean {
        // The SDK check runs first. If it reports false, the installed package list is searched
        // for com.tencent.mm, ignoring case, so either check alone can return true.
        if (WXAPIFactory.createWXAPI(context, LoginBindUrls.WECHAT_APP_ID).isWXAppInstalled) {
            return true
        }
        val packages = context.packageManager.getInstalledPackages(0)
        return packages.any { it ->
            val pName = it.packageName
            !TextUtils.isEmpty(pName) && pName.equals("com.tencent.mm", true)
        }
    }

    @JvmStatic
    fun launchMiniProgram(context: Context, wxUserName: String, wxPath: String, miniprogramType: Int = 0) {
        // The install check runs before the user-name check. A missing WeChat therefore shows a
        // toast even for an empty name, while an empty name with WeChat installed returns
        // silently.
        if (!isWeChatInstalled(context)) {
            ToastUtils.showToast(
                context.applicationContext,
                context.applicationContext.getString(LearnStringRes.core_not_install_wechat_tips)
            )
            return
        }
        if (TextUtils.isEmpty(wxUserName)) return
        val api = WXAPIFactory.createWXAPI(context, LoginBindUrls.WECHAT_APP_ID)
        val req = WXLaunchMiniProgram.Req().apply {
            this.userName = wxUserName
            this.path = wxPath
            this.miniprogramType = miniprogramType
        }
        api.sendReq(req)
    }
    fun openWeChat(context: Context?) {
        if (context == null) return
        context.startActivity(context.packageManager?.getLaunchIntentForPackage("com.tencent.mm"))
    }

    fun openWeChatScanner(context: Context?) {
        if (context == null) return
        // Built on WeChat's own launch intent: the scanner extra is added, and its flags and
        // action are replaced with new-task, clear-top and VIEW.
        val intent = context.packageManager?.getLaunchIntentForPackage("com.tencent.mm")?.apply {
            putExtra("LauncherUI.From.Scaner.Shortcut", true)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            action = "android.intent.action.VIEW"
        }
        context.startActivity(intent)
    }
}
