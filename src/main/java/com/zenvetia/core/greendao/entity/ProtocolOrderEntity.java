/*
 * Holds one order of the protocol page, built from JSON by parseJsonArray and passed between
 * screens as a Parcelable. It has no setters, so only parseJsonArray and the parcel constructor
 * fill its fields, and the getters read them. The parcel constructor and writeToParcel go through
 * the ten fields in one fixed order, with isInsurance stored as a single byte. CREATOR rebuilds
 * instances from that stream when the receiving screen reads its intent.
 */
package com.zenvetia.core.greendao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One order of the protocol page (queryProtocolListByUserId's completeOrderList / signOrderList): the
 * order's serial number and time, its course package, whether it is insured, and the agreement texts;
 * it travels to the confirmation page in the intent.
 */
public class ProtocolOrderEntity implements Parcelable {
    private String serialNo;
    private String orderTime;
    private boolean isInsurance;
    private String insuranceAgreement;
    private String insuranceMsg;
    private String packageName;
    private String courseAgreement;
    private String orderDetailId;
    private String packageId;
    private String stuProtocolId;

    public ProtocolOrderEntity() {
    }

    /**
     * The reads must follow writeToParcel field by field. Moving one line on either side would
     * shift every later string into the wrong field, with no error.
     */
    protected ProtocolOrderEntity(Parcel in) {
        serialNo = in.readString();
        orderTime = in.readString();
        // The boolean comes back from one byte, where any non-zero value means true; writeToParcel
        // writes 1 or 0.
        isInsurance = in.readByte() != 0;
        insuranceAgreement = in.readString();
        insuranceMsg = in.readString();
        packageName = in.readString();
        courseAgreement = in.readString();
        orderDetailId = in.readString();
        packageId = in.readString();
        stuProtocolId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serialNo);
        dest.writeString(orderTime);
        // Written as a byte because this parcel code stores the flag as 1 or 0 instead of a
        // boolean.
        dest.writeByte((byte) (isInsurance ? 1 : 0));
        dest.writeString(insuranceAgreement);
        dest.writeString(insuranceMsg);
        dest.writeString(packageName);
        dest.writeString(courseAgreement);
        dest.writeString(orderDetailId);
        dest.writeString(packageId);
        dest.writeString(stuProtocolId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProtocolOrderEntity> CREATOR = new Creator<ProtocolOrderEntity>() {
        @Override
        public ProtocolOrderEntity createFromParcel(Parcel in) {
            return new ProtocolOrderEntity(in);
        }

        @Override
        public ProtocolOrderEntity[] newArray(int size) {
            return new ProtocolOrderEntity[size];
        }
    };

    /** An ArrayList, one entry per object of the array (other elements are skipped); null gives an empty list. */
    public static ArrayList<ProtocolOrderEntity> parseJsonArray(JSONArray array) {
        ArrayList<ProtocolOrderEntity> list = new ArrayList<>();
        // The null check in the loop condition makes a missing array give an empty list, where
        // ProtocolLicenseTypeEntity's parser would throw. For example, [{...}, 5, null, {...}]
        // gives two entries, because the number and the null are skipped at the next check.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item == null) {
                continue;
            }
            ProtocolOrderEntity entity = new ProtocolOrderEntity();
            // The fields are assigned directly because the class has no setters. optString gives
            // "" for a missing key, so none of these strings is null after parsing.
            entity.serialNo = item.optString("serialNo");
            entity.orderTime = item.optString("orderTime");
            // optBoolean gives false when the key is missing or holds something other than a
            // boolean or a "true"/"false" string, so an order is uninsured unless the JSON says
            // otherwise.
            entity.isInsurance = item.optBoolean("isInsurance");
            entity.insuranceAgreement = item.optString("insuranceAgreement");
            entity.insuranceMsg = item.optString("insuranceMsg");
            entity.packageName = item.optString("packageName");
            entity.courseAgreement = item.optString("courseAgreement");
            entity.orderDetailId = item.optString("orderDetailId");
            entity.packageId = item.optString("packageId");
            entity.stuProtocolId = item.optString("stuProtocolId");
            list.add(entity);
        }
        return list;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public boolean getIsInsurance() {
        return isInsurance;
    }

    public String getInsuranceAgreement() {
        return insuranceAgreement;
    }

    public String getInsuranceMsg() {
        return insuranceMsg;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getCourseAgreement() {
        return courseAgreement;
    }

    public String getOrderDetailId() {
        return orderDetailId;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getStuProtocolId() {
        return stuProtocolId;
    }
}
