package com.zenvetia.calligraphy.ui.bbs.postadapter

/**
 * 帖子视图属性回调
 *
 */

interface ViewObjectCallback {

    /** 回调帖子视图属性
     *
     * @param viewObject 帖子视图属性
     */
    fun onViewObject(viewObject: PostListViewObject) {

    }

}
