package com.zenvetia.calligraphy.ui.bbs.postadapter

import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewObject

/**
 * What a post's detail view hands back to its screen: its video tapped, its pictures laid out, a
 * reload asked for.
 */
interface PostReplyListener {
    fun onVideoClick(viewObject: PostDetailViewObject)

    fun onPageLoaded(pageCount: Int)

    fun reloadData()
}
