/*
 * Feeds a ViewPager one tab fragment per CourseType in dataList, keeping the list order. It tracks
 * the fragment currently on screen for callers that need to reach it.
 */
package com.zenvetia.dailystudy.usercenter.ui.main

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zenvetia.calligraphy.ui.bbs.painting.MainPaintingCategoryFragment
import com.zenvetia.calligraphy.ui.bbs.painting.NewPaintingMainFragment
import com.zenvetia.calligraphy.ui.bbs.painting.quiz.QuizMainFragment
import com.zenvetia.dailystudy.learn.ui.LearnFragment
import com.zenvetia.dailystudy.quality.QualityCourseFragment
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindFragment
import com.zenvetia.dailystudy.usercenter.ui.main.mine.MineFragment
import com.zenvetia.im.HomeAddressBookFragment
import com.zenvetia.mall.home.mall.HomeMallOptFragment
import tab.CourseType

/**
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED. The other
 * pages stay capped at STARTED.
 */
class MainPagerAdapter(fragmentManager: FragmentManager, private val dataList: List<CourseType>) :
        FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var currentFragment: Fragment? = null
        private set

    override fun getCount(): Int {
        return dataList.size
    }

    override fun getItem(position: Int): Fragment {
        // FragmentPagerAdapter calls this only when no fragment is attached yet for the position.
        // The when is exhaustive, and both FIND and BBS produce a FindFragment.
        return when (dataList[position]) {
            CourseType.LEARN -> LearnFragment.newInstance()
            CourseType.FIND -> FindFragment.createFragment()
            CourseType.BBS -> FindFragment.createFragment()
            CourseType.MALL -> HomeMallOptFragment()
            CourseType.MINE -> MineFragment.newInstance()
            CourseType.QUALITY_COURSE -> QualityCourseFragment.createFragment()
            CourseType.QUIZ -> QuizMainFragment.newInstance()
            CourseType.PAINTING -> NewPaintingMainFragment.createFragment()
            CourseType.CATEGORY -> MainPaintingCategoryFragment.newInstance()
            CourseType.ADDRESS_BOOK -> HomeAddressBookFragment.newInstance()
        }
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)
        // Stays null until the pager first sets a primary item. It also stays null if obj is not a
        // Fragment.
        currentFragment = obj as? Fragment
    }


}
