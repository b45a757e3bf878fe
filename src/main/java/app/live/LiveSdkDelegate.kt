/*
 * Contract for the object that creates, exposes and releases the presenter behind a live or replay
 * session, where sdkPresenter is nullable and callers must handle its absence.
 */
package app.live

import android.content.Context
import com.melsanor.live.entity.LiveAuthReqParam
import com.melsanor.live.presenter.BasePresenter
import app.livecall.CancelHelper

interface LiveSdkDelegate {
    val sdkPresenter: BasePresenter?

    fun init(
        context: Context,
        isLive: Boolean,
        param: LiveAuthReqParam,
        liveCallback: CancelHelper.LiveCallback
    )

    fun release()
}
