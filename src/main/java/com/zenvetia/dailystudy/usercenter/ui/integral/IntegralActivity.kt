/*
 * Shows the user's credit (学分) screen: a seven-column sign-in grid, daily and weekly task lists,
 * the credit balance and the latest credit record, all filled from LiveData exposed by
 * IntegralViewModel. onCreate builds the views, then attaches observers (which also start the
 * first three loads), then wires the click listeners. Each user action calls a view-model method:
 * signing in, claiming a task reward, requesting a share path, or coming back from the lottery
 * screen. The result returns through one of the observers, which redraws its section and may start
 * more loads. The isClickedSignIn flag links the sign-in button to the sign-in observer, so
 * success dialogs appear only after a tap, not on the first load.
 */
package com.zenvetia.dailystudy.usercenter.ui.integral

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenvetia.appblogic.databinding.ActivityIntegralBinding
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.ui.bbs.page.PagePathDataObject
import com.zenvetia.calligraphy.utils.ShareUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.dailystudy.HomeActivity
import com.zenvetia.dailystudy.usercenter.entity.IntegralEntity
import com.zenvetia.dailystudy.usercenter.entity.IntegralLatestEntity
import com.zenvetia.dailystudy.usercenter.entity.SignInInfoEntity
import app.userinfo.CacheStore as LocalSettings
import app.common.AppInfoUtils
import app.common.DensityUtils
import app.common.ToastUtils
import app.res.DrawableIds
import app.res.StringResources
import app.res2.DrawableIds as BaseDrawableIds
import tab.CourseType

/**
 * 学分
 */
@Route(path = "/integral/home")
class IntegralActivity : BaseActivity() {

    companion object {}

    private lateinit var binding: ActivityIntegralBinding
    private val viewModel: IntegralViewModel by viewModels()

    private lateinit var signInAdapter: IntegralSignInAdapter
    private lateinit var dayTaskAdapter: IntegralTaskAdapter
    private lateinit var weekTaskAdapter: IntegralTaskAdapter
    /**
     * Set to true by the sign-in button and never cleared here. Once it is set, every later
     * sign-in info update shows a success dialog.
     */
    private var isClickedSignIn = false

    /**
     * Registered as a property initializer so the registration exists before the activity starts.
     * On RESULT_OK from the lottery screen, the latest record and the balance are reloaded.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                viewModel.loadLatestDetail()
                viewModel.loadIntegralInfo()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityIntegralBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)

        setToolbarTitle(getString(StringResources.integral_title))

        // initView must run before observeViewModel, because the observers use the lateinit
        // adapters and observeViewModel starts loads whose results can reach them.
        initView()
        observeViewModel()
        bindListener()
        StatisticsHelper.recordAction("xuefen_view", "xuefen")
    }

    private fun initView() {
        // The span count of 7 matches the seven cells the sign-in adapter is built with, so one
        // week fills one row.
        binding.rvSignIn.layoutManager = GridLayoutManager(this, 7)
        signInAdapter = IntegralSignInAdapter(7)
        binding.rvSignIn.adapter = signInAdapter

        dayTaskAdapter = setupTaskList(binding.rvDayTask)
        weekTaskAdapter = setupTaskList(binding.rvWeekTask)
    }

    private fun observeViewModel() {
        // A null value counts as a failed request and only shows a toast. The screen keeps
        // whatever it showed before.
        viewModel.getIntegralInfo().observe(this) {
            it?.let { info -> showIntegralInfo(info) }
                ?: ToastUtils.showToast(this, getString(StringResources.al_get_integral_info_failed))
        }

        viewModel.getSignInInfo().observe(this) {
            it?.let { info -> showSignInInfo(info) }
                ?: ToastUtils.showToast(this, getString(StringResources.al_get_sign_in_info_failed))
        }

        // A successful sign-in only reloads the sign-in info. The button state and dialogs are
        // handled later in showSignInInfo. Any value other than true, including null, shows the
        // failure toast.
        viewModel.getSignedIn().observe(this) {
            if (it == true) {
                viewModel.loadSignInfo()
            } else {
                ToastUtils.showToast(this, getString(StringResources.al_sign_in_failed))
            }
        }

        viewModel.getLatestDetail().observe(this) {
            it?.let { detail -> showLatestDetail(detail) }
        }

        // Zero counts as failure. Any other value, negative ones included, goes to
        // receiveSignedInSuccess.
        viewModel.getLotteryCount().observe(this) {
            if (it != 0)
                receiveSignedInSuccess(it)
            else
                ToastUtils.showToast(this, getString(StringResources.al_receive_failed))
        }

        viewModel.getPagePath().observe(this) {
            it?.let { displayShareDialog(it) } ?: ToastUtils.showToast(
                this,
                getString(StringResources.al_integral_share_failed)
            )
        }

        // These loads run once, right after the observers are attached, so each result is
        // delivered to an observer above.
        viewModel.loadIntegralInfo()
        viewModel.loadLatestDetail()
        viewModel.loadSignInfo()
    }

    private fun bindListener() {
        binding.latestDetailLayout.setOnClickListener {
            startActivity(Intent(this, CreditDetailActivity::class.java))
        }

        binding.tvIntegralAmount.setOnClickListener {
            startActivity(Intent(this, CreditDetailActivity::class.java))
        }

        binding.mallEntry.setOnClickListener {
            switchTab(CourseType.MALL)
        }

        binding.lotteryEntry.setOnClickListener {
            startForResult.launch(Intent(this, IntegralLotteryActivity::class.java))
            StatisticsHelper.recordAction("xuefen_draw_click", "xuefen")
        }

        binding.btnSignIn.setOnClickListener {
            AppInfoUtils.handleClick(it)
            isClickedSignIn = true
            // The flag is set before signIn so that the sign-in info load triggered by the
            // getSignedIn observer sees it.
            viewModel.signIn()

            // 记录最近一次点击签到的时间
            LocalSettings.putLong(
                "integral_click_sign_last_time",
                System.currentTimeMillis()
            )
            // 通知签到状态需要刷新
            sendBroadcast(Intent("com.zenvetia.app.INTEGRAL_CLICK_SIGN_NEED_REFRESH_ACTION"))
        }

        binding.goMall.setOnClickListener {
            switchTab(CourseType.MALL)
        }
    }

    /**
     * Reached from the lottery-count observer and from showSignInInfo on a full week. It shows the
     * tips dialog with the count, then refreshes the latest record and the balance.
     */
    private fun receiveSignedInSuccess(count: Int) {
        showTipsDialog(count)
        viewModel.loadLatestDetail()
        viewModel.loadIntegralInfo()
    }

    /**
     * A null amount becomes 0 and a null list becomes empty. For example, after a tap with 7
     * entries and amount 5, receiveSignedInSuccess(5) runs. With 3 entries, SignInSuccessDialog is
     * shown with 5 instead.
     */
    private fun showSignInInfo(signInfoEntity: SignInInfoEntity) {
        val availableIntegralAmount = signInfoEntity.availableIntegralAmount ?: 0
        val signInList = signInfoEntity.signList.orEmpty()
        signInAdapter.updateSignIn(signInList.size, availableIntegralAmount)
        val nowSignStatus = signInfoEntity.nowSignStatus
        // Only a status of 1 counts as signed. Any other value, including null, re-enables the
        // button.
        updateSignInButton(nowSignStatus == 1, signInList.size)

        if (isClickedSignIn) {
            if (signInList.size == 7) {
                receiveSignedInSuccess(availableIntegralAmount)
            } else {
                showSignInSuccessDialog(availableIntegralAmount)
            }
        }
    }

    /**
     * Both the daily and the weekly list get the same click handler. The adapter is returned so
     * the caller can later hand it task lists.
     */
    private fun setupTaskList(taskListView: RecyclerView): IntegralTaskAdapter {
        val taskListAdapter: IntegralTaskAdapter
        taskListView.layoutManager = LinearLayoutManager(this)
        taskListAdapter = IntegralTaskAdapter(emptyList()) { view, task ->
            val receiveStatus = task.receiveStatus
            // Status 0 opens the place where the task can be done. Status 1 claims the reward,
            // with a null amount sent as 0. Other status values do nothing.
            when (receiveStatus) {
                0 -> {
                    // Any tplType not listed here does nothing when tapped.
                    when (task.tplType) {
                        "invite" -> viewModel.loadPagePath()
                        "attend_20", "attend_40", "attend_60", "attend_80" -> switchTab(
                            CourseType.LEARN
                        )
                        "article", "zan", "scan", "share", "comment" -> switchTab(CourseType.FIND)
                    }
                }
                1 -> {
                    AppInfoUtils.handleClick(view)
                    viewModel.receiveIntegral(task.tplId, task.availableIntegralAmount ?: 0)
                }
            }
        }
        taskListView.adapter = taskListAdapter
        // The divider is skipped after the last item and inset on the left. The dp sizes are
        // converted to pixels and truncated to Int.
        taskListView.addItemDecoration(
            SimpleItemDecoration.Builder()
                .setColor(Color.parseColor("#EEF2F7"))
                .setShowLast(false)
                .setDividerHeight(DensityUtils.dp2px(this, 1F).toInt())
                .setMarginLeft(DensityUtils.dp2px(this, 40F).toInt())
                .build()
        )

        return taskListAdapter
    }

    /**
     * The page path is passed in two argument positions and the title string in two. Null path or
     * origin id fields are sent as empty strings.
     */
    private fun displayShareDialog(data: PagePathDataObject) {
        ShareUtils.share(
            this,
            data.pagePath.orEmpty(),
            data.originId.orEmpty(),
            data.pagePath.orEmpty(),
            getString(StringResources.al_integral_share_title),
            getString(StringResources.al_integral_share_title),
            BitmapFactory.decodeResource(resources, DrawableIds.integral_shared_cover)
        )
    }

    /**
     * The tab is chosen by enum ordinal, so reordering the CourseType constants changes which tab
     * opens.
     */
    private fun switchTab(courseType: CourseType) {
        val intent = Intent(this, HomeActivity::class.java)
        val bundle = bundleOf("isSwitchTab" to true, "targetIndex" to courseType.ordinal)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * For example, isSigned true with 3 days disables the button, greys the text and formats the
     * done text with 3. Otherwise the button is enabled and shows the plain sign-in text.
     */
    private fun updateSignInButton(isSigned: Boolean, signInDays: Int) {
        if (isSigned) {
            binding.btnSignIn.isEnabled = false
            binding.btnSignIn.setTextColor(Color.parseColor("#AAAAAA"))
            binding.btnSignIn.text =
                getString(StringResources.integral_sign_in_button_done_text, signInDays)
            binding.btnSignIn.setBackgroundResource(DrawableIds.integral_sign_in_days_bg)
        } else {
            binding.btnSignIn.isEnabled = true
            binding.btnSignIn.setTextColor(Color.parseColor("#FFFFFF"))
            binding.btnSignIn.text = getString(StringResources.integral_sign_in_button_text)
            binding.btnSignIn.setBackgroundResource(BaseDrawableIds.free_add_teacher_wechat_btn_bg)
        }
    }

    /**
     * showNow adds the dialog synchronously. The count is passed under the "bundleData" key, the
     * same key used by showSignInSuccessDialog.
     */
    private fun showTipsDialog(data: Int) {
        val dialog = IntegralTipsDialog()
        dialog.arguments = bundleOf("bundleData" to data)
        dialog.showNow(supportFragmentManager, "IntegralTipsDialog")
    }

    private fun showSignInSuccessDialog(data: Int) {
        val dialog = SignInSuccessDialog()
        dialog.arguments = bundleOf("bundleData" to data)
        dialog.showNow(supportFragmentManager, "SignInSuccessDialog")
    }

    @SuppressLint("SetTextI18n")
    private fun showIntegralInfo(integralInfoEntity: IntegralEntity) {
        // A null balance is shown as 0.
        val integralAmount = integralInfoEntity.integralAmount ?: 0
        binding.tvIntegralAmount.text = "$integralAmount"

        val dailyTaskList = integralInfoEntity.dailyTaskList
        // A section is made visible only when its list has items. It is never hidden again here,
        // so an empty later response leaves the old rows on screen.
        if (!dailyTaskList.isNullOrEmpty()) {
            binding.dayTaskLayout.visibility = View.VISIBLE
            // taskType is written in place on the received entities, 0 for daily and 1 for weekly,
            // before they reach the adapter.
            dailyTaskList.forEach { it.taskType = 0 }
            dayTaskAdapter.setTaskList(dailyTaskList)
        }

        val weeklyTaskList = integralInfoEntity.weeklyTaskList
        if (!weeklyTaskList.isNullOrEmpty()) {
            binding.weekTaskLayout.visibility = View.VISIBLE
            weeklyTaskList.forEach { it.taskType = 1 }

            weeklyTaskList
                .run {
                    // Under this configuration the weekly list is copied without share and invite
                    // tasks. Otherwise the same list object is passed on.
                    if (AppConfig.isZhouyiApp() && !AppConfig.isShowBbsForward()) {
                        filter { it.tplType != "share" && it.tplType != "invite" }
                    } else {
                        this
                    }
                }
                .also { weekTaskAdapter.setTaskList(it) }
        }
    }

    private fun showLatestDetail(latestDetail: IntegralLatestEntity) {
        val createTime = latestDetail.createTime
        // The section stays hidden when both the time and the remark are null or empty. If only
        // the remark is present, the time text is set to an empty string.
        if (createTime.isNullOrEmpty() && latestDetail.remark.isNullOrEmpty()) return
        binding.latestDetailLayout.visibility = View.VISIBLE
        binding.tvLatestRemark.text = latestDetail.remark
        val time = if (createTime.isNullOrEmpty()) {
            ""
        } else {
            // formatDisplayTime is only ever called with a non-empty value.
            viewModel.formatDisplayTime(createTime)
        }
        binding.tvLatestTime.text = time
    }
}
