package com.zenvetia.calligraphy.base

import android.content.Context
import app.resources3.AppRouter

/** Opens the login screen, as the post page sends a signed-out user there. */
fun startLoginActivity(context: Context) = AppRouter.openLoginDefault(context)
