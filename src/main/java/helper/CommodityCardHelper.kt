package helper

import app.common.TimeUtils2
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.mall.order.instalment.entity.InstalMentEntity

/**
 * The mall's helpers: copies a text (a WeChat id, an order number) for the user to paste, and tells
 * whether an instalment plan can be used now and whether its channel is one the app pays through.
 */
object CommodityCardHelper {
    /** The loan channels the cashier offers, in the order the instalment list ranks them. */
    private val openChannels = listOf("FM_SECOOCREDIT", "FM_JINRONG", "FM_RONG360", "FM_BAIFUBAO", "FM_JDBAITIAO")

    fun copyText(text: String?) = AndroidUtils.copyToClipboard(AppContextHolder.getInstance(), text)

    /** A plan is valid from its start time to its end time; an unreadable or missing bound leaves that side open. */
    fun isValid(entity: InstalMentEntity): Boolean {
        val now = System.currentTimeMillis()
        val start = TimeUtils2.toMillis(entity.loanValidityStartTime)
        val end = TimeUtils2.toMillis(entity.loanValidityEndTime)
        return (start == 0L || now >= start) && (end == 0L || now <= end)
    }

    fun isChannelOpen(entity: InstalMentEntity): Boolean = entity.channelCode in openChannels
}
