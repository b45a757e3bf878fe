/*
 * Routes incoming link intents to a post detail screen and holds a link back until the user has
 * accepted the privacy terms. When consent is missing, handleIntent stores the link in pendingUri
 * and opens the main screen. A later call whose intent carries no data then opens the held link
 * and clears it.
 */
package com.zenvetia.dailystudy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.userinfo.AppPreferences
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailActivity
import router.RouteNavigator

object DeepLinkHandler {
    /**
     * Holds at most one link, and a newer held-back link replaces it; it lives only in this
     * object's memory.
     */
    private var pendingUri: Uri? = null

    /**
     * Returns true when the link is held back and the main screen is opened instead,
     * because [AppPreferences.confirmUserPrivacy] is not set yet.
     */
    fun handleIntent(context: Context, intent: Intent?): Boolean {
        intent ?: return false
        val intentData = intent.data
        val dataString = intent.dataString
        "dataString = $dataString"
        if (intentData != null) {
            val accepted = AppPreferences.confirmUserPrivacy.get()
            if (!accepted) {
                pendingUri = intentData
                RouteNavigator.instance().build("/app/MainActivity").navigation(context)
                return true
            }
            openPostDetail(context, intentData)
            return false
        }

        // Reached only for intents without data, so the held link is replayed on the next such
        // call without checking consent again.
        val callbackUri = pendingUri
        if (callbackUri != null) {
            "callbackUri = $callbackUri"
            openPostDetail(context, callbackUri)
            pendingUri = null
        }
        return false
    }

    fun openPostDetail(context: Context, uri: Uri) {
        // A missing or non-numeric parameter means 0, and then nothing opens.
        val postId = uri.getQueryParameter("postId")?.toIntOrNull() ?: 0
        val from = uri.getQueryParameter("from")?.toIntOrNull() ?: 0
        if (postId > 0) {
            PostDetailActivity.buildIntent(context, postId, from).apply {
                // Set so that starting the activity also works when context is not an activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(this)
            }
        }
    }
}
