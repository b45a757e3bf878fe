package app.customtab.listener

import android.content.Context
import androidx.viewpager.widget.ViewPager
import com.zenvetia.calligraphy.customtab.MagicIndicator
import com.zenvetia.calligraphy.customtab.QualitySkuConfigEntity
import customtab.TabIndicatorBinder

/**
 * Puts the course SKUs as tabs over their pages and tells the listener which SKU is shown: the
 * first at once, then each page the user turns to.
 */
object QualityTabBinder {
    fun bind(
        context: Context,
        tabs: MagicIndicator,
        pager: ViewPager,
        list: List<QualitySkuConfigEntity>,
        listener: QualitySkuListener
    ) {
        TabIndicatorBinder.bindTabs(context, tabs, pager, list.mapIndexed { index, sku -> Pair(sku.name ?: "", index) })
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                list.getOrNull(position)?.let(listener::onSkuConfigSelected)
            }
        })
        list.getOrNull(pager.currentItem)?.let(listener::onSkuConfigSelected)
    }
}
