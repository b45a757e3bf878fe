/*
 * Holds one sort tab entry, with its name, id, sort order, checked flag and list of second-level
 * tabs. It can be read from JSON through a generated adapter and passed between components as a
 * Parcelable. The parcel format writes the name as a string, then a 0 or 1 presence flag before
 * each nullable field's value; the tab list adds its size and then each tab's own parcel form. The
 * CREATOR reads fields back in exactly that order, so any change to one side must be mirrored in
 * the other.
 */
package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class SortTabDataObject(
    var skuName: String? = "",
    var skuId: Int? = null,
    var sort: Int? = 0,
    var checked: Int? = 0,
    var skuTabs: List<SecondTabEntityObject>? = emptyList(),

): IKeepEntity, Parcelable {
    companion object {

        @JvmField
        val CREATOR = object: Parcelable.Creator<SortTabDataObject> {
            override fun createFromParcel(parcel: Parcel): SortTabDataObject {
                val name = parcel.readString()
                // Each presence flag is read first. A 0 means the field was null and no value
                // follows, so the second readInt runs only after a 1.
                val id = if (parcel.readInt() == 0) null else parcel.readInt()
                val sortValue = if (parcel.readInt() == 0) null else parcel.readInt()
                val checkedValue = if (parcel.readInt() == 0) null else parcel.readInt()
                val tabs = if (parcel.readInt() == 0) null else {
                    // A list of two tabs arrives as flag 1, size 2, then two tab records read back
                    // to back.
                    val size = parcel.readInt()
                    val list = ArrayList<SecondTabEntityObject>(size)
                    var index: Int = 0

                    while(index < size) {
                        list.add(SecondTabEntityObject.CREATOR.createFromParcel(parcel))
                        ++index
                    }

                    list
                }

                return SortTabDataObject(name, id, sortValue, checkedValue, tabs)
            }

            override fun newArray(size: Int): Array<SortTabDataObject?> {
                return arrayOfNulls<SortTabDataObject>(size)
            }
        }
    }

    // skuTabs takes no part in equality or the hash code.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        other as SortTabDataObject
        if (skuName != other.skuName) {
            return false
        }
        if (skuId != other.skuId) {
            return false
        }
        if (sort != other.sort) {
            return false
        }
        if (checked != other.checked) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = skuName?.hashCode() ?: 0
        // Null ints count as 0, so a null skuId and a skuId of 0 hash alike, though equals still
        // tells them apart.
        result = 31 * result + (skuId ?: 0)
        result = 31 * result + (sort ?: 0)
        result = 31 * result + (checked ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.skuName)
        if (this.skuId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.skuId!!)
        }

        if (this.sort == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.sort!!)
        }

        if (this.checked == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.checked!!)
        }

        if (this.skuTabs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.skuTabs!!.size)

            for (tab in skuTabs!!) {
                // Tabs are written inline with no flag of their own. The reader hands each one to
                // SecondTabEntityObject.CREATOR in turn.
                tab.writeToParcel(dest, flags)
            }

        }
    }
}
