package com.zenvetia.bf.vm

import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.ViewModel
import com.zenvetia.calligraphy.utils.AppInstallChecker
import com.zenvetia.core.bean.PayBankEntity

/** The deposit dialog's choice of pay method: offered by the order, and its app on the device. */
class BFVideoPayViewModel : ViewModel() {

    /** Whether the order offers the pay method [type] (FM_ALIPAY, FM_WEIXIN). */
    fun containsPayType(payBankList: List<PayBankEntity>?, type: String): Boolean =
        payBankList?.any { it.payMethodCode == type } == true

    /** Whether the app that pays by [type] is installed; an unknown method has none. */
    fun isPayAppInstalled(context: Context, type: String): Boolean = when (type) {
        "FM_WEIXIN" -> AppInstallChecker.isWeChatInstalled(context)
        "FM_ALIPAY" -> try {
            context.packageManager.getPackageInfo("com.eg.android.AlipayGphone", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        else -> false
    }
}
