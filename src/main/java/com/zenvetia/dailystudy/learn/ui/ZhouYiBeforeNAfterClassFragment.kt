/*
 * Shows the Zhou Yi before- or after-class prediction page: a gender choice, a birthday picker and
 * a pulsing calculate button, plus a today's-luck card shown either filled in or locked. The page
 * reads and writes an activity-scoped ZhouYiViewModel. The picker's choice comes back as
 * birthdayText and birthdayDate, and the button submits a divination whose divinationResult opens
 * the result screen. initCurrentDate asks for today's luck, and todayLuckInfo decides which luck
 * layout shows. The type argument goes into every statistics record and every screen opened from
 * here.
 */
package com.zenvetia.dailystudy.learn.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.common.AppInfoUtils
import app.common.ToastUtils
import app.common.UserUtils
import app.res.R
import app.resources3.AppRouter
import com.zenvetia.appblogic.databinding.FragmentZhouyiBeforeClassBinding
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.dailystudy.usercenter.entity.TodayLuckInfoEntity
import com.zenvetia.dailystudy.usercenter.ui.main.find.zhouyi.BirthdayDivinationResultActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.zhouyi.DailyLuckActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.zhouyi.DailyLuckResultActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.zhouyi.LunarConverter
import com.zenvetia.dailystudy.usercenter.ui.main.find.zhouyi.LunarTimePickerDialog
import com.zenvetia.dailystudy.usercenter.ui.main.find.zhouyi.ZhouYiViewModel
import java.util.Calendar

/**
 * 课前/课后预测
 */
class ZhouYiBeforeNAfterClassFragment() : Fragment() {

    /** The type travels in the arguments, so a fragment rebuilt after recreation keeps it. */
    constructor(type: Int) : this() {
        arguments = bundleOf("type" to type)
    }

    /**
     * Read from the arguments on each access; requireArguments throws if the fragment was built
     * without any arguments.
     */
    val type get() = requireArguments().getInt("type")

    lateinit var binding: FragmentZhouyiBeforeClassBinding
    private var lunarDialog: LunarTimePickerDialog? = null
    /**
     * 0 for male and 1 for female; it starts at 0, so the male value is used until the radio group
     * reports another choice.
     */
    private var gender: Int = 0

    private var year: Int = 0
    private var month: Int = 0
    private var day: Int = 0

    /**
     * Scoped to the activity, so other fragments of the same activity share this view model; the
     * lazy lookup defers requireActivity until first use.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(requireActivity())[ZhouYiViewModel::class.java]
    }

    private val viewModel: ZhouYiViewModel
        get() = viewModelLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentZhouyiBeforeClassBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers only fire once the view lifecycle is started, which comes after
        // initCurrentDate has filled the year, month and day that both luck layouts print.
        initView()
        observeViewModel()
        initCurrentDate()
        startScaleAnimation()
    }




    private fun initView() {
        binding.run {
            // Only the two known radio ids change gender; any other id leaves the last value in
            // place.
            rgSex.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.rb_man -> {
                        gender = 0
                    }

                    R.id.rb_woman -> {
                        gender = 1
                    }
                }
            }

            tvSelectBirthday.setOnClickListener {
                // 显示时间选择框
                if (lunarDialog?.isVisible == true) return@setOnClickListener
                // The date array holds year, 1-based month, day and hour: for example [1995, 8,
                // 15, 10] becomes Calendar month index 7, the 15th, at 10:00. With no date yet,
                // the picker opens at 1 January 1990, 23:00.
                val initialTime =
                    (viewModel.birthdayDate.value)?.let { date ->
                        Calendar.getInstance().apply { set(date[0], date[1] - 1, date[2], date[3], 0) }
                    } ?: Calendar.getInstance().apply { set(1990, 0, 1, 23, 0) }
                // The view model's lunar-calendar flag is passed as the dialog's second argument;
                // the !! throws if that LiveData holds no value yet.
                val isLeap = viewModel.isLunarCalendar.value!!
                // Keeping the reference lets the guard above skip opening a second picker while
                // this one is showing; showNow commits the dialog at once rather than later.
                lunarDialog = LunarTimePickerDialog.newInstance(initialTime, isLeap)
                lunarDialog?.showNow(
                    parentFragmentManager, "LunarTimePickerDialog"
                )
            }

            tvEightCharacterCalculation.setOnClickListener {
                StatisticsHelper.recordAction(
                    "click_zhouyi_eight_character_calculation",
                    "community_publicity_page",
                    "${type}"
                )

                AppInfoUtils.onViewClicked(it)

                // Login is checked before the birthday, so a logged-out user is sent to login even
                // when no birthday is chosen.
                if (!UserUtils.isLogin(requireContext())) {
                    AppRouter.openLoginDefault(requireContext())
                    return@setOnClickListener
                }
                // Empty birthday text is taken to mean no birthday has been picked yet.
                if (tvSelectBirthday.text.isNullOrEmpty()) {
                    ToastUtils.showToast(
                        requireContext(),
                        getString(R.string.al_birthday_divination_select_birthday)
                    )
                    return@setOnClickListener
                }

                // Despite its name, this holds the gender string "male" or "female" that is
                // submitted.
                val birthday = if (gender == 0) {
                    "male"
                } else {
                    "female"
                }

                val date = viewModel.birthdayDate.value
                // The three LunarConverter strings are all derived from the same date array and
                // submitted with it; the !! throws if birthdayDate is unset.
                val lunarDate = LunarConverter.formatDate(date!!)
                val lunarYear = LunarConverter.formatHour(date)
                val lunarMonth = LunarConverter.formatLunar(date)
                viewModel.submitDivination(birthday, date, lunarDate, lunarYear, lunarMonth)

            }

            tvTodayLuckResult.setOnClickListener {
                StatisticsHelper.recordAction(
                    "click_zhouyi_todays_luck_more",
                    "community_publicity_page",
                    "${type}"
                )

                // 跳转至今日吉凶查看明细
                requireContext().startActivity(DailyLuckResultActivity.buildIntent(requireContext(), type))
            }

            registerLayout.root.setOnClickListener {
                StatisticsHelper.recordAction(
                    "click_zhouyi_todays_luck_unlock",
                    "community_publicity_page",
                    "${type}"
                )

                requireContext().startActivity(DailyLuckResultActivity.buildIntent(requireContext(), type))
            }

            unregisterLayout.root.setOnClickListener {
                StatisticsHelper.recordAction(
                    "click_zhouyi_todays_luck_lock",
                    "community_publicity_page",
                    "${type}"
                )

                // 跳转至今日吉凶页
                requireContext().startActivity(DailyLuckActivity.newIntent(requireContext(), type))
            }

        }
    }

    private fun observeViewModel() {
        viewModel.birthdayText.observe(viewLifecycleOwner) {
            binding.tvSelectBirthday.text = it
        }

        // A null result counts as a failed submission and only shows a toast; any other value
        // opens the result screen with the current gender and birthday date.
        viewModel.divinationResult.observe(viewLifecycleOwner) {
            if (it != null) {
                // 跳转至生辰八字结果页
                val date = viewModel.birthdayDate.value
                startActivity(
                    BirthdayDivinationResultActivity.createResultIntent(
                        requireContext(), type, it, gender, date!!
                    )
                )
            } else {
                ToastUtils.showToast(
                    requireContext(),
                    getString(R.string.al_birthday_divination_submit_failed)
                )
            }
        }

        viewModel.todayLuckInfo.observe(viewLifecycleOwner) { entity ->
            if (entity != null) {
                // Only isEffective equal to 2 fills the detail card; any other value shows the
                // locked layout.
                if (entity.isEffective == 2) {
                    showTodayLuckInfo(entity)
                } else {
                    showUnregisteredLayout()
                }
            } else {
                // A null entity re-renders the locked layout only when it is already visible, so a
                // detail card already on screen is left unchanged.
                if (binding.unregisterLayout.root.isVisible) {
                    showUnregisteredLayout()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showUnregisteredLayout() {
        binding.unregisterLayout.layoutEmpty.isVisible = true
        binding.registerLayout.root.isGone = true
        // year, month and day come from initCurrentDate, with month already 1-based.
        binding.unregisterLayout.tvTodayTime.text = getString(R.string.al_some_year_month_day, year, month, day)
    }

    @SuppressLint("SetTextI18n")
    private fun showTodayLuckInfo(entity: TodayLuckInfoEntity) {
        binding.registerLayout.layoutTodayInfo.isVisible = true
        binding.unregisterLayout.root.isGone = true
        with(binding) {
            registerLayout.tvDate.text = day.toString()
            registerLayout.tvMonth.text = getString(R.string.al_some_month, month)
            registerLayout.tvLucyColor.text = entity.luckyColor
            registerLayout.tvLucyNumber.text = entity.luckyNumber
            registerLayout.tvLuckyPosition.text = entity.fortunePosition
            registerLayout.tvMeiLiPosition.text = entity.romanticPosition
            registerLayout.tvLuckyFood.text = entity.luckyFood
        }
    }

    /**
     * Both axes move together through 0.98, 1.02 and back to 0.98 over each 1000 ms cycle,
     * repeating without end.
     */
    private fun startScaleAnimation() {
        // 按钮缩放动画
        val scaleXAnim = ObjectAnimator.ofFloat(binding.tvEightCharacterCalculation, "scaleX", 0.98f, 1.02f, 0.98f)
        scaleXAnim.repeatCount = ObjectAnimator.INFINITE
        val scaleYAnim = ObjectAnimator.ofFloat(binding.tvEightCharacterCalculation, "scaleY", 0.98f, 1.02f, 0.98f)
        scaleYAnim.repeatCount = ObjectAnimator.INFINITE
        val set = AnimatorSet()
        set.play(scaleXAnim).with(scaleYAnim)
        set.duration = 1000
        set.start()
    }

    fun initCurrentDate() {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is 0-based, so March reads as 2 and is stored as 3.
        month = calendar.get(Calendar.MONTH) + 1
        day = calendar.get(Calendar.DAY_OF_MONTH)

        // The answer arrives later through todayLuckInfo, which the observer turns into one of the
        // two luck layouts.
        viewModel.fetchTodayLuckInfo(type, year, month, day)
    }
}
