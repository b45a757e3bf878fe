/*
 * Collects the user's sex and birth date and hour, then asks ZhouYiViewModel for a daily luck
 * reading. Intent extras seed the starting sex and date, and the view model's birthday LiveData
 * replaces them once a new date is chosen. When the request succeeds, the result screen opens and
 * this one closes. If the user is not a VIP, the purchase screen opens with request code 999, and
 * the button label is refreshed when it returns. Decorative looping animations start in initView
 * and are cancelled in onDestroy.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.zhouyi

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import com.zenvetia.appblogic.databinding.ActivityDailyLuckBinding
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.dailystudy.usercenter.ui.vip.BuyVipActivity
import app.common.AppInfoUtils
import app.common.DensityUtils
import app.common.ToastUtils
import app.common.UserUtils
import app.res.StringResources
import app.res.ViewIds
import app.resources3.AppRouter
import app.userinfo.UserManager
import java.util.Calendar

class DailyLuckActivity : BaseActivity() {
    private lateinit var binding: ActivityDailyLuckBinding
    private val viewModel by viewModels<ZhouYiViewModel>()
    /**
     * Falls back to 0 when the intent is null or lacks the "skuId" extra. The same id is used for
     * the VIP check, the purchase screen and the result screen.
     */
    private val skuId by lazy { intent?.getIntExtra("skuId", 0) ?: 0 }

    /**
     * 1 means male and 2 means female, matching the radio button mapping in bindListeners.
     */
    private var sex = 1
    /**
     * Holds year, 1-based month, day and hour at indices 0 to 3. It stays null until the intent or
     * the birthdayDate observer supplies it.
     */
    private var solarDate: IntArray? = null
    private var timePickerDialog: LunarTimePickerDialog? = null
    private var decorAnimatorSet: AnimatorSet? = null
    private var buttonAnimatorSet: AnimatorSet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityDailyLuckBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(StringResources.daily_luck_title))
        // The extras must be read before initView, which uses sex and solarDate to preselect the
        // radio button and fill the birthday text.
        sex = intent?.getIntExtra("sex", 1) ?: 1
        solarDate = intent?.getIntArrayExtra("solar")
        initView()
        observeViewModel()
        bindListeners()
        trackEvent("dayyuntx_show", "dayyuntx")
    }

    private fun observeViewModel() {
        viewModel.birthdayText.observe(this) {
            binding.tvBirthday.text = it
        }
        viewModel.birthdayDate.observe(this) {
            solarDate = it
        }
        // On failure only a toast is shown, so the entered sex and date stay in place for another
        // try.
        viewModel.dailyLuckSuccess.observe(this) { status ->
            if (status) {
                startActivity(DailyLuckResultActivity.buildIntent(this, skuId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
                finish()
            } else {
                ToastUtils.showToast(this, getString(StringResources.al_daily_luck_failed))
            }
        }
    }

    private fun trackEvent(actionId: String, zodiacType: String) {
        StatisticsHelper.recordAction(actionId, zodiacType)
    }

    private fun bindListeners() {
        // Any checked id other than the two radio buttons leaves sex unchanged.
        binding.rgSex.setOnCheckedChangeListener { group, id ->
            when {
                id == ViewIds.rb_man -> sex = 1
                id == ViewIds.rb_woman -> sex = 2
            }
        }
        binding.tvBirthday.setOnClickListener {
            // Stops repeated taps from stacking a second picker on top of a visible one.
            if (timePickerDialog?.isVisible == true) return@setOnClickListener
            val calendar: Calendar
            val date = solarDate
            if (date != null) {
                calendar = Calendar.getInstance()
                // The indexed set calls Calendar.set(year, month, day, hour, minute) with minute
                // 0. For example, [1995, 6, 15, 8] becomes 15 June 1995 at 08:00, because month
                // index 5 is June.
                calendar[date[0], date[1] - 1, date[2], date[3]] = 0
            } else {
                calendar = Calendar.getInstance()
                // With no date chosen, the picker opens at 1 January 1990, 23:00.
                calendar[1990, 0, 1, 23] = 0
            }
            // This requires isLunarCalendar to already hold a value; otherwise the !! throws.
            timePickerDialog = LunarTimePickerDialog.newInstance(calendar, viewModel.isLunarCalendar.value!!).also {
                it.showNow(supportFragmentManager, "LunarTimePickerDialog")
            }
        }
        binding.tvGetLuck.setOnClickListener {
            AppInfoUtils.onViewClicked(it)
            // The checks run in order: login, then birthday chosen, then VIP. Each failed check
            // stops the click.
            if (!UserUtils.isLogin(this)) {
                AppRouter.openLoginDefault(this)
                return@setOnClickListener
            }
            if (binding.tvBirthday.text.isNullOrEmpty()) {
                ToastUtils.showToast(this, getString(StringResources.al_birthday_divination_select_birthday))
                return@setOnClickListener
            }
            if (UserManager.isVip(skuId)) {
                trackEvent("dayyuntx_huoqu_click", "dayyuntx")
                // A non-empty birthday text is taken to mean solarDate is set, because both are
                // filled together from the intent or from the view model.
                viewModel.getDailyLuck(sex, solarDate!!)
            } else {
                trackEvent("dayyuntx_vip_click", "dayyuntx")
                // Request code 999 is matched in onActivityResult.
                startActivityForResult(BuyVipActivity.createIntent(this, skuId, true), 999)
            }
        }
    }

    private fun updateActionButton() {
        // The VIP label comes first; non-VIP users get one of two purchase labels, depending on
        // AppConfig.isZhouyiApp().
        binding.tvGetLuck.text = when {
            UserManager.isVip(skuId) -> getString(StringResources.al_daily_luck_btn_text)
            !AppConfig.isZhouyiApp() -> getString(StringResources.al_daily_luck_btn_vip_text)
            else -> getString(StringResources.al_daily_zhouyi_luck_btn_vip_text)
        }
    }

    private fun initView() {
        startDecorAnimations()
        startButtonAnimation()
        if (sex == 1) {
            binding.rbMan.isChecked = true
        } else {
            binding.rbWoman.isChecked = true
        }
        solarDate?.let {
            binding.tvBirthday.text = LunarConverter.formatSolar(it)
        }
        updateActionButton()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful purchase only relabels the button; the user must tap again to fetch the
        // reading.
        if (resultCode == Activity.RESULT_OK && requestCode == 999) {
            updateActionButton()
        }
    }

    override fun onDestroy() {
        // The animators repeat forever, so they are cancelled here to stop them running past the
        // screen's lifetime.
        decorAnimatorSet?.cancel()
        buttonAnimatorSet?.cancel()
        super.onDestroy()
    }

    /**
     * All seven animators start together with a linear interpolator. The two rotations take 8000
     * ms per full turn in opposite directions, and the five floats shift 10 dp and back every 3000
     * ms.
     */
    private fun startDecorAnimations() {
        val rotation1 = ObjectAnimator.ofFloat(binding.ivRotateClockwise, "rotation", 0f, 360f).apply {
            repeatCount = ObjectAnimator.INFINITE
            duration = 8000
        }
        val rotation2 = ObjectAnimator.ofFloat(binding.ivRotateAnticlockwise, "rotation", 360f, 0f).apply {
            repeatCount = ObjectAnimator.INFINITE
            duration = 8000
        }
        val rotation3 = ObjectAnimator.ofFloat(binding.ivRiseFirst, "translationY", 0f, DensityUtils.dp2px(this, -10f), 0f).apply {
            repeatCount = ObjectAnimator.INFINITE
            duration = 3000
        }
        val rotation4 = ObjectAnimator.ofFloat(binding.ivRiseSecond, "translationY", 0f, DensityUtils.dp2px(this, -10f), 0f).apply {
            repeatCount = ObjectAnimator.INFINITE
            duration = 3000
        }
        val rotation5 = ObjectAnimator.ofFloat(binding.ivRiseFromBelow, "translationY", DensityUtils.dp2px(this, 10f), 0f, DensityUtils.dp2px(this, 10f)).apply {
            repeatCount = ObjectAnimator.INFINITE
            duration = 3000
        }
        val rotation6 = ObjectAnimator.ofFloat(binding.ivSinkFirst, "translationY", 0f, DensityUtils.dp2px(this, 10f), 0f).apply {
            repeatCount = ObjectAnimator.INFINITE
            duration = 3000
        }
        val rotation7 = ObjectAnimator.ofFloat(binding.ivSinkSecond, "translationY", 0f, DensityUtils.dp2px(this, 10f), 0f).apply {
            repeatCount = ObjectAnimator.INFINITE
            duration = 3000
        }
        val animatorSet = AnimatorSet().apply {
            play(rotation1).with(rotation2).with(rotation3).with(rotation4).with(rotation5).with(rotation6).with(rotation7)
            interpolator = LinearInterpolator()
        }
        decorAnimatorSet = animatorSet
        animatorSet.start()
    }

    private fun startButtonAnimation() {
        val scaleX = ObjectAnimator.ofFloat(binding.tvGetLuck, "scaleX", 0.98f, 1.02f, 0.98f).apply {
            repeatCount = ObjectAnimator.INFINITE
        }
        val scaleY = ObjectAnimator.ofFloat(binding.tvGetLuck, "scaleY", 0.98f, 1.02f, 0.98f).apply {
            repeatCount = ObjectAnimator.INFINITE
        }
        val animatorSet = AnimatorSet().apply {
            play(scaleX).with(scaleY)
            // The duration set on the AnimatorSet overrides each child's, so one pulse from 0.98
            // to 1.02 and back to 0.98 takes 1000 ms.
            duration = 1000
        }
        buttonAnimatorSet = animatorSet
        animatorSet.start()
    }

    companion object {
        /**
         * When solarDate is null, getIntArrayExtra in onCreate returns null, and the birthday text
         * stays empty until the user picks a date.
         */
        fun newIntent(context: Context,
              skuId: Int,
              sex: Int = 1,
              solarDate: IntArray? = null): Intent {
            return Intent(context, DailyLuckActivity::class.java).apply {
                putExtra("skuId", skuId)
                putExtra("sex", sex)
                putExtra("solar", solarDate)
            }
        }
    }
}
