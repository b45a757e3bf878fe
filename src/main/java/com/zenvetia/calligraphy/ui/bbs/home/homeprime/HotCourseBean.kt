/*
 * Holds one hot-course record from JSON, shows it through the RecommendCourseItemViewObject view
 * contract, and can be passed between Android components as a Parcelable. The view getters turn
 * nullable server fields into non-null values with fallbacks such as an empty string, 0.0 or "0".
 * The countdown times, label, registration count and tag list are always null. writeToParcel and
 * CREATOR must write and read fields in exactly the same order, with an int flag before each
 * nullable number.
 */
package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * Moshi finds the adapter for this class by name, which is HotCourseBeanJsonAdapter in this
 * package.
 */
@JsonClass(generateAdapter = true)
data class HotCourseBean (
    val brandId: Int?,
    val courseType: Int,
    val coverPic: String?,
    val id: Int,
    val itemName: String?,
    val productSkuId: Int?,
    val skuName: String?,
    val chainUrl: String?,
    val salePrice: Double?
): IKeepEntity, Parcelable, RecommendCourseItemViewObject {

    override val countEndTime: Long?
        get() = null
    override val countStartTime: Long?
        get() = null
    override val coverUrl: String
        get() = coverPic ?: ""
    override val name: String
        get() = itemName ?: ""

    override val payPrice: Double
        get() = salePrice ?: 0.0

    override val skipUrl: String?
        get() = chainUrl
    /**
     * A missing SKU id becomes "0". For example, null gives "0" and 1203 gives "1203".
     */
    override val skuIdString: String
        get() = (productSkuId ?: 0).toString()

    override fun getBean(): Any {
        return this
    }
    override fun getLabelName(): String? {
        return null
    }
    override fun getRegisterCount(): Int? {
        return null
    }
    override fun getTagList(): MutableList<String>? {
        return null
    }

    /**
     * Returns a dynamic proxy that implements only RecommendCourseItemViewObject, so callers get
     * the view contract rather than the bean type.
     */
    fun parse(): RecommendCourseItemViewObject {
        return Proxy.newProxyInstance(
            HotCourseBean::class.java.classLoader,
            arrayOf(RecommendCourseItemViewObject::class.java),
            object : InvocationHandler {
                override fun invoke(proxy: Any?, method: Method?, args: Array<out Any>?): Any? {
                    method?.let {
                        // Each proxied call is matched by name and parameter types to a method
                        // declared on HotCourseBean itself, then run against this bean.
                        return HotCourseBean::class.java.getDeclaredMethod(
                            method.name,
                            *method.parameterTypes
                        ).let { declaredMethod ->
                            if (args.isNullOrEmpty()) {
                                declaredMethod.invoke(this@HotCourseBean)
                            } else {
                                declaredMethod.invoke(this@HotCourseBean, *args)
                            }
                        }
                    }
                    // Reached only when method is null, in which case the proxy returns null.
                    return null
                }

            }
        ) as RecommendCourseItemViewObject
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable number is written as a 0 flag when null, or as 1 followed by the value.
     * Nullable strings go straight to writeString, which accepts null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (brandId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(brandId)
        }
        parcel.writeInt(courseType)
        parcel.writeString(coverPic)

        parcel.writeInt(id)
        parcel.writeString(itemName)

        if (productSkuId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productSkuId)
        }
        parcel.writeString(skuName)

        parcel.writeString(chainUrl)

        if (salePrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(salePrice)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<HotCourseBean> = object : Parcelable.Creator<HotCourseBean> {
            override fun createFromParcel(parcel: Parcel): HotCourseBean {
                // Kotlin evaluates arguments left to right, so the reads follow writeToParcel's
                // order. Each nullable number reads its flag first and reads the value only when
                // the flag is not 0.
                return HotCourseBean(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),

                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    (if (parcel.readInt() == 0) null else parcel.readDouble())
                )
            }
            // Used by the platform to size arrays when unparcelling lists of beans.
            override fun newArray(size: Int): Array<HotCourseBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
