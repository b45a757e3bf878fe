/*
 * Shows a group-chat promotion strip whose buttons act on advertise entries held in
 * MineViewModel.groupConfig. When the host is TUIGroupChatActivity, construction requests that
 * config for the group id stored in DataStore. When the host implements CourseStatusInterface, an
 * observer sets the strip's visibility, records exposure events and may open a check-in guide
 * dialog. Each click finds the entry whose pagePath matches the button, then shares, opens a
 * course page or opens the post editor. The view owns its ViewModelStore, which is cleared on the
 * host's ON_DESTROY.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view

import store.DataStore
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import com.zenvetia.calligraphy.ui.bbs.advertise.AdvertiseDataObject
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.CommonUtils
import com.zenvetia.calligraphy.utils.EventTracker
import com.zenvetia.calligraphy.utils.ShareUtils
import com.tencent.qcloud.tuikit.tuichat.databinding.GroupInviteContentBinding
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIGroupChatActivity
import com.tencent.qcloud.tuikit.tuichat.ui.page.vm.CourseStatusInterface
import com.tencent.qcloud.tuikit.tuichat.ui.page.vm.MineViewModel
import app.userinfo.CacheStore
import app.userinfo.UserManager
import router.RouteNavigator
import web.WebPageBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GroupInviteView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    ViewModelStoreOwner {
    /**
     * The view is its own ViewModelStoreOwner, so its view model lives only as long as this store.
     * The store is cleared when the host lifecycle is destroyed.
     */
    override val viewModelStore = ViewModelStore()

    lateinit var binding: GroupInviteContentBinding
    /**
     * Resolved from this view's own store, so it must be declared after viewModelStore; property
     * initializers run in source order before the init block.
     */
    private val vm = ViewModelProvider(this).get(MineViewModel::class.java)

    init {
        // Runs before the lifecycle observer is added and depends on vm already being initialized.
        initView(context, attrs, defStyleAttr)
        (context as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) viewModelStore.clear()
        })
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Inflates with attachToParent true, so the content becomes this FrameLayout's child.
        binding = GroupInviteContentBinding.inflate(LayoutInflater.from(context), this, true)
        binding.invite.setOnClickListener {

            AndroidUtils.preventDoubleClick(it)
            EventTracker.recordAction("app69", "page1001")
            // Does nothing when the current config has no entry with pagePath "share".
            onAdvertiseClick("share")
        }
        binding.course.setOnClickListener {
            AndroidUtils.preventDoubleClick(it)
            onAdvertiseClick("courseList")
        }
        binding.taskSubmit.setOnClickListener {
            AndroidUtils.preventDoubleClick(it)
            EventTracker.recordAction("app71", "page1001")
            onAdvertiseClick("taskSubmit")
        }

        // The config request is only made for this host type, so other hosts show whatever
        // groupConfig already holds.
        if (context is TUIGroupChatActivity) {
            // A missing, non-String or empty GroupId skips the config request.
            val id = DataStore.getInstance().get("GroupId") as? String
            if (!id.isNullOrEmpty()) vm.getGroupConfig(id)
        }
        val groupConfig = vm.groupConfig
        // Without CourseStatusInterface nothing observes groupConfig, so the strip keeps its
        // layout-default visibility and no exposure events or guide dialog occur.
        if (context is CourseStatusInterface) {
            val owner = context.thisLifeCycleOwner
            groupConfig.observe(owner) { config ->
                binding.groupInviteCylt.visibility = if (!config.isNullOrEmpty()) VISIBLE else GONE
                if (!config.isNullOrEmpty()) {
                    EventTracker.recordAction("app68", "page1001")
                    EventTracker.recordAction("app72", "page1001")
                    EventTracker.recordAction("app70", "page1001")
                }
                // Reads the live value rather than the emitted config, and runs on every emission,
                // so the guide check repeats each time the config changes.
                vm.groupConfig.value?.firstOrNull { advertise -> advertise.pagePath == "taskSubmit" }
                    ?.let { advertise ->
                        EventTracker.recordActions(
                            "1003",
                            "6000",
                            advertise.pageParam?.optInt("activityId").toString()
                        )
                        // Show the check-in guide unless this user's flag is already set
                        if (!CacheStore.getBoolean("checkin_activity_guide_flag_${UserManager.getInstance().userId}", false)) {
                            // A missing pageParam passes activityId 0 and an empty topicName to
                            // the dialog route.
                            RouteNavigator.getInstance().build("/app/CheckInStepOneGuideDialog")
                                .withInt("bundleDataExt", advertise.pageParam?.optInt("activityId") ?: 0)
                                .withString("bundleDataExt1", advertise.pageParam?.optString("topicName") ?: "")
                                .navigation(context).let { result ->
                                    val dialog = result as? DialogFragment
                                    // The guide is shown only when the host is a FragmentActivity
                                    // and the route returns a DialogFragment; otherwise the result
                                    // is dropped.
                                    val fragmentManager = (context as? FragmentActivity)?.supportFragmentManager
                                    if (fragmentManager != null && dialog != null) {
                                        CommonUtils.showDialogIfNotShowing(
                                            dialog,
                                            fragmentManager
                                        )
                                    }
                                }
                        }
                    }
            }
        }
    }

    private fun onAdvertiseClick(pagePath: String) {
        // Takes only the first entry with a matching pagePath; with a null config or no match the
        // click has no effect.
        vm.groupConfig.value?.firstOrNull { advertise: AdvertiseDataObject -> advertise.pagePath == pagePath }
            ?.let { advertise ->
                when (advertise.pagePath) {
                    "share" -> {
                        // This is tied to viewModelScope, so destroying the host cancels a pending
                        // share request.
                        vm.viewModelScope.launch {
                            // A missing pageParam or activityId sends -1 to the share request.
                            val reqShareI = vm.reqShareInfo(advertise.pageParam?.optInt("activityId")?:-1)
                            // Switches to the main thread before building the share, so getBitmap
                            // is also called there.
                            withContext(Dispatchers.Main) {
                                if (reqShareI.isSuccessDataNotNull) {
                                    reqShareI.value?.let { share ->
                                        ShareUtils.share(
                                            context,
                                            share.optString("title"),
                                            share.optString("subTitle"),
                                            share.optString("h5Url"),
                                            vm.getBitmap(binding.root.context, share.optString("pic"))
                                        )
                                    }
                                }
                            }
                        }
                        // Recorded right after the launch, before the share request completes, so
                        // it is logged even if the request fails.
                        EventTracker.recordActions(
                            "1002",
                            "6000",
                            advertise.pageParam?.optInt("activityId").toString()
                        )
                    }

                    "courseList" -> {
                        CommonUtils.scope.launch {
                            val courseBean =
                                vm.getGroupRecommendCourse(
                                    advertise.pageParam?.optInt("skuId") ?: 0
                                )
                            if (courseBean.isSuccessDataNotNull) {
                                // Only isJp equal to 0 opens the chain URL in a web page; any
                                // other value, including a null value, goes to
                                // QualityCourseActivity.
                                if (courseBean.value?.isJp == 0) {
                                    WebPageBuilder().setUrl(courseBean.value?.chainUrl ?: "")
                                        .navigate()
                                } else {
                                    EventTracker.recordAction("app67", "page1001")
                                    RouteNavigator.getInstance()
                                        .build("/app/QualityCourseActivity").navigation(context)

                                }


                            } else {
                                // A failed or empty course request also falls back to the course
                                // list page.
                                EventTracker.recordAction("app67", "page1001")
                                RouteNavigator.getInstance().build("/app/QualityCourseActivity")
                                    .navigation(context)
                            }
                        }
                        // Like the share case, this event is recorded without waiting for the
                        // course request.
                        EventTracker.recordActions(
                            "1001",
                            "6000",
                            advertise.pageParam?.optInt("activityId").toString()
                        )

                    }

                    "taskSubmit" -> {
                        // Opens the post editor with the entry's activityId (-1 if missing), its
                        // topicName (empty if missing) and a fixed check-in marker.
                        RouteNavigator.getInstance().build("/newbbs/SendStationPostActivity")
                            .withInt("activityId", advertise.pageParam?.optInt("activityId") ?: -1)
                            .withString("topicName", advertise.pageParam?.optString("topicName") ?: "")
                            .withString("bundleDataExt4", "CHECKIN_TYPE")
                            .navigation(getContext())
                        EventTracker.recordActions(
                            "1004",
                            "6000",
                            advertise.pageParam?.optInt("activityId").toString()
                        )
                    }
                }

            }
    }

    override fun onDetachedFromWindow() {
        // The store is cleared when the host is destroyed, so a reattached view keeps working.
        super.onDetachedFromWindow()
    }
}
