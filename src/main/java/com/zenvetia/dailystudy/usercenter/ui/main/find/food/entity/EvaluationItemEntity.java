/*
 * Carries one evaluation between screens as a Parcelable. The Parcel constructor reads the fields
 * in exactly the order writeToParcel writes them, and CREATOR rebuilds instances from that stream.
 * Integer fields go through writeValue and readValue so that null survives the trip, strings
 * through writeString, and vipExpire as a single byte. Only some fields have setters; the rest are
 * set by unparcelling or by whatever fills the fields directly.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A health evaluation (questionnaire) as the evaluation screens hand it on: its id, title, cover,
 * the product and sku it is sold under, whether it is bought (isBuy 0: not yet), how far the user
 * got (evalutionStatus 1: a result, 2: started), the member it is taken for and the order that
 * bought it.
 */
public class EvaluationItemEntity implements Parcelable {
    private Integer id;
    private String title;
    private String coverUrl;
    private Integer productId;
    private Integer skuId;
    private Integer isBuy;
    private Integer evalutionStatus;
    private Integer selectMemberId;
    private String orderId;
    /**
     * A primitive, so it defaults to false and can never be null, unlike the boxed fields above.
     */
    private boolean vipExpire;

    public EvaluationItemEntity() {
    }

    protected EvaluationItemEntity(Parcel in) {
        // readValue returns a boxed Integer or null, matching the writeValue calls in
        // writeToParcel.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        title = in.readString();
        coverUrl = in.readString();
        productId = (Integer) in.readValue(Integer.class.getClassLoader());
        skuId = (Integer) in.readValue(Integer.class.getClassLoader());
        isBuy = (Integer) in.readValue(Integer.class.getClassLoader());
        evalutionStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        selectMemberId = (Integer) in.readValue(Integer.class.getClassLoader());
        orderId = in.readString();
        // Any non-zero byte reads back as true; writeToParcel writes only 1 or 0.
        vipExpire = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor field for field; a field added in one place
        // must be added at the same position in the other, or every later field is read wrongly.
        dest.writeValue(id);
        dest.writeString(title);
        dest.writeString(coverUrl);
        dest.writeValue(productId);
        dest.writeValue(skuId);
        dest.writeValue(isBuy);
        dest.writeValue(evalutionStatus);
        dest.writeValue(selectMemberId);
        dest.writeString(orderId);
        dest.writeByte((byte) (vipExpire ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 declares that the contents hold no file descriptors.
        return 0;
    }

    /**
     * Android looks this static field up by name to unparcel the class, e.g. for
     * getParcelableExtra in the evaluation activities.
     */
    public static final Creator<EvaluationItemEntity> CREATOR = new Creator<EvaluationItemEntity>() {
        @Override
        public EvaluationItemEntity createFromParcel(Parcel in) {
            return new EvaluationItemEntity(in);
        }

        @Override
        public EvaluationItemEntity[] newArray(int size) {
            return new EvaluationItemEntity[size];
        }
    };

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getCoverUrl() { return coverUrl; }
    public Integer getProductId() { return productId; }
    public Integer getSkuId() { return skuId; }
    public Integer isBuy() { return isBuy; }
    public void setBuy(Integer isBuy) { this.isBuy = isBuy; }
    /**
     * Kotlin callers read this as evalutionStatus; HealthEvaluationListActivity compares it to 1
     * to choose between the result page and the start page.
     */
    public Integer getEvalutionStatus() { return evalutionStatus; }
    public Integer getSelectMemberId() { return selectMemberId; }
    public void setSelectMemberId(Integer selectMemberId) { this.selectMemberId = selectMemberId; }
    public String getOrderId() { return orderId; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
    public boolean isVipExpire() { return vipExpire; }
    public void setVipExpire(boolean vipExpire) { this.vipExpire = vipExpire; }
}
