/*
 * Handles two broadcast actions: a province selection, which reaches the listener only if it also
 * implements OnSelectProvinceListener, and a WeChat login result. For the login, the payload is
 * saved through AccountUtils and then passed to any listener.
 */
package com.zenvetia.dailystudy

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zenvetia.core.utils.AccountUtils

class FreeStudyBroadcastReceiver(private var listener: WxLoginListener? = null) :
    BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            "com.freestudy.app.ACTION_SELECT_PROVINCE" -> {
                // A missing name becomes an empty string and a missing id becomes 0.
                val province = intent.getStringExtra("provinceName") ?: ""
                val provinceId = intent.getIntExtra("provinceId", 0)
                notifyProvinceSelected(context, province, provinceId)
            }

            "com.freestudy.app.ACTION_WE_CHAT_LOGIN" -> {
                val bundleData = intent.getStringExtra("bundleData")
                handleWxLogin(context, bundleData)
            }
        }
    }

    fun notifyProvinceSelected(context: Context?, name: String, provinceId: Int) {
        listener?.let {
            // A plain WxLoginListener gets no province callback.
            if (listener is OnSelectProvinceListener) {
                val provinceSelectListener = listener as OnSelectProvinceListener
                provinceSelectListener.onReceiveCurrentProvince(name, provinceId)
            }
        }
    }

    fun handleWxLogin(context: Context?, bundleData: String?) {
        // The data is saved even when no listener is set.
        AccountUtils.setWxLoginData(context, bundleData)
        listener?.onWxLoginCallback(bundleData)
    }

    interface WxLoginListener {
        fun onWxLoginCallback(bundleData: String?)
    }

    /**
     * Extends the login listener so that one object can receive both callbacks.
     */
    interface OnSelectProvinceListener : WxLoginListener {
        fun onReceiveCurrentProvince(name: String, provinceId: Int)
    }
}
