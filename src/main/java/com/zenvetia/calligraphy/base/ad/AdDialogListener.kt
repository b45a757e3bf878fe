/*
 * Host side for ADDialogHelper: it supplies the ads and shows each picked one, possibly null.
 */
package com.zenvetia.calligraphy.base.ad

import androidx.fragment.app.Fragment

interface AdDialogListener {

    suspend fun loadAdList(): List<ADWrap>

    fun getAdHelper(): ADDialogHelper

    fun showAd(adWrap: ADWrap?)

    fun getHostFragment(): Fragment? = null
}
