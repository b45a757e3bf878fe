/*
 * Drives the home screen's open-screen ad dialog through AdDialogHelper. loadAdList builds the ad
 * list, showAd shows each dialog, and a null ad stops this helper and passes control to the host
 * fragment's own helper. registerListener restarts the ads when the app returns after more than a
 * minute in the background. It removes its process-wide observer when the activity is destroyed.
 */
package com.zenvetia.dailystudy.utils

import android.os.SystemClock
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zenvetia.calligraphy.base.ad.AdDialogFragment
import com.zenvetia.calligraphy.base.ad.ADDialogHelper as AdDialogHelper
import com.zenvetia.calligraphy.base.ad.AdDialogListener
import com.zenvetia.calligraphy.base.ad.ADWrap as AdWrap
import com.zenvetia.calligraphy.ui.bbs.advertise.AdPosition
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.safeShow
import com.zenvetia.dailystudy.HomeActivity

class HomeADHelper(val activity: HomeActivity) : AdDialogListener {

    /**
     * The helper runs in the activity's lifecycleScope, so its coroutines are cancelled when the
     * activity is destroyed.
     */
    private val adManager = AdDialogHelper(this, activity.lifecycleScope)

    override fun getHostFragment(): Fragment? {
        return activity.getHostFragment()
    }

    /**
     * Yields at most one entry. If getAdData returns null the list is empty. Dismissing the dialog
     * reports back through finishOneTimeAdDialog.
     */
    override suspend fun loadAdList(): List<AdWrap> {
        return mutableListOf<AdWrap>().apply {
            adManager.getAdData(AdPosition.AD_APP_INDEX_OPEN_SCREEN, "-1")?.let { adItemData ->
                add(AdWrap((AdDialogFragment.newInstance(adItemData) {
                    adManager.finishOneTimeAdDialog(it)
                }), 1))
            }
        }
    }

    override fun getAdHelper(): AdDialogHelper {
        return adManager
    }

    fun registerListener() {
        val observer = object : DefaultLifecycleObserver {
            // Zero means the app has not been in the background yet, so the first resume at launch
            // does nothing.
            private var lastBackgroundTime = 0L

            override fun onResume(owner: LifecycleOwner) {
                if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
                        && lastBackgroundTime > 0) {
                    // Example: stopped at 100000 ms and resumed at 170000 ms gives 70000 ms, so
                    // ads restart unless a dialog is open. Resuming at 130000 ms gives 30000 ms,
                    // so nothing happens.
                    val elapsedTimeInBackground = SystemClock.elapsedRealtime() - lastBackgroundTime
                    // Show the ads again after more than a minute in the background
                    if (elapsedTimeInBackground > 60000) {
                        AndroidUtils.hasOpenedDialogs(activity).let {
                            if (!it) {
                                adManager.start()
                            }
                        }
                    }
                }
            }

            override fun onStop(owner: LifecycleOwner) {
                // Elapsed realtime keeps counting through device sleep, so sleep time counts as
                // background time.
                lastBackgroundTime = SystemClock.elapsedRealtime()
            }
        }
        // The process lifecycle outlives the activity, so the observer is removed in onDestroy.
        // Each call to registerListener adds another observer pair.
        ProcessLifecycleOwner.get().lifecycle.addObserver(observer)

        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                ProcessLifecycleOwner.get().lifecycle.removeObserver(observer)
            }
        })
    }

    override fun showAd(ad: AdWrap?) {
        if (ad != null) {
            val dialog = ad.ad
            val fragmentManager = activity.supportFragmentManager
            dialog.safeShow(fragmentManager)
        } else {
            // When the host fragment implements AdDialogListener, its helper starts next, so
            // fragment-level ads follow the home ads.
            adManager.stopAdHandling()
            (getHostFragment() as? AdDialogListener)?.let { listener ->
                listener.getAdHelper()?.start()
            }
        }
    }

    companion object {
        val TAG: String = HomeADHelper::class.java.simpleName
    }
}
