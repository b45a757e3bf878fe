package com.zenvetia.dailystudy.usercenter.ui.psychology

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** The two pages of the voice and meditation screen: the voice albums, then the meditation albums of skuId. */
class VoiceMuseVpAdapter(fm: FragmentManager, private val titles: List<String>, private val skuId: Int) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount() = titles.size

    override fun getItem(position: Int): Fragment =
        if (position == 0) VoiceFragment.newInstance() else MuseFragment.newInstance(skuId)

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
