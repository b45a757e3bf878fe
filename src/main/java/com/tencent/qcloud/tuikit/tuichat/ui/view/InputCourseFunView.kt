/*
 * A FrameLayout above the chat input that shows up to four shortcut buttons (live, today's course,
 * service evaluation, course material) and hides itself when none of them is visible. The
 * constructor inflates the binding and then takes one of two setup paths based on
 * AppConfig.isSiteApp. The site path observes MineViewModel's live reminder, then requests it with
 * the stored group id. The other path reads NPS and course data from the host activity's
 * courseStatusViewModel. Each update method sets one button's visibility and click handler, then
 * calls changeRootView so the root follows the buttons.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.arouterservice.LiveRoomService
import com.zenvetia.calligraphy.base.DialogCallback
import com.zenvetia.calligraphy.base.DialogClosedFragment
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.bean.CourseDataBean
import com.zenvetia.calligraphy.base.bean.CourseWarnBean
import com.zenvetia.calligraphy.base.bean.NpsEntity
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.TimeUtils
import com.zenvetia.calligraphy.utils.showDialog
import com.tencent.qcloud.tuikit.tuichat.databinding.InputCourseFunBinding
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIGroupChatActivity
import com.tencent.qcloud.tuikit.tuichat.ui.page.vm.CourseStatusInterface
import com.tencent.qcloud.tuikit.tuichat.ui.page.vm.MineViewModel

import store.DataStore
import app.res.common.AnimIds
import router.RouteNavigator

/**
 * 聊天输入区上方的快捷入口View（直播、今日课程、服务评价、课程资料）
 */
class InputCourseFunView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),ViewModelStoreOwner {

    /**
     * Resolved lazily through the router on first click; the cast yields null if the route does
     * not return a LiveRoomService.
     */
    val liveRoomService: LiveRoomService? by lazy {
        RouteNavigator.getInstance().build("/app/JumpLiveRoom").navigation(context) as? LiveRoomService
    }

    /**
     * The view is its own ViewModelStoreOwner, so MineViewModel lives in this store rather than
     * the activity's. The store is cleared in onDetachedFromWindow.
     */
    private var mViewModelStore: ViewModelStore = ViewModelStore()

    override val viewModelStore: ViewModelStore
        get() = mViewModelStore
    lateinit var binding: InputCourseFunBinding
    /**
     * Initializers run in declaration order, so mViewModelStore is already set when
     * ViewModelProvider(this) reads viewModelStore, and vm exists before init calls initView.
     */
    private val vm: MineViewModel = ViewModelProvider(this).get(MineViewModel::class.java)

    init {
        initView(context, attrs, defStyleAttr)
    }

    /**
     * 控制View显隐
     */
    private fun changeRootView() {
        // The root is shown if any one of the four buttons is VISIBLE; INVISIBLE counts as hidden.
        // For example, only courseData VISIBLE still makes the root VISIBLE.
        val liveViewShow = binding.btnLive.visibility == VISIBLE
        val courseShow = binding.todayCourse.visibility == VISIBLE
        val npsShow = binding.serviceAppraise.visibility == VISIBLE
        val dataShow = binding.courseData.visibility == VISIBLE
        binding.root.visibility = if (liveViewShow || courseShow || npsShow || dataShow) VISIBLE else GONE
    }

    private fun initSiteOnline(){
        val context = context
        // Setup happens only when the host context implements CourseStatusInterface; otherwise the
        // buttons keep their layout defaults.
        if (context is CourseStatusInterface) {
            // A null bean hides the live button. The click listener is rebuilt on each emission,
            // so it always uses the latest bean. courseType becomes 1 when payType is "PAY", and
            // courseId falls back to "0".
            vm.liveRemindEntity.observe(context.thisLifeCycleOwner) { bean ->
                binding.btnLive.visibility = if (bean != null) VISIBLE else GONE
                binding.btnLive.setOnClickListener {
                    RouteNavigator.getInstance().build( "/app/LivePlayActivity")
                        .withString("courseId", bean?.courseId ?: "0")
                        .withInt("courseType",if (bean?.payType == "PAY") 1 else 0)
                        .withInt("liveType", 0)
                        .navigation()
                }
                changeRootView()
            }
            // The observer is registered before the request so the result reaches it. Without a
            // stored GroupId, nothing is requested.
            val groupId = DataStore.getInstance().get("GroupId") as String? ?: return
            vm.findSiteIdByImGroupId(groupId)
        }
    }
    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {

        binding = InputCourseFunBinding.inflate(LayoutInflater.from(context),this, true)
        val isSite = AppConfig.isSiteApp()
        if (isSite){
            initSiteOnline()
        }else {
            initOnlineCourse()
        }
    }

    private fun updateCourseDataView(value:List<CourseDataBean>?){
        // Only the first element is used. If isMaterialNum is false, the method returns before
        // changeRootView, leaving visibility untouched.
        if (value.isNullOrEmpty()) return
        val data = value[0]
        if (!data.isMaterialNum) return
        binding.courseData.visibility = VISIBLE
        binding.courseData.setOnClickListener {
            // The group id is read at click time and defaults to an empty string.
            val groupId: String =
                DataStore.getInstance()
                    .get("GroupId", "")
            RouteNavigator.getInstance().build("/app/CourseDataListActivity")
                .withParcelable("bundleData", data)
                .withString("bundleDataExt", groupId)
                .navigation()
            StatisticsHelper.recordActions(
                "click_ziliao", "classgroup_page",
                arrayOf(
                    groupId,
                    data.productPackageName.toString()
                )
            )
        }
        changeRootView()
    }

    private fun updateCourseWarnView(value:CourseWarnBean?){
        if (value == null ) return
        // Only cardType 1 shows the live button; any other value hides it.
        binding.btnLive.visibility = if (value.cardType == 1) VISIBLE else GONE
        binding.btnLive.setOnClickListener {
            val recordKey: String
            val page: String
            if (context is TUIGroupChatActivity){
                recordKey = "click_living_group"
                page = "classgroup_page"
            }else{
                recordKey = "click_living_teacher"
                page = "myteachers_page"
            }
            StatisticsHelper.recordActions(recordKey, page,
                arrayOf(
                    "${value.roundId},${value.liveId}"
                )
            )
            // The payload is sent to enterRoom as a JSON string. msgSubType is fixed to "PAID",
            // and courseStartDate is converted with TimeUtils.toTimestamp.
            val bundle = JsonObject().apply {
                addProperty("liveId", value.liveId)
                addProperty("liveType", value.liveType)
                addProperty("roundId", value.roundId)
                addProperty("courseName", value.courseName)
                addProperty("brandId", value.brandId)
                addProperty("msgSubType", "PAID")
                val timeStamp = TimeUtils.toTimestamp(value.courseStartDate)
                addProperty("courseStartDate", timeStamp)
            }
            // If the service could not be resolved, the click only records statistics.
            liveRoomService ?.enterRoom(bundle.toString())

        }
        changeRootView()
    }
    private fun updateNpsView(value:NpsEntity?){
        if (value == null) return
        if (value.productPackageList.isNullOrEmpty()) return
        // The button is shown only inside TUIGroupChatActivity, and only when at least one product
        // package exists.
        binding.serviceAppraise.visibility = if (context is TUIGroupChatActivity) VISIBLE else GONE
        binding.serviceAppraise.setOnClickListener {
            val recordKey: String
            val page: String
            if (context is TUIGroupChatActivity) {
                recordKey = "click_evaluation_group"
                page = "classgroup_page"
            } else {
                recordKey = "click_evaluation_teacher"
                page = "myteachers_page"
            }
            // In group chat the label uses the activity's groupName; otherwise it uses the first
            // package's rosterName.
            val className =
                if (context is TUIGroupChatActivity) (context as TUIGroupChatActivity).groupName else value.productPackageList!![0].rosterName
            StatisticsHelper.recordActions(
                recordKey, page,
                arrayOf(
                    className + "," + value.productPackageList!![0].productPackageName
                )
            )
            // Nothing is shown if the route does not return a DialogClosedFragment or the context
            // is not a FragmentActivity.
            val dialog = RouteNavigator.getInstance().build("/app/NpsDialogFragment")
                .withParcelable("bundleData", value.productPackageList!![0])
                .withParcelableArrayList("bundleDataExt", ArrayList(value.starsList ?: emptyList()))
                .navigation(context) as? DialogClosedFragment
            (context as? FragmentActivity)?.supportFragmentManager?.let { manager ->
                dialog?.let { d ->
                    showDialog(d, manager)
                    // Once the evaluation is submitted, the button is hidden and the root
                    // visibility is recomputed.
                    d.setCloseListener(object : DialogCallback {
                        override fun submitDialog() {
                            binding.serviceAppraise.visibility = GONE
                            changeRootView()
                        }

                    })
                }
            }
        }

        changeRootView()

    }

    private fun updateTodayCourse(key:Int){
        // The button needs a positive key and a group chat host. For example, key 0 gives GONE.
        binding.todayCourse.visibility = if (key > 0 && context is TUIGroupChatActivity) VISIBLE else GONE
        binding.todayCourse.setOnClickListener {
            val groupId: String =
                DataStore.getInstance()
                    .get("GroupId", "")
            RouteNavigator.getInstance().build("/app/TodayCourseListDialog")
                .withTransition(AnimIds.slide_from_bottom, AnimIds.slide_out_bottom)
                .withInt("bundleData", key)
                .withString("bundleDataExt", groupId)
                .navigation(context)
            StatisticsHelper.recordAction(
                "6", "classgroup_page",groupId
            )
        }
        changeRootView()
    }

    fun initOnlineCourse(){
        val context = context
        if (context is CourseStatusInterface) {
            val courseStatusViewModel = context.courseStatusViewModel
            // The value is captured locally, so both requests below use it even after the first
            // removal of the key from DataStore.
            val skipRoundId = DataStore.getInstance()
                .get("IM_SKIP_ROUND_ID", 0)
            updateTodayCourse(skipRoundId)
            // If NPS data is already loaded, it is applied directly. Otherwise the observer is
            // registered first, and a request is made only for a positive round id.
            if (courseStatusViewModel.npsEntity.value == null) {
                courseStatusViewModel.npsEntity.observe(context.thisLifeCycleOwner) { value->updateNpsView(value) }
                if (skipRoundId > 0) {
                    courseStatusViewModel.reqNpsData(skipRoundId)
                    // Removing the key keeps later views from repeating the request for the same
                    // round.
                    DataStore.getInstance().remove("IM_SKIP_ROUND_ID")
                }
            }else{
                updateNpsView(courseStatusViewModel.npsEntity.value)
            }
            // Course data follows the same pattern: apply the cached value, or observe and then
            // request.
            if (courseStatusViewModel.courseData.value == null) {
                courseStatusViewModel.courseData.observe(context.thisLifeCycleOwner) { value-> updateCourseDataView(value) }
                if (skipRoundId > 0) {
                    courseStatusViewModel.getPackageCourseData(skipRoundId)
                    DataStore.getInstance()
                        .remove("IM_SKIP_ROUND_ID")
                }
            }else{
                updateCourseDataView(courseStatusViewModel.courseData.value)
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Clearing the store before super ends this view's MineViewModel when the view leaves the
        // window.
        viewModelStore.clear()
        super.onDetachedFromWindow()
    }

}
