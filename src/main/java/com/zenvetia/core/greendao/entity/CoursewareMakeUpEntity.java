/*
 * Carries the courseware of a make-up video between screens as a Parcelable: the seven fields are
 * set by the full constructor or the setters, written to a Parcel by writeToParcel and read back
 * by the Parcel constructor that CREATOR calls. Those two must keep the same field order and the
 * same Parcel types, since the Parcel holds only values in sequence.
 */
package com.zenvetia.core.greendao.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The courseware (a pdf) of a lesson's make-up video: its name, reading time, id, url and url
 * prefix, size and teaching unit. The make-up player opens prefix + url.
 */
public class CoursewareMakeUpEntity implements Parcelable {
    private String pdfNameForMakeUp;
    private int pdfReadTimeForMakeUp;
    private String pdfIdForMakeUp;
    private String pdfUrlForMakeUp;
    private long pdfSizeForMakeUp;
    private int teachUnitId;
    /**
     * Kept apart from pdfUrlForMakeUp; nothing in this class joins the two, so whoever reads the
     * pair does the concatenation.
     */
    private String pdfUrlForMakeUpPrefix;

    public CoursewareMakeUpEntity() {
    }

    /**
     * Assigns each argument to its field one for one; name, id, url and prefix are all Strings, so
     * swapping two of them still compiles and goes unnoticed.
     */
    public CoursewareMakeUpEntity(String pdfNameForMakeUp, int pdfReadTimeForMakeUp, String pdfIdForMakeUp,
                                  String pdfUrlForMakeUp, long pdfSizeForMakeUp, int teachUnitId,
                                  String pdfUrlForMakeUpPrefix) {
        this.pdfNameForMakeUp = pdfNameForMakeUp;
        this.pdfReadTimeForMakeUp = pdfReadTimeForMakeUp;
        this.pdfIdForMakeUp = pdfIdForMakeUp;
        this.pdfUrlForMakeUp = pdfUrlForMakeUp;
        this.pdfSizeForMakeUp = pdfSizeForMakeUp;
        this.teachUnitId = teachUnitId;
        this.pdfUrlForMakeUpPrefix = pdfUrlForMakeUpPrefix;
    }

    public String getPdfNameForMakeUp() {
        return pdfNameForMakeUp;
    }

    public void setPdfNameForMakeUp(String pdfNameForMakeUp) {
        this.pdfNameForMakeUp = pdfNameForMakeUp;
    }

    public int getPdfReadTimeForMakeUp() {
        return pdfReadTimeForMakeUp;
    }

    public void setPdfReadTimeForMakeUp(int pdfReadTimeForMakeUp) {
        this.pdfReadTimeForMakeUp = pdfReadTimeForMakeUp;
    }

    public String getPdfIdForMakeUp() {
        return pdfIdForMakeUp;
    }

    public void setPdfIdForMakeUp(String pdfIdForMakeUp) {
        this.pdfIdForMakeUp = pdfIdForMakeUp;
    }

    public String getPdfUrlForMakeUp() {
        return pdfUrlForMakeUp;
    }

    public void setPdfUrlForMakeUp(String pdfUrlForMakeUp) {
        this.pdfUrlForMakeUp = pdfUrlForMakeUp;
    }

    public long getPdfSizeForMakeUp() {
        return pdfSizeForMakeUp;
    }

    public void setPdfSizeForMakeUp(long pdfSizeForMakeUp) {
        this.pdfSizeForMakeUp = pdfSizeForMakeUp;
    }

    public int getTeachUnitId() {
        return teachUnitId;
    }

    public void setTeachUnitId(int teachUnitId) {
        this.teachUnitId = teachUnitId;
    }

    public String getPdfUrlForMakeUpPrefix() {
        return pdfUrlForMakeUpPrefix;
    }

    public void setPdfUrlForMakeUpPrefix(String pdfUrlForMakeUpPrefix) {
        this.pdfUrlForMakeUpPrefix = pdfUrlForMakeUpPrefix;
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them, each with the matching type;
     * reading a String where an int was written would take the wrong bytes and shift every later
     * field.
     */
    protected CoursewareMakeUpEntity(Parcel in) {
        pdfNameForMakeUp = in.readString();
        pdfReadTimeForMakeUp = in.readInt();
        pdfIdForMakeUp = in.readString();
        pdfUrlForMakeUp = in.readString();
        // Size is a long, so it must pair with writeLong; a readInt here would take only part of
        // it and misalign the remaining reads.
        pdfSizeForMakeUp = in.readLong();
        teachUnitId = in.readInt();
        pdfUrlForMakeUpPrefix = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(pdfNameForMakeUp);
        out.writeInt(pdfReadTimeForMakeUp);
        out.writeString(pdfIdForMakeUp);
        out.writeString(pdfUrlForMakeUp);
        out.writeLong(pdfSizeForMakeUp);
        out.writeInt(teachUnitId);
        out.writeString(pdfUrlForMakeUpPrefix);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel builds through the Parcel constructor; newArray returns an array of the
     * given size filled with null.
     */
    public static final Creator<CoursewareMakeUpEntity> CREATOR = new Creator<CoursewareMakeUpEntity>() {
        @Override
        public CoursewareMakeUpEntity createFromParcel(Parcel in) {
            return new CoursewareMakeUpEntity(in);
        }

        @Override
        public CoursewareMakeUpEntity[] newArray(int size) {
            return new CoursewareMakeUpEntity[size];
        }
    };
}
