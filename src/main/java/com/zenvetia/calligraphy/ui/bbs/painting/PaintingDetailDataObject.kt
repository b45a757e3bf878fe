package com.zenvetia.calligraphy.ui.bbs.painting

import android.os.Parcel
import android.os.Parcelable

/**
 * One painting's detail. previewImageUrl holds the image URLs joined by ","; upperOpusId and
 * nextOpusId are the neighbours (opusCategory its kind of painting) the detail pager loads on each side. It goes to the share dialogs
 * in their arguments as a Parcelable. rewardNumber is the reward count the detail page spends.
 */
data class PaintingDetailDataObject(
    var opusId: Int? = null,
    val opusName: String? = null,
    val opusAuthor: String? = null,
    val opusTime: String? = null,
    val opusContent: String? = null,
    val opusQuality: String? = null,
    val opusDetails: String? = null,
    val previewImageUrl: String? = null,
    val lineDrawingUrl: String? = null,
    val headImageUrl: String? = null,
    val taskId: Int? = null,
    val isRecommend: Boolean? = null,
    val upperOpusId: Int? = null,
    val nextOpusId: Int? = null,
    val rewardNumber: Int? = null,
    val opusCategory: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        listOf(opusId, opusName, opusAuthor, opusTime, opusContent, opusQuality, opusDetails, previewImageUrl,
            lineDrawingUrl, headImageUrl, taskId, isRecommend, upperOpusId, nextOpusId, rewardNumber, opusCategory).forEach(dest::writeValue)
    }

    companion object CREATOR : Parcelable.Creator<PaintingDetailDataObject> {
        override fun createFromParcel(source: Parcel): PaintingDetailDataObject {
            val loader = PaintingDetailDataObject::class.java.classLoader
            @Suppress("UNCHECKED_CAST") fun <T> next(): T? = source.readValue(loader) as T?
            return PaintingDetailDataObject(
                next(), next(), next(), next(), next(), next(), next(), next(),
                next(), next(), next(), next(), next(), next(), next(), next()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<PaintingDetailDataObject>(size)
    }
}
