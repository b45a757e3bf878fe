package customtab

import android.content.Context
import androidx.viewpager.widget.ViewPager
import com.zenvetia.calligraphy.customtab.CourseTypeBean
import com.zenvetia.calligraphy.customtab.MagicIndicator

/** Puts the material types' names as tabs over their pages. */
object CustomTabBinder {
    fun bind(context: Context, tabs: MagicIndicator, pager: ViewPager, list: List<CourseTypeBean>) {
        TabIndicatorBinder.bindTabs(context, tabs, pager, list.mapIndexed { index, type -> Pair(type.name, index) })
    }
}
