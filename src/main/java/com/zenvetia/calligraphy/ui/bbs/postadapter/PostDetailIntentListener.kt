package com.zenvetia.calligraphy.ui.bbs.postadapter

/**
 * 跳转到帖子详情页
 *
 */

interface PostDetailIntentListener {
    /** 跳转到帖子详情页
     *
     * @param viewObject 帖子视图属性
     * @param pos 在adapter中的位置
     */
    fun intentPostDetail(viewObject: PostListViewObject, pos: Int = 0, extra: Int = 0)
}
