package coreutils

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.common.isLiveStatusFour
import app.common.isSpecialClass
import com.zenvetia.core.greendao.dao.CourseEntity

/** A point (recorded) video is a replay: the course's live status 4. */
fun CourseEntity.isPointVideo(): Boolean = isLiveStatusFour()

/** Feature classes (class types 2 and 3) show course info instead of the live room, and no teacher evaluation. */
fun CourseEntity.isEvaluationHidden(): Boolean = isSpecialClass()

/** Shows the dialog unless the page has already saved its state (then nothing is shown). */
fun DialogFragment.showSafely(manager: FragmentManager, tag: String?) {
    if (!manager.isStateSaved && !isAdded) {
        show(manager, tag)
    }
}

/** Shows the dialog even after the page saved its state (the commit may then be lost). */
fun DialogFragment.showAllowingLoss(manager: FragmentManager, tag: String? = null) {
    if (isAdded) return
    manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
}

/** The video page's window: full screen in landscape, and whether it may go picture-in-picture. */
object WindowUtils {
    @JvmStatic
    fun setFullScreen(window: Window, fullScreen: Boolean) {
        if (fullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    @JvmStatic
    fun canEnterPip(activity: Activity): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
        activity.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
}

/** A picture of a view as it is drawn now, under the name the bf video page calls it by. */
typealias ViewShotUtils = common.ViewBitmapUtils

/** Whether a lesson's quiz opens as the app's own dialog: the video pages open every quiz group as the quiz web page. */
object QuizGroupUtils {
    @JvmStatic
    fun isNativeQuizzesGroup(quizzesGroupId: String?): Boolean = quizzesGroupId.isNullOrEmpty()
}
