/*
 * Click handler that resumes a pending PermissionsDispatcher request when its view is tapped.
 */
package com.zenvetia.course.studypunch

import android.view.View

import permissions.dispatcher.PermissionRequest

internal class ProceedClickListener(private val request: PermissionRequest) : View.OnClickListener {

    override fun onClick(v: View?) {
        request.proceed()
    }
}
