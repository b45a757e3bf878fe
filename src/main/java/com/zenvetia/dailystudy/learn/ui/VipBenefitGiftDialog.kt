/*
 * Shows one membership gift, rebuilt from the sku id in its arguments. Creating the view records
 * the sku in the shown list in AppPreferences. Dismissal removes the gift from HomeViewModel's
 * list and asks HomeActivity for the next dialog, so gifts appear one after another.
 */
package com.zenvetia.dailystudy.learn.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.res.LayoutIds
import app.userinfo.AppPreferences
import com.zenvetia.appblogic.R
import com.zenvetia.dailystudy.HomeActivity
import com.zenvetia.dailystudy.HomeViewModel
import tab.CourseType

/**
 * The gift of a membership the user has just got, one a sku. Once shown, the sku is recorded so
 * that it is not offered again, and the home screen goes on to the next gift.
 */
class VipBenefitGiftDialog : DialogFragment() {

    private val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * A new object is built on each read; removing it from the list relies on data-class equality
     * by skuId.
     */
    private val gift: VipBenefitGiftDataObject
        get() = VipBenefitGiftDataObject(requireArguments().getInt(KEY_SKU_ID))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutIds.dialog_vip_benefit, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // dismissAllowingStateLoss lets the dialog close even after the activity has saved its
        // state.
        view.findViewById<View>(R.id.vip_benefit_close).setOnClickListener { dismissAllowingStateLoss() }
        view.findViewById<View>(R.id.vip_benefit_button).setOnClickListener {
            (activity as? HomeActivity)?.switchToTab(CourseType.LEARN)
            dismissAllowingStateLoss()
        }
        // A missing shown list starts empty. The whole set is saved back after this sku is added,
        // and adding a sku already there leaves it unchanged.
        val shown = AppPreferences.showedVipBenefitSkuList.get() ?: HashSet()
        gift.skuId?.let { shown.add(it) }
        AppPreferences.showedVipBenefitSkuList.put(shown)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        homeViewModel.getVipBenefits().value?.remove(gift)
        (activity as? HomeActivity)?.showNextVipBenefitsDialog()
    }

    companion object {
        private const val KEY_SKU_ID = "skuId"

        fun newInstance(gift: VipBenefitGiftDataObject) = VipBenefitGiftDialog().apply {
            // A null skuId is written as 0.
            arguments = Bundle().apply { putInt(KEY_SKU_ID, gift.skuId ?: 0) }
        }
    }
}
