/*
 * A FrameLayout that shows up to three quick-reply phrases loaded by a MineViewModel, which it
 * keeps in its own ViewModelStore. Construction inflates the layout and, if the host context
 * implements CourseStatusInterface, observes the reply list on the host's lifecycle owner and
 * attaches one shared click listener. setImId starts the load and stores the callback that
 * receives a tapped phrase. A tap sends the phrase, may add a friend, and hides the reply row.
 * Clearing the store on detach releases the ViewModel.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.zenvetia.calligraphy.arouterservice.LiveRoomService
import com.zenvetia.calligraphy.base.bean.ContactBean
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.tencent.qcloud.tuikit.tuichat.databinding.QuickReplyContentBinding
import com.tencent.qcloud.tuikit.tuichat.ui.page.vm.CourseStatusInterface
import com.tencent.qcloud.tuikit.tuichat.ui.page.vm.MineViewModel
import store.DataStore
import com.alibaba.android.arouter.launcher.ARouter

class QuickReplayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), ViewModelStoreOwner {
    /**
     * Declared before vm because property initializers run in order, and vm's ViewModelProvider
     * reads viewModelStore during construction.
     */
    private val mViewModelStore = ViewModelStore()

    /**
     * Acts only when four things hold: the context is a CourseStatusInterface, its iMViewModel is
     * non-null, DataStore holds a ContactBean under "need_add_friend", and that bean's
     * needAddFriend is true. In every other case nothing happens.
     */
    private fun addFriend() {
        (context as? CourseStatusInterface)?.let { csi ->
            csi.iMViewModel?.let { vm ->
                (DataStore.getInstance().get("need_add_friend") as ContactBean?)?.let { bean ->
                    if (bean.needAddFriend) {
                        vm.addFriends(bean)
                    }
                }
            }

        }
    }

    // Live room service resolved through the router path
    val liveRoomService by lazy {
        // Resolved on first access and then cached; a navigation result that is not a
        // LiveRoomService gives null.
        ARouter.getInstance().build("/app/JumpLiveRoom").navigation(context) as? LiveRoomService
    }
    override val viewModelStore get() = mViewModelStore

    private val vm = ViewModelProvider(this).get(MineViewModel::class.java)

    fun setImId(imId: String, callback: SendTextCallback) {
        // Results arrive through the quickReplyData observer set up during construction, not
        // through this call.
        vm.getQuickReply(imId)
        sendTextCallback = callback
    }

    override fun onDetachedFromWindow() {
        // Clearing the store triggers the ViewModel's onCleared before the view leaves the window.
        viewModelStore.clear()
        super.onDetachedFromWindow()
    }

    lateinit var binding: QuickReplyContentBinding
    private var sendTextCallback: SendTextCallback? = null
    private fun initQuickReply() {
        (context as? CourseStatusInterface)?.let {
            // The observer is tied to the host's lifecycle, so updates stop when the host is
            // destroyed. A null or empty list is ignored and leaves the row as it was. For
            // example, ["Hi", "Thanks"] shows the first two views, and the third gets null text
            // and is hidden.
            vm.quickReplyData.observe(it.thisLifeCycleOwner) { data ->
                if (data.isNullOrEmpty()) return@observe
                StatisticsHelper.recordAction("20", "xiaoxiliaotian_page")
                binding.quickReplyCylt.isVisible = true
                binding.quickReplyOne.text = data.getOrNull(0)
                binding.quickReplyTwo.text = data.getOrNull(1)
                binding.quickReplyThree.text = data.getOrNull(2)
                binding.quickReplyOne.isVisible = !data.getOrNull(0).isNullOrEmpty()
                binding.quickReplyTwo.isVisible = !data.getOrNull(1).isNullOrEmpty()
                binding.quickReplyThree.isVisible = !data.getOrNull(2).isNullOrEmpty()
            }
            // A tap on empty text skips sending and addFriend, but it still hides the row and
            // records action "21" with that text.
            val click = View.OnClickListener {
                val tv = (it as? TextView)?.text?.toString()
                if (!tv.isNullOrEmpty()) {
                    sendTextCallback?.send(tv)
                    addFriend()
                }
                binding.quickReplyCylt.isVisible = false
                StatisticsHelper.recordAction("21", "xiaoxiliaotian_page", tv)
            }
            binding.quickReplyOne.setOnClickListener(click)
            binding.quickReplyTwo.setOnClickListener(click)
            binding.quickReplyThree.setOnClickListener(click)
        }
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Attaches the inflated layout to this view; it must run before initQuickReply, which uses
        // binding.
        binding =
            QuickReplyContentBinding.inflate(LayoutInflater.from(context), this, true)
        initQuickReply()
    }

    /**
     * Placed after vm and sendTextCallback so that both are initialized before initQuickReply
     * runs.
     */
    init {
        initView(context, attrs, defStyleAttr)
    }


    /**
     * Implemented by the host to receive the phrase the user tapped.
     */
    interface SendTextCallback {
        fun send(text: String)
    }

}
