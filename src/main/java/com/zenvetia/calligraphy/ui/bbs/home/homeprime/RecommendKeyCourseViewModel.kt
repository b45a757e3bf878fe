/*
 * Fills courseList with recommended courses. loadCourseList first asks the hot-course endpoint on
 * viewModelScope. If that call throws or resp.isSuccessDataNotNull() is false, it falls back to
 * getDataBySku, which fetches courses for the stored sku on the IO dispatcher. The sku result is
 * wrapped in a dynamic proxy and posted as a one-element list. Call setSkuId before
 * loadCourseList, because the fallback reads skuId at that moment.
 */
package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network2.ZenvetiaService as RetrofitClient
import retrofit2.http.GET
import retrofit2.http.Headers
import java.lang.reflect.Proxy

class RecommendKeyCourseViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Stays null until setSkuId is called; the fallback then queries with 0.
     */
    private var skuId: Int? = null
    val courseList = MutableLiveData<List<RecommendCourseViewObject>?>()

    fun setSkuId(skuId: Int) {
        this.skuId = skuId
    }

    private suspend fun getDataBySku(skuId: Int) {
        try {
            withContext(Dispatchers.IO) {
                // Runs inside withContext(Dispatchers.IO), so the request and the proxy creation
                // stay off the main thread.
                val resp = RetrofitClient.create(SkuCourseApi::class.java)
                    .getSkuCourse(skuId)
                // 用动态代理构造推荐课程对象
                val course = Proxy.newProxyInstance(
                    RecommendCourseViewObject::class.java.classLoader,
                    arrayOf(RecommendCourseViewObject::class.java)
                ) { _, method, _ ->
                    Log.e("xiaoming", "getDataBySku -> method=${method}")
                    // Each call on the proxy is answered by method name: getCourseList yields the
                    // parsed list, and any other method yields the fixed string.
                    when (method?.name) {
                        "getCourseList" -> {
                            // This is evaluated again on every getCourseList call, and items whose
                            // parse() returns null are dropped; a null resp.value gives a null
                            // list.
                            resp.value?.mapNotNull {
                                it.parse()
                            }
                        }
                        else -> {
                            "推荐"
                        }
                    }
                } as RecommendCourseViewObject
                // Uses postValue because this line runs on an IO thread, not the main thread.
                courseList.postValue(arrayListOf(course))
            }
        } catch (e: Exception) {
            // A failure here is only printed, and courseList keeps its previous value.
            e.printStackTrace()
        }
    }

    fun loadCourseList() {
        viewModelScope.launch {
            // A thrown exception becomes a RespJavaBeanError built from its message, so one
            // success check covers both network failure and an unsuccessful reply.
            val resp = try {
                RetrofitClient.create(HotCourseApi::class.java).getHotCourses()
            } catch (e: Exception) {
                RespJavaBeanError(e.message ?: "")
            }
            if (resp.isSuccessDataNotNull()) {
                // 成功拿到热门课程数据
                val data = resp.value
                val list = data?.mapNotNull {
                    it.parse()
                }
                // A direct assignment works here because viewModelScope launches on the main
                // dispatcher.
                courseList.value = list
            } else {
                // 没有拿到，拿sku 的
                getDataBySku(skuId ?: 0)
            }
        }
    }


    interface HotCourseApi {
        @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
        @GET("/joint/recommendCourse/hotCourse")
        suspend fun getHotCourses(): RespDataJavaBean<List<HomeRecommendCourseDataObject>>
    }
}
