package com.zenvetia.calligraphy.ui.bbs.postadapter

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
}
