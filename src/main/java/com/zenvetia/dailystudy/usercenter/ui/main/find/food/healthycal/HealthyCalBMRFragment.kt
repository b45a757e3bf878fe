/*
 * Collects height, weight, gender and birth date for the selected family member into one BMIData
 * record, then asks the view model to compute a basal metabolic rate and shows the result. Each
 * picker writes one field, hides the now-stale result and calls showBmiData, which redraws every
 * field and re-checks whether Calculate may be pressed. The activity-scoped MembersModel seeds the
 * record, replaces it when another member is chosen, and receives each computed result. A loading
 * dialog is shown before calculateBmi and is dismissed on either the result or the error stream.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthycal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.common.OptionPicker
import app.common.TimeUtils2
import app.common.UserUtils
import app.resources3.AppRouter
import com.zenvetia.appblogic.databinding.ItemHealthyCalBmrBinding
import com.zenvetia.calligraphy.base.BaseFragment
import com.zenvetia.calligraphy.base.CommonLoadingDialog
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.CommonUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthy.HealthySettingDialog
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthycal.bean.BMIData
import com.zenvetia.dailystudy.usercenter.ui.userinfo.MembersModel
import java.util.Calendar
import com.bigkoo.pickerview.builder.TimePickerBuilder

class HealthyCalBMRFragment : BaseFragment() {

    /**
     * The single mutable record that every picker, the member observer and showBmiData read and
     * write in place; outside code can read it but not replace it.
     */
    var bmiData = BMIData(type = 1)
        private set

    val viewModel: HealthyCalFragViewModel by viewModels()

    lateinit var binding: ItemHealthyCalBmrBinding

    /**
     * Activity-scoped, so the selected member and the updated BMI data are shared with other
     * fragments of the same activity.
     */
    val membersModel by activityViewModels<MembersModel>()

    /**
     * Built once and reused for every calculation, so isAdded and dialog show whether a request is
     * still in flight.
     */
    val loadingDialog2: DialogFragment by lazy {
        CommonLoadingDialog.newInstance()
    }

    /**
     * The lazy dialogs call requireContext, so they must first be touched after attach; initValue
     * is read from bmiData only when the dialog is first built, and the same dialog is reused
     * afterwards.
     */
    private val heightDialog by lazy {
        HealthySettingDialog.create(
            requireContext(),
            block = { value, _ ->
                binding.resultLayout.isVisible = false
                bmiData.height = value.toFloat()
                showBmiData(bmiData)
            },
            initValue = "${bmiData.height?.toInt() ?: ""}"
        ).apply {
            setupWheel("USER_HEIGHT")
        }
    }

    private val weightDialog by lazy {
        HealthySettingDialog.create(
            requireContext(),
            block = { value, _ ->
                binding.resultLayout.isVisible = false
                bmiData.weight = value.toFloat()
                showBmiData(bmiData)
            },
            initValue = "${bmiData.weight ?: ""}"
        ).apply {
            setupWheel("WEIGHT")
        }
    }

    private val genderDialog by lazy {
        OptionPicker
            .Builder(requireContext())
            .setCancelText(getString(app.res.R.string.cancel))
            .setOptions(getString(app.res2.R.string.option_menu_woman_text),
                getString(app.res2.R.string.option_menu_man_text))
            .setCancelable(true)
            .setListener(object : OptionPicker.OnOptionSelectListener {
                // The index follows the option order above, so 0 is woman and 1 is man, matching
                // the mapping in showBmiData.
                override fun onOptionSelected(gender: Int) {
                    binding.resultLayout.isVisible = false
                    bmiData.gender = gender
                    showBmiData(bmiData)
                }

                override fun onDismiss() {}
            })
            .build()
    }

    private val birthPicker by lazy {
        TimePickerBuilder(requireContext()) { date, _ ->
            binding.resultLayout.isVisible = false
            bmiData.birth = date.time
            showBmiData(bmiData)
        }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setCancelText(getString(app.res.R.string.cancel))
            .setSubmitText(getString(app.res.R.string.confirm))
            .setOutSideCancelable(false)
            .build()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ItemHealthyCalBmrBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

    }

    private fun initView() {

        binding.bmrHeightText.setOnClickListener {
            onHeightClick(it)
        }
        binding.bmrWeightText.setOnClickListener {
            onWeightClick(it)
        }
        binding.bmrBirthText.setOnClickListener {
            onBirthClick(it)
        }
        binding.bmrSexText.setOnClickListener {
            onGenderClick(it)
        }
        binding.clearBtn.setOnClickListener {
            onClearClick(it)
        }
        binding.calculateBtn.setOnClickListener {
            onCalculateClick(it)
        }


        // The BMR line appears only when bmr is non-null, but the result is still pushed to
        // MembersModel and the loader is still dismissed.
        viewModel.bmiResult.observe(viewLifecycleOwner, Observer {
            val bmi = it.bmr
            if (bmi != null) {
                binding.resultLayout.isVisible = true
                binding.resultInfo.text =
                    getString(app.res.R.string.al_basal_metabolic_rate, bmi.toInt())
            }
            membersModel.updateBmiData(it)
            // The isAdded check skips dismissing a dialog that was never added;
            // dismissAllowingStateLoss lets this run even after the fragment's state has been
            // saved.
            if (loadingDialog2.isAdded) {
                loadingDialog2.dismissAllowingStateLoss()
            }
        })


        viewModel.bmiError.observe(viewLifecycleOwner) {
            if (loadingDialog2.isAdded) {
                loadingDialog2.dismissAllowingStateLoss()
            }

        }

        binding.selectHeader.root.setOnClickListener {
            onAddMemberClick(it)
        }

        // Seeds the record from any member already selected, so the fields are filled before the
        // observer below fires.
        if (membersModel.selectedMember.value != null) {
            bmiData.refreshData(membersModel.selectedMember.value!!)
        }
        showBmiData(bmiData)
        membersModel.selectedMember.observe(viewLifecycleOwner, Observer {
            // A different member makes the shown result stale
            if (bmiData.memberId != it.id) {


                binding.resultLayout.isVisible = false
            }

            bmiData.refreshData(it)
            showBmiData(bmiData)
        })
    }

    private fun onHeightClick(v: View) {
        AndroidUtils.handleClick(v)
        // Every editing action requires a logged-in user; otherwise it opens the login screen and
        // leaves the data unchanged.
        if (!UserUtils.isLogin(requireContext())) {
            AppRouter.openLoginDefault(requireContext())
            return
        }
        heightDialog.show()
    }

    private fun onWeightClick(v: View) {
        AndroidUtils.handleClick(v)
        if (!UserUtils.isLogin(requireContext())) {
            AppRouter.openLoginDefault(requireContext())
            return
        }
        weightDialog.show()
    }

    private fun onBirthClick(v: View) {
        AndroidUtils.handleClick(v)
        if (!UserUtils.isLogin(requireContext())) {
            AppRouter.openLoginDefault(requireContext())
            return
        }
        val calendar = Calendar.getInstance()
        // With no stored birth date, the picker opens at 1 January 1990; Calendar months are
        // zero-based, so 0 is January.
        if (bmiData.birth == null){
            calendar.set(1990, 0, 1)
        }else{
            calendar.timeInMillis = bmiData.birth!!
        }
        birthPicker.setDate(calendar)
        birthPicker.show()
    }

    private fun onGenderClick(v: View) {
        AndroidUtils.handleClick(v)
        if (!UserUtils.isLogin(requireContext())) {
            AppRouter.openLoginDefault(requireContext())
            return
        }
        genderDialog.show()
    }

    private fun onClearClick(v: View) {
        AndroidUtils.handleClick(v)
        if (!UserUtils.isLogin(requireContext())) {
            AppRouter.openLoginDefault(requireContext())
            return
        }
        // clearData resets the record, showBmiData redraws the empty fields, which also disables
        // Calculate, and the old result is hidden.
        bmiData.clearData()
        showBmiData(bmiData)
        binding.resultLayout.isVisible = false
    }

    private fun onCalculateClick(v: View) {
        AndroidUtils.handleClick(v)
        StatisticsHelper.logEvent("click_bmrcompute_btn", "natrtion_healthcompute_page")
        // Starts a calculation only when the loader has never created its dialog or that dialog is
        // not showing, so repeated taps while waiting send no second request.
        if (loadingDialog2.dialog == null || !loadingDialog2.dialog!!.isShowing) {
            CommonUtils.showDialog(loadingDialog2, childFragmentManager)
            viewModel.calculateBmi(bmiData)
        }
    }

    private fun onAddMemberClick(v: View) {
        StatisticsHelper.logEvent("click_addfamilymebers", "natrtion_healthcompute_page", "3")
        (getHostActivity() as? HealthyCalculateActivity)?.openAddMembers()
    }

    /**
     * Renders the passed record, but updateSubmitEnabled always checks the fragment's own bmiData
     * field.
     */
    fun showBmiData(bmiData: BMIData) {
        binding.bmrHeightText.bindValueWithUnit(bmiData.height?.toInt(), "cm")
        binding.bmrWeightText.bindValueWithUnit(bmiData.weight, "kg")
        binding.bmrSexText.bindValueWithUnit(
            when (bmiData.gender) {
                0 -> getString(app.res.R.string.birthday_divination_woman)
                1 -> getString(app.res.R.string.birthday_divination_man)
                else -> null
            }
        )

        if (bmiData.birth == null) {
            binding.bmrBirthText.bindValueWithUnit(null)
        } else {
            // Birth is stored in epoch milliseconds and shown as a date such as "1990-01-01".
            binding.bmrBirthText.bindValueWithUnit(TimeUtils2.formatTime(bmiData.birth!!, "yyyy-MM-dd"))
        }
        binding.memberName.text = bmiData.nickName
        updateSubmitEnabled()
    }

    private fun updateSubmitEnabled() {
        // Calculate is enabled only when a member is linked and all four inputs are non-null;
        // values are not range-checked here.
        binding.calculateBtn.isEnabled =
            bmiData.memberId != null &&
                    bmiData.height != null &&
                    bmiData.weight != null &&
                    bmiData.gender != null &&
                    bmiData.birth != null
    }

}
