/*
 * Shows a card for a paid course that is taken from the host's courseStatusViewModel.courseWarn.
 * Tapping it asks a live-room service to enter the room. The course data is owned by the host
 * through CourseStatusInterface, not by this view. If the host does not implement that interface,
 * the card is never filled. The close button only hides this view's root.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.arouterservice.LiveRoomService
import com.zenvetia.calligraphy.base.bean.CourseWarnBean
import com.zenvetia.calligraphy.utils.EventTracker
import com.zenvetia.calligraphy.utils.TimeUtils
import com.tencent.qcloud.tuikit.tuichat.databinding.ChatOnlineCourseBinding
import com.tencent.qcloud.tuikit.tuichat.ui.page.vm.CourseStatusInterface
import com.alibaba.android.arouter.launcher.ARouter

class OnlineCourseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewModelStoreOwner {

    lateinit var binding: ChatOnlineCourseBinding

    private val mViewModelStore = ViewModelStore()
    override val viewModelStore: ViewModelStore get() = mViewModelStore

    /**
     * The service is resolved lazily through an ARouter route on the first tap. If the route does
     * not yield a LiveRoomService, the value is null and taps do nothing.
     */
    val liveRoomService: LiveRoomService? by lazy { ARouter.getInstance().build("/app/JumpLiveRoom").navigation(context) as? LiveRoomService }

    init {
        initView(context, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        binding = ChatOnlineCourseBinding.inflate(LayoutInflater.from(context), this, true)
        binding.courseClosed.setOnClickListener {
            // This hides the card only until updateView runs again. A later courseWarn update with
            // cardType 1 makes it visible again.
            binding.root.visibility = View.GONE
        }
        initOnlineCourse()
    }

    /**
     * A null bean leaves the card exactly as it was.
     */
    private fun updateView(courseWarnBean: CourseWarnBean?) {
        courseWarnBean?.let { data ->
            binding.courseName.text = data.courseName
            binding.courseDate.text = TimeUtils.format(TimeUtils.parseToMillis(data.courseStartDate), "MM月dd日 HH:mm")
            binding.gotoCourse.setOnClickListener {
                EventTracker.recordActions(
                    "click_gotoclass",
                    "classgroup_page", data.roundId.toString()
                )
                val jsonObject = JsonObject()
                jsonObject.addProperty("liveId", data.liveId)
                jsonObject.addProperty("liveType", data.liveType)
                jsonObject.addProperty("roundId", data.roundId)
                jsonObject.addProperty("courseName", data.courseName)
                jsonObject.addProperty("brandId", data.brandId)
                jsonObject.addProperty("msgSubType", "PAID")
                // The start date is sent as epoch milliseconds, parsed from the bean's stored
                // value.
                jsonObject.addProperty("courseStartDate", TimeUtils.parseToMillis(data.courseStartDate))

                liveRoomService?.enterRoom(jsonObject.toString())
            }
            // Only cardType 1 shows the card, and any other value hides it. The exposure event
            // below fires only when the card is shown.
            binding.root.visibility = if (data.cardType == 1) View.VISIBLE else View.GONE
            if (binding.root.visibility == View.VISIBLE)
                EventTracker.recordActions(
                    "classgroup_living_card",
                    "classgroup_page", data.roundId.toString()
                )
        }
    }

    fun initOnlineCourse() {
        val courseStatusInterface = (context as? CourseStatusInterface) ?: return
        // With no cached value, the observer is registered first and then the fetch is started, so
        // the result reaches updateView. With a cached value, the card is drawn once and no
        // observer is added, so later changes are not shown.
        if (courseStatusInterface.courseStatusViewModel.courseWarn.value == null) {
            courseStatusInterface.courseStatusViewModel.courseWarn.observe(courseStatusInterface.thisLifeCycleOwner) { courseWarnBean ->
                updateView(courseWarnBean)
            }
            courseStatusInterface.courseStatusViewModel.getCourseStatus()
        } else updateView(courseStatusInterface.courseStatusViewModel.courseWarn.value)
    }

    override fun onDetachedFromWindow() {
        // This clears only this view's own store. The course view model belongs to the host and is
        // not affected.
        viewModelStore.clear()
        super.onDetachedFromWindow()
    }
}
