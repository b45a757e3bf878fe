/*
 * Holds cached post-editing data (text, images, title, sku selection, an extension field, a video
 * and course and round ids) and flattens it to a Parcel. writeToParcel and
 * SendCacheBeanCreator.createFromParcel handle the same sequence. The list, sku bean and nullable
 * ints are each preceded by a 0/1 presence int, so both methods must change together. The sku bean
 * is written inline and read through SkuBean.CREATOR, which ties this format to SkuBean's own
 * parcel layout.
 */
package com.zenvetia.calligraphy.ui.bbs.send.bean

import android.os.Parcel
import android.os.Parcelable
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * 帖子编辑缓存数据
 *
 */
data class SendCacheBean(var content: String? = null,
                         var imgList: List<ImageBean>? = null,
                         var title: String? = null,
                         var skuBean: SkuBean? = null,
                         var isOriginCraete: Boolean = true,
                         var extendFieldType: Int? = null,
                         var extendField: String? = null,
                         var videoBean: ImageBean? = null,
                         val courseId: Int? = null,
                         val roundId: Int? = null
                        ) : IKeepEntity, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(content)
        // Uses the same list encoding as SendAskBean: 0 for null, else 1, size, then items, so an
        // empty list survives as empty.
        if (imgList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(imgList!!.size)
            imgList?.forEach {
                out.writeParcelable(it, flags)
            }
        }
        out.writeString(title)
        if (skuBean == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Written without a class name, so the reader must call SkuBean.CREATOR directly
            // instead of readParcelable.
            skuBean!!.writeToParcel(out, flags)
        }
        // Booleans go out as 1 or 0; the reader treats any nonzero int as true.
        out.writeInt(if (isOriginCraete) 1 else 0)
        if(extendFieldType == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(extendFieldType!!)
        }
        out.writeString(extendField)
        // writeParcelable records null itself, so videoBean needs no separate presence flag,
        // unlike the ints around it.
        out.writeParcelable(videoBean, flags)
        // courseId is a val, so the null check smart-casts it and no !! is needed; for example,
        // courseId 12 writes 1 then 12, while null writes only 0.
        if(courseId == null) {
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(courseId)
        }
        if(roundId == null) {
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(roundId)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SendCacheBean> = SendCacheBeanCreator()
    }

    class SendCacheBeanCreator : Parcelable.Creator<SendCacheBean> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): SendCacheBean {
            val content = parcel.readString()
            val imgList: List<ImageBean>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // items are taken as read, null entries included
                ArrayList<ImageBean?>(size).also { list ->
                    repeat(size) {
                        list.add(parcel.readParcelable<ImageBean>(SendCacheBean::class.java.classLoader))
                    }
                } as List<ImageBean>
            }
            val title = parcel.readString()
            val skuBean: SkuBean? = if (parcel.readInt() == 0) {
                null
            } else {
                // Consumes exactly what SkuBean.writeToParcel produced; any drift between the two
                // layouts shifts every later read in this method.
                SkuBean.CREATOR.createFromParcel(parcel)
            }
            val isOriginCraete: Boolean = parcel.readInt() != 0
            val extendFieldType: Int? = if(parcel.readInt() == 0){
                null
            }else{
                parcel.readInt()
            }
            val extendField: String? = parcel.readString()
            // Uses this class's loader to resolve the stored ImageBean class name and yields null
            // when null was written.
            val videoBean :ImageBean? = parcel.readParcelable<ImageBean>(SendCacheBean::class.java.classLoader)

            val courseId: Int? = if(parcel.readInt() == 0){
                null
            }else{
                parcel.readInt()
            }
            // roundId is the last value in the layout, so it must stay the final read to match
            // writeToParcel.
            val roundId: Int? = if(parcel.readInt() == 0){
                null
            }else{
                parcel.readInt()
            }
            return SendCacheBean(content,
                                 imgList,
                                 title,
                                 skuBean,
                                 isOriginCraete,
                                 extendFieldType,
                                 extendField,
                                 videoBean,
                                 courseId,
                                 roundId)
        }

        override fun newArray(size: Int): Array<SendCacheBean?> {
            return arrayOfNulls(size)
        }
    }
}
