package com.zenvetia.course.questionbank.baseview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The night-mode switch of an exam page: ExamWorkActivity sets it from the account's setting, and
 * the question fragments, the analysis views and their bindings share it through the activity.
 */
class DayNightModel : ViewModel() {
    val isNightModel = MutableLiveData<Boolean>()
}
