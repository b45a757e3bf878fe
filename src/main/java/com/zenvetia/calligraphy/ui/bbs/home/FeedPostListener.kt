/*
 * Implements PostItemListener for the feed lists. Navigation taps go straight through ARouter or
 * an Intent with no login check, while follow, like and share must first pass checkLogin. Follow
 * and like run in the fragment's lifecycleScope; on success they call the callback handed in, and
 * on failure they post the error to the view model's toastMessage.
 */
package com.zenvetia.calligraphy.ui.bbs.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.userinfo.AppPreferences
import com.alibaba.android.arouter.launcher.ARouter
import com.zenvetia.calligraphy.base.CommonDialog2
import com.zenvetia.calligraphy.ui.bbs.BBSBaseViewModel
import com.zenvetia.calligraphy.ui.bbs.home.homefocus.FocusListViewHolder
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostItemListener
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject
import com.zenvetia.calligraphy.ui.bbs.topic.TopicDetailActivity
import core.R as CoreR
import kotlinx.coroutines.launch

/**
 * What the community home's post feeds do with a tap on a post: open it, its author or its topic,
 * and, once logged in, follow the author, like the post or share it. A logged-out user gets the
 * login prompt instead.
 */
class FeedPostListener(
    private val fragment: Fragment,
    private val viewModel: BBSBaseViewModel,
    private val pageKey: String,
    private val share: (PostListViewObject) -> Unit
) : PostItemListener {

    /**
     * Reads the current login flag. When it is false, this shows the login dialog and returns
     * false so the caller stops.
     */
    private fun checkLogin(): Boolean {
        if (AppPreferences.loginStatus.value) {
            return true
        }
        val host = fragment.requireActivity()
        // The dialog is skipped while the host activity is finishing.
        if (!host.isFinishing) {
            CommonDialog2.Builder(host)
                .setTitle(CoreR.string.core_warm_prompt)
                .setMessage(CoreR.string.core_no_permission_prompt)
                .setNegativeText(CoreR.string.recent_watch_right_cancel)
                .setPositiveText(CoreR.string.core_login)
                .setPositiveClickListener(FocusListViewHolder.LoginClickListener(0, host))
                .build()
                .show()
        }
        return false
    }

    /**
     * Only the post's taskId is passed on, as the bundleDataExt int; pos and extra are not used.
     */
    override fun intentPostDetail(viewObject: PostListViewObject, pos: Int, extra: Int) {
        ARouter.getInstance().build("/newbbs/post").withInt("bundleDataExt", viewObject.taskId)
            .navigation(fragment.requireActivity())
    }

    /**
     * The received count is passed on as the user page's bundleDataExt int.
     */
    override fun onCount(count: Int) {
        ARouter.getInstance().build("/newbbs/UserPageActivity").withInt("bundleDataExt", count)
            .navigation(fragment.requireActivity())
    }

    /**
     * An image tap opens the post detail as well; the picture list and position are not passed on.
     */
    override fun onPostImageClick(post: PostListViewObject, picUrls: List<String>, position: Int) {
        intentPostDetail(post, position, 0)
    }

    override fun onTopicClick(topicId: Int) {
        fragment.startActivity(TopicDetailActivity.newIntent(fragment.requireActivity(), topicId, 0))
    }

    override fun followUser(
        followUserId: Int,
        nickName: String,
        userImageUrl: String,
        followed: Boolean,
        adapterPosition: Int?,
        successCallback: () -> Unit
    ) {
        if (!checkLogin()) return
        fragment.lifecycleScope.launch {
            // When followed is true, a follow request is sent with pageKey and "1"; when false, an
            // unfollow request is sent.
            val resp = if (followed) viewModel.api.requestFollowUser(followUserId, pageKey, "1")
            else viewModel.api.requestUnFollowUser(followUserId)
            if (resp.isSuccess) successCallback() else viewModel.toastMessage.postValue(resp.error)
        }
    }

    override fun onToggle(position: Int, toggle: Boolean, onSuccess: () -> Unit) {
        if (!checkLogin()) return
        fragment.lifecycleScope.launch {
            // When toggle is true, the post is praised; when false, it is unpraised. onSuccess
            // runs only when the response succeeds.
            val resp = if (toggle) viewModel.api.requestPraisePost(position) else viewModel.api.requestUnPraisePost(position)
            if (resp.isSuccess) onSuccess() else viewModel.toastMessage.postValue(resp.error)
        }
    }

    override fun onConfirm(viewObject: PostListViewObject, callback: (() -> Unit)?) {
        // share runs only for a logged-in user, and the callback argument is never called.
        if (checkLogin()) share(viewObject)
    }
}
