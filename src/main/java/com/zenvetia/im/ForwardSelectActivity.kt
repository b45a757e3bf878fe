/*
 * Shows a selectable list of address-book contacts and groups, and forwards the community post
 * passed in the intent, with an optional message, to whichever of them the user checks. loadData
 * asks ForwardSelectViewModel for the list, and its getItems LiveData refills the adapter's
 * backing list. Check toggles go through viewModel::filterCheckedContacts, and the getContacts
 * LiveData drives the send bar. Send calls forwardPost behind a loading dialog. getForwardResult
 * then closes that dialog and either opens the home address-book tab or the single chosen chat.
 */
package com.zenvetia.im

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.drakeet.multitype.MultiTypeAdapter
import com.zenvetia.appblogic.databinding.ActivityForwardSelectBinding
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.CommonLoadingDialog
import com.zenvetia.calligraphy.ui.bbs.postdetail.ShareTopicWrapBean
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.ClickBinder
import com.zenvetia.calligraphy.utils.CommonUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.im.entity.AddressBookEntity
import com.zenvetia.im.entity.SectionForwardInfo
import com.zenvetia.im.service.GroupChatNavigator
import com.zenvetia.im.service.IMManager
import com.zenvetia.im.vm.ForwardSelectViewModel
import tab.CourseType
import store.DataStore
import forward.select.AddressBookBinder
import forward.select.SectionBinder

@Route(path = "/app/ForwardSelectActivity")
class ForwardSelectActivity : BaseActivity() {

    private lateinit var binding: ActivityForwardSelectBinding
    private lateinit var forwardAdapter: MultiTypeAdapter
    /**
     * The adapter receives this same list instance in setupRecyclerView, so updates must clear and
     * refill it in place; reassigning the field would leave the adapter showing the old list.
     */
    private var items: MutableList<Any> = mutableListOf()
    private val viewModel by viewModels<ForwardSelectViewModel>()
    /**
     * Lazy, so the window and decor view already exist when it is first used to hide the soft
     * keyboard.
     */
    private val insetsController by lazy {
        WindowCompat.getInsetsController(window, window.decorView)
    }

    /*** 转发社区数据 */
    private val shareTopic by lazy {
        // May be null when the launcher supplied no bundleData extra; it is passed on to
        // forwardPost as is.
        intent?.getParcelableExtra<ShareTopicWrapBean>("bundleData")
    }

    /*** loadingDialog */
    val loadingDialog: DialogFragment by lazy {
        CommonLoadingDialog.newInstance(cancelable = false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setContentView runs before super.onCreate, so the inflated layout is already in place
        // while BaseActivity's onCreate runs.
        binding = ActivityForwardSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)

        // The order matters: the observers registered in initView call forwardAdapter, so the
        // adapter must be initialised first, and the load starts only once those observers exist.
        setupRecyclerView()

        initView()

        loadData()
    }

    /**
     * 设置列表
     */
    private fun setupRecyclerView() {
        forwardAdapter = MultiTypeAdapter().apply {
            // 通讯录单个item布局
            register(
                AddressBookEntity::class.java,
                AddressBookBinder(viewModel::filterCheckedContacts)
            )
            // 通讯录区域头部布局
            register(SectionForwardInfo::class.java, SectionBinder())
            // 设置需要显示的数据
            items = this@ForwardSelectActivity.items
        }
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = forwardAdapter
        // Disables item animations, so full refreshes and check toggles redraw rows directly.
        binding.recycler.itemAnimator = null
    }

    private fun initView() {
        // 关闭
        val listener = View.OnClickListener {
            insetsController.hide(WindowInsetsCompat.Type.ime())
            finish()
        }
        val views = arrayOf(binding.ivBack, binding.ivBackText)
        ClickBinder.setClickListeners(listener, *views)

        // 点击发送
        binding.tvSend.setOnClickListener {
            AndroidUtils.hideKeyboard(it)
            // A null selection counts as empty and ends in the error toast instead of a send.
            val list = viewModel.getContacts().value ?: mutableListOf()
            val textContent = binding.etSend.text.toString().trim()          // 留言
            if (list.isNotEmpty()) {
                CommonUtils.showDialogIfNotShowing(
                    loadingDialog,
                    supportFragmentManager,
                    "loading"
                )
                // No result is returned here; the outcome arrives through the getForwardResult
                // observer, which also dismisses the loading dialog.
                viewModel.forwardPost(textContent, shareTopic, list)
                StatisticsHelper.recordAction(
                    "click_share_fasong",
                    "share_shequ_to_im"
                )
            } else {
                ToastUtils.showToast("\u51fa\u73b0\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5")
            }
        }

        // 监听通讯录数据
        viewModel.getItems().observe(this) {
            // An empty result shows the error page, but it leaves the previous rows in the now
            // hidden list.
            if (it.isNotEmpty()) {
                binding.recycler.visibility = View.VISIBLE
                binding.errorPage.visibility = View.GONE
                items.run {
                    clear()
                    addAll(it)
                }
                forwardAdapter.notifyDataSetChanged()
            } else {
                binding.recycler.visibility = View.GONE
                binding.errorPage.visibility = View.VISIBLE
            }
        }

        // 监听选中数据
        viewModel.getContacts().observe(this) {
            // The send bar previews only the first selected entry. For example, with 3 selected
            // and the first a non-activity group (groupType 0) whose roundName is "A", the title
            // becomes "A..." and the send button shows the count 3.
            if (it.isNotEmpty()) {
                binding.clSendMessage.visibility = View.VISIBLE
                val data = it.firstOrNull() ?: return@observe
                binding.tvSendIcon.setImageURI(
                    when (data.groupType) {
                        0 -> {
                            if (data.activityGroup) {
                                data.imGroupAvatar
                            } else {
                                data.productPackagePic
                            }
                        }
                        else -> {
                            data.headImgUrl
                        }
                    }
                )

                // The name follows the same groupType split as the icon; a null name becomes an
                // empty string before the "..." suffix is added for multiple selections.
                binding.tvSendTitle.text = (when (data.groupType) {
                    0 -> {
                        if (data.activityGroup) {
                            data.imGroupName
                        } else {
                            data.roundName
                        }
                    }
                    else -> {
                        data.rosterName
                    }
                } ?: "").plus(
                    if (it.size > 1) {
                        "..."
                    } else {
                        ""
                    }
                )

                // The button label ends with the current number of selected entries.
                binding.tvSend.text = "\u53d1\u9001\u00b7${it.size}"
            } else {
                // When the selection is cleared, the bar hides, the typed message is discarded and
                // the keyboard is closed.
                binding.clSendMessage.visibility = View.GONE
                binding.etSend.text = null
                insetsController.hide(WindowInsetsCompat.Type.ime())
            }

        }

        // 转发结果
        viewModel.getForwardResult().observe(this) {
            CommonUtils.dismissIfShowing(loadingDialog)
            // The first value is compared with true, so both false and null take the failure
            // branch, while the second value holds the recipients.
            if (it.first == true) {
                // With more than one recipient, it routes to HomeActivity and switches to the
                // address-book tab via CourseType.ADDRESS_BOOK's ordinal.
                if (it.second.size > 1) {
                    // 多个
                    ARouter.getInstance().build("/app/HomeActivity")
                        .withBoolean("isSwitchTab", true)
                        .withInt("targetIndex", CourseType.ADDRESS_BOOK.ordinal)
                        .navigation()
                    finish()
                } else {
                    // 单个
                    val addressBookBean = it.second.firstOrNull() ?: return@observe
                    when (addressBookBean.groupType) {
                        0 -> {
                            // The round id is written only for non-activity groups; activity
                            // groups write null under the same key.
                            DataStore.getInstance().put(
                                "IM_SKIP_ROUND_ID",
                                if (!addressBookBean.activityGroup)
                                    addressBookBean.roundId
                                else null
                            )

                            GroupChatNavigator.startGroupChat(
                                groupId = addressBookBean.imGroupId ?: "",
                                groupName = addressBookBean.imGroupName ?: "",
                                groupType = addressBookBean.imGroupType ?: ""
                            )
                        }
                        // Type 1 opens a one-to-one chat, while other group types open nothing but
                        // still finish the activity.
                        1 -> {
                            IMManager.openC2CChat(addressBookBean.imUserId ?: "", addressBookBean.rosterName ?: "")
                        }
                    }
                    finish()
                }
            } else {
                // On failure, the activity stays open with the selection intact, so sending can be
                // retried.
                ToastUtils.showToast("\u7f51\u7edc\u8bf7\u6c42\u5f02\u5e38")
            }
        }
    }

    private fun loadData() {
        // The loaded entries come back through the getItems observer set up in initView.
        viewModel.getForwardInfoList()
    }

    companion object {
        val TAG: String = ForwardSelectActivity::class.java.simpleName
    }
}
