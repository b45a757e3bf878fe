/*
 * Builds the mine tab from two adapters and four LiveData sources of MineViewModel. onViewCreated
 * wires the clicks and fills the feature grid with the coupon alone. It fills the function list
 * with FUNCTIONS and observes the view model. onResume redraws the user header from UserManager
 * every time. Only when logged in does it ask for the community counts, the credit switch and the
 * unread count. Opening the user info, a feature or a function sends a logged-out user to login
 * first.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.mine

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.UserUtils
import app.res.LayoutIds
import app.res.StringResources
import app.res.ViewIds
import app.resources3.AppRouter
import app.userinfo.UserManager
import com.facebook.drawee.view.SimpleDraweeView
import com.zenvetia.calligraphy.base.OnItemClickListener2
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.core.ui.ItemClickListener
import com.zenvetia.dailystudy.HomeTabFragment
import com.zenvetia.dailystudy.usercenter.homepage.HomeTeacherDialog
import com.zenvetia.dailystudy.usercenter.ui.feedback.FeedBackActivity
import com.zenvetia.dailystudy.usercenter.ui.setting.SettingActivity
import com.zenvetia.im.MinePersonInfoActivity
import com.zenvetia.dailystudy.usercenter.ui.vip.BuyVipActivity
import com.zenvetia.mall.coupon.MyCouponActivity

/**
 * The mine tab of the main screen: the user's header, the community counts, the membership card,
 * the features (credit, coupons) and the list of functions. What the server answers is loaded
 * through MineViewModel each time the tab shows.
 */
class MineFragment : HomeTabFragment(LayoutIds.fragment_main_mine) {

    /**
     * viewModels() scopes the view model to this fragment, so it outlives the fragment's view but
     * not the fragment.
     */
    private val viewModel: MineViewModel by viewModels()

    private val funcAdapter = MineFuncAdapter()

    private val featureAdapter = MineFeatureAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(ViewIds.mine_top_info).setOnClickListener { openUserInfo() }
        view.findViewById<View>(ViewIds.mine_copy).setOnClickListener { copyUserId() }
        view.findViewById<View>(ViewIds.mine_open_vip_txt).setOnClickListener {
            startActivity(BuyVipActivity.createIntent(requireContext()))
        }

        // The grid starts with the coupon only. showCredit later puts the credit item at index 0
        // when the server enables it.
        featureAdapter.setList(listOf(MineFeatureItem.COUPON))
        featureAdapter.listener = object : OnItemClickListener2 {
            override fun onItemClick(view: View, position: Int) {}

            // Only the position-only callback opens a feature; the view-and-position one does
            // nothing.
            override fun onItemClick(position: Int) {
                openFeature(featureAdapter.getItem(position))
            }

            override fun onItemLongClick(view: View, position: Int): Boolean = false
        }
        view.findViewById<RecyclerView>(ViewIds.mine_feature).apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = featureAdapter
        }

        // The UPDATE row's subtitle is set to the installed version name before the list is
        // filled. MineFuncType is an enum, so this value is shared by every use of that constant.
        MineFuncType.UPDATE.subtitle = versionName()
        // The list shows five rows in FUNCTIONS order; CLASS_GROUP is not among them.
        funcAdapter.setList(FUNCTIONS)
        funcAdapter.callback = object : ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                openFunction(funcAdapter.getItem(position))
            }

            override fun onItemLongClick(view: View, position: Int): Boolean = false
        }
        view.findViewById<RecyclerView>(ViewIds.mine_recyclerview).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = funcAdapter
        }

        viewModel.getMineInfo().observe(viewLifecycleOwner) { showMineInfo(it) }
        viewModel.getCreditInfo().observe(viewLifecycleOwner) { showCredit(it) }
        viewModel.getRemind().observe(viewLifecycleOwner) {
            // A null answer clears the count to 0. Only the message row is redrawn, found by its
            // index in FUNCTIONS, which is 2.
            MineFuncType.MESSAGE.unreadCount = it?.msgRemind ?: 0
            funcAdapter.notifyItemChanged(FUNCTIONS.indexOf(MineFuncType.MESSAGE))
        }
        viewModel.getVipShowConfigLiveData().observe(viewLifecycleOwner) { showVipCard(it) }
    }

    override fun onResume() {
        super.onResume()
        showUser()
        // Logged out, no counts are requested, and the views keep what they last showed.
        if (UserUtils.isLogin(context)) {
            viewModel.loadMineBbsInfo()
            viewModel.loadCreditIsDisplay()
            viewModel.loadMessageCount()
        }
    }

    private fun showUser() {
        // Returns when the view is gone, because onResume may run without a view.
        val view = view ?: return
        val login = UserUtils.isLogin(context)
        val name = view.findViewById<TextView>(ViewIds.mine_name)
        name.text = UserManager.getNickName().read()
        name.visibility = if (login) View.VISIBLE else View.GONE
        view.findViewById<View>(ViewIds.mine_no_login).visibility = if (login) View.GONE else View.VISIBLE
        view.findViewById<TextView>(ViewIds.mine_userid).text =
            if (login) "ID: ${UserManager.getUserId().read()}" else ""
        view.findViewById<View>(ViewIds.mine_copy).visibility = if (login) View.VISIBLE else View.GONE
        view.findViewById<SimpleDraweeView>(ViewIds.mine_avatar).setImageURI(UserManager.getAvatarUrl().read())
    }

    private fun showMineInfo(info: MineInfoBean) {
        val view = view ?: return
        view.findViewById<TextView>(ViewIds.mine_info_focus_value).text = info.attentionNum.toString()
        view.findViewById<TextView>(ViewIds.mine_info_fans_value).text = info.fansNum.toString()
        view.findViewById<TextView>(ViewIds.mine_info_like_value).text = info.thumbsUpNum.toString()
        view.findViewById<TextView>(ViewIds.mine_info_comment_value).text = info.commentNum.toString()
    }

    /** The credit feature shows, first, only while the server enables it (enableFlag 1). */
    private fun showCredit(info: MineCreditInfoBean?) {
        // enableFlag 1 inserts the credit item first and sets its count to integralAmount. A null
        // answer or any other flag removes it.
        if (info != null && info.enableFlag == 1) {
            featureAdapter.insertItem(MineFeatureItem.CREDIT, 0)
            featureAdapter.updateItemCount(MineFeatureItem.CREDIT, info.integralAmount)
        } else {
            featureAdapter.removeItem2(MineFeatureItem.CREDIT)
        }
    }

    private fun showVipCard(config: VipShowConfigDataObject) {
        val view = view ?: return
        // showFlag alone decides whether the card shows. Null texts are shown as empty.
        view.findViewById<View>(ViewIds.mine_open_vip_clyt).visibility =
            if (config.showFlag) View.VISIBLE else View.GONE
        view.findViewById<TextView>(ViewIds.mine_open_vip_name).text = config.title.orEmpty()
        view.findViewById<TextView>(ViewIds.mine_open_vip_desc).text = config.desc.orEmpty()
        view.findViewById<TextView>(ViewIds.mine_open_vip_txt).text = config.buttonText.orEmpty()
    }

    private fun copyUserId() {
        val context = context ?: return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies the user id as plain text under the label "userId", then shows a toast.
        clipboard.setPrimaryClip(ClipData.newPlainText("userId", UserManager.getUserId().read().toString()))
        ToastUtils.show(context, StringResources.mine_txt_copy)
    }

    private fun openUserInfo() {
        if (!UserUtils.isLogin(context)) {
            AppRouter.openLogin(requireContext())
        } else {
            startActivity(MinePersonInfoActivity.createIntent(requireContext()))
        }
    }

    private fun openFeature(item: MineFeatureItem) {
        if (!UserUtils.isLogin(context)) {
            AppRouter.openLogin(requireContext())
            return
        }
        // After the login check, only the coupon opens a page; the credit item opens nothing.
        if (item == MineFeatureItem.COUPON) startActivity(Intent(requireContext(), MyCouponActivity::class.java))
    }

    private fun openFunction(type: MineFuncType) {
        if (!UserUtils.isLogin(context)) {
            AppRouter.openLogin(requireContext())
            return
        }
        // MESSAGE and UPDATE fall to the else branch, so a tap on them only checks login.
        when (type) {
            // The dialog is shown on the activity's framework fragmentManager with the tag
            // "teacher".
            MineFuncType.TEACHER -> HomeTeacherDialog().show(requireActivity().fragmentManager, "teacher")
            MineFuncType.FEEDBACK -> startActivity(FeedBackActivity.createIntent(requireContext()))
            MineFuncType.SETTING -> startActivity(Intent(requireContext(), SettingActivity::class.java))
            else -> Unit
        }
    }

    private fun versionName(): String {
        val context = context ?: return ""
        // Gives an empty string when the fragment is detached or versionName is null.
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
    }

    companion object {
        /** The rows of the function list, in the order shown. */
        private val FUNCTIONS = listOf(
            MineFuncType.TEACHER, MineFuncType.MESSAGE, MineFuncType.FEEDBACK, MineFuncType.SETTING, MineFuncType.UPDATE
        )

        /**
         * Takes no arguments, so the fragment needs no Bundle.
         */
        fun newInstance(): MineFragment = MineFragment()
    }
}
