/*
 * Shows three activity entry tiles (clock-in, calendar and rank) and opens the page for whichever
 * tile is tapped, using a group configuration list held in MineViewModel. The view acts as its own
 * ViewModelStoreOwner, so the view model lives in a private store that is cleared on detach.
 * During construction the config is requested only when the host is a TUIGroupChatActivity and
 * DataStore holds a non-empty "GroupId". Updates are observed only when the host also implements
 * CourseStatusInterface. Taps read the latest config value, find the entry whose pagePath matches
 * the tile, and navigate with that entry's activityId.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view

import store.DataStore
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.EventTracker
import com.tencent.qcloud.tuikit.tuichat.databinding.InputInviteFunBinding
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIGroupChatActivity
import com.tencent.qcloud.tuikit.tuichat.ui.page.vm.CourseStatusInterface
import com.tencent.qcloud.tuikit.tuichat.ui.page.vm.MineViewModel
import com.alibaba.android.arouter.launcher.ARouter

class InputInviteFunView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewModelStoreOwner {

    lateinit var binding: InputInviteFunBinding

    private val mViewModelStore = ViewModelStore()
    override val viewModelStore: ViewModelStore get() = mViewModelStore
    /**
     * Property initializers run in declaration order, so this must stay below mViewModelStore, or
     * ViewModelProvider(this) would read an uninitialized store. The init block below also depends
     * on vm already being set.
     */
    private val vm = ViewModelProvider(this).get(MineViewModel::class.java)

    init {
        initView(context, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {

        binding = InputInviteFunBinding.inflate(LayoutInflater.from(context), this, true)
        // The tap event is recorded before the lookup, so it is logged even when onAdvertiseClick
        // finds no matching config entry and does nothing.
        binding.clockLayout.setOnClickListener {
            AndroidUtils.handleViewClick(it)
            EventTracker.recordAction("app77", "page1001")
            onAdvertiseClick("checkInActivity")
        }
        binding.calendarLayout.setOnClickListener {
            AndroidUtils.handleViewClick(it)
            EventTracker.recordAction("app73", "page1001")
            onAdvertiseClick("checkCalendar")
        }
        binding.rankLayout.setOnClickListener {
            AndroidUtils.handleViewClick(it)
            EventTracker.recordAction("app75", "page1001")
            onAdvertiseClick("checkRank")
        }

        if (context is TUIGroupChatActivity) {
            val groupID = DataStore.getInstance()["GroupId"] as? String
            if (!groupID.isNullOrEmpty()) {
                vm.getGroupConfig(groupID)
            }
        }

        // The observer is bound to the host's lifecycle owner, not the view's, so it stays active
        // for the host's lifetime. Without this interface nothing is observed here.
        val liveRoomLifeCycle = (context as? CourseStatusInterface)

        liveRoomLifeCycle?.let {
            vm.groupConfig.observe(it.thisLifeCycleOwner) {

                // Both a null list and an empty list hide the invite status area.
                binding.inviteStatus.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE

                if (!it.isNullOrEmpty()) {
                    EventTracker.recordAction("app74", "page1001")
                    EventTracker.recordAction("app76", "page1001")
                    EventTracker.recordAction("app78", "page1001")

                }

                // Only the first "taskSubmit" entry is reported. If its pageParam is null, the
                // safe-call chain yields null and the recorded id becomes the text "null".
                vm.groupConfig.value?.let {
                    val advertise = it.find { it.pagePath == "taskSubmit" }
                    advertise?.let {
                        EventTracker.recordActions(
                            "1003",
                            "6000",
                            it.pageParam?.optInt("activityId").toString()
                        )
                    }
                }
            }
        }


    }


    /**
     * type must equal a pagePath in the current config. When the value is null or no entry
     * matches, the method returns without navigating or recording.
     */
    private fun onAdvertiseClick(type: String) {
        vm.groupConfig.value?.let {
            val advertise = it.find { it.pagePath == type } ?: return
            when (advertise.pagePath) {
                "checkInActivity" -> {
                    ARouter.getInstance()
                        .build("/newbbs/ClockInTopicActivity")
                        .withInt("activityId", advertise.pageParam?.optInt("activityId") ?: 0)
                        .navigation(this.context)
                    EventTracker.recordActions(
                        "1007",
                        "6000",
                        advertise.pageParam?.optInt("activityId").toString()
                    )
                }
                "checkCalendar" -> {
                    val map = hashMapOf<String, Any>()
                    map["activityId"] = advertise.pageParam?.optInt("activityId") ?: -1
                    bridge.RouterDispatcher.instance.open(bridge.RouteRequest("/punch_detail", map))
                    EventTracker.recordActions(
                        "1005",
                        "6000",
                        advertise.pageParam?.optInt("activityId").toString()
                    )
                }
                "checkRank" -> {
                    val map = hashMapOf<String, Any>()
                    map["activityId"] = advertise.pageParam?.optInt("activityId") ?: -1
                    bridge.RouterDispatcher.instance.open(bridge.RouteRequest("/punch_ranklist", map))
                    EventTracker.recordActions(
                        "1006",
                        "6000",
                        advertise.pageParam?.optInt("activityId").toString()
                    )
                }
            }
        }
    }


    override fun onDetachedFromWindow() {
        // The store is cleared before super runs. This releases MineViewModel together with the
        // view.
        viewModelStore.clear()
        super.onDetachedFromWindow()
    }


}
