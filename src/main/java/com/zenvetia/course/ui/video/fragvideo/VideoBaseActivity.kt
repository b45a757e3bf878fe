/*
 * A base activity for video screens that registers its task with PipHelper while it is alive.
 * onCreate records the task id and disables the PiP flag, and a mode listener keeps that flag in
 * step with picture-in-picture mode. onDestroy resets both.
 */
package com.zenvetia.course.ui.video.fragvideo

import android.os.Bundle
import app.common.PipHelper
import com.zenvetia.core.ui.base.BaseActivity

open class VideoBaseActivity : BaseActivity() {

    fun closeActivity() {
        finish()
    }

    /**
     * Every finish, including closeActivity, also removes the task from recents.
     */
    override fun finish() {
        finishAndRemoveTask()
    }

    /**
     * The listener in onCreate calls this on every picture-in-picture mode change, so overrides
     * run each time.
     */
    open fun updatePipState(isEnabled: Boolean) {
        PipHelper.instance.setPipEnabled(isEnabled)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PipHelper.instance.setPipState(taskId)
        PipHelper.instance.setPipEnabled(false)
        addOnPictureInPictureModeChangedListener {
            updatePipState(it.isInPictureInPictureMode)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        PipHelper.instance.setPipState(0)
        PipHelper.instance.setPipEnabled(false)
    }

}
