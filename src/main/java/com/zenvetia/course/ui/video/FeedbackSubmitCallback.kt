/*
 * Turns the reply to a feedback submission into a toast. A network error, or an "rs" value other
 * than 1, shows the failure string. An "rs" of 1 shows the success string, and a null body shows
 * nothing.
 */
package com.zenvetia.course.ui.video

import android.app.Application
import app.common.ToastUtils
import app.course.res.StringIds
import com.zenvetia.calligraphy.base.AppRuntime
import callback.JsonCallback
import okhttp3.Call
import org.json.JSONObject

class FeedbackSubmitCallback(private val application: Application) : JsonCallback() {
    override fun onError(call: Call, e: Exception, id: Int) {
        ToastUtils.show(
            application,
            AppRuntime.Companion.getInstance()
                .getContext()
                .getString(StringIds.course_feedback_fail)
        )
    }

    override fun onSuccess(obj: JSONObject?, id: Int) {
        if (obj == null) {
            return
        }
        // optInt returns 0 when "rs" is absent or not a number, so a reply without it counts as a
        // failure.
        if (obj.optInt("rs") == 1) {
            ToastUtils.show(
                application,
                AppRuntime.Companion.getInstance().getContext().getString(StringIds.course_feedback_sucess)
            )
        } else {
            ToastUtils.show(
                application,
                AppRuntime.Companion.getInstance()
                    .getContext()
                    .getString(StringIds.course_feedback_fail)
            )
        }
    }
}
