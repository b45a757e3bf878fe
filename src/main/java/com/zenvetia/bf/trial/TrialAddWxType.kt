/*
 * Four banner pages, each holding string resource ids for a name and a description plus a drawable
 * id. showName and desc look up their text from the app-wide context each time they are read. The
 * enum is parcelled as its constant name only.
 */
package com.zenvetia.bf.trial

import android.os.Parcel
import android.os.Parcelable
import app.resources2.Drawable2
import app.resources2.StringIds
import com.zenvetia.calligraphy.base.AppContextHolder

/** The four pages of the trial lesson's add-teacher banner: what adding the teacher gives, with its picture. */
enum class TrialAddWxType(private val nameRes: Int, private val descRes: Int, val resId: Int) : Parcelable {
    FIRST(StringIds.bf_trial_add_wx_name1, StringIds.bf_trial_add_wx_desc1, Drawable2.bf_trial_addwx_first),
    SECOND(StringIds.bf_trial_add_wx_name2, StringIds.bf_trial_add_wx_desc2, Drawable2.bf_trial_addwx_second),
    THIRD(StringIds.bf_trial_add_wx_name3, StringIds.bf_trial_add_wx_desc3, Drawable2.bf_trial_addwx_third),
    FOURTH(StringIds.bf_trial_add_wx_name4, StringIds.bf_trial_add_wx_desc4, Drawable2.bf_trial_addwx_fourth);

    /**
     * The text is not cached, so each read reflects the context's current resources.
     */
    val showName: String get() = AppContextHolder.context.getString(nameRes)
    val desc: String get() = AppContextHolder.context.getString(descRes)

    override fun describeContents(): Int = 0

    /**
     * Only the name is written; createFromParcel maps it back with valueOf, so renaming a constant
     * breaks parcels written under the old name, and a missing name throws.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrialAddWxType> = object : Parcelable.Creator<TrialAddWxType> {
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<TrialAddWxType?> = arrayOfNulls(size)
        }
    }
}
