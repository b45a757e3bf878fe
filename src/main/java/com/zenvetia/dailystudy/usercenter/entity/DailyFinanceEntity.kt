/*
 * Holds one page of finance items with its paging counts, and passes it between Android components
 * as a Parcelable. The page fields are written first, then the list length, then each item in the
 * layout that FinanceItemEntity writes and reads for itself.
 */
package com.zenvetia.dailystudy.usercenter.entity

import android.os.Parcel
import android.os.Parcelable
import com.zenvetia.core.IKeepEntity

data class DailyFinanceEntity(
    val isLastPage: Boolean,
    val pageNum: Int,
    val pageSize: Int,
    val pages: Int,
    val total: Int,
    val list: List<FinanceItemEntity>
) : IKeepEntity, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DailyFinanceEntity> = DailyFinanceCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans are stored as int 1 or 0, and the reader treats any nonzero value as true.
        out.writeInt(if (isLastPage) 1 else 0)

        out.writeInt(pageNum)

        out.writeInt(pageSize)

        out.writeInt(pages)

        out.writeInt(total)

        // The count comes first so the reader knows how many item records follow. Two items write
        // 2 and then two records, while an empty list writes only 0.
        out.writeInt(list.size)

        for (item in list) {
            item.writeToParcel(out, flags)
        }
    }

    class DailyFinanceCreator : Parcelable.Creator<DailyFinanceEntity> {
        override fun createFromParcel(parcel: Parcel): DailyFinanceEntity {
            val isLastPage: Boolean =
                if (parcel.readInt() == 0) false
                else true

            val pageNum = parcel.readInt()

            val pageSize = parcel.readInt()

            val pages = parcel.readInt()

            val total = parcel.readInt()

            val listSize = parcel.readInt()

            val list = ArrayList<FinanceItemEntity>(listSize)

            for (i in 0 until listSize) {
                val item: FinanceItemEntity = FinanceItemEntity.CREATOR.createFromParcel(parcel)
                list.add(item)
            }

            return DailyFinanceEntity(isLastPage, pageNum, pageSize, pages, total, list)
        }

        override fun newArray(size: Int): Array<DailyFinanceEntity?> {
            return arrayOfNulls(size)
        }
    }
}
