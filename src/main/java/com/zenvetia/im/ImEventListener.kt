/*
 * Callback contract that receives a course type together with a status code.
 */
package com.zenvetia.im

import tab.CourseType
import app.data.model.StatusCode

interface ImEventListener {
    fun onEvent(courseType: CourseType, statusCode: StatusCode)
}
