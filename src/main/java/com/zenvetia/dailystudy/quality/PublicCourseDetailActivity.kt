package com.zenvetia.dailystudy.quality

import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.zenvetia.calligraphy.base.CommonLoadingDialog
import com.zenvetia.calligraphy.base.AppRuntime as CoreApplication
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.ui.bbs.advertise.AdvertiseDataObject
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.dailystudy.usercenter.entity.NewCourseBean
import kotlinx.coroutines.launch
import app.res2.StringIds

class PublicCourseDetailActivity : ToolbarActivity() {

    private val courseViewModel: PublicCourseViewModel by viewModels()

    private val loadingDialog: DialogFragment by lazy {
        // Not cancelable, so the user cannot dismiss it while a request runs.
        CommonLoadingDialog.newInstance(cancelable = false)
    }

    @JvmField
    @Autowired(name = "courseId")
    var courseId: String = ""

    /**
     * Bound to the extra "courseType", not "entryType"; keeps 0 when absent.
     */
    @JvmField
    @Autowired(name = "courseType")
    var entryType: Int = 0

    //广告流Item数据
    @JvmField
    @Autowired(name = "adItem")
    var advertiseData: AdvertiseDataObject? = null

    private fun checkOrder() {
        //有订单号时用订单号打开支付成功页，否则（或出错时）用课程id
        lifecycleScope.launch {
            try {
                val bean: RespDataJavaBean<NewCourseBean> = courseViewModel.fetchCourseInfo(courseId, entryType)
                // The order number is used only when the call succeeded and it is non-empty; any
                // other result falls back to the course id.
                if (bean.isSuccessDataNotNull && !bean.data?.orderNumber.isNullOrEmpty()) {
                    PublicCoursePaySuccessActivity.startActivity(
                        this@PublicCourseDetailActivity,
                        PublicCoursePaySuccessActivity.requestCode,
                        bean.data!!.orderNumber!!
                    )
                } else {
                    PublicCoursePaySuccessActivity.startActivity(
                        this@PublicCourseDetailActivity,
                        PublicCoursePaySuccessActivity.requestCode,
                        courseId
                    )
                }
            } catch (e: Exception) {
                // Any exception from the fetch still opens the pay success page, keyed by course
                // id.
                PublicCoursePaySuccessActivity.startActivity(
                    this@PublicCourseDetailActivity,
                    PublicCoursePaySuccessActivity.requestCode,
                    courseId
                )
            }
        }
    }

    private fun cancelOrder() {
        lifecycleScope.launch {
            val bean: RespDataJavaBean<String> = courseViewModel.cancelOrder(
                courseViewModel.courseData.value?.orderNumber.toString()
            )
            if (!bean.isSuccessDataNotNull) {
                // On failure the server's message in data is shown, or the localized fallback when
                // data is null.
                ToastUtils.showToast(
                    this@PublicCourseDetailActivity,
                    bean.data ?: CoreApplication.getInstance().context.getString(StringIds.daily_cancel_order_fail)
                )
            }
            //刷新状态
            refreshStatus()
        }
    }
}
