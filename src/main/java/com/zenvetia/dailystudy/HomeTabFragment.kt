/*
 * Base fragment for the home tabs that tells the ad dialog base which open-screen ad slot belongs
 * to this tab, decided by the instance's tab subclass. Both constructors forward to the base; the
 * second also passes a default selected title index.
 */
package com.zenvetia.dailystudy

import com.zenvetia.calligraphy.base.ad.AdShowDialogFragment
import com.zenvetia.calligraphy.ui.bbs.advertise.AdPosition
import com.zenvetia.dailystudy.learn.ui.LearnFragment
import com.zenvetia.dailystudy.quality.QualityCourseFragment
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindFragment
import com.zenvetia.dailystudy.usercenter.ui.main.mine.MineFragment
import com.zenvetia.mall.home.mall.HomeMallOptFragment

open class HomeTabFragment : AdShowDialogFragment {
    constructor() : super()
    constructor(titleInfoDefaultSelectedIndex: Int) : super(titleInfoDefaultSelectedIndex)

    override fun getAdPosition(): AdPosition? {
        // Checks run in order and the first match wins. A MineFragment gets AD_APP_UC_OPEN_SCREEN,
        // and any subclass not listed gets null.
        return when {
            this is FindFragment -> {
                AdPosition.AD_APP_INDEX_OPEN_SCREEN
            }
            this is LearnFragment -> {
                AdPosition.AD_APP_STUDY_OPEN_SCREEN
            }
            this is QualityCourseFragment -> {
                AdPosition.AD_APP_COURSE_OPEN_SCREEN
            }
            this is HomeMallOptFragment -> {
                AdPosition.AD_APP_MALL_OPEN_SCREEN
            }
            this is MineFragment -> {
                AdPosition.AD_APP_UC_OPEN_SCREEN
            }
            else -> null
        }
    }
}
