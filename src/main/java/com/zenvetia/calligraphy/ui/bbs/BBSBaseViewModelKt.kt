/*
 * Loads cover bitmaps, builds share tag strings and forwards link shares to ShareUtils for the
 * share actions in this package. getBitmap moves its blocking work onto the IO dispatcher. A
 * caller awaits it first and hands the bitmap, which may be null, on to ShareUtils. getShareTag
 * and shareContent are plain synchronous helpers.
 */
package com.zenvetia.calligraphy.ui.bbs

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostTypeEnum
import com.zenvetia.calligraphy.utils.ShareUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A non-empty coverUrl wins and is loaded through Glide; otherwise coverId is decoded as a
 * resource. With neither, or on any exception, the result is null. Example: coverUrl "" with
 * coverId set decodes the resource.
 */
suspend fun getBitmap(context: Context, coverUrl: String?, coverId: Int? = null) =
    withContext(Dispatchers.IO) {
        var bitmap: Bitmap? = null
        try {
            if (coverUrl != null && coverUrl.isNotEmpty()) {
                val bitmapFutureTarget: FutureTarget<Bitmap> =
                    Glide.with(context).asBitmap().load(coverUrl).submit()
                // get() blocks until Glide finishes, which is why the whole block runs on
                // Dispatchers.IO.
                bitmap = bitmapFutureTarget.get()
            } else if (coverId != null) {
                bitmap = BitmapFactory.decodeResource(context.resources, coverId)
            }
        } catch (e: Exception) {
            // 加载失败时返回 null
        }
        bitmap
    }

suspend fun loadCoverBitmap(context: Context, coverUrl: String?, coverId: Int? = null) = getBitmap(context, coverUrl, coverId)

/**
 * Receiver form that passes no coverId, so an empty or null URL always yields null.
 */
suspend fun Context.loadCoverBitmap(coverUrl: String?) = getBitmap(this, coverUrl)

/**
 * courseType picks the tag family and skuType picks the suffix, with an unmatched skuType falling
 * to its family's qita tag. Example: TOPIC with "19" gives "huatitie·qsx·19", and QAA with "99"
 * gives "huatitie·wd·qita".
 */
fun getShareTag(skuType: String, courseType: PostTypeEnum): String {
    return when (courseType) {
        PostTypeEnum.FREE, PostTypeEnum.PAID, PostTypeEnum.NEWS -> {
            when (skuType) {
                "2" -> "qsxapp·licai"
                "10" -> "qsxapp·yuanhua"
                "12" -> "qsxapp·xinli"
                "15" -> "qsxapp·hua"
                "16" -> "qsxapp·boyin"
                "18" -> "qsxapp·shengyue"
                "19" -> "qsxapp·shufa"
                "21" -> "qsxapp·zhouyi"
                "24" -> "qsxapp·yingyangjiankang"
                else -> "qsxapp·qita"
            }
        }
        PostTypeEnum.TOPIC -> {
            when (skuType) {
                "2" -> "huatitie·qsx·2"
                "10" -> "huatitie·qsx·10"
                "12" -> "huatitie·qsx·12"
                "15" -> "huatitie·qsx·15"
                "16" -> "huatitie·qsx·16"
                "18" -> "huatitie·qsx·18"
                "19" -> "huatitie·qsx·19"
                "21" -> "huatitie·qsx·21"
                "24" -> "huatitie·qsx·24"
                else -> "huatitie·qsx·qita"
            }
        }
        PostTypeEnum.QAA -> {
            when (skuType) {
                "2" -> "huatitie·wd·2"
                "10" -> "huatitie·wd·10"
                "12" -> "huatitie·wd·12"
                "15" -> "huatitie·wd·15"
                "16" -> "huatitie·wd·16"
                "18" -> "huatitie·wd·18"
                "19" -> "huatitie·wd·19"
                "21" -> "huatitie·wd·21"
                "24" -> "huatitie·wd·24"
                else -> "huatitie·wd·qita"
            }
        }
        else -> "qsxapp·qita"
    }
}

fun shareContent(
    context: Context,
    content: String?,
    title: String?,
    webpageUrl: String?,
    bitmap: Bitmap?
) {
    // Null strings become empty strings before reaching ShareUtils; bitmap is passed through and
    // may be null.
    ShareUtils.shareLink(
        context,
        title ?: "",
        content ?: "",
        title ?: "",
        webpageUrl ?: "",
        webpageUrl ?: "",
        bitmap
    )
}
