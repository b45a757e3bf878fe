package com.zenvetia.core

import android.content.Intent
import android.net.Uri
import app.resources3.AppRouter
import com.zenvetia.core.net.NetConfig
import com.zenvetia.calligraphy.base.AppContextHolder

/**
 * Opens the screens that the course pages hand on to from outside their part.
 */
object ProfileNavigator {

    /**
     * Shares a link (the study punch card uploaded as a picture, shareType 3) through the system's
     * share sheet: the non-empty texts of title, content and link, one a line.
     */
    @JvmStatic
    fun navigateToShare(title: String, content: String, cover: String, linkUrl: String, source: String, shareType: Int) {
        val text = listOf(title, content, linkUrl).filter { it.isNotEmpty() }.joinToString("\n")
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        if (title.isNotEmpty()) send.putExtra(Intent.EXTRA_SUBJECT, title)
        AppContextHolder.get().startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * A teacher's home page (the teacher page, by the teacher's email and id), titled with the
     * course the teacher was opened from; the avatar stays on the caller's row.
     */
    @JvmStatic
    fun openProfile(email: String, teacherId: String, avatar: String?, courseName: String?) {
        val url = Uri.parse(NetConfig.getTeacherPageUrl()).buildUpon()
            .appendQueryParameter("email", email)
            .appendQueryParameter("teacherId", teacherId)
            .build().toString()
        AppRouter.openBuiltPage(url, courseName ?: "")
    }
}
