/*
 * Fetches a shareable page path for a topic, then passes it to shareContent with the topic name
 * and, when available, the topic's picture as a bitmap. When there is a picture URL, sharing
 * happens later inside Glide callbacks, so this function can return before anything has been
 * shared.
 */
package com.zenvetia.calligraphy.ui.bbs

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import app.resources.StringResourceIds
import com.bumptech.glide.RequestManager
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.ui.bbs.page.PagePathDataObject
import com.zenvetia.calligraphy.ui.bbs.topic.TopicDetailDataObject
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

//分享话题
suspend fun BBSBaseViewModel.shareTopicCoroutine(topic: TopicDetailDataObject, context: Context, glideRequestManager: RequestManager) {
    // the third parameter of getPagePath is left at its default value
    val respBase: RespBase<*> = repository.getPagePath(topic.topicId ?: 0, "topicId", scene = "sourceCode", path = "/pages/gallery/topicDetail/index", aliasName = "community:topic:detail")
    // A failed response and a successful one with a null value both fall to the share-failed
    // toast. A null topicId was sent to the repository as 0.
    if (respBase.isSuccess() && respBase.getValue() != null) {
        val get = respBase.value as PagePathDataObject?
        get?.let {
            // With no picture URL (null or empty), the topic is shared at once without an image.
            if (TextUtils.isEmpty(topic.topicPicUrl)) {
                shareContent(context,  get.pagePath,  get.originId, "#${topic.topicName}#", null)
            } else {
                glideRequestManager.asBitmap().load(topic.topicPicUrl).into(object: CustomTarget<Bitmap>(){
                    // A failed image load still shares the topic, only without a bitmap.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        shareContent(context,  get.pagePath,  get.originId, "#${topic.topicName}#", null)
                    }
                    // Nothing keeps the bitmap beyond onResourceReady, so there is nothing to
                    // release here.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // The topic name is wrapped as a hashtag: a topic named "Ink" is shared as
                        // "#Ink#".
                        shareContent(context,  get.pagePath,  get.originId, "#${topic.topicName}#", resource)
                    }
                })
            }
        }
    } else {
        toastMsg.setValue(AppContextHolder.getAppContext().getString(StringResourceIds.BBSBaseViewModel_string_share_failed))
    }
}
