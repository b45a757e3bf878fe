/*
 * Parcelable record for one answer-card entry: question id, sequence number, answer status and
 * question type.
 */
package com.zenvetia.course.questionbank

import android.os.Parcel
import android.os.Parcelable
import com.zenvetia.core.IKeepEntity

/**
 * 用于传递答题卡信息
 */
data class ExamCardEntity(
        /**
         * 题目id
         */
        var questionId: Int,
        /**
         * 当前题目序号
         */
        var sequence: Int,
        /**
         * 答题状态
         */
        var correct: Int,
        var questionType: String) : Parcelable, IKeepEntity {


    /**
     * Reads fields in exactly the order writeToParcel writes them, so the two must change
     * together; a null type string becomes "".
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString() ?: "") {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(questionId)
        parcel.writeInt(sequence)
        parcel.writeInt(correct)
        parcel.writeString(questionType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable framework finds it when rebuilding entries.
     */
    companion object CREATOR : Parcelable.Creator<ExamCardEntity> {
        override fun createFromParcel(parcel: Parcel): ExamCardEntity {
            return ExamCardEntity(parcel)
        }

        override fun newArray(size: Int): Array<ExamCardEntity?> {
            return arrayOfNulls(size)
        }
    }
}
