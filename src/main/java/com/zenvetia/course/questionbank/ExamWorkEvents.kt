package com.zenvetia.course.questionbank

/** Posted when the exam pages switch between day and night colours; ExamWorkActivity re-reads the setting. */
class ColorModeEvent

/** Posted to hand in the whole paper (the finish dialog's hand-in button); ExamWorkActivity submits it in exam mode. */
class SubmitEvent

/** Posted to start the paper again; the work page relaunches it from its start and a shown result page closes. */
class ReExerciseEvent
