package helper

import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.utils.AndroidUtils

/** The mall's clipboard helper: copies a text (a WeChat id, an order number) for the user to paste. */
object CommodityCardHelper {
    fun copyText(text: String?) = AndroidUtils.copyToClipboard(AppContextHolder.getInstance(), text)
}
