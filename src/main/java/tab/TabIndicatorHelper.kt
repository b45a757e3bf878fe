package tab

import android.content.Context
import androidx.viewpager.widget.ViewPager
import com.zenvetia.calligraphy.customtab.MagicIndicator
import com.zenvetia.calligraphy.customtab.TabStyleUtilsKt

/** Joins a tab strip to its pager, one title a page. */
object TabIndicatorHelper {
    @JvmStatic
    fun bind(context: Context, tab: MagicIndicator, viewPager: ViewPager, titles: List<String>) =
        TabStyleUtilsKt.setUpMagicIndicator(context, tab, viewPager, titles, null)
}
