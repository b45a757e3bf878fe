/*
 * Decides when the market guide dialog should appear, using two preferences: a due flag and the
 * time it was last shown. markGuideDueIfNeeded sets the flag, and showGuideIfNeeded later shows
 * the dialog, clears the flag and stores the current time.
 */
package com.zenvetia.calligraphy.base

import androidx.fragment.app.FragmentManager
import app.userinfo.AppPreferences
import java.util.Date

object MarketGuideHelper {
    /**
     * Counts whole days by integer division, so the fraction is dropped: 30 days and 23 hours
     * gives 30.
     */
    private fun daysBetween(date1: Date, date2: Date) =
        (date2.time - date1.time) / (1000 * 60 * 60 * 24)

    private fun shouldShowGuide(): Boolean {
        val last = AppPreferences.showMarketGuideDate.get(0L)
        val daysBetween = daysBetween(Date(last), Date())
        // Requires more than 30 whole days, so the guide is due again from day 31.
        return daysBetween > 30
    }

    private fun recordShownDate() {
        AppPreferences.showMarketGuideDate.set(Date().time)
    }

    fun markGuideDueIfNeeded() {
        val last = AppPreferences.showMarketGuideDate.get(0L)
        // A stored 0 means the guide has never been shown; that case alone already sets the flag.
        if (last == 0L || shouldShowGuide()) {
            AppPreferences.showMarketGuideDialog.set(true)
        }
    }

    fun showGuideIfNeeded(manager: FragmentManager) {
        if (AppPreferences.showMarketGuideDialog.get()) {
            // showNow runs the fragment transaction synchronously before the flag is cleared and
            // the date recorded.
            MarketGuideDialog().showNow(manager, "MarketGuideDialog")
            AppPreferences.showMarketGuideDialog.set(false)
            recordShownDate()
        }
    }
}
