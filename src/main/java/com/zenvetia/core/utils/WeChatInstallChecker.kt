package com.zenvetia.core.utils

import android.content.Context
import com.zenvetia.calligraphy.utils.AppInstallChecker

/**
 * Whether WeChat is on the device (AppInstallChecker does the check), and what follows once a
 * teacher's WeChat id was copied to the clipboard: WeChat opens, so the user can add the teacher.
 */
object WeChatInstallChecker {
    @JvmStatic
    fun isWeChatInstalled(context: Context): Boolean = AppInstallChecker.isWeChatInstalled(context)

    @JvmStatic
    fun isInstalled(context: Context): Boolean = isWeChatInstalled(context)

    @JvmStatic
    val instance: WeChatInstallChecker get() = this

    @JvmStatic
    val reporter: WeChatInstallChecker get() = this

    fun onTeacherWeChatCopied(context: Context?) = AppInstallChecker.openWeChat(context)

    fun reportCopy(context: Context?) = onTeacherWeChatCopied(context)
}
