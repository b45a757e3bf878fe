/*
 * Parceling writes the whole object as one Gson JSON string and reads it back. The fields need no
 * parcel code of their own, and a field added to the class travels without changes here.
 */
package com.zenvetia.dailystudy.usercenter.ui.psychology

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * A meditation audio album. It travels to its chapters' screen as a Parcelable holding its JSON.
 */
data class VoiceList(
    var backgroundImg: String? = null,
    var type: Int? = null,
    var briefIntroduction: String? = null,
    var courseAmount: Int? = null,
    var courseId: Int? = null,
    var title: String? = null,
    var totalDuration: String? = null,
    var viewTotal: Int? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A new Gson is made for each write.
        dest.writeString(Gson().toJson(this))
    }

    companion object CREATOR : Parcelable.Creator<VoiceList> {
        override fun createFromParcel(source: Parcel): VoiceList = Gson().fromJson(source.readString(), VoiceList::class.java)

        override fun newArray(size: Int) = arrayOfNulls<VoiceList>(size)
    }
}
