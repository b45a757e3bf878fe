/*
 * Callback contract for experience clicks; both methods have empty default bodies, so implementers
 * override only what they handle.
 */
package com.zenvetia.calligraphy.ui.bbs.postadapter

import com.zenvetia.calligraphy.ui.bbs.postadapter.bean.PostDrainageExperienceBean

interface PostDrainageExperienceListener {

    /**
     *
     * item: 被点击数据
     */
    fun onExperienceClick(item: PostDrainageExperienceBean) {

    }

    /**
     *
     * item: 被点击数据
     */
    fun onExperienceItemClick(item: PostDrainageExperienceBean, position: Int) {

    }



}
