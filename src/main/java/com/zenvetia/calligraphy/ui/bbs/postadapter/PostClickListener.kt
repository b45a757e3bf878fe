/*
 * Callback for taps on a post's image, with its URLs and index.
 */
package com.zenvetia.calligraphy.ui.bbs.postadapter

interface PostClickListener {

    /**
     *
     * comment:点击笔记的内容图片
     * post: 被点击笔记数据
     */
    fun onPostImageClick(post: PostListViewObject, picUrls: List<String>, position: Int)
}
