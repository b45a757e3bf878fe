package com.zenvetia.calligraphy.ui.bbs.postadapter

import com.zenvetia.calligraphy.ui.bbs.postadapter.bean.PostDrainageExperienceBean
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewObject

/**
 * What the rows of a post list report to the screen that shows them: a post, its images, author,
 * like, follow and share actions, the drainage experience rows and the check-in topic name.
 */
interface PostItemListener : PostDetailIntentListener, FollowUserListener, CountCallback, ToggleCallback,
    ActionCallback, PostClickListener, ViewObjectListener, ViewObjectCallback, PostDrainageExperienceListener {

    /**
     * The check-in topic named on a post; the default does nothing.
     */
    fun onTopicClick(topicId: Int) {
    }

    /** The screens' own hooks for a post's menu, comment, reply, drainage row and exposure; none by default. */
    fun onPostMore(viewObject: PostListViewObject) {}
    fun onCommentAction(viewObject: PostListViewObject) {}
    fun onReplyClick(postDetail: PostDetailViewObject) {}
    fun onDrainageClick(bean: PostDrainageExperienceBean) {}
    fun onDrainageShow(bean: PostDrainageExperienceBean, position: Int) {}
    fun onPostExposure(viewObject: PostListViewObject, position: Int) {}
}
