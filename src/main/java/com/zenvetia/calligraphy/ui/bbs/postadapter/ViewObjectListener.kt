/*
 * Item action listener whose onItemAction has an empty default, so overriding it is optional.
 */
package com.zenvetia.calligraphy.ui.bbs.postadapter

/**
 * 帖子视图属性的点击动作
 *
 */

interface ViewObjectListener {
    fun onItemAction(viewObject: PostListViewObject, position: Int) {

    }

}
