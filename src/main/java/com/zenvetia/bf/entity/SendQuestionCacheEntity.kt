/*
 * Holds a question draft (a SKU id, the typed text and the attached photos) and writes it to a
 * Parcel by hand. writeToParcel and CREATOR must keep the same order: int, string, photo count,
 * then each photo.
 */
package com.zenvetia.bf.entity

import android.os.Parcel
import android.os.Parcelable
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.zenvetia.core.IKeepEntity

data class SendQuestionCacheEntity(val skuId: Int, val inputContent: String, val photoList: ArrayList<Photo>) : IKeepEntity, Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(skuId)
        dest.writeString(inputContent)
        // The count goes first so createFromParcel knows how many readParcelable calls to make. An
        // empty list writes only the count 0.
        dest.writeInt(photoList.size)
        for (photo: Photo in photoList) {
            dest.writeParcelable(photo, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SendQuestionCacheEntity> = object : Parcelable.Creator<SendQuestionCacheEntity> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): SendQuestionCacheEntity {

                val skuId = parcel.readInt()
                // The `!!` throws if the parcel holds a null string here. writeToParcel always
                // writes the non-null inputContent.
                val inputContent = parcel.readString()!!
                val photoList = arrayListOf<Photo?>()
                val photoSize = parcel.readInt()
                for (index in 0 until photoSize) {
                    val photo = parcel.readParcelable<Photo>(SendQuestionCacheEntity::class.java.classLoader)
                    photoList.add(photo)
                }
                return SendQuestionCacheEntity(skuId, inputContent, photoList as ArrayList<Photo>)
            }

            override fun newArray(size: Int): Array<SendQuestionCacheEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

}
