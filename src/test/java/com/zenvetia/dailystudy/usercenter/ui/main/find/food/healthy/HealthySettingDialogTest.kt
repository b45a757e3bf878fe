/*
 * Shows HealthySettingDialog on a bare AppCompatActivity for WEIGHT, with "60.0" preset.
 * setupWheel is called before show. The test drags the ruler one step, then picks the afternoon
 * from the popup under the time label. The confirm callback must receive the ruler's value and the
 * time of day as two strings.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthy

import android.app.Application
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zenvetia.appblogic.R
import com.zenvetia.dailystudy.usercenter.widget.RulerWheelView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

/** The diet record's amount sheet: a weight on the ruler, with its time of day. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HealthySettingDialogTest {

    @Test
    fun aWeightIsPickedOnTheRulerWithItsTimeOfDay() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var picked: Pair<String, String>? = null
        val dialog = HealthySettingDialog.create(activity, { value, amPm -> picked = value to amPm }, "60.0")
        dialog.setupWheel("WEIGHT")
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        // WEIGHT sets the title to 体重.
        assertEquals("体重", dialog.findViewById<TextView>(app.res.ViewIds.tv_title)!!.text.toString())
        val ruler = dialog.findViewById<RulerWheelView>(app.res.ViewIds.ruler)!!
        // The ruler starts on the item equal to the preset "60.0".
        assertEquals("60.0", ruler.items[ruler.selectedPosition])

        // Dragging the ruler one step to the left brings the next value under the mark.
        ruler.layout(0, 0, 1080, 200)
        // One step is taken as 12 dp converted to pixels with the display density. Moving left by
        // one step changes 60.0 to 60.2, as the final check shows.
        val step = 12 * activity.resources.displayMetrics.density
        // Down, move and up share y = 50. Only the x distance between down and move drags the
        // ruler.
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500f, 50f, 0))
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 500f - step, 50f, 0))
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 500f - step, 50f, 0))

        // The time of day is picked from the popup under its label.
        dialog.findViewById<View>(R.id.tv_time_unit)!!.performClick()
        // The popup is read through the application's shadow as its latest PopupWindow, not
        // through ShadowDialog.
        val popup: PopupWindow = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!
        popup.contentView.findViewById<View>(R.id.tv_pm).performClick()
        // Choosing tv_pm sets the label to 下午.
        assertEquals("下午", dialog.findViewById<TextView>(R.id.tv_time_unit)!!.text.toString())

        dialog.findViewById<View>(R.id.btn_confirm)!!.performClick()
        // The callback gets the ruler's value and the popup's PM together as one Pair.
        assertEquals("60.2" to "PM", picked)
    }
}
