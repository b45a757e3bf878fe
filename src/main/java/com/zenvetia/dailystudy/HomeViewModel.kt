/*
 * Holds the home screen's state and loads it through network calls run in viewModelScope. Each
 * load method fetches through the DailyStudyApi Retrofit interface, or StudyApi for today's
 * courses. Any exception from the call becomes a RespDataJavaBeanError carrying the network-error
 * string. The outcome is published to a LiveData that the paired getter exposes, so callers
 * observe the getter and then trigger the matching load. The live-course load can hold its result
 * until one minute before the class starts, and the benefits load filters out SKU ids stored in
 * AppPreferences.
 */
package com.zenvetia.dailystudy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network2.ZenvetiaService as ApiServiceFactory
import resources.R
import app.study.api.StudyApi
import app.userinfo.AppPreferences
import app.userinfo.UserManager
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.base.AppRuntime as CoreApplication
import com.zenvetia.calligraphy.base.bean.CourseWarnBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.calligraphy.utils.SingleLiveData
import com.zenvetia.dailystudy.learn.ui.TodayCourseListDataObject
import com.zenvetia.dailystudy.learn.ui.VipBenefitGiftDataObject
import com.zenvetia.dailystudy.usercenter.entity.ProtocolListEntity
import com.zenvetia.dailystudy.usercenter.ui.myorder.UnPaidCourseOrderBean
import java.util.Stack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

internal class HomeViewModel : ViewModel() {
    /**
     * Set only after a successful response with data, and only once any wait in
     * loadLiveStreamCourseWarn has passed.
     */
    private val courseWarn = MutableLiveData<CourseWarnBean>()

    /**
     * Holds benefits deduplicated by skuId and not yet in joinedIdSet. It is set only when at
     * least one such benefit remains.
     */
    private val vipBenefits: MutableLiveData<Stack<VipBenefitGiftDataObject>> = MutableLiveData()

    private val apiService: DailyStudyApi by lazy {
        ApiServiceFactory.create(DailyStudyApi::class.java)
    }

    private var liveStreamJob: Job? = null

    /**
     * Read from AppPreferences once, on first use in loadVipBenefits. A null stored value yields
     * an empty set, and this class never adds to it.
     */
    private val joinedIdSet: HashSet<Int> by lazy {
        AppPreferences.showedVipBenefitSkuList.get() ?: HashSet()
    }

    /**
     * The second element echoes the isInChain argument of the loadUnpaidList call that produced
     * the value.
     */
    private val unpaidOrders: MutableLiveData<Pair<UnPaidCourseOrderBean?, Boolean>> = MutableLiveData()

    private val todayCourseFlag: SingleLiveData<Boolean> = SingleLiveData()

    /**
     * 获取最新直播课状态
     */
    private suspend fun getLiveStreamCourseStatus(): RespDataJavaBean<CourseWarnBean> {
        // The request runs on the IO dispatcher. A thrown exception is logged and returned as an
        // error bean, so callers inspect the result instead of catching.
        return withContext(Dispatchers.IO) {
            try {
                apiService.getLiveStreamWarn(JsonObject())
            } catch (e: Exception) {
                e.printStackTrace()
                RespDataJavaBeanError(
                    AppContextHolder.get().getString(R.string.bf_network_error),
                    myException = e
                )
            }
        }
    }

    /**
     * 获取直播课最新状态
     */
    fun getCourseWarn(): LiveData<CourseWarnBean> {
        return courseWarn
    }

    fun loadLiveStreamCourseWarn() {
        // A running job is kept and no new load starts. With no job yet, or one that has
        // finished or been cancelled, a new job is launched and replaces the reference.
        if (liveStreamJob?.isActive == true) {
            return
        }
        // The job lives in viewModelScope, so clearing the ViewModel cancels a pending delay
        // before anything is posted.
        liveStreamJob = viewModelScope.launch {
            val result = getLiveStreamCourseStatus()
            if (result.isSuccessDataNotNull()) {
                val data = result.data!!
                // The interval is milliseconds until the start, with a missing startTimeStamp
                // counted as 0. Example: startTimeStamp 1,000,000 and systemTime 400,000 give an
                // interval of 600,000, a delay of 540,000, and a post 60 s before the start. Any
                // interval of 60,000 or less posts at once.
                val interval = (data.startTimeStamp ?: 0L) - data.systemTime
                val last = 60 * 1000L
                if (interval > last) {
                    delay(interval - last)
                }
                courseWarn.postValue(data)
            }
        }
    }

    /**
     * Not called within this class. Exceptions from the request come back as RespDataJavaBeanError
     * rather than being thrown.
     */
    suspend fun getProtocolList(): RespDataJavaBean<ProtocolListEntity> {
        return withContext(Dispatchers.IO) {
            try {
                apiService.fetchProtocolList()
            } catch (e: Exception) {
                e.printStackTrace()
                RespDataJavaBeanError(
                    AppContextHolder.get().getString(R.string.bf_network_error),
                    myException = e
                )
            }
        }
    }

    fun getTodayCourseFlag(): SingleLiveData<Boolean> {
        return todayCourseFlag
    }

    /**
     * Returns the Job so callers can join or cancel it. An unsuccessful response, a null value or
     * a thrown exception leaves todayCourseFlag unchanged.
     */
    fun loadTodayCourseList(): Job {
        return viewModelScope.launch {
            try {
                val params = JsonObject().apply {
                    addProperty("userId", UserManager.getInstance().getUserId())
                }
                ApiServiceFactory.create(StudyApi::class.java)
                    .getTodayCourseList(params)
                    .takeIf { it.isSuccessDataNotNull() }
                    ?.value
                    ?.let { list ->
                        var data = list
                        // Only when isZhouyiApp is set are items narrowed to those with
                        // differenceType 0. Types 0, 1, 0 keep two items. If every item is
                        // nonzero, the full list is kept, so the flag still turns true.
                        if (AppConfig.instance.isZhouyiApp) {
                            val noCorrection = ArrayList<TodayCourseListDataObject>().apply {
                                list.forEach {
                                    if (it.differenceType == 0) {
                                        add(it)
                                    }
                                }
                            }
                            if (noCorrection.isNotEmpty()) {
                                data = noCorrection
                            }
                        }

                        val isEmpty = data.isEmpty()
                        // The flag is true when the chosen list has items and false when it is
                        // empty. It is assigned on the main thread that viewModelScope uses.
                        todayCourseFlag.value = !isEmpty
                    }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getUnpaidOrders(): LiveData<Pair<UnPaidCourseOrderBean?, Boolean>> {
        return unpaidOrders
    }

    /**
     * Both outcomes publish a pair, so observers always get an answer for each call. onError is
     * only invoked on failure.
     */
    fun loadUnpaidList(isInChain: Boolean, onError: (() -> Unit)?) {
        viewModelScope.launch {
            val fetchResult: RespDataJavaBean<UnPaidCourseOrderBean> = withContext(Dispatchers.IO) {
                try {
                    apiService.fetchUnpaidCourses()
                } catch (e: Exception) {
                    RespDataJavaBeanError(
                        CoreApplication.getInstance().getApplication().getString(R.string.bf_network_error),
                        myException = e
                    )
                }
            }
            // Only isSuccess is checked, so a successful response without data still posts
            // Pair(null, isInChain) and skips onError.
            if (fetchResult.isSuccess) {
                unpaidOrders.value = Pair(fetchResult.value, isInChain)
            } else {
                unpaidOrders.value = Pair(null, isInChain)
                // The failure pair is set before onError runs, so active observers see it first.
                onError?.invoke()
            }
        }
    }

    /**
     * Exposes the mutable holder itself rather than a read-only LiveData.
     */
    fun getVipBenefits() = vipBenefits

    fun loadVipBenefits() {
        viewModelScope.launch {
            // Unlike the other loads, there is no withContext(Dispatchers.IO) around this request.
            // The suspend Retrofit call is made directly from viewModelScope.
            val result: RespDataJavaBean<List<VipBenefitGiftDataObject>> = try {
                val params = JsonObject().apply {
                    addProperty("userId", UserManager.getInstance().getUserId())
                }
                apiService.queryVipBenefits(params)
            } catch (e: Exception) {
                e.printStackTrace()
                RespDataJavaBeanError(
                    AppContextHolder.get().getString(R.string.bf_network_error),
                    myException = e
                )
            }
            if (result.isSuccessDataNotNull()) {
                result.value?.let {
                    if (it.isEmpty()) {
                        // An empty list publishes nothing, the same as a failed request.
                        return@launch
                    }
                    // groupBy keeps keys in first-seen order, and first() keeps the earliest entry
                    // per skuId. For example, SKUs A1, B, A2 become A1, B.
                    val distinctData: List<VipBenefitGiftDataObject> =
                        it.groupBy { it.skuId }.values.map {
                            it.first()
                        }
                    // Removes benefits whose skuId was already stored as shown. If none remain,
                    // vipBenefits keeps its previous value.
                    distinctData.filterNot { joinedIdSet.contains(it.skuId) }
                        .run {
                            if (this.isNotEmpty()) {
                                // Items are pushed in list order, so pop() on the stack returns
                                // the last remaining benefit first.
                                val filteredData = Stack<VipBenefitGiftDataObject>().apply {
                                    addAll(this@run)
                                }
                                vipBenefits.value = filteredData
                            }
                        }
                }
            }
        }
    }

    /**
     * Created lazily through ApiServiceFactory.create on the first apiService access. Headers are
     * sent exactly as written.
     */
    internal interface DailyStudyApi {
        @GET("/joint/app/protocol/list")
        @Headers("gateway: 1", "Unsafe: True", "common_params: userId,brandId")
        suspend fun fetchProtocolList(): RespDataJavaBean<ProtocolListEntity>

        @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
        @POST("/stApi/sartreApp/study/today/live")
        suspend fun getLiveStreamWarn(@Body bodyJson: JsonObject): RespDataJavaBean<CourseWarnBean>


        /**
         * The userId default is evaluated at each call from UserManager. loadUnpaidList passes no
         * argument, so the current user is always used.
         */
        @GET("/joint/app/api/productOrder/unpaidList")
        @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
        suspend fun fetchUnpaidCourses(
            @Query("userId") userId: Int = UserManager.getInstance().getUserId()
        ): RespDataJavaBean<UnPaidCourseOrderBean>

        @Headers("gateway: 1", "Unsafe: True", "common_params: userId,channelAppId,version_info")
        @POST("/joint/member/benefits/query")
        suspend fun queryVipBenefits(@Body bodyJson: JsonObject): RespDataJavaBean<List<VipBenefitGiftDataObject>>

        @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
        @GET("/joint/app/experience/enter")
        suspend fun enterExperience(): RespDataJavaBean<Boolean>
    }


    /**
     * 进入体验课
     */
    private suspend fun requestTrailCourseJoin(): RespDataJavaBean<Boolean> {
        // The request runs on the IO dispatcher, and failures are converted to an error bean
        // carrying the network-error string.
        return withContext(Dispatchers.IO) {
            try {
                apiService.enterExperience()
            } catch (e: Exception) {
                e.printStackTrace()
                RespDataJavaBeanError(
                    AppContextHolder.get().getString(R.string.bf_network_error),
                    myException = e
                )
            }
        }
    }

    /**
     * 进入体验课
     */
    fun startJointTrailClass() {
        // Launches the join request in viewModelScope. The result is held in a local only and is
        // not published to any LiveData.
        viewModelScope.launch {
            val result = requestTrailCourseJoin()
        }
    }
}
