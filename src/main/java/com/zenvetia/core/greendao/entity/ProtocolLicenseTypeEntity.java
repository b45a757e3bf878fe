/*
 * Holds one certificate type as a code and its display text. parseJsonArray builds instances from
 * a server JSON array, and Parcelable carries them between screens. The parcel constructor reads
 * the two strings in the same order that writeToParcel writes them, and CREATOR uses that
 * constructor to rebuild instances, and arrays of them, for the Android framework.
 */
package com.zenvetia.core.greendao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One certificate type that the protocol form offers: its code (certType) and the text shown for
 * it (certTypeValue).
 */
public class ProtocolLicenseTypeEntity implements Parcelable {
    private String certType;
    private String certTypeValue;

    public ProtocolLicenseTypeEntity() {
    }

    /**
     * Reads certType and then certTypeValue, matching writeToParcel's order; swapping either side
     * would exchange the two fields after a trip through an intent.
     */
    protected ProtocolLicenseTypeEntity(Parcel in) {
        certType = in.readString();
        certTypeValue = in.readString();
    }

    /** The chosen type travels to the confirmation page in the intent. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(certType);
        dest.writeString(certTypeValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProtocolLicenseTypeEntity> CREATOR = new Creator<ProtocolLicenseTypeEntity>() {
        @Override
        public ProtocolLicenseTypeEntity createFromParcel(Parcel in) {
            return new ProtocolLicenseTypeEntity(in);
        }

        @Override
        public ProtocolLicenseTypeEntity[] newArray(int size) {
            return new ProtocolLicenseTypeEntity[size];
        }
    };

    public String getCertType() {
        return certType;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public String getCertTypeValue() {
        return certTypeValue;
    }

    public void setCertTypeValue(String certTypeValue) {
        this.certTypeValue = certTypeValue;
    }

    /** A modifiable list, one entry per object of the array; other elements are skipped. */
    public static List<ProtocolLicenseTypeEntity> parseJsonArray(JSONArray array) {
        List<ProtocolLicenseTypeEntity> list = new ArrayList<>();
        // The array must be non-null, since length() is called on it directly with no null check.
        for (int i = 0; i < array.length(); i++) {
            // optJSONObject gives null for an element that is not an object, such as a number or
            // JSON null, so the loop skips that element rather than throwing.
            JSONObject item = array.optJSONObject(i);
            if (item == null) {
                continue;
            }
            ProtocolLicenseTypeEntity entity = new ProtocolLicenseTypeEntity();
            // optString gives "" when the key is missing, so neither field is ever null after
            // parsing.
            entity.setCertType(item.optString("certType"));
            entity.setCertTypeValue(item.optString("certTypeValue"));
            list.add(entity);
        }
        return list;
    }
}
