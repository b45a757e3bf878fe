/*
 * Observable, parcelable record of a question and its answer. Each property setter stores the
 * value and then notifies data binding through its BR id, so bound views refresh. The Parcel
 * constructor and writeToParcel move the id and then seven strings in one fixed order, and the two
 * must keep that order identical. Because the Parcel constructor assigns through the setters,
 * restoring from a parcel also fires one notification per field.
 */
package com.zenvetia.core.greendao.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.google.gson.annotations.SerializedName
import com.zenvetia.core.BR

class AskTeacherEntity() : BaseObservable() , Parcelable{
    /**
     * Gson fills id from either the "id" or the "topicQuestionId" key of the JSON.
     */
    @Bindable
    @SerializedName(value = "id", alternate = ["topicQuestionId"])
    var id: Int = 0
        set(id) {
            field = id
            // Notifies only after assigning, so observers that read id see the new value.
            notifyPropertyChanged(BR.id)
        }

    @Bindable
    var questionContent: String = ""
        set(questionContent) {
            field = questionContent
            notifyPropertyChanged(BR.questionContent)
        }
    @Bindable
    var questionTime: String = ""
        set(questionTime) {
            field = questionTime
            notifyPropertyChanged(BR.questionTime)
        }
    @Bindable
    var answerContent: String = ""
        set(answerContent)  {
            field = answerContent
            notifyPropertyChanged(BR.answerContent)
        }

    @Bindable
    var replyTime: String = ""
        set(replyTime) {
            field = replyTime
            notifyPropertyChanged(BR.replyTime)
        }

    @Bindable
    var teacherName: String = ""
        set(teacherName) {
            field = teacherName
            notifyPropertyChanged(BR.teacherName)
        }

    @Bindable
    var teacherImageUrl: String = ""
        set(teacherImageUrl) {
            field = teacherImageUrl
            notifyPropertyChanged(BR.teacherImageUrl)
        }

    @Bindable
    var imageUrl: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.imageUrl)
        }

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        // A null string read from the parcel becomes an empty string, which keeps the property
        // non-null.
        questionContent = parcel.readString() ?:""
        questionTime = parcel.readString() ?:""
        answerContent = parcel.readString() ?:""
        replyTime = parcel.readString() ?:""
        teacherName = parcel.readString() ?:""
        teacherImageUrl = parcel.readString() ?:""
        imageUrl = parcel.readString() ?:""
    }

    /**
     * The write order must match the read order in the Parcel constructor, otherwise values shift
     * into the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(questionContent)
        parcel.writeString(questionTime)
        parcel.writeString(answerContent)
        parcel.writeString(replyTime)
        parcel.writeString(teacherName)
        parcel.writeString(teacherImageUrl)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable framework can find it; newArray returns an array of
     * nulls.
     */
    companion object CREATOR : Parcelable.Creator<AskTeacherEntity> {
        override fun createFromParcel(parcel: Parcel): AskTeacherEntity {
            return AskTeacherEntity(parcel)
        }

        override fun newArray(size: Int): Array<AskTeacherEntity?> {
            return arrayOfNulls(size)
        }
    }
}
