/*
 * Collects a gender and a birth date and hour from the user, submits them through ZhouYiViewModel,
 * and opens the result screen when a result arrives. Click listeners send requests to the view
 * model, and observeViewModel reacts to its LiveData: the birthday text, the divination result and
 * the share page path. Submitting and opening records both require login first. Two looping
 * animations run for the whole life of the screen.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.zhouyi

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import app.common.AppInfoUtils
import app.common.ToastUtils
import app.common.UserUtils
import app.res.DrawableIds
import app.res.StringResources
import app.res.ViewIds
import app.resources3.AppRouter
import com.zenvetia.appblogic.databinding.ActivityBirthdayDivinationBinding
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.utils.ShareUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.core.ui.base.BaseActivity
import java.util.Calendar

class BirthdayDivinationActivity : BaseActivity() {
    private lateinit var binding: ActivityBirthdayDivinationBinding
    private val viewModel: ZhouYiViewModel by viewModels()

    /**
     * Read once, on first use; becomes 0 when the intent is null or has no "skuId" extra. It is
     * passed on to both the result and record screens.
     */
    private val skuId by lazy { intent?.getIntExtra("skuId", 0) ?: 0 }


    /**
     * 选择性别
     */
    private var gender = 0 // 0 男 1 女

    /**
     * 阴历生辰选择弹窗
     */
    private var lunarTimeDialog: LunarTimePickerDialog? = null

    /**
     * Each observer runs on the main thread while the activity is at least started, so results
     * that arrive in the background are delivered when the screen returns.
     */
    private fun observeViewModel() {
        // 阴历生辰
        viewModel.birthdayText.observe(this) { lunarDateShowText ->
            binding.tvBirthday.text = lunarDateShowText
        }

        // 提交
        viewModel.divinationResult.observe(this) { data ->
            if (data != null) {
                // Reads birthdayDate with a non-null assertion, so a result is only expected after
                // a birthday has been chosen; the gender sent is the current field value, not the
                // one used at submit time.
                startActivity(
                    BirthdayDivinationResultActivity.createResultIntent(
                        this,
                        skuId,
                        data,
                        gender,
                        viewModel.birthdayDate.value!!
                    )
                )
            } else {
                ToastUtils.showToast(
                    this,
                    getString(StringResources.al_birthday_divination_submit_failed)
                )
            }
        }

        // 分享
        viewModel.pagePath.observe(this) { data ->
            if (data != null) {
                val title = getString(StringResources.al_birthday_divination_share_title)
                val cover = BitmapFactory.decodeResource(
                    this@BirthdayDivinationActivity.resources,
                    DrawableIds.birthday_divination_share_cover
                )
                // Missing page path or app id are passed as empty strings; the page path fills two
                // arguments, and the share title string fills both title slots.
                ShareUtils.share(
                    this@BirthdayDivinationActivity,
                    data.pagePath ?: "",
                    data.appId ?: "",
                    data.pagePath ?: "",
                    title,
                    getString(StringResources.al_birthday_divination_share_title),
                    cover
                )
            } else {
                ToastUtils.showToast(
                    this,
                    getString(StringResources.al_birthday_divination_shared_failed)
                )
            }
        }
    }

    private fun bindClickListeners() {
        binding.tvRecord.setOnClickListener {
            StatisticsHelper.recordAction("bazi_cesuanjilu_click", "bazi")
            if (!UserUtils.isLoggedIn(this@BirthdayDivinationActivity)) {
                AppRouter.openLoginDefault(this@BirthdayDivinationActivity)
                return@setOnClickListener
            }
            startActivity(
                BirthdayDivinationRecordActivity.createIntent(
                    this@BirthdayDivinationActivity,
                    skuId
                )
            )
        }

        binding.ivShare.setOnClickListener {
            StatisticsHelper.recordAction("bazi_share_click", "bazi")
            AppInfoUtils.reportClick(it)
            viewModel.fetchPagePath(
                "community:zhouyi:eightCalculation",
                "/calculation-page/index/index",
                "bazi-APP"
            )
        }

        // Only the two known button ids change gender; any other id leaves the previous value,
        // which starts as 0 (male).
        binding.rgGender.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == ViewIds.rb_man) {
                gender = 0
            } else if (checkedId == ViewIds.rb_woman) {
                gender = 1
            }
        }

        binding.tvBirthday.setOnClickListener {
            // Opens a new picker only when none exists or the last one is no longer visible, which
            // blocks stacked dialogs from repeated taps.
            if (lunarTimeDialog == null || !lunarTimeDialog?.isVisible!!) {
                // birthdayDate holds year, 1-based month, day and hour in that order; Calendar
                // months are 0-based, so [1995, 6, 15, 9] becomes June 15 1995 at 09:00. Minutes
                // are always set to 0.
                val calendar = viewModel.birthdayDate.value?.let {
                    Calendar.getInstance().apply {
                        set(it[0], it[1] - 1, it[2], it[3], 0)
                    }
                } ?: Calendar.getInstance().apply {
                    set(1990, 0, 1, 23, 0)
                }
                // Asserts that isLunarCalendar already has a value, so the view model must set it
                // before the first tap.
                lunarTimeDialog = LunarTimePickerDialog.newInstance(calendar, viewModel.isLunarCalendar.value!!)
                lunarTimeDialog?.showNow(supportFragmentManager, "LunarTimePickerDialog")
            }
        }

        binding.btnSubmit.setOnClickListener {
            StatisticsHelper.recordAction("bazi_cesuan_click", "bazi")
            AppInfoUtils.reportClick(it)
            if (!UserUtils.isLoggedIn(this)) {
                AppRouter.openLoginDefault(this)
                return@setOnClickListener
            }
            // The shown birthday text is the only check before birthdayDate is read with a
            // non-null assertion below.
            if (binding.tvBirthday.text.isNullOrEmpty()) {
                ToastUtils.showToast(
                    this@BirthdayDivinationActivity,
                    getString(StringResources.al_birthday_divination_select_birthday)
                )
                return@setOnClickListener
            }
            // Any gender value other than 0 is sent as "female".
            val genderStr = if (gender == 0) "male" else "female"
            // The same date array is sent as raw values and in three LunarConverter text forms
            // (date, hour and lunar), so the request carries all of them.
            viewModel.birthdayDate.value!!.let {
                viewModel.submitDivination(
                    genderStr,
                    it,
                    LunarConverter.formatDate(it),
                    LunarConverter.formatHour(it),
                    LunarConverter.formatLunar(it)
                )
            }
        }
    }

    /**
     * All three views complete one full turn every 8000 ms. The center view runs from 360 to 0,
     * which turns it the other way. The set-level duration and interpolator replace the values on
     * each child animator.
     */
    private fun startRotateAnimation() {
        // iv_fan_inner、iv_fan_outer 顺时针旋转，iv_fan_center 逆时针旋转
        val fanInner = ObjectAnimator.ofFloat(binding.ivFanInner, "rotation", 0f, 360f).apply {
            repeatCount = ObjectAnimator.INFINITE
        }
        val fanCenter = ObjectAnimator.ofFloat(binding.ivFanCenter, "rotation", 360f, 0f).apply {
            repeatCount = ObjectAnimator.INFINITE
        }
        val fanOuter = ObjectAnimator.ofFloat(binding.ivFanOuter, "rotation", 0f, 360f).apply {
            repeatCount = ObjectAnimator.INFINITE
        }
        // 同时播放
        val animatorSet = AnimatorSet()
        animatorSet.play(fanInner).with(fanCenter).with(fanOuter)
        // 匀速
        animatorSet.interpolator = LinearInterpolator()
        // 旋转速度
        animatorSet.duration = 8000
        animatorSet.start()
    }

    /**
     * Each 1000 ms cycle scales the submit button from 0.98 up to 1.02 and back. Both axes start
     * together, so the button grows and shrinks evenly.
     */
    private fun startScaleAnimation() {

        // 使btn_submit有轻微的缩放效果
        val scaleX = ObjectAnimator.ofFloat(binding.btnSubmit, "scaleX", 0.98f, 1.02f, 0.98f).apply {
            repeatCount = ObjectAnimator.INFINITE
        }
        val scaleY = ObjectAnimator.ofFloat(binding.btnSubmit, "scaleY", 0.98f, 1.02f, 0.98f).apply {
            repeatCount = ObjectAnimator.INFINITE
        }
        val animatorSet = AnimatorSet()
        animatorSet.play(scaleX).with(scaleY)
        animatorSet.duration = 1000
        animatorSet.start()

    }


    private fun initView() {
        startRotateAnimation()
        startScaleAnimation()

        // The share button is hidden only when both app flags agree; otherwise it keeps its layout
        // visibility.
        if (AppConfig.isZhouyiApp() && !AppConfig.isShowBbsForward()) {
            binding.ivShare.visibility = View.GONE
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The view is inflated and set before super.onCreate, so base-class setup and the toolbar
        // title can reach the views.
        binding = ActivityBirthdayDivinationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(StringResources.birthday_divination_title))

        // Views and observers are set up before the click listeners. Observers that fire at once,
        // such as birthdayText, therefore write into a binding that is already set.
        initView()
        observeViewModel()
        bindClickListeners()
        // 神数入口页面输入生日页面曝光
        StatisticsHelper.recordAction("show_bazi_tianxie", "bazi")
    }

    companion object


}
