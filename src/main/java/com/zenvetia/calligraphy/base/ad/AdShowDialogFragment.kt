package com.zenvetia.calligraphy.base.ad

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.zenvetia.calligraphy.ui.bbs.advertise.AdPosition
import com.zenvetia.calligraphy.utils.safeShow

/**
 * A page that shows its ad position's open-screen advert when the main screen hands the ad
 * queue over to it (getAdHelper().start()). A page without a position shows none.
 */
open class AdShowDialogFragment : Fragment, AdDialogListener {
    constructor() : super()

    /** A page that inflates the given layout as its content. */
    constructor(contentLayoutId: Int) : super(contentLayoutId)

    private val helper by lazy { ADDialogHelper(this, lifecycleScope) }

    open fun getAdPosition(): AdPosition? = null

    fun adDialogManager(): ADDialogHelper = helper

    override suspend fun loadAdList(): MutableList<ADWrap> {
        val list = mutableListOf<ADWrap>()
        val position = getAdPosition() ?: return list
        helper.getAdData(position, "-1")?.let { ad ->
            list.add(ADWrap(AdDialogFragment.newInstance(ad) { dialog: DialogFragment -> helper.finishOneTimeAdDialog(dialog) }, 1))
        }
        return list
    }

    override fun getAdHelper(): ADDialogHelper = helper

    override fun showAd(adWrap: ADWrap?) {
        if (adWrap != null && isAdded) {
            adWrap.ad.safeShow(childFragmentManager)
        } else {
            helper.stopAdHandling()
        }
    }
}
