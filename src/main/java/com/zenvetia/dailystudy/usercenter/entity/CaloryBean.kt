/*
 * Holds one calorie setting that can be written to an Android Parcel and rebuilt from one.
 * writeToParcel and CaloryBeanCreator.createFromParcel must use the same field order: caloryType,
 * then a presence flag for caloryValue, then the value only when it is present, then enabled.
 */
package com.zenvetia.dailystudy.usercenter.entity

import android.os.Parcel
import android.os.Parcelable
import com.zenvetia.core.IKeepEntity

data class CaloryBean(
        var caloryType:String,
        var caloryValue:Int?,
        var enabled:Int):IKeepEntity,Parcelable
{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(this@CaloryBean.caloryType)
            // let returns Unit for a non-null value, so the elvis branch runs only when
            // caloryValue is null. For example, 250 writes 1 and then 250, while null writes just
            // 0.
            caloryValue?.let{
                writeInt(1)
                writeInt(it)
            }?:
            writeInt(0)
            writeInt(enabled)
        }
    }

    companion object {
        /**
         * The platform looks up a static CREATOR field on Parcelable classes, and JvmField exposes
         * this property as that field rather than through a getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CaloryBean> = CaloryBeanCreator()
    }

    class CaloryBeanCreator : Parcelable.Creator<CaloryBean> {
        override fun createFromParcel(source: Parcel): CaloryBean {
            return CaloryBean(
                    source.readString(),
                    if(source.readInt() == 0){
                        null
                    }else{
                        source.readInt()
                    },
                    source.readInt()
            )
        }

        override fun newArray(size: Int): Array<CaloryBean?> {
            return arrayOfNulls(size)
        }

    }
}
