package com.zenvetia.course.entity

/** A study-analysis activity of exam points: whether it was handed in or taken offline, and its ids. */
class ExamPointLabelEntity {
    var recordId = 0
    var studyAnalysisId = 0
    var hasSubmit = 0
    var hasOffline = 0
}
