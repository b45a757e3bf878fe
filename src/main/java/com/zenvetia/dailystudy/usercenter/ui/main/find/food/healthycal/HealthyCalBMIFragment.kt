/*
 * Collects height and weight for the currently selected member, sends them to the view model for a
 * BMI calculation, and shows the result together with a list of past records. The mutable bmiData
 * holds all the input: the picker dialogs, the clear button and member selection write into it,
 * and bindData copies it to the views and re-checks the submit button. loadData does the same and
 * also requests the record list for bmiData's memberId. Results and errors come back through
 * LiveData observers, which close the loading dialog that submit opened; each result is also
 * forwarded to the activity-scoped MembersModel.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthycal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import app.res.DrawableIds
import app.res.StringResources
import app.common.UserUtils
import app.resources3.AppRouter
import com.zenvetia.appblogic.databinding.ItemHealthyCalBmiBinding
import com.zenvetia.calligraphy.base.BaseFragment
import com.zenvetia.calligraphy.base.CommonLoadingDialog
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.CommonUtils
import com.zenvetia.calligraphy.utils.DensityUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthy.HealthySettingDialog
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthycal.bean.BMIData
import com.zenvetia.dailystudy.usercenter.ui.userinfo.MembersModel

class HealthyCalBMIFragment : BaseFragment() {

    val viewModel: HealthyCalFragViewModel by viewModels()
    val membersModel: MembersModel by activityViewModels()
    lateinit var binding: ItemHealthyCalBmiBinding
    /**
     * This object is shared by the dialogs, the observers and the submit action; the private
     * setter stops outside code from replacing it, but its fields can still be changed.
     */
    var bmiData = BMIData()
        private set
    val loadingDialog: DialogFragment by lazy {
        CommonLoadingDialog.newInstance()
    }

    /**
     * The dialog is built lazily on first use, so its initial value is bmiData.height at that
     * moment, truncated to an integer (172.6 becomes "172"). Later opens are kept in sync by
     * selectItem. The callback hides the old result because it no longer matches the input, and
     * toFloat throws on text that is not numeric.
     */
    private val heightDialog by lazy {
        HealthySettingDialog.create(requireContext(), { text, code ->
            binding.bmiCalGroup.visibility = View.GONE
            bmiData.height = text.toFloat()
            bindData(bmiData)
        }, bmiData.height?.toInt()?.toString() ?: "").apply {
            setupWheel("USER_HEIGHT")
        }
    }

    /**
     * Works like the height picker, but weight keeps its decimal form, so 65.5 is preselected as
     * "65.5".
     */
    private val weightDialog by lazy {
        HealthySettingDialog.create(requireContext(), { text, code ->
            binding.bmiCalGroup.visibility = View.GONE
            bmiData.weight = text.toFloat()
            bindData(bmiData)
        }, bmiData.weight?.toString() ?: "").apply {
            setupWheel("WEIGHT")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ItemHealthyCalBmiBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {

        binding.bmiCalAsk.setOnClickListener {
            MaterialDialog(requireContext()).show {
                message(text = getString(StringResources.al_bmi_dialog_content))
                title(text = getString(StringResources.al_bmi_dialog_title))
                positiveButton { it.dismiss() }
            }
        }

        val bmiDataAdapter = BMIDataAdapter()
        binding.bmiDataRecyclerview.adapter = bmiDataAdapter
        binding.bmiDataRecyclerview.addItemDecoration(
            SimpleItemDecoration.Builder()
                .setSpace(DensityUtils.dpToPx(10).toInt())
                .setPadding(0)
                .build()
        )
        // A null or empty list shows the no-data group; otherwise the adapter's whole content is
        // replaced.
        viewModel.bmiRecordList.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                binding.bmiDataRecyclerview.visibility = View.GONE
                binding.bmiDateNoGroup.visibility = View.VISIBLE
            } else {
                binding.bmiDataRecyclerview.visibility = View.VISIBLE
                binding.bmiDateNoGroup.visibility = View.GONE
                bmiDataAdapter.setList(it)
                bmiDataAdapter.notifyDataSetChanged()
            }
        }
        // Clearing requires login; bindData then refreshes both the fields and the submit button
        // from the cleared data.
        binding.bmiClear.setOnClickListener {
            if (!UserUtils.isLoggedIn(requireContext())) {
                AppRouter.goToLogin(requireContext())
                return@setOnClickListener
            }
            bmiData.clearData()
            bindData(bmiData)
            binding.bmiCalGroup.visibility = View.GONE
        }

        // The result views update only when bmi is non-null, but the MembersModel update and the
        // dialog dismissal run for every result.
        viewModel.bmiResult.observe(viewLifecycleOwner) {
            it.bmi?.let { bmi ->
                val bmiValue = bmi.toFloat()
                binding.bmiCalGroup.visibility = View.VISIBLE
                binding.bmiDataRecyclerview.visibility = View.VISIBLE
                binding.bmiDateNoGroup.visibility = View.GONE
                binding.bmiCalResult.setBmiValue(bmiValue)
                BMIDataHolder.bindStatus(
                    binding.bmiCalStatus,
                    bmiValue,
                    DrawableIds.healthy_cal_bmi_status_large
                )
                // Saved results are put at the top. With 10 items, the insert makes 11, removeAt
                // drops index 10, and notifyItemRemoved is given the new size, 10, which is the
                // removed position.
                if (it.save == 1) {
                    bmiDataAdapter.originList.add(0, it)
                    bmiDataAdapter.notifyItemInserted(0)
                    if (bmiDataAdapter.originList.size > 10) {
                        bmiDataAdapter.originList.removeAt(bmiDataAdapter.originList.size - 1)
                        bmiDataAdapter.notifyItemRemoved(bmiDataAdapter.originList.size)
                    }
                }
            }
            membersModel.updateBmiData(it)
            if (loadingDialog.isAdded) {
                loadingDialog.dismissAllowingStateLoss()
            }
        }

        // An error only closes the loading dialog; nothing else on screen changes.
        viewModel.bmiError.observe(viewLifecycleOwner) {
            if (loadingDialog.isAdded) {
                loadingDialog.dismissAllowingStateLoss()
            }
        }

        binding.bmiCalSubmit.setOnClickListener {
            AndroidUtils.hideKeyboard(it)
            StatisticsHelper.trackEvent(
                "click_bmicompute_btn",
                "natrtion_healthcompute_page"
            )
            // The checkbox state comes back inside the result as save, which the result observer
            // checks before inserting a record.
            bmiData.save = if (binding.bmiRecord.isChecked) 1 else 0
            // Blocks a second request while the loading dialog is still showing.
            if (loadingDialog.dialog?.isShowing != true) {
                CommonUtils.safeShow(loadingDialog, childFragmentManager)
                viewModel.calculateBmi(bmiData)
            }
        }

        binding.bmiHeightText.setOnClickListener {
            AndroidUtils.hideKeyboard(it)
            if (!UserUtils.isLoggedIn(requireContext())) {
                AppRouter.goToLogin(requireContext())
                return@setOnClickListener
            }
            // Because the dialog is created only once, the current value is selected again on
            // every open.
            heightDialog.selectItem(bmiData.height?.toInt()?.toString())
            heightDialog.show()
        }

        binding.bmiWeightText.setOnClickListener {
            AndroidUtils.hideKeyboard(it)
            if (!UserUtils.isLoggedIn(requireContext())) {
                AppRouter.goToLogin(requireContext())
                return@setOnClickListener
            }
            weightDialog.selectItem(bmiData.weight?.toString())
            weightDialog.show()
        }

        binding.bmiAddMember
            .root.setOnClickListener {
                StatisticsHelper.trackEvent(
                    "click_addfamilymebers",
                    "natrtion_healthcompute_page",
                    "2"
                )
                (hostActivity as? HealthyCalculateActivity)?.openAddMembers()
            }
        // Applies the current member before the first load so memberId is set when records are
        // requested.
        membersModel.selectedMember.value?.let {
            bmiData.refreshData(it)
        }
        loadData(bmiData)

        membersModel.selectedMember.observe(viewLifecycleOwner) {
            // For the same member, only the fields are refreshed. For a different member, the
            // result is hidden, the records are cleared and then reloaded for the new id. LiveData
            // delivers the current value when observing starts, which normally lands in the
            // same-member branch.
            if (bmiData.memberId == it.id) {
                bmiData.refreshData(it)
                bindData(bmiData)
            } else {
                bmiData.refreshData(it)
                binding.bmiCalGroup.visibility = View.GONE
                bmiDataAdapter.clearList()
                bmiDataAdapter.notifyDataSetChanged()
                loadData(bmiData)
            }
        }
    }

    /**
     * 计算按钮状态
     */
    private fun updateSubmitState() {
        // Enabled only when a member, a height and a weight are all present.
        binding.bmiCalSubmit.isEnabled =
            (bmiData.memberId != null && bmiData.height != null && bmiData.weight != null)
    }


    fun loadData(bmiData: BMIData) {
        bindData(bmiData)
        // Records are requested only when this fragment's memberId is non-null, and that id is
        // converted to Int.
        this.bmiData.memberId?.let { viewModel.loadBmiRecords(it.toInt()) }
    }

    fun bindData(bmiData: BMIData) {
        // Height is shown as a truncated integer, while weight is shown as its float value.
        binding.bmiHeightText.bindValueWithUnit(bmiData.height?.toInt(), "cm")
        binding.bmiWeightText.bindValueWithUnit(bmiData.weight, "kg")
        binding.bmiNikenameText.setText(bmiData.nickName)
        updateSubmitState()
    }
}
