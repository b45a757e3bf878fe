package com.zenvetia.dailystudy.usercenter.ui.psychology.play

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Keeps the psychology audio playing while its screens are closed; the player's updates reach the
 * screens only while it runs (AudioLiveData). Stopping it stops the player.
 */
class AudioPlayService : Service() {
    override fun onCreate() {
        super.onCreate()
        registered = true
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int) = START_NOT_STICKY

    override fun onDestroy() {
        registered = false
        AudioPlaybackHub.player().release()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        private var registered = false

        @JvmStatic
        fun isServiceRegistered(): Boolean = registered
    }
}
