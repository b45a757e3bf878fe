package com.zenvetia.dailystudy

import android.view.View
import android.view.ViewGroup
import com.zenvetia.appblogic.databinding.ActivityForTestBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The banner test page (opened from the React Native bridge): each button shows its sample in the advert view. */
@RunWith(RobolectricTestRunner::class)
class AndroidTestActivityTest {

    @Test
    fun aSampleButtonShowsItsBannersInTheAdvertView() {
        val activity = Robolectric.buildActivity(AndroidTestActivity::class.java).setup().get()
        val binding = ActivityForTestBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

        binding.layoutRefresh.performClick()
        assertEquals(View.VISIBLE, binding.flAd.visibility)
        // The first sample: six banners of style 2, under the cap of 12.
        assertEquals(6, binding.adView.childCount)
    }
}
