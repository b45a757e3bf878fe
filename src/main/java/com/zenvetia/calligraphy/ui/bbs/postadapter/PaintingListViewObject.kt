/*
 * Holds one painting of a post's painting row, parsed from JSON by Moshi and carried through
 * Parcels inside its parent. writeToParcel and createFromParcel walk the twelve fields in the same
 * order, so adding or moving a field means changing both.
 */
package com.zenvetia.calligraphy.ui.bbs.postadapter

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * One painting of a post's painting row (read by PaintingListViewObjectJsonAdapter).
 * PostListEntityObject writes the list's items inline through writeToParcel and reads them back
 * through CREATOR.
 */
@JsonClass(generateAdapter = true)
data class PaintingListViewObject(
    val authorId: Int? = null,
    val taskId: Int? = null,
    val pUrls: String? = null,
    val thumbsUpNum: Int? = null,
    val isLikeIt: Boolean? = null,
    val picFrameId: Int? = null,
    val sceneId: Int? = null,
    val hits: Int? = null,
    val title: String? = null,
    val mpAuthorName: String? = null,
    val mpDynasty: String? = null,
    val mpId: Int? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue tags each value with its type, so a null field is written and read back as
        // null, including the Boolean isLikeIt.
        listOf(authorId, taskId, pUrls, thumbsUpNum, isLikeIt, picFrameId, sceneId, hits, title,
            mpAuthorName, mpDynasty, mpId).forEach { dest.writeValue(it) }
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * readers look up.
     */
    companion object CREATOR : Parcelable.Creator<PaintingListViewObject> {
        override fun createFromParcel(source: Parcel): PaintingListViewObject {
            val loader = PaintingListViewObject::class.java.classLoader
            // The arguments are positional, so the twelfth read is mpId, matching the twelfth
            // write.
            return PaintingListViewObject(
                source.readValue(loader) as Int?, source.readValue(loader) as Int?,
                source.readValue(loader) as String?, source.readValue(loader) as Int?,
                source.readValue(loader) as Boolean?, source.readValue(loader) as Int?,
                source.readValue(loader) as Int?, source.readValue(loader) as Int?,
                source.readValue(loader) as String?, source.readValue(loader) as String?,
                source.readValue(loader) as String?, source.readValue(loader) as Int?
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<PaintingListViewObject>(size)
    }
}
