/*
 * Shows the same login prompt as LoginChecker.checkLoginAndPrompt, without checking the login
 * flag.
 */
package com.zenvetia.calligraphy.utils

import android.app.Activity
import android.content.Context
import com.zenvetia.calligraphy.base.CommonDialog2
import app.res.common.CoreStringRes

fun showLoginPrompt(
    context: Context,
) {
    // A finishing Activity gets no dialog; any other context, including a non-Activity one, does.
    if (context is Activity && context.isFinishing) {
        return
    }

    CommonDialog2
        .Builder(context)
        .setTitle(CoreStringRes.core_warm_prompt)
        .setMessage(CoreStringRes.core_no_permission_prompt)
        .setNegativeText(CoreStringRes.recent_watch_right_cancel)
        .setPositiveText(CoreStringRes.core_login)
        .setPositiveListener(LoginClickListener(0, context))
        .build()
        .show()
}
