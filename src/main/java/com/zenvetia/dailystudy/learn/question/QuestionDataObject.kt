package com.zenvetia.dailystudy.learn.question

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * One question of a question list: its text, picture and options, the type (1 single choice,
 * 2 multiple choice), and the user's answer once given (userOption, the option ids joined by
 * commas; correctFlag 1 when it was right). A question page gets it as a Parcelable argument that
 * carries its JSON.
 */
data class QuestionDataObject(
    val questionId: Int? = null,
    val questionName: String? = null,
    val questionPic: String? = null,
    val questionType: Int? = null,
    val userOption: String? = null,
    val correctFlag: Int? = null,
    val baseQuestionOptions: List<QuestionOptionDataObject>? = null,
) : Parcelable {
    val isMultiType: Boolean
        get() = questionType == 2

    fun isSingleType(): Boolean = !isMultiType

    val hasAnswered: Boolean
        get() = !userOption.isNullOrEmpty()

    val userAnswerRight: Boolean
        get() = correctFlag == 1

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Gson().toJson(this))
    }

    companion object CREATOR : Parcelable.Creator<QuestionDataObject> {
        override fun createFromParcel(source: Parcel): QuestionDataObject =
            Gson().fromJson(source.readString(), QuestionDataObject::class.java)

        override fun newArray(size: Int) = arrayOfNulls<QuestionDataObject>(size)
    }
}
