package app.livecall

import com.melsanor.live.entity.LiveAuthReqParam

/** A live room's presenter as its session drives it: start, authorise with the room's parameters, destroy. */
interface LiveAuthenticator {
    fun onStart()

    fun onAuth(authEntity: LiveAuthReqParam?)

    fun onDestroy()
}
