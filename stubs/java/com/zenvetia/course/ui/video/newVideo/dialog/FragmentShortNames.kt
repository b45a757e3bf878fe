// Stand-in for the one-letter name under which the video dialogs of this package call AndroidX's
// Fragment (the app was shrunk together with the library, so it names the library's member by a
// short name that the served library does not have); it hands on to the served member.
package com.zenvetia.course.ui.video.newVideo.dialog

import android.content.Context
import androidx.fragment.app.Fragment

/** getContext() */
internal fun Fragment.m(): Context? = context
