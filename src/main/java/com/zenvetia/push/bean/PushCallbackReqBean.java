/*
 * Request body reporting what happened to a delivered push message, serialized by Gson. appId,
 * timestamp and sign wrap a data object recording whether the message was received and clicked,
 * whether the app was in the foreground, and device, network, battery and user details. Only
 * setters exist, so callers build instances and serialization consumes them.
 */
package com.zenvetia.push.bean;

import com.google.gson.annotations.SerializedName;

public class PushCallbackReqBean {

    @SerializedName("appId")
    private String appId;
    @SerializedName("timestamp")
    private long timestamp;
    @SerializedName("sign")
    private String sign;
    @SerializedName("data")
    private DataBean data;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The booleans default to false, so a report that never calls setReceived or setClicked
         * still sends both fields as false.
         */
        @SerializedName("received")
        private boolean received;
        @SerializedName("deviceId")
        private String deviceId;
        @SerializedName("regId")
        private String regId;
        @SerializedName("networkType")
        private String networkType;
        @SerializedName("appVersion")
        private String appVersion;
        @SerializedName("clicked")
        private boolean clicked;
        @SerializedName("msgSrcId")
        private String msgSrcId;
        @SerializedName("phoneType")
        private String phoneType;
        @SerializedName("userType")
        private String userType;
        @SerializedName("osVersion")
        private String osVersion;
        @SerializedName("userId")
        private String userId;
        @SerializedName("foreGrd")
        private boolean foreGrd;
        /**
         * clientType, like the booleans and battery, is primitive and is always present in the
         * JSON.
         */
        @SerializedName("clientType")
        private int clientType;
        /**
         * The code puts no range on battery; it is sent as given, and an unset value goes out as
         * 0.0.
         */
        @SerializedName("battery")
        private float battery;
        @SerializedName("voipId")
        private String voipId;

        public void setReceived(boolean received) {
            this.received = received;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setRegId(String regId) {
            this.regId = regId;
        }

        public void setNetworkType(String networkType) {
            this.networkType = networkType;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setClicked(boolean clicked) {
            this.clicked = clicked;
        }

        public void setMsgSrcId(String msgSrcId) {
            this.msgSrcId = msgSrcId;
        }

        public void setPhoneType(String phoneType) {
            this.phoneType = phoneType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public void setOsVersion(String osVersion) {
            this.osVersion = osVersion;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setForeGrd(boolean foreGrd) {
            this.foreGrd = foreGrd;
        }

        public void setClientType(int clientType) {
            this.clientType = clientType;
        }

        public void setBattery(float battery) {
            this.battery = battery;
        }
    }
}
