/*
 * Holds one guessed-question record and passes it between Android components as a Parcelable. The
 * secondary constructor reads the fields back in exactly the order writeToParcel writes them.
 * CREATOR sends createFromParcel to that constructor, so the read list and the write list must
 * stay in step.
 */
package com.zenvetia.core.greendao.imentity

import android.os.Parcel
import android.os.Parcelable

import com.zenvetia.core.IKeepEntity

data class GuessQuestionsEntity(
        var question: String? = "",
        var parentId: Int? = 0,
        var questionId: Int? = 0,
        var relationQuestion: String? = "",
        var simplifyQuestion: String? = "",
        var questionTypeId: Int = 0,
        var questionType: String? = "",
        var standardQuestionId: Int = 0,
        var creatorId: Int? = 0,
        var knowledgeId: Int = 0,
        var uuid: String? = ""

) : IKeepEntity, Parcelable {
    /**
     * Nullable Int fields use readValue so that a null written by writeValue comes back as null,
     * while non-null Ints use readInt. Adding or reordering a field here without the same change
     * in writeToParcel shifts every later read.
     */
    constructor(source: Parcel) : this(
            source.readString(),
                    source.readValue(Int::class.java.classLoader) as Int?,
                    source.readValue(Int::class.java.classLoader) as Int?,
                    source.readString(),
                    source.readString(),
                    source.readInt(),
                    source.readString(),
                    source.readInt(),
                    source.readValue(Int::class.java.classLoader) as Int?,
                    source.readInt(),
                    source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(question)
        // writeValue keeps a null parentId, questionId or creatorId distinct from 0; it pairs with
        // the readValue calls in the constructor.
        writeValue(parentId)
        writeValue(questionId)
        writeString(relationQuestion)
        writeString(simplifyQuestion)
        writeInt(questionTypeId)
        writeString(questionType)
        writeInt(standardQuestionId)
        writeValue(creatorId)
        writeInt(knowledgeId)
        writeString(uuid)
    }

    /**
     * Nothing written holds a file descriptor, so no content flags are reported.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GuessQuestionsEntity> = object : Parcelable.Creator<GuessQuestionsEntity> {
            override fun createFromParcel(source: Parcel): GuessQuestionsEntity = GuessQuestionsEntity(source)
            override fun newArray(size: Int): Array<GuessQuestionsEntity?> = arrayOfNulls(size)
        }
    }
}
