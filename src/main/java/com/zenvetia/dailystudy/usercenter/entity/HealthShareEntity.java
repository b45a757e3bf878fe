/*
 * Moves the day's energy figures into a share dialog by turning the whole object into one Gson
 * JSON string and parsing it back. Gson works from the private fields by reflection, so a field
 * added here travels without any parcel code changing. There is also no read order to keep in step
 * with the write order.
 */
package com.zenvetia.dailystudy.usercenter.entity;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;

/**
 * The day's health card that HealthyShareDialog shows: the member (avatar, nickname), the date, and
 * the recommended, eaten, burnt and remaining energy in kcal. It travels to the dialog as a
 * Parcelable holding its JSON.
 */
public class HealthShareEntity implements Parcelable {
    private String avatar;
    private String nickname;
    private String date;
    /**
     * The figures are boxed (Float and Integer), so an unset value stays null instead of turning
     * into zero. Energy eaten and burnt are whole numbers, while the recommended and remaining
     * amounts may have fractions.
     */
    private Float recommendKcal;
    private Integer eatKcal;
    private Integer consume;
    private Float remainingKcal;

    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public Float getRecommendKcal() { return recommendKcal; }
    public void setRecommendKcal(Float recommendKcal) { this.recommendKcal = recommendKcal; }
    public Integer getEatKcal() { return eatKcal; }
    public void setEatKcal(Integer eatKcal) { this.eatKcal = eatKcal; }
    public Integer getConsume() { return consume; }
    public void setConsume(Integer consume) { this.consume = consume; }
    public Float getRemainingKcal() { return remainingKcal; }
    public void setRemainingKcal(Float remainingKcal) { this.remainingKcal = remainingKcal; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeString(new Gson().toJson(this)); }

    public static final Creator<HealthShareEntity> CREATOR = new Creator<HealthShareEntity>() {
        @Override
        public HealthShareEntity createFromParcel(Parcel source) {
            // Reads the single string that writeToParcel wrote and lets Gson fill a fresh instance
            // from it.
            return new Gson().fromJson(source.readString(), HealthShareEntity.class);
        }

        @Override
        public HealthShareEntity[] newArray(int size) { return new HealthShareEntity[size]; }
    };
}
