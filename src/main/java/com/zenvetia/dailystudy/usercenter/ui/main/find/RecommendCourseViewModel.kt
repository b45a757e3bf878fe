package com.zenvetia.dailystudy.usercenter.ui.main.find

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvetia.dailystudy.usercenter.entity.RecommendCourseEntity

/**
 * The courses the finance tab recommends, which InvestmentHeader lists once a non-empty list is
 * posted.
 */
class RecommendCourseViewModel : ViewModel() {
    val recommendCourse = MutableLiveData<List<RecommendCourseEntity>?>()
}
