/*
 * Shows the teacher list loaded by ImViewModel and opens a one-to-one IM chat with the tapped
 * teacher. Each teacher entry is merged with the cached conversation that has its IM user id,
 * which fills in the last message, unread count, do-not-disturb flag and time. A one-shot observer
 * re-merges the list when sessions first arrive. Later conversation updates are patched into the
 * existing rows in place. A tap opens a chat only while TUILogin reports a logged-in user.
 */
package com.zenvetia.im

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenvetia.appblogic.databinding.ActiityGroupListBinding
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.OnItemClickListener2
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.im.adapter.ImTeacherListAdapter
import com.zenvetia.im.entity.TeacherListEntity
import com.zenvetia.im.service.GroupChatNavigator
import com.zenvetia.im.vm.ImViewModel
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import viewbinding.ViewBindingDelegate
import app.common.ToastUtils
import store.DataStore

@Route(path = "/applogic/ImTeacherListActivity")
class ImTeacherListActivity : BaseActivity() {

    private val mViewBinding: ActiityGroupListBinding by ViewBindingDelegate(ActiityGroupListBinding::class.java, this)
    private val viewModel: ImViewModel by lazy {
        ViewModelProvider(this@ImTeacherListActivity)[ImViewModel::class.java]
    }
    private var adapter: ImTeacherListAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(mViewBinding.root)
        super.onCreate(savedInstanceState)
        StatisticsHelper.recordAction("myteachers_show", "myteachers_page")
        initView()
        // Nothing is returned here; the result reaches the teacher LiveData observer registered in
        // initView.
        refreshData()
    }

    private fun refreshData() {
        viewModel.loadTeacherList()
    }

    private fun initView() {
        mViewBinding.tvTitle.text = "我的班主任"
        mViewBinding.tvEmpty.text = "暂未分配班主任"
        mViewBinding.ivBack.setOnClickListener {
            finish()
        }
        adapter = ImTeacherListAdapter(this)

        mViewBinding.recycler.apply {
            layoutManager = LinearLayoutManager(this@ImTeacherListActivity)
            adapter = this@ImTeacherListActivity.adapter
        }
        adapter?.setListener(object : OnItemClickListener2 {
            override fun onItemLongClick(view: View, position: Int): Boolean {
                return true
            }

            // Without an IM login this only shows a toast, so no chat screen is opened.
            override fun onItemClick(view: View, position: Int) {
                if (!TUILogin.isUserLogined()) {
                    ToastUtils.showToast(this@ImTeacherListActivity, "im未登录，请退出app重新进入")
                    return
                }
                adapter?.getItem(position)?.let {
                    StatisticsHelper.recordAction("click_teacher_card", "myteachers_page")
                    // The roundId is stored under IM_SKIP_ROUND_ID before navigating. A null
                    // imUserId or rosterName is passed as an empty string.
                    DataStore.getInstance().put("IM_SKIP_ROUND_ID", it.roundId)
                    GroupChatNavigator.openC2CChat(it.imUserId ?: "", it.rosterName ?: "")
                }
            }
        })
        viewModel.getTeacherLiveData().observe(this) {
            // A null or empty list shows the empty layout but is still handed to the adapter. The
            // refresh spinner is stopped in every case.
            mViewBinding.emptyLayout.isVisible = it.isNullOrEmpty()
            updateTeacherList(it)
            mViewBinding.smartRefreshLayout.finishRefresh()
        }
        viewModel.getSessionLiveData().observe(this) {
            // The merge happens once. The first non-empty session list re-merges the current
            // teacher list, then every observer this activity has on the session LiveData is
            // removed.
            if (it.isNullOrEmpty().not()) {
                viewModel.getTeacherLiveData().value?.let { courseList ->
                    updateTeacherList(
                        courseList
                    )
                }
                viewModel.getSessionLiveData().removeObservers(this)
            }
        }
        viewModel.getNewConversationLiveData().observe(this) {
            if (it.isNullOrEmpty().not()) {
                lifecycleScope.launch {
                    loadConversations(it)
                }
            }
        }
    }

    /**
     * The merge is a suspend function, so it runs on lifecycleScope and is cancelled with the
     * activity.
     */
    private fun updateTeacherList(list: List<TeacherListEntity>?) {
        lifecycleScope.launch {
            updateC2CChatList(list)
        }
    }

    /**
     * Matches ConversationInfo.id against each row's imUserId through a map built from dataList.
     * If ids are duplicated, the last conversation in dataList wins.
     */
    private suspend fun loadConversations(dataList: List<ConversationInfo>) {
        val needUpdateIndex = mutableListOf<Int>()
        withContext(Dispatchers.Main) {
            var item: TeacherListEntity
            dataList.associateBy { it.id }.also { idsMap ->
                adapter?.originList?.forEachIndexed { index, e ->
                    idsMap[e.imUserId]?.let {
                        // If the adapter has no item at this index, the whole withContext block
                        // ends. The indices collected so far are still notified.
                        item = adapter?.getItem(index) ?: return@withContext
                        item.showDisturb = it.isShowDisturbIcon
                        // The preview is the nickname, a full-width colon and the text, so
                        // nickname A with text hi gives A：hi. With no nickname the preview is
                        // empty, even when text exists.
                        item.lastMsg = if (it.lastMessage?.nickName.isNullOrEmpty()) ""
                        else "${it.lastMessage?.nickName}：${it.lastMessage?.textElem?.text ?: ""}"
                        item.unread = it.unRead
                        item.lasMsgTime = it.lastMessageTime
                    }
                    // The index is recorded for every row visited, whether or not a conversation
                    // matched it.
                    needUpdateIndex.add(index)
                }
            }
        }
        // Each recorded row is refreshed on its own once the withContext block has finished.
        needUpdateIndex.forEach {
            adapter?.notifyItemChanged(it)
        }
    }

    /**
     * Fills each entry in place from the session the view model holds for its imUserId, then gives
     * the whole list to the adapter and redraws everything. Entries with a null or empty imUserId,
     * or with no session, keep their old values.
     */
    private suspend fun updateC2CChatList(imDatas: List<TeacherListEntity>?) {
        imDatas?.onEach { item ->
            if (item.imUserId.isNullOrEmpty()) {
                return@onEach
            }
            viewModel.getSessionByUserId(item.imUserId)?.let { session ->
                "找到${item.imUserId}对应的数据"
                item.lastMsg = if (session.lastMessage?.nickName.isNullOrEmpty()) ""
                else "${session.lastMessage?.nickName}：${session.lastMessage?.textElem?.text ?: ""}"
                item.unread = session.unRead
                item.showDisturb = session.isShowDisturbIcon
                item.lasMsgTime = session.lastMessageTime
            }
        }
        adapter?.setList(imDatas)
        adapter?.notifyDataSetChanged()
    }

    companion object Navigator {
        /**
         * Starts the activity with a plain intent that carries no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, ImTeacherListActivity::class.java)
            context.startActivity(intent)
        }
    }
}
