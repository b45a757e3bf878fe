package app.common

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/** Facts about the app and the platform, click records and small view chores. */
object AppInfoUtils {
    @JvmStatic
    fun getAppName(context: Context): String = context.applicationInfo.loadLabel(context.packageManager).toString()

    @JvmStatic
    fun getColor(context: Context, colorId: Int): Int = ContextCompat.getColor(context, colorId)

    @JvmStatic
    fun isSdkAtLeast(sdk: Int): Boolean = Build.VERSION.SDK_INT >= sdk

    @JvmStatic
    fun getTitleText(activity: Activity): CharSequence = activity.title ?: ""

    /** Records a click on a view, by its id name, in the log. */
    @JvmStatic
    fun trackClick(view: View?) {
        if (view == null) return
        val name = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        Log.i("AppInfoUtils", "click ${view.context.javaClass.simpleName}/${name ?: view.javaClass.simpleName}")
    }

    @JvmStatic fun handleClick(view: View?) = trackClick(view)
    @JvmStatic fun trackViewClick(view: View?) = trackClick(view)
    @JvmStatic fun reportClick(view: View?) = trackClick(view)
    @JvmStatic fun onViewClick(view: View?) = trackClick(view)
    @JvmStatic fun onViewClicked(view: View?) = trackClick(view)

    /** The same click record under the nested names some screens call. */
    object ClickTracker {
        @JvmStatic fun onViewClicked(view: View?) = trackClick(view)
        @JvmStatic fun trackViewClick(view: View?) = trackClick(view)

        object ViewClick {
            @JvmStatic fun track(view: View?) = trackClick(view)
        }
    }

    object CommodityCardHelper {
        @JvmStatic fun trackViewClick(view: View?) = trackClick(view)
        @JvmStatic fun handleViewClick(view: View?) = trackClick(view)
    }

    /** Scrolls a list smoothly to a position, taking about the given time for it. */
    @JvmStatic
    fun scrollToPosition(recyclerView: RecyclerView, position: Int, orientation: Int, duration: Int) {
        val layoutManager = recyclerView.layoutManager ?: return
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun calculateTimeForScrolling(dx: Int): Int = duration
            override fun getHorizontalSnapPreference() = SNAP_TO_START
            override fun getVerticalSnapPreference() = SNAP_TO_START
            override fun calculateDxToMakeVisible(view: View, snapPreference: Int) =
                if (orientation == RecyclerView.HORIZONTAL) super.calculateDxToMakeVisible(view, snapPreference) else 0
            override fun calculateDyToMakeVisible(view: View, snapPreference: Int) =
                if (orientation == RecyclerView.VERTICAL) super.calculateDyToMakeVisible(view, snapPreference) else 0
        }
        scroller.targetPosition = position
        layoutManager.startSmoothScroll(scroller)
    }
}
