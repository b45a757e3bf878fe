/*
 * Requires an implementer to expose a course-status model, an IM view model and a lifecycle owner,
 * all as read-only properties.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page.vm

import androidx.lifecycle.LifecycleOwner
import com.tencent.qcloud.tuikit.tuichat.ui.view.ImViewModel
import com.tencent.qcloud.tuikit.tuichat.ui.view.OnlineCourseModel

interface CourseStatusInterface {
    val courseStatusViewModel: OnlineCourseModel

    val iMViewModel: ImViewModel

    val thisLifeCycleOwner: LifecycleOwner
}
