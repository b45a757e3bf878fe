/*
 * Carries one topic's details: Moshi fills it from JSON, and it crosses into a fragment's
 * arguments as a parcel. writeToParcel and CREATOR.createFromParcel mirror each other value for
 * value, so a parcel can only be read back while both keep the same twenty fields in the same
 * order. isSubscribe is the one mutable field, so a screen can change the subscription state in
 * place.
 */
package com.zenvetia.calligraphy.ui.bbs.topic

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Read and written by TopicDetailDataObjectJsonAdapter; the fields are its names, in its order.
 * Parcelable, as the topic page hands it to its rule tab (TopicRuleFragment) in the arguments.
 */
@JsonClass(generateAdapter = true)
data class TopicDetailDataObject(
    val topicId: Int? = null,
    val skuId: Int? = null,
    val topicName: String? = null,
    val subscribeNum: Int? = null,
    val visitNum: Int? = null,
    val participateNum: Int? = null,
    val startTime: String? = null,
    val topicStatus: Int? = null,
    val createTime: String? = null,
    val endTime: String? = null,
    val topicType: Int? = null,
    val topicPicUrl: String? = null,
    val topicDetail: String? = null,
    val topicRule: String? = null,
    val upholder: String? = null,
    val voteType: Int? = null,
    val topicPicRule: String? = null,
    var isSubscribe: Int? = null,
    val studentTypeArray: List<Int>? = null,
    val skuName: String? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Each field goes through writeValue, which writes a type tag before the value, so a null Int
     * or String is stored as null and comes back as null rather than 0 or an empty string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(topicId)
        dest.writeValue(skuId)
        dest.writeValue(topicName)
        dest.writeValue(subscribeNum)
        dest.writeValue(visitNum)
        dest.writeValue(participateNum)
        dest.writeValue(startTime)
        dest.writeValue(topicStatus)
        dest.writeValue(createTime)
        dest.writeValue(endTime)
        dest.writeValue(topicType)
        dest.writeValue(topicPicUrl)
        dest.writeValue(topicDetail)
        dest.writeValue(topicRule)
        dest.writeValue(upholder)
        dest.writeValue(voteType)
        dest.writeValue(topicPicRule)
        dest.writeValue(isSubscribe)
        // writeValue stores a List as its length followed by each element with its own tag.
        dest.writeValue(studentTypeArray)
        dest.writeValue(skuName)
    }

    companion object CREATOR : Parcelable.Creator<TopicDetailDataObject> {
        override fun createFromParcel(source: Parcel): TopicDetailDataObject {
            val loader = TopicDetailDataObject::class.java.classLoader
            // Arguments are read in exactly the written order; readValue returns the list without
            // checking its element type, hence the unchecked cast to List<Int>. If the two orders
            // drifted apart, a String tag landing where an Int is expected would fail its cast
            // here with a ClassCastException.
            return TopicDetailDataObject(
                source.readValue(loader) as Int?,
                source.readValue(loader) as Int?,
                source.readValue(loader) as String?,
                source.readValue(loader) as Int?,
                source.readValue(loader) as Int?,
                source.readValue(loader) as Int?,
                source.readValue(loader) as String?,
                source.readValue(loader) as Int?,
                source.readValue(loader) as String?,
                source.readValue(loader) as String?,
                source.readValue(loader) as Int?,
                source.readValue(loader) as String?,
                source.readValue(loader) as String?,
                source.readValue(loader) as String?,
                source.readValue(loader) as String?,
                source.readValue(loader) as Int?,
                source.readValue(loader) as String?,
                source.readValue(loader) as Int?,
                @Suppress("UNCHECKED_CAST") (source.readValue(loader) as List<Int>?),
                source.readValue(loader) as String?
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<TopicDetailDataObject>(size)
    }
}
