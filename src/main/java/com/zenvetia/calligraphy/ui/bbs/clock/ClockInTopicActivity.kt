/*
 * Shows one clock-in topic, identified by the "activityId" intent extra, and runs its sign-up and
 * paid unlock flow. onCreate registers LiveData observers and then asks the view model to load the
 * topic. Each topic emission redraws the header and picks the sign-up button's form from
 * signStatus and sellType. A click branches on sellType: it either signs up directly, opens
 * SigninUnlockDialog, or starts a purchase whose result comes back through onPayResult and is
 * gated by awaitingPayment. A successful sign-up reloads the topic, which redraws the page in the
 * signed-in form.
 */
package com.zenvetia.calligraphy.ui.bbs.clock

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.zenvetia.calligraphy.HomeIntentRouter
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.CommonLoadingDialog
import com.zenvetia.calligraphy.ui.SigninUnlockDialog
import com.zenvetia.calligraphy.ui.bbs.send.SendStationPostActivity
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.LoginChecker
import com.zenvetia.calligraphy.utils.NumberFormatter
import com.zenvetia.calligraphy.utils.PriceFormatter
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.calligraphy.utils.dismissIfShowing
import com.zenvetia.calligraphy.utils.formatCountCompact
import com.zenvetia.calligraphy.utils.pay.BasePayActivity
import com.zenvetia.calligraphy.utils.showDialog
import com.zenvetia.calligraphy.utils.showDialogIfNotShowing
import com.zenvetia.module.bbs.R
import com.zenvetia.module.bbs.databinding.ActivityClockInTopicBinding
import kotlinx.coroutines.launch
import blur.BlurBuilder
import app.userinfo.UserManager
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Registered as an ARouter route, so other modules can open it by path as well as through
 * createIntent.
 */
@Route(path = "/newbbs/ClockInTopicActivity")
class ClockInTopicActivity : BasePayActivity() {

    private lateinit var binding: ActivityClockInTopicBinding
    private val viewModel: ClockInTopicViewModel by viewModels()
    /**
     * The index in this list matches the TabLayout position that onTabSelected uses to choose a
     * statistics code: position 0 uses the first title and every other position uses the second.
     */
    private val tabTitles by lazy { listOf("动态", "推荐课程") }
    /**
     * Read lazily from the launch intent; when the extra is absent or the intent is null, the
     * value is 0 and that 0 is sent to every load, sign-up and route call.
     */
    private val activityId: Int by lazy { intent?.getIntExtra("activityId", 0) ?: 0 }
    /**
     * Stays null until the first topic emission. The observer uses that null to build the pager
     * exactly once.
     */
    private var pagerAdapter: ClockInTopicPagerAdapter? = null
    /**
     * Set only by purchaseProduct when a SKU id exists. onPayResult acts on a payment result only
     * while this flag is true and clears it first, so an unrelated result merely dismisses the
     * loading dialog.
     */
    private var awaitingPayment = false


    private val loadingDialog: DialogFragment by lazy {
        CommonLoadingDialog.newInstance()
    }
    /**
     * Used by the banner click. Returning RESULT_OK reloads the topic, so changes made on the
     * launched page show up here.
     */
    private val payLauncher =
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK){
                viewModel.loadClockInTopicInfo(activityId)
            }
        }

    /**
     * Used for the post-sending page. RESULT_OK sets the view model's sign-result LiveData to
     * true.
     */
    private val sendPostLauncher =
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                viewModel.getSignResult().value = true
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityClockInTopicBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        // observeViewModel ends by requesting the first load, so the observers are registered
        // before any data can arrive.
        observeViewModel()
        bindListeners()
        StatisticsHelper.recordAction("1000", "702")
        StatisticsHelper.recordAction("app109", "page1006")

    }


    /**
     * When the user is already signed up, this only updates the home group from skipParam and
     * dismisses the loading dialog. Otherwise it asks the view model to sign up, and the outcome
     * arrives through the getSignStatus observer.
     */
    private fun handleSignUpClick() {
        val isSigned = viewModel.getTopicInfo().value?.signStatus == 1
        if (isSigned) {
            val imGroupId = viewModel.getTopicInfo().value?.skipParam?.imGroupId
            val imGroupName = viewModel.getTopicInfo().value?.skipParam?.imGroupName
            // An empty or null group id skips the update; a null group name is passed as an empty
            // string.
            if (!imGroupId.isNullOrEmpty()) {
                HomeIntentRouter.updateGroup(imGroupId, imGroupName ?: "")
            }
            loadingDialog.dismissIfShowing()
        } else {
            viewModel.signClockInActivity(activityId)
        }
    }

    /**
     * The gravity argument only picks which statistics code is recorded: TOP comes from the
     * sign-up button and BOTTOM from the bottom bar. Missing topic info defaults goldNum and
     * sellType to 0, so a click before loading behaves like a free sign-up.
     */
    private fun checkSignInAndProceed(gravity: Int) {
        // A true result from the login check ends the flow here, before any gold lookup or dialog.
        if (LoginChecker.checkLoginAndPrompt(this)) {
            return
        }
        val isSigned = viewModel.getTopicInfo().value?.signStatus == 1
        if (isSigned) {
            handleSignUpClick()
        } else {
            lifecycleScope.launch {
                // Runs inside lifecycleScope, so a pending lookup is cancelled when the activity
                // is destroyed. A null result shows a toast and abandons the flow.
                val info = SigninUnlockDialog.getGoldInfo() ?: run {
                    ToastUtils.show("网络请求异常")
                    return@launch
                }
                val goldNumNeed = viewModel.getTopicInfo().value?.goldNum ?: 0
                val sellType = viewModel.getTopicInfo().value?.sellType ?: 0
                val price = viewModel.getTopicInfo().value?.payPrice ?: 0f
                if (sellType == 0) {
                    if (gravity == Gravity.TOP) {
                        StatisticsHelper.recordActions(
                            "1001",
                            "702",
                            arrayOf(activityId.toString())
                        )
                    } else {
                        StatisticsHelper.recordActions(
                            "1003",
                            "702",
                            arrayOf(activityId.toString())
                        )
                    }
                } else if (sellType == 1) {
                    if (gravity == Gravity.TOP) {
                        StatisticsHelper.recordActions(
                            if (goldNumNeed <= info) "1010" else "1012",
                            "702",
                            arrayOf(activityId.toString())
                        )
                    } else {
                        StatisticsHelper.recordActions(
                            if (goldNumNeed <= info) "1014" else "1016",
                            "702",
                            arrayOf(activityId.toString())
                        )
                    }
                } else if (sellType == 2) {
                    if (gravity == Gravity.TOP) {
                        StatisticsHelper.recordActions(
                            "1011",
                            "702",
                            arrayOf(activityId.toString())
                        )
                    } else {
                        StatisticsHelper.recordActions(
                            "1015",
                            "702",
                            arrayOf(activityId.toString())
                        )
                    }
                }
                // Because && binds tighter than ||, this reads as (enough gold and sellType 1) or
                // sellType 0. With goldNum 50 and 30 gold, a sellType 1 topic skips this branch
                // and falls to the dialog. With goldNum 20 it signs up at once.
                if (goldNumNeed <= info && sellType == 1 || sellType == 0) {
                    handleSignUpClick()
                } else if (sellType == 2) { //购买
                    loadingDialog.showDialogIfNotShowing(supportFragmentManager)
                    purchaseProduct()
                } else {

                    // Reached for sellType 1 with too little gold and for any sellType other than
                    // 0, 1 or 2. The second callback dismisses the loading dialog, the third
                    // starts a purchase, and the fourth receives a boolean.
                    val dialog = SigninUnlockDialog.newInstance(
                        goldNumNeed,
                        info,
                        sellType,
                        price,
                        {
                        },
                        {
                            loadingDialog.dismissIfShowing()
                        },
                        {
                            loadingDialog.showDialogIfNotShowing(supportFragmentManager)
                            purchaseProduct()
                        },
                        { isSuccess ->
                            loadingDialog.showDialogIfNotShowing(supportFragmentManager)
                            // On true the sign-up proceeds. On false the loading dialog is
                            // dismissed and the "/app/SignInActivity" route is opened.
                            if (isSuccess) {
                                handleSignUpClick()
                            } else {
                                loadingDialog.dismissIfShowing()
                                ARouter.getInstance().build("/app/SignInActivity").navigation()
                            }
                        })
                    dialog.showDialog(supportFragmentManager, "unlockGold")
                }
            }
        }
    }

    /**
     * The SKU id is handed to the pager adapter; -1 is passed when skipParam or its skuId is null.
     */
    private fun setupViewPager(skipSkuId: Int) {
        pagerAdapter = ClockInTopicPagerAdapter(supportFragmentManager, tabTitles, activityId, skipSkuId)
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)

    }

    @SuppressLint("SetTextI18n")
    private fun observeViewModel() {
        // Runs on every topic emission, including reloads after sign-up, payment or a banner
        // result, so every view it sets must be reset in both branches.
        viewModel.getTopicInfo().observe(this) {
            if (pagerAdapter == null) {
                setupViewPager(it.skipParam?.skuId ?: -1)
            }
            binding.ivCover.setImageURI(it.activityPic ?: "")
            loadBannerBlur(it.activityPic ?: "")
            binding.tvTopicName.text = it.activityTitle
            binding.tvTitle.text = it.activityTitle
            // Only the first three comma-separated avatar entries are shown, each sized at 20 sp
            // converted to pixels.
            it.userAvatar?.split(",")?.takeIf { it.isNotEmpty() }?.let {
                binding.avatarOverlay.showAvatars(it.take(3), reverse = false, avatarSize = (DisplayUtils.getOneSpPx() * 20).toInt())
            }

            binding.tvTopicInfo.text = it.activityWords
            // Posted so the check runs after the TextView has laid out the new text. If the layout
            // is still null, the arrow keeps its current visibility. The arrow shows only when the
            // last visible line is ellipsized.
            binding.tvTopicInfo.post {
                val layout = binding.tvTopicInfo.layout ?: return@post
                if (layout.getEllipsisCount(layout.lineCount - 1) > 0) {
                  binding.ivArrow.isVisible = true
                } else {
                    binding.ivArrow.isGone = true
                }
            }
            binding.ivBanner.setImageURI(it.activityBanner?:"")
            StatisticsHelper.recordAction("app117", "page1006")
            binding.tvSignUpCount.text = "${it.userNum ?: 0}人参与"
            // Signed-up users get the group button label plus the clock-in, rank and post entries,
            // and the bottom action layout is hidden. Everyone else gets the reverse, with the
            // bottom layout styled by sellType.
            if (it.signStatus == 1) {
                binding.tvSignUp.text = "进群"
                binding.tvClockIn.visibility = View.VISIBLE
                binding.ivRank.visibility = View.VISIBLE
                binding.ivBottomFunction.visibility = View.VISIBLE
                binding.actionLayout.visibility = View.GONE
            } else {
                binding.tvSignUp.text = "报名"
                binding.tvClockIn.visibility = View.GONE
                binding.ivRank.visibility = View.GONE
                binding.ivBottomFunction.visibility = View.GONE
                binding.actionLayout.visibility = View.VISIBLE
                when (it.sellType) {
                    0 -> {
                        binding.submitGoldLayout.visibility = View.GONE
                        binding.priceNum.visibility = View.VISIBLE
                        binding.priceNum.text = "立即报名"
                    }

                    // Gold topics show the gold layout with a compact count, for example the
                    // formatted goldNum followed by the button text.
                    1 -> {
                        binding.submitGoldLayout.visibility = View.VISIBLE
                        binding.priceNum.visibility = View.GONE
                        binding.goldNum.text = formatCountCompact(it.goldNum ?: 0, isCompactString = true) + " 立即报名"
                    }

                    // Paid topics show payPrice formatted by PriceFormatter behind a currency
                    // sign; a null price formats as 0.
                    2 -> {
                        binding.submitGoldLayout.visibility = View.GONE
                        binding.priceNum.visibility = View.VISIBLE
                        binding.priceNum.text = "￥" + PriceFormatter.format(it.payPrice ?: 0f) + " 立即报名"
                    }

                    else -> {
                        binding.submitGoldLayout.visibility = View.GONE
                        binding.priceNum.visibility = View.VISIBLE
                        binding.priceNum.text = "立即报名"
                    }
                }
            }

            // The prize view is hidden unless prizeAmount is above zero, and a null amount counts
            // as 0.
            binding.prizeAmount.isGone = (it.prizeAmount ?: 0f).let {
                it > 0.00
            }.not()

            // The label is capped at 13 characters: a 15-character result keeps its first 13
            // characters and gains "...", while 13 or fewer are shown unchanged.
            binding.prizeAmount.text = ("奖池:" + (it.prizeAmount?.let { amount -> NumberFormatter.format(amount) }).toString() + "元").let {
                if (it.length > 13) {
                    it.substring(0, 13) + "..."
                } else {
                    it
                }
            }
        }

        // Receives the outcome of signClockInActivity. The loading dialog is dismissed whatever
        // the outcome; only true reloads the topic, updates the group and shows the success toast.
        viewModel.getSignStatus().observe(this){
            loadingDialog.dismissIfShowing()
            if (it == true){
                viewModel.loadClockInTopicInfo(activityId)
                val imGroupId = viewModel.getTopicInfo().value?.skipParam?.imGroupId
                val imGroupName = viewModel.getTopicInfo().value?.skipParam?.imGroupName

                if (!imGroupId.isNullOrEmpty()) {
                    HomeIntentRouter.updateGroup(imGroupId, imGroupName ?: "")
                }
                ToastUtils.show("报名成功")
            }
        }
        viewModel.loadClockInTopicInfo(activityId)
    }


    /**
     * Loads the cover as a bitmap through Glide, then draws a blurred copy, sampled at 2 with a
     * half-transparent black overlay, into ivBcg. Each topic emission starts a new load.
     */
    private fun loadBannerBlur(url: String) {
        Glide.with(this).asBitmap()
            .load(url)
            .into(object : com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
                    // blurred, darkened copy of the cover as the header background
                    BlurBuilder.with(this@ClockInTopicActivity)
                        .color(Color.argb(128, 0, 0, 0))
                        .sampling(2)
                        .from(resource)
                        .into(binding.ivBcg)
                }

                override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {
                }
            })
    }

    /**
     * Does nothing when topic info or productSkuId is null; awaitingPayment is then left false,
     * and the loading dialog that callers showed stays until something else dismisses it.
     */
    fun purchaseProduct(){
        viewModel.getTopicInfo().value?.let{
            it.productSkuId?.let{
                awaitingPayment = true
                HomeIntentRouter.openHome(lifecycleScope, this@ClockInTopicActivity, it)
            }
        }
    }


    private fun bindListeners() {
        // The title text is white when the app bar is collapsed and transparent in every other
        // state, while the divider line does the opposite.
        binding.appBar.addOnOffsetChangedListener(object : BaseActivity.AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: BaseActivity.AppBarState) {
                when (state) {
                    BaseActivity.AppBarState.COLLAPSED -> {
                        binding.line.visibility = View.INVISIBLE
                        binding.tvTitle.setTextColor(Color.WHITE)
                    }

                    else -> {
                        binding.line.visibility = View.VISIBLE
                        binding.tvTitle.setTextColor(Color.TRANSPARENT)
                    }
                }
            }
        })
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The sign status defaults to 0 before the topic loads and is sent with the
                // activity id as one comma-joined string.
                val signStatus = viewModel.getTopicInfo().value?.signStatus ?: 0
                if (tab?.position == 0) {
                    StatisticsHelper.recordActions(
                        "1006",
                        "702",
                        arrayOf("$signStatus,$activityId")
                    )
                    StatisticsHelper.recordAction("app134", "page1006")
                } else {
                    StatisticsHelper.recordActions(
                        "1007",
                        "702",
                        arrayOf("$signStatus,$activityId")
                    )
                    StatisticsHelper.recordAction("app136", "page1006")
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.ivArrow.setOnClickListener {
            // Toggles the description between 2 lines and unlimited lines; any value above 2
            // counts as expanded, so the next click collapses it.
            if (binding.tvTopicInfo.maxLines <= 2) {
                binding.ivArrow.setImageResource(R.drawable.activity_topic_detail_icon_arrow_up)
                binding.tvTopicInfo.maxLines = Int.MAX_VALUE
            } else {
                binding.ivArrow.setImageResource(R.drawable.activity_topic_detail_icon_arrow_down)
                binding.tvTopicInfo.maxLines = 2
            }
        }
        binding.ivBanner.setOnClickListener {
            StatisticsHelper.recordAction("app135", "page1006")
            val signStatus = viewModel.getTopicInfo().value?.signStatus ?: 0
            StatisticsHelper.recordActions(
                "1008",
                "702",
                arrayOf("$signStatus,$activityId")
            )
            // LogisticsCenter.completion resolves the route's destination class, so the page can
            // be started with a plain Intent through payLauncher and deliver a result. The
            // activity id travels as "bundleData".
            val rtPostcard = ARouter.getInstance().build("/app/CommonActPageActivity")
            LogisticsCenter.completion(rtPostcard)
            val intent = Intent(this, rtPostcard.getDestination())
            intent.putExtra("bundleData", activityId)
            payLauncher.launch(intent)
        }

        binding.tvClockIn.setOnClickListener {
            StatisticsHelper.recordAction("app114", "page1006")
            StatisticsHelper.recordActions(
                "1005",
                "702",
                arrayOf(activityId.toString())
            )
            val params = HashMap<String, Any>()
            params["activityId"] = activityId
            // The VIP flag is passed as 1 or 0, not as a boolean.
            params["isVip"] = if (UserManager.isVip()) 1 else 0
            bridge.RouterDispatcher.instance.open(bridge.RouteRequest("/punch_detail", params))//目标页面
        }

        binding.tvSignUp.setOnClickListener {
            // Clicks are ignored until the first topic has loaded.
            if (viewModel.getTopicInfo().value == null) return@setOnClickListener
            // A signed-up user goes straight to the group update here, not through
            // handleSignUpClick, so no loading dialog is touched.
            if (viewModel.getTopicInfo().value?.signStatus == 1) {
                StatisticsHelper.recordActions(
                    "1002",
                    "702",
                    arrayOf(activityId.toString())
                )
                StatisticsHelper.recordAction("app111", "page1006")
                val imGroupId = viewModel.getTopicInfo().value?.skipParam?.imGroupId
                val imGroupName = viewModel.getTopicInfo().value?.skipParam?.imGroupName
                if (!imGroupId.isNullOrEmpty()) {
                    HomeIntentRouter.updateGroup(imGroupId, imGroupName ?: "")
                }
            }else {
                StatisticsHelper.recordAction("app110", "page1006")
                checkSignInAndProceed(Gravity.TOP)
            }
        }

        binding.ivRank.setOnClickListener {
            StatisticsHelper.recordActions(
                "1010",
                "702",
                arrayOf(activityId.toString())
            )
            val params = HashMap<String, Any>().apply {
                put("activityId", activityId)
            }
            bridge.RouterDispatcher.instance.open(bridge.RouteRequest("/punch_ranklist", params))//目标页面
        }

        binding.ivBottomFunction.setOnClickListener {
            // Signed-up users open the post page and get its result through sendPostLauncher;
            // everyone else enters the sign-up flow with BOTTOM gravity.
            if (viewModel.getTopicInfo().value == null) return@setOnClickListener
            if (viewModel.getTopicInfo().value?.signStatus == 1) {
                StatisticsHelper.recordActions(
                    "1004",
                    "702",
                    arrayOf(activityId.toString())
                )
                StatisticsHelper.recordAction("app113", "page1006")
                val activityTitle = viewModel.getTopicInfo().value?.activityTitle ?: ""
                val intent = SendStationPostActivity.createIntent(
                    this@ClockInTopicActivity,
                    activityId,
                    activityTitle
                )
                sendPostLauncher.launch(intent)
            } else {
                checkSignInAndProceed(Gravity.BOTTOM)
            }
        }

        // Unlike the two buttons above, this handler has no null check on topic info;
        // checkSignInAndProceed then uses its zero defaults.
        binding.actionLayout.setOnClickListener {
            AndroidUtils.AndroidUtilsHelper.hideKeyboard(it)
            StatisticsHelper.recordAction("app112", "page1006")
            checkSignInAndProceed(Gravity.BOTTOM)
        }
    }

    /**
     * Reads the outcome from the boolean "bundleData" extra, defaulting to false. A success
     * continues into handleSignUpClick, whose sign-up result reaches the getSignStatus observer.
     * The loading dialog is dismissed in every case.
     */
    override fun onPayResult(context: Context?, payResultData: Intent?) {
        val payResult = payResultData?.getBooleanExtra("bundleData", false) ?: false
        if (awaitingPayment) {
            awaitingPayment = false
            if (payResult) {
                handleSignUpClick()
            }else{
                ToastUtils.show("未获取到支付信息，报名失败")
            }
        }
        loadingDialog.dismissIfShowing()
    }

    companion object {

        /**
         * Writes the same "activityId" key that the lazy activityId field reads.
         */
        fun createIntent(context: Context, activityId: Int): Intent {
            return Intent(context, ClockInTopicActivity::class.java).apply {
                putExtra("activityId", activityId)
            }
        }
    }
}
