package com.zenvetia.calligraphy.ui.bbs.postadapter

/**
 * 确认(viewObject)回调
 *
 */

interface ActionCallback {

    /** 改变弹窗选项状态
     *
     * @param viewObject 帖子视图属性
     */
    fun onConfirm(viewObject: PostListViewObject, callback: (() -> Unit)?)
}
