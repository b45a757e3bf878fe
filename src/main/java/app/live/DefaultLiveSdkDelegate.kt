/*
 * Holds at most one presenter, either a live LivePresenter or a replay VodPresenter. init builds
 * that presenter with only a weak reference to the context and then sends it the auth parameters.
 * release destroys the presenter and clears the field, so sdkPresenter is null until the next
 * init.
 */
package app.live

import android.content.Context
import com.melsanor.live.entity.LiveAuthReqParam
import com.melsanor.live.presenter.BasePresenter
import com.melsanor.live.presenter.LivePresenter
import com.melsanor.live.presenter.VodPresenter
import app.livecall.CancelHelper
import java.lang.ref.WeakReference

class DefaultLiveSdkDelegate : LiveSdkDelegate {
    private var presenter: BasePresenter? = null

    private fun createPresenter(
        context: WeakReference<Context>,
        isLive: Boolean,
        liveCallback: CancelHelper.LiveCallback
    ) {
        // isLive alone chooses between the live and replay presenter, and both receive the same
        // callback.
        presenter = if (isLive) {
            LivePresenter(context, liveCallback)
        } else {
            VodPresenter(context, liveCallback)
        }
    }

    private fun clearPresenter() {

    }

    /**
     * Does nothing when no presenter has been created yet.
     */
    fun authorize(param: LiveAuthReqParam) {
        presenter?.onAuth(param)
    }

    override fun init(
        context: Context,
        isLive: Boolean,
        param: LiveAuthReqParam,
        liveCallback: CancelHelper.LiveCallback
    ) {
        clearPresenter()
        // Wrapping the context in a WeakReference means the presenter does not keep it reachable
        // on its own.
        createPresenter(WeakReference(context), isLive, liveCallback)
        authorize(param)
    }

    override val sdkPresenter: BasePresenter?
        get() = presenter

    /**
     * A second release finds the field null and does nothing.
     */
    override fun release() {
        presenter?.let {
            it.onDestroy()
            presenter = null
        }
    }
}
