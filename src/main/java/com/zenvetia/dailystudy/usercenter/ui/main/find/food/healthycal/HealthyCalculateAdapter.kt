package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthycal

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** The health calculator's two pages in the tabs' order: BMI, then the basal metabolic rate. */
class HealthyCalculateAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = 2

    override fun getItem(position: Int): Fragment =
        if (position == 0) HealthyCalBMIFragment() else HealthyCalBMRFragment()
}
