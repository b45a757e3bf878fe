package com.zenvetia.course.newExamlibrary.examQuizzes

/** Posted on the EventBus when a quiz dialog shows the report of a quiz handed in. */
object ShowReportEvent
