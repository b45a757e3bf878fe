/*
 * Shows a queue of dialog ads one after another for a host listener. start sets handling and loads
 * adList once through the listener's suspend loadAdList in the given scope. It then passes the
 * picked ad to listener.showAd, unless AndroidUtils reports an open dialog on the host activity.
 * When a dialog finishes, finishOneTimeAdDialog counts that showing and moves on to the next ad.
 * handling drops to false once no ad qualifies, and adList and currentAd carry the state between
 * these calls.
 */
package com.zenvetia.calligraphy.base.ad

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zenvetia.calligraphy.base.AppHolder
import com.zenvetia.calligraphy.ui.bbs.advertise.AdPosition
import com.zenvetia.calligraphy.ui.bbs.advertise.AdvertiseDataObject
import com.zenvetia.calligraphy.utils.AndroidUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class ADDialogHelper(private val listener: AdDialogListener, private val scope: CoroutineScope) {
    private var adList: List<ADWrap>? = null
    private var currentAd: ADWrap? = null

    private var handling = false

    /**
     * Only FragmentActivity and Fragment listeners are checked, and any other listener counts as
     * having no open dialogs.
     */
    private fun hasOpenedDialogs(): Boolean {
        return when (listener) {
            is FragmentActivity -> AndroidUtils.hasOpenedDialogs(listener)
            is Fragment -> AndroidUtils.hasOpenedDialogs(listener.requireActivity())
            else -> false
        }
    }

    /**
     * 显示公告逻辑
     */
    private fun startHandleShowAdLogic() {

        val hasOpenedDialogs = hasOpenedDialogs()
        // When a dialog is already up, handling ends and no ad is shown.
        if (hasOpenedDialogs) {
            stopAdHandling()
            return
        }

        handleShowAdLogic()
    }

    fun handleShowAdLogic() {
        // currentAd is replaced before showAd, so the next pick skips this ad, and showAd may
        // receive null.
        currentAd = pickNextAd()
        listener.showAd(currentAd)
    }

    open fun stopAdHandling() {
        handling = false
    }

    fun start() {
        handling = true
        if (adList == null) {
            // A non-null empty list is set at once, so a second start before loading finishes
            // takes the else branch instead of launching another load.
            adList = mutableListOf()
            scope.launch {
                try {

                    adList = listener.loadAdList().toMutableList()
                } catch (e: Exception) {
                    // On failure the list stays empty, so the show logic still runs and hands null
                    // to showAd.
                    e.printStackTrace()
                }
                startHandleShowAdLogic()
            }
        } else {
            startHandleShowAdLogic()
        }
    }

    fun getListener(): AdDialogListener = listener

    fun finishOneTimeAdDialog(item: DialogFragment) {
        val adWrap = adList?.find { it.ad == item }
        if (adWrap != null) {
            // Only limited ads are counted. For example, with limit 1 the count becomes 1 after
            // the first finish, so pickNextAd skips the ad from then on.
            if (adWrap.showCountLimit > 0) {
                adWrap.curShowCount++
            }
        }
        handleShowAdLogic()
        // Handling ends only when no next ad exists.
        if (currentAd == null) {
            handling = false
        }
    }

    suspend fun getAdData(
            position: AdPosition, skuId: String? = null,
            extMap: Map<String, Int>? = null,
    ): AdvertiseDataObject? = withContext(Dispatchers.IO) {
        val resp = AppHolder.getInstance().bbsManager.requestAdvertise(position, skuId, extMap)
        // Runs on Dispatchers.IO and returns the first element of the response value, or null when
        // isSuccessDataNotEmpty is false.
        if (resp.isSuccessDataNotEmpty()) {
            resp.value!![0]
        } else null
    }

    /**
     * 下次展示的公告
     * 规则：curShowCount 小于 showCountLimit（0 表示不限），且不是当前展示的公告
     *
     * @return
     */
    fun pickNextAd(): ADWrap? {
        if (adList.isNullOrEmpty()) {
            return null
        }

        // The first ad in list order wins. Since ADWrap is a data class, != compares all fields,
        // not just ad. For example, with A(limit 1) and B(limit 0), finishing A picks B, and
        // finishing B then gives null.
        val find = adList?.find {
            if (
                    (it.curShowCount < it.showCountLimit || it.showCountLimit == 0)
                    && it != currentAd
            ) {
                true
            } else false
        }
        return find
    }

    fun isHandling() = handling
}
