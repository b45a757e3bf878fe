package com.zenvetia.core.greendao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One order that the protocol form lists and signs: its ids (order detail, package, student
 * protocol), serial number and time, the package name with its course agreement, and, for an
 * insured order, the insurance agreement and notice.
 */
public class ProtocolOrderEntity implements Parcelable {
    private String orderDetailId;
    private String packageId;
    private String stuProtocolId;
    private String serialNo;
    private String orderTime;
    private String packageName;
    private String courseAgreement;
    private boolean isInsurance;
    private String insuranceAgreement;
    private String insuranceMsg;

    public ProtocolOrderEntity() {
    }

    protected ProtocolOrderEntity(Parcel in) {
        orderDetailId = in.readString();
        packageId = in.readString();
        stuProtocolId = in.readString();
        serialNo = in.readString();
        orderTime = in.readString();
        packageName = in.readString();
        courseAgreement = in.readString();
        isInsurance = in.readByte() != 0;
        insuranceAgreement = in.readString();
        insuranceMsg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderDetailId);
        dest.writeString(packageId);
        dest.writeString(stuProtocolId);
        dest.writeString(serialNo);
        dest.writeString(orderTime);
        dest.writeString(packageName);
        dest.writeString(courseAgreement);
        dest.writeByte((byte) (isInsurance ? 1 : 0));
        dest.writeString(insuranceAgreement);
        dest.writeString(insuranceMsg);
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

    public String getOrderDetailId() {
        return orderDetailId;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getStuProtocolId() {
        return stuProtocolId;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getCourseAgreement() {
        return courseAgreement;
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

    /** A modifiable list, one entry per object of the array (none for a null array); other elements are skipped. */
    public static List<ProtocolOrderEntity> parseJsonArray(JSONArray array) {
        List<ProtocolOrderEntity> list = new ArrayList<>();
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item == null) {
                continue;
            }
            ProtocolOrderEntity entity = new ProtocolOrderEntity();
            entity.orderDetailId = item.optString("orderDetailId");
            entity.packageId = item.optString("packageId");
            entity.stuProtocolId = item.optString("stuProtocolId");
            entity.serialNo = item.optString("serialNo");
            entity.orderTime = item.optString("orderTime");
            entity.packageName = item.optString("packageName");
            entity.courseAgreement = item.optString("courseAgreement");
            entity.isInsurance = item.optBoolean("isInsurance");
            entity.insuranceAgreement = item.optString("insuranceAgreement");
            entity.insuranceMsg = item.optString("insuranceMsg");
            list.add(entity);
        }
        return list;
    }
}
