/*
 * Holds one recommended-course tab: a category name plus a nullable list of course items, exposed
 * through the RecommendCourseViewObject interface. getCourseList maps each stored item through its
 * own parse(), and parse() here returns a dynamic proxy that forwards every interface call to this
 * instance by reflection. The Parcelable half writes and reads fields in a fixed order, so
 * writeToParcel and ParcelCreator.createFromParcel must change together. Moshi reads the same two
 * fields through its generated adapter.
 */
package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

@JsonClass(generateAdapter = true)
data class HomeRecommendCourseDataObject(
    var courseCategory : String?,
    var dataList : List<RecommendCourseItemDataObject>?
): IKeepEntity, Parcelable, RecommendCourseViewObject {

    override fun getCourseList(): List<RecommendCourseItemViewObject>? {
        // A null dataList gives null rather than an empty list, and mapNotNull drops any item
        // whose parse() yields null.
        return this.dataList?.mapNotNull { it.parse() }
    }

    override fun getTabName() = this.courseCategory


    fun parse(): RecommendCourseViewObject  {
        return Proxy.newProxyInstance(
            HomeRecommendCourseDataObject::class.java.classLoader,
            arrayOf(RecommendCourseViewObject::class.java),
            object : InvocationHandler {
                override fun invoke(proxy: Any?, method: Method?, args: Array<out Any>?): Any? {
                    if (method == null) {
                        return null
                    }
                    // The lookup uses the called method's name and parameter types, so it only
                    // finds methods declared on this class itself; any other name makes
                    // getDeclaredMethod throw NoSuchMethodException.
                    val proxyMethod = HomeRecommendCourseDataObject::class.java.getDeclaredMethod(
                        method.name, *method.parameterTypes
                    ).apply {
                        isAccessible = true
                    }
                    // The proxy API passes null args for methods with no parameters, which is why
                    // the spread call needs a separate branch.
                    return if (args != null) {
                        proxyMethod.invoke(this@HomeRecommendCourseDataObject, *args)
                    } else {
                        proxyMethod.invoke(this@HomeRecommendCourseDataObject)
                    }
                }
            }
        ) as RecommendCourseViewObject
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(courseCategory)
        // Layout is string, then a presence flag (0 = null list), then the size and each item; two
        // items give string, 1, 2, item, item.
        if (dataList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(dataList!!.size)
            dataList!!.forEach { item ->
                run {
                    item.writeToParcel(out, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeRecommendCourseDataObject> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<HomeRecommendCourseDataObject> {
        override fun createFromParcel(parcel: Parcel): HomeRecommendCourseDataObject {
            val tabValue = parcel.readString()
            val dataListSize = parcel.readInt()
            // This first int is the presence flag, not a size; an empty list was written as 1 then
            // 0, so it comes back as an empty list rather than null.
            val dataListValue = if (dataListSize == 0) {
                null
            } else {
                val dataListSize = parcel.readInt()
                ArrayList<RecommendCourseItemDataObject>(dataListSize).apply {
                    (0 until dataListSize).forEach { _ ->
                        run {
                            add(RecommendCourseItemDataObject.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            }
            return HomeRecommendCourseDataObject(tabValue, dataListValue)
        }
        override fun newArray(size: Int): Array<HomeRecommendCourseDataObject?> {
            return arrayOfNulls(size)
        }
    }
}
