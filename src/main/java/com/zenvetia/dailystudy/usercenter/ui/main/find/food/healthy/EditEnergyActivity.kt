/*
 * Lets the user set a daily energy target for the member and record time given in the intent. The
 * view model loads the calorie options: the RECOMMEND entry fills the recommended text, the DIY
 * entry fills the input, and the first entry with enabled 0 is marked as the current choice.
 * Saving sends either the recommended value or a typed value between 1000 and 4000, and shows a
 * loading dialog first. When selectedCalory emits, the activity returns that object as
 * "energy_choice" with RESULT_OK and finishes.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthy

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import com.zenvetia.appblogic.databinding.ActivityEditEnergyBinding
import com.zenvetia.calligraphy.base.CommonLoadingDialog
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.calligraphy.utils.safeShow
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.viewmodel.EditEnergyViewModel
import app.res.StringResources
import viewbinding.ViewBindingDelegate

class EditEnergyActivity : BaseActivity() {
    val binding by ViewBindingDelegate(ActivityEditEnergyBinding::class.java, this)

    val viewModel: EditEnergyViewModel by viewModels()

    private val loadingDialog: DialogFragment by lazy {
        CommonLoadingDialog.newInstance()
    }
    /**
     * Falls back to 0 when the intent carries no memberId.
     */
    val memberId: Int by lazy {
        intent.getIntExtra("memberId", 0)
    }
    /**
     * Falls back to an empty string when the intent carries no recordTime.
     */
    private val recordTime: String by lazy {
        intent.getStringExtra("recordTime") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // the binding is created before the base activity is set up
        binding
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        setToolbarTitle(getString(StringResources.al_edit_energy_title, ))
        binding.apply {
            etEnergy.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Save is enabled only while the field holds some text.
                    tvSave.isEnabled = s.toString().isNotEmpty()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            tvUseRecommend.setOnClickListener {
                AndroidUtils.hideKeyboard(it)
                // Uses the first RECOMMEND entry from the loaded list; if there is none, or its
                // value is null, the click does nothing and no loading dialog appears.
                val energy = viewModel.calorieList.value?.filter { it.caloryType == "RECOMMEND" }
                    ?.getOrNull(0)?.caloryValue ?: return@setOnClickListener
                loadingDialog.safeShow(supportFragmentManager)
                viewModel.saveCalory(memberId, energy, "RECOMMEND",recordTime)
            }
            tvSave.setOnClickListener {
                AndroidUtils.hideKeyboard(it)
                val energy = etEnergy.text.toString()
                if (energy.isEmpty()) {
                    return@setOnClickListener
                }
                // The range is inclusive: 999 shows the tip and stops, while 1000 and 4000 are
                // saved.
                if (energy.toInt() < 1000 || energy.toInt() > 4000) {
                    ToastUtils.showToast(
                        this@EditEnergyActivity,
                        getString(StringResources.al_edit_energy_input_tips)
                    )
                    return@setOnClickListener
                }
                loadingDialog.safeShow(supportFragmentManager)
                viewModel.saveCalory(memberId, energy.toInt(), "DIY",recordTime)
            }
            // Observers are registered before loadCalories runs at the end of initView, so the
            // first loaded list is not missed.
            viewModel.selectedCalory.observe(this@EditEnergyActivity) {
                loadingDialog.dismissAllowingStateLoss()
                val intent = Intent()
                val bundle=Bundle()
                bundle.putParcelable("energy_choice",it)
                intent.putExtras(bundle)
                setResult(RESULT_OK,intent)
                finish()
            }
            // This only closes the loading dialog; the screen stays open and nothing else is
            // shown.
            viewModel.submitResult.observe(this@EditEnergyActivity) {
                loadingDialog.dismissAllowingStateLoss()
            }
            // First pass: fill the recommended label and the DIY input from the entries of each
            // type.
            viewModel.calorieList.observe(this@EditEnergyActivity) {
                it.forEach { entity ->
                    if (entity.caloryType == "RECOMMEND") {
                        tvRecommend.text = getString(StringResources.al_edit_energy_recommend, entity.caloryValue ?: 0)
                    } else if (entity.caloryType == "DIY") {
                        // A DIY entry with a null value puts "0" in the input.
                        etEnergy.setText(entity.caloryValue?.toString() ?: 0.toString())
                    }
                }
                // The first entry with enabled 0 decides which option is marked. If there is no
                // such entry, the markers keep their current visibility.
                it.filter { entity -> entity.enabled == 0 }.getOrNull(0)?.let { entity ->
                    if (entity.caloryType == "RECOMMEND") {
                        // When the recommendation is current, its value moves into the hint and
                        // the input is cleared, which also disables Save through the text watcher.
                        etEnergy.hint = (entity.caloryValue ?: 0).toString()
                        etEnergy.setText("")
                        ivRecommendSelected.visibility = View.VISIBLE
                        ivDiySelected.visibility = View.GONE
                    } else if (entity.caloryType == "DIY") {
                        ivRecommendSelected.visibility = View.GONE
                        ivDiySelected.visibility = View.VISIBLE
                        // The recommend button and its layout are only shown in this branch and
                        // are never hidden here.
                        tvUseRecommend.visibility = View.VISIBLE
                        layoutRecommend.visibility = View.VISIBLE
                    }
                }
            }
            viewModel.loadCalories(memberId,recordTime)
        }
    }
}
