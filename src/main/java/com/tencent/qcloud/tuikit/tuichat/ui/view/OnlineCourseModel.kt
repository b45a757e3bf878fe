package com.tencent.qcloud.tuikit.tuichat.ui.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network2.ZenvetiaService as ServiceFactory
import com.google.gson.JsonObject
import com.tencent.qcloud.tuikit.tuichat.ui.page.vm.MineInterface
import com.zenvetia.calligraphy.base.bean.CourseDataBean
import com.zenvetia.calligraphy.base.bean.CourseWarnBean
import com.zenvetia.calligraphy.base.bean.NpsEntity
import com.zenvetia.dailystudy.HomeViewModel
import com.zenvetia.im.vm.CommodityCardHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The class group's course state that the chat page's course card and input bar show: today's
 * live class (courseWarn), the service evaluation of a course round (npsEntity) and whether the
 * round has materials (courseData). A failed request leaves its value unset.
 */
class OnlineCourseModel : ViewModel() {

    private val _courseWarn = MutableLiveData<CourseWarnBean?>()
    val courseWarn: LiveData<CourseWarnBean?> get() = _courseWarn

    private val _npsEntity = MutableLiveData<NpsEntity?>()
    val npsEntity: LiveData<NpsEntity?> get() = _npsEntity

    private val _courseData = MutableLiveData<List<CourseDataBean>?>()
    val courseData: LiveData<List<CourseDataBean>?> get() = _courseData

    /** Today's live class. */
    fun getCourseStatus() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                runCatching { ServiceFactory.create(HomeViewModel.DailyStudyApi::class.java).getLiveStreamWarn(JsonObject()) }.getOrNull()
            }
            if (result?.isSuccessDataNotNull == true) _courseWarn.value = result.value
        }
    }

    /** The evaluation the user may give the round. */
    fun reqNpsData(roundId: Int) {
        viewModelScope.launch {
            val body = JsonObject().apply { addProperty("roundId", roundId) }
            val result = withContext(Dispatchers.IO) {
                runCatching { ServiceFactory.create(MineInterface::class.java).reqNpsData(body) }.getOrNull()
            }
            if (result?.isSuccessDataNotNull == true) _npsEntity.value = result.value
        }
    }

    /** The round's course package: it has materials when the round lists any material type. */
    fun getPackageCourseData(roundId: Int) {
        viewModelScope.launch {
            val body = JsonObject().apply { addProperty("roundId", roundId) }
            val result = withContext(Dispatchers.IO) {
                runCatching { ServiceFactory.create(CommodityCardHelper::class.java).getCourseTypeList(body) }.getOrNull()
            }
            if (result?.isSuccess == true) {
                _courseData.value = listOf(CourseDataBean(roundId, null, !result.value.isNullOrEmpty()))
            }
        }
    }
}
