package com.zenvetia.calligraphy.ui.bbs

import android.content.Context

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

/**
 * 取消关注用户：the callback runs once the server confirms, a failed request is toasted.
 */
fun BBSBaseViewModel.unfollowUser(followUserId: Int, callBack: () -> Unit) {
    viewModelScope.launch { unfollowUserCoroutine(followUserId, callBack) }
}

/**
 * 取消点赞动态：the callback runs once the server confirms, a failed request is toasted.
 */
fun BBSBaseViewModel.cancelPraisePost(postId: Int, callBack: () -> Unit) {
    viewModelScope.launch { unPraisePostCoroutine(postId, callBack) }
}

/**
 * 分享链接到微信会话, with the cover URL or, without one, the bundled drawable coverId.
 */
fun BBSBaseViewModel.shareToWechatSession(
    context: Context, title: String?, webpageUrl: String?, cover: String?, coverId: Int?
) {
    viewModelScope.launch { ShareSessionAction(context, title, webpageUrl, cover, coverId)() }
}

/**
 * 分享链接到微信朋友圈, with the cover URL or, without one, the bundled drawable coverId.
 */
fun BBSBaseViewModel.shareToWechatTimeline(
    context: Context, title: String?, webpageUrl: String?, cover: String?, coverId: Int?
) {
    viewModelScope.launch { ShareTimelineAction(context, title, webpageUrl, cover, coverId)() }
}

/* The homework screen's names for the same actions (link first, then title, when sharing). */

fun BBSBaseViewModel.follow(userId: Int, avatarUrl: String?, nickName: String?, needToastCallback: () -> Unit) =
    followUser(userId, avatarUrl, nickName, needToastCallback)

fun BBSBaseViewModel.unfollow(userId: Int, needToastCallback: () -> Unit) = unfollowUser(userId, needToastCallback)

fun BBSBaseViewModel.like(postId: Int, needToastCallback: () -> Unit) = praisePost(postId, needToastCallback)

fun BBSBaseViewModel.unlike(postId: Int, needToastCallback: () -> Unit) = cancelPraisePost(postId, needToastCallback)

fun BBSBaseViewModel.shareToSession(context: Context, webpageUrl: String?, title: String?, cover: String?, coverId: Int?) =
    shareToWechatSession(context, title, webpageUrl, cover, coverId)

fun BBSBaseViewModel.shareToTimeline(context: Context, webpageUrl: String?, title: String?, cover: String?, coverId: Int?) =
    shareToWechatTimeline(context, title, webpageUrl, cover, coverId)
