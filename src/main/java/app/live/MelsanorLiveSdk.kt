/*
 * A process-wide facade over the live SDK. startLive sets the HTTP base URL and then has the
 * delegate build and authorize a presenter. The other calls are routed by the presenter's runtime
 * type: chat only reaches a live presenter, seeking and pausing only reach a replay presenter, and
 * listeners reach either one. Before startLive, or after release, the presenter is null, so these
 * calls do nothing.
 */
package app.live

import android.content.Context
import com.melsanor.live.entity.LiveAuthReqParam
import com.melsanor.live.http.LiveHttpManager
import com.melsanor.live.presenter.BasePresenter
import com.melsanor.live.presenter.LivePresenter
import com.melsanor.live.presenter.VodPresenter
import app.livecall.CancelHelper
import app.livelog.LiveEventListener
import app.livelog.LogDispatcher
import app.livelog.Logger

class MelsanorLiveSdk private constructor() {
    companion object {
        /**
         * The synchronized lazy ensures that only one instance is created even when threads race
         * on first access.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            MelsanorLiveSdk()
        }

        @JvmStatic
        fun getLazyInstance(): MelsanorLiveSdk = instance
    }

    private var presenterDelegate: LiveSdkDelegate? = DefaultLiveSdkDelegate()

    /**
     * Defaults to true, and log registers loggers only while it stays true.
     */
    var debugEnabled = true

    fun enableDebugLog(enabled: Boolean) {
        debugEnabled = enabled
    }

    private val presenter: BasePresenter?
        get() = presenterDelegate?.sdkPresenter

    fun startLive(
        context: Context,
        isLive: Boolean? = false,
        baseUrl: String,
        param: LiveAuthReqParam,
        liveCallback: CancelHelper.LiveCallback
    ) {
        LiveHttpManager.setBaseUrl(baseUrl)
        // The base URL is set before init so that the auth request made inside init uses it;
        // isLive must not be null here.
        presenterDelegate?.init(context, isLive!!, param, liveCallback)
    }

    fun release() {
        presenterDelegate?.run {
            release()
        }
    }

    fun log(log: Logger) {
        if (debugEnabled) LogDispatcher.addLogger(log)
    }

    fun sendMessage(message: String) {
        (presenter as? LivePresenter)?.sendPublicChat(message)
    }

    fun seekTo(second: Int) {
        // The presenter property re-reads the delegate on every access, so it cannot be smart-cast
        // and is cast explicitly; the given second is passed on to sendBeat.
        if (presenter is VodPresenter) {
            (presenter as VodPresenter).sendBeat(second)
        }
    }

    fun addListener(listener: LiveEventListener) {
        if (presenter is LivePresenter) {
            (presenter as LivePresenter).setListener(listener)
        } else if (presenter is VodPresenter) {
            (presenter as VodPresenter).setListener(listener)
        }
    }

    /** The replay reached its end: its danmu stop, as on a pause. */
    fun notifyPlayEnd() = pauseVod()

    fun pauseVod() {
        if (presenter is VodPresenter)
            (presenter as VodPresenter).pauseBeat()
    }
}
