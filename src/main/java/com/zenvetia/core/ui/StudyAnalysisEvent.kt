package com.zenvetia.core.ui

/** Posted on the EventBus when the learner starts the exam-point practice that PointLabelDialog offers. */
class StudyAnalysisEvent(val studyAnalysisId: Int)
