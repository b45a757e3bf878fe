package tabs

import android.content.Context
import androidx.viewpager.widget.ViewPager
import com.zenvetia.calligraphy.customtab.MagicIndicator
import com.zenvetia.calligraphy.customtab.PublicClassSkuBean
import customtab.TabIndicatorBinder

/** Puts the public course series (their SKU names) as labels over the pager of their pages. */
object LoginPresenter {
    fun setupLabels(context: Context, labels: MagicIndicator, pager: ViewPager, list: List<PublicClassSkuBean>) {
        TabIndicatorBinder.bindTabs(context, labels, pager, list.mapIndexed { index, sku -> Pair(sku.skuName ?: "", index) })
    }
}
