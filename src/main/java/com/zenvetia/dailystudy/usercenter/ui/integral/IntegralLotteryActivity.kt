/*
 * Runs a slot-machine lottery screen. On creation it inflates the layout, starts the blinking
 * lights, observes three streams from the view model and asks it to load the prize list and draw
 * counts. Tapping draw either opens a dialog when no draws remain or asks the view model to start
 * a lottery. The result observer refreshes the count and spins the reel. When the spin ends, the
 * listener shows a win or lose dialog. `prizeCount` and `prizeResult` carry state from the
 * observers to that listener and to the `SlotMachineCallback` methods. `onDestroy` stops both
 * looping animations.
 */
package com.zenvetia.dailystudy.usercenter.ui.integral

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.zenvetia.appblogic.databinding.ActivityIntegralLotteryBinding
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.dailystudy.HomeActivity
import com.zenvetia.dailystudy.usercenter.entity.PrizeCountEntity
import com.zenvetia.dailystudy.usercenter.entity.PrizeEntity
import com.zenvetia.dailystudy.usercenter.entity.PrizeResultEntity
import app.common.AppInfoUtils
import app.common.DensityUtils
import app.common.ToastUtils
import tab.CourseType
import kotlinx.coroutines.launch
import res.R

class IntegralLotteryActivity : BaseActivity(), SlotMachineCallback {

    private val viewModel by viewModels<IntegralViewModel>()

    private lateinit var binding: ActivityIntegralLotteryBinding

    /**
     * Latest draw counts. Null until the first load, and `updateTimesText` falls back to defaults
     * while it is null.
     */
    private var prizeCount: PrizeCountEntity? = null
    /**
     * Set before the reel starts spinning, so `onSpinFinished` and `onUsePrize` read the result of
     * the current draw.
     */
    private var prizeResult: PrizeResultEntity? = null
    private val lightAnimation by lazy { AnimationDrawable() }
    /**
     * Kept so `onDestroy` can stop them, because the up animator restarts itself from its own end
     * listener.
     */
    private val tipAnimators = mutableListOf<Animator>()

    /**
     * The outline is computed each time it is requested from the view's current size, so the
     * corners follow later layout changes; `clipToOutline` makes the content clip to it.
     */
    private fun View.applyRoundCorners(radius: Int) {
        clipToOutline = true
        outlineProvider = object : android.view.ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: android.graphics.Outline?) {
                outline?.setRoundRect(
                    0, 0, view?.width ?: 0, view?.height ?: 0,
                    DensityUtils.dpToPx(this@IntegralLotteryActivity, radius.toFloat())
                )
            }
        }
    }

    /**
     * Observers are attached with this activity as owner, then both loads are started.
     */
    private fun observeViewModel() {
        viewModel.getGiftListData().observe(this) { observePrizeList(it) }
        viewModel.getPrizeCount().observe(this) { observePrizeCount(it) }
        viewModel.getPrizeResult().observe(this) { observePrizeResult(it) }
        viewModel.loadGiftList()
        viewModel.loadLotteryCount()
    }

    private fun observePrizeList(list: List<PrizeEntity>?) {
        // A null or empty list only shows a toast, and the slot machine and mask stay hidden.
        if (!list.isNullOrEmpty()) {
            startTipCycle()
            // `indexOfFirst` gives -1 for a missing type and is passed on unchanged. For example,
            // the list [coupon, iphone] yields -1, 1 and 0.
            binding.slotMachineView.setTargetIndices(
                list.indexOfFirst { it.type == "rice_cooker" },
                list.indexOfFirst { it.type == "iphone" },
                list.indexOfFirst { it.type == "coupon" })
            // A null `pics` becomes an empty string, so `images` keeps one entry per prize and
            // stays aligned with the target indices.
            val images = list.map { it.pics.orEmpty() }
            if (images.isNotEmpty()) {
                // The reel and mask become visible only after the pictures finish loading, in a
                // coroutine tied to this activity's lifecycle.
                lifecycleScope.launch {
                    val pictures = viewModel.loadImages(this@IntegralLotteryActivity, images)
                    binding.slotMachineView.isVisible = true
                    binding.ivMask.isVisible = true
                    binding.slotMachineView.setPictures(pictures)
                }
            }
        } else {
            ToastUtils.showToast(this, getString(R.string.al_get_prize_list_failed))
        }
    }

    private fun observePrizeCount(entity: PrizeCountEntity?) {
        // A null entity is ignored, so the last known counts stay on screen.
        entity?.run {
            prizeCount = this
            updateTimesText()
        }
    }

    private fun observePrizeResult(entity: PrizeResultEntity?) {
        if (entity != null) {
            prizeResult = entity
            lifecycleScope.launch {
                // The count is refreshed before spinning, so the lose dialog shown at spin end
                // gets the remaining draws.
                prizeCount = viewModel.requestPrizeCount().value
                // Only `isWin == 1` counts as a win; any other value spins as a loss.
                binding.slotMachineView.startSpin(entity.isWin == 1)
            }
        } else {
            ToastUtils.showToast(this, getString(R.string.al_a_little_problem))
        }
    }

    /**
     * The home tab is chosen by the enum ordinal, so reordering `CourseType` changes which tab
     * opens.
     */
    private fun navigateToHome(courseType: CourseType) {
        val intent = Intent(this, HomeActivity::class.java)
        intent.putExtras(
            bundleOf(
                "isSwitchTab" to true,
                "targetIndex" to courseType.ordinal
            )
        )
        startActivity(intent)
    }

    private fun trackEvent(eventId: String, pageId: String) {
        StatisticsHelper.logEvent(eventId, pageId)
    }

    private fun bindClickListeners() {
        binding.slotMachineView.setOnScrollListener(object : SlotMachineView.OnSpinFinishedListener {
            override fun onSpinFinished(index: Int) {
                // The times text is updated here rather than when the result arrives, so the
                // counter changes when the reel stops.
                updateTimesText()
                val win = prizeResult?.isWin == 1
                if (win) {
                    PrizeWinDialog.newInstance(prizeResult)
                        .showNow(supportFragmentManager, "PrizeWinDialog")
                } else {
                    PrizeLoseDialog.newInstance(prizeCount)
                        .showNow(supportFragmentManager, "PrizeLoseDialog")
                }
            }
        })
        binding.flMyPrize.setOnClickListener { openMyPrize(it) }
        binding.btnDraw.setOnClickListener { onDrawClick(it) }
    }

    private fun openMyPrize(view: View) {
        trackEvent("drawPage_award_click", "drawpage")
        startActivity(Intent(this, MyPrizeActivity::class.java))
    }

    private fun onDrawClick(view: View) {
        AppInfoUtils.onViewClick(view)
        trackEvent("drawPage_draw_click", "drawpage")
        // Taps during a spin do nothing, which keeps draws from overlapping. A missing count is
        // treated as zero draws and opens the dialog instead.
        if (!binding.slotMachineView.isSpinning) {
            val totalTimes = prizeCount?.totalTimes ?: 0
            if (totalTimes == 0) {
                IntegralLotteryDialog.newInstance(prizeCount).showNow(supportFragmentManager, "IntegralLotteryDialog")
            } else {
                viewModel.startLottery(0)
            }
        }
    }

    /**
     * Two frames of 300 ms each alternate endlessly. Frames are added on every call, and it is
     * called once from `initView`.
     */
    private fun startLightAnimation() {
        ResourcesCompat.getDrawable(resources, R.drawable.light_1, null)?.apply {
            lightAnimation.addFrame(this, 300)
        }
        ResourcesCompat.getDrawable(resources, R.drawable.light_2, null)?.apply {
            lightAnimation.addFrame(this, 300)
        }
        lightAnimation.isOneShot = false
        binding.ivLights.setImageDrawable(lightAnimation)
        lightAnimation.start()
    }

    /**
     * The text rests for 2 s, slides up 20 dp in 300 ms, then gets a new message and slides in
     * from 20 dp below. The up animator is restarted together with the down one, and its start
     * delay becomes the next pause. The loop runs until `onDestroy` cancels it.
     */
    private fun startTipCycle() {
        binding.tvLastWin.text = PrizeMessageBuilder.buildPrizeMessage()

        val up = ObjectAnimator.ofFloat(binding.tvLastWin, "translationY",
            0f, -DensityUtils.dpToPxF(this, 20f)  // 向上滚动
        ).apply {
            duration = 300
            interpolator = LinearInterpolator()
            startDelay = 2000 // 暂停 2s
        }

        val down = ObjectAnimator.ofFloat(binding.tvLastWin, "translationY",
            DensityUtils.dpToPxF(this, 20f), 0f  // 从下方进入
        ).apply {
            duration = 300
        }
        up.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {

            }
            override fun onAnimationRepeat(animation: Animator) {

            }
            override fun onAnimationStart(animation: Animator) {

            }
            override fun onAnimationEnd(animation: Animator) {
                binding.tvLastWin.text = PrizeMessageBuilder.buildPrizeMessage()
                down.start()
                up.start()
            }

        })
        tipAnimators += listOf(up, down)
        up.start()
    }

    private fun updateTimesText() {
        // Before counts load, the free draws show 1 and the total draws show 0.
        binding.tvFreeTimes.text = "${prizeCount?.vipTimes ?: 1}"
        binding.tvTotalTimes.text = "${prizeCount?.totalTimes ?: 0}"
    }

    private fun initView() {
        startLightAnimation()
        binding.slotMachineView.applyRoundCorners(18)
    }

    /**
     * A draw requested while the reel spins is dropped.
     */
    override fun onStartLottery(num: Int) {
        if (!binding.slotMachineView.isSpinning) {
            viewModel.startLottery(num)
        }
    }

    override fun onEarnPoints() {
        trackEvent("drawPage_makeXuefen_click", "drawpage")
        startActivity(Intent(this, IntegralActivity::class.java).apply {
            // 清除活跃的同名 Activity 最终只会有一个
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        })
        // The lottery screen closes after handing off to the points screen.
        finish()
    }

    override fun onUsePrize() {
        trackEvent("drawPage_useXuefen_click", "drawpage")
        // "ALL" and "SKU" open the mall tab, and "COURSE_ALL" and "COURSE_SKU" open the
        // quality-course tab. Null or any other value does nothing.
        when (prizeResult?.couponUsage) {
            "ALL", "SKU" -> navigateToHome(CourseType.MALL)
            "COURSE_ALL", "COURSE_SKU" -> navigateToHome(CourseType.QUALITY_COURSE)
            else -> {}
        }
    }

    override fun onBackClick() {
        // Only sets the result; this method does not finish the activity.
        setResult(RESULT_OK)
    }

    override fun onCreate(bundle: Bundle?) {
        // The layout is installed before `super.onCreate`, and the title bar is only touched after
        // `super.onCreate` returns.
        binding = ActivityIntegralLotteryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(bundle)
        titleBar.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        setTitleText(getString(R.string.al_lottery))
        initView()
        observeViewModel()
        bindClickListeners()
        trackEvent("drawPage_view", "drawpage")

    }

    override fun onDestroy() {
        // Listeners are removed before `cancel`, because cancelling fires `onAnimationEnd`, which
        // would otherwise start the tip cycle again.
        super.onDestroy()
        if (lightAnimation.isRunning) {
            lightAnimation.stop()
        }
        tipAnimators.forEach {
            it.removeAllListeners()
            it.cancel()
        }
    }

    override fun onBackPressed() {
        // Back press returns `RESULT_OK` to the caller before closing.
        setResult(RESULT_OK)
        finish()
    }

}
