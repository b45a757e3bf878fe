/*
 * Loads quality-course data for a SKU and turns it into the tab list a screen observes.
 * loadAllQualityCourseData runs two IO fetches in sequence: the full course entity, then the
 * new-user trial courses. It attaches the trial list, builds the tabs from the merged entity and
 * publishes the result through allCourseData. SKU configuration is handled separately:
 * loadSkuConfig reads cached JSON and publishes it through skuConfigList. Network failures are
 * swallowed, so observers still receive an entity, possibly with empty lists.
 */
package com.zenvetia.dailystudy.quality

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.QualityCourseApi
import app.network2.ZenvetiaService
import app.res2.StringIds
import app.userinfo.CacheStore
import com.google.gson.reflect.TypeToken
import com.zenvetia.calligraphy.base.AppRuntime as CoreApplication
import com.zenvetia.calligraphy.customtab.QualitySkuConfigEntity
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.bean.NewTrialCourseBean
import com.zenvetia.dailystudy.quality.entity.AllQualityCourseEntity
import com.zenvetia.dailystudy.quality.entity.QualityTabEntity
import app.common.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QualityCourseViewModel(application: Application) : AndroidViewModel(application) {

    companion object{
    }

    /**
     * Retrofit-style API proxy shared by both suspend fetchers.
     */
    private val service = ZenvetiaService.create(QualityCourseApi::class.java)
    /**
     * Written only by loadSkuConfig; callers observe it through getSkuConfigLiveData.
     */
    private val skuConfigList = MutableLiveData<List<QualitySkuConfigEntity>>()
    /**
     * Written only at the end of loadAllQualityCourseData, once tabs are already built.
     */
    private val allCourseData = MutableLiveData<AllQualityCourseEntity>()

    /**
     * Returns null when the response is not a success, or when any exception occurs. A success
     * with null data also returns null, because the NullPointerException from !! is caught below.
     */
    suspend fun getAllQualityCourse(skuId: Int?): AllQualityCourseEntity? = withContext(Dispatchers.IO) {
        var entity: AllQualityCourseEntity? = null

        try {
            val bean = service.getAllQualityCourse(skuId)
            if (bean.isSuccess) {
                entity = bean.data!!
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return@withContext entity
    }

    /**
     * Results are assigned with .value, which relies on viewModelScope resuming on the main thread
     * after each IO fetch.
     */
    fun loadAllQualityCourseData(skuId: Int?) {
        viewModelScope.launch {
            //拿到所有的课程数据后，再拿到新手体验课
            val courseEntity = getAllQualityCourse(skuId) ?: AllQualityCourseEntity()
            // A null skuId is sent as -1 here, while getAllQualityCourse receives null unchanged.
            val bean = getNewTrialCourse(skuId ?: -1)
            if (bean.isSuccessDataNotEmpty) {
                // The trial list is only replaced when the response is successful and non-empty;
                // otherwise the entity keeps its existing list.
                courseEntity.newTrialCourseList = bean.value!!
            }

            courseEntity.run {
                // This must run after the trial list is set, because buildTabs chooses the
                // experience tab type from newTrialCourseList.
                tabs = buildTabs(courseEntity)
            }
            allCourseData.value = courseEntity
        }
    }

    /**
     * Never throws an Exception: a failure becomes a RespJavaBeanError that carries the cause, so
     * the caller's isSuccessDataNotEmpty check sees a failure.
     */
    suspend fun getNewTrialCourse(skuId: Int?): RespBase<List<NewTrialCourseBean>> =
        withContext(Dispatchers.IO) {
            return@withContext try {
                service.getNewTrialCourse(skuId)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                RespJavaBeanError("网络获取失败", e)
            }
        }

    fun getAllCourseLiveData(): LiveData<AllQualityCourseEntity> = allCourseData

    fun getSkuConfigLiveData(): LiveData<List<QualitySkuConfigEntity>> = skuConfigList

    /**
     * Runs synchronously on the calling thread and must be called on the main thread, because it
     * sets .value. The key "qualitySkuConfig" falls back to an empty string when nothing is
     * cached.
     */
    fun loadSkuConfig() {
        val result =
            JsonUtils.fromJson<List<QualitySkuConfigEntity>>(
                CacheStore.getString(
                    "qualitySkuConfig",
                    ""
                ), object : TypeToken<List<QualitySkuConfigEntity>>() {}
            )
        skuConfigList.value = result
    }

    /**
     * Tabs are added in a fixed order: experience, public, advanced. Only one experience tab is
     * possible: type 4 when the new trial list has items, otherwise type 0 when the old list has
     * items. Example: trial list empty, old experience list non-empty, public list non-empty,
     * advanced list empty gives [experience(0), public(1)].
     */
    fun buildTabs(it: AllQualityCourseEntity) : List<QualityTabEntity> {
        val tabList = arrayListOf<QualityTabEntity>()
        // 体验课 体验课新增新手体验课类型
        if (it.newTrialCourseList.isNullOrEmpty()) {
            //新版体验课为空的时候才显示老版体验课
            if (!it.baseExperienceCourseInfoList.isNullOrEmpty()) {
                tabList.add(
                    QualityTabEntity(
                        CoreApplication.getInstance().getContext().getString(StringIds.daily_experience_course),
                        0,
                        1
                    )
                )
            }
        } else {
            tabList.add(
                QualityTabEntity(
                    CoreApplication.getInstance().getContext().getString(StringIds.daily_experience_course),
                    4,
                    1
                )
            )
        }

        // 公开课
        if (!it.basePublicCourseInfoList.isNullOrEmpty()) {
            tabList.add(
                QualityTabEntity(
                    CoreApplication.getInstance().getContext().getString(StringIds.open_class_title),
                    1,
                    2
                )
            )
        }

        // 高阶课
        if (!it.baseAdvancedCourseInfoList.isNullOrEmpty()) {
            tabList.add(
                QualityTabEntity(
                    CoreApplication.getInstance().getContext().getString(StringIds.daily_advanced_class),
                    2,
                    2
                )
            )
        }
        "分离tab数据 tab size = ${tabList.size}"
        return tabList
    }
}
