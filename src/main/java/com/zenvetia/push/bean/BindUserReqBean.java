/*
 * Request body for binding a push registration to a user, serialized by Gson under the names given
 * in @SerializedName. It is an envelope of appId, timestamp and sign around a data object that
 * carries device, app and user details. The class has setters only, so callers fill it and it is
 * read only through serialization.
 */
package com.zenvetia.push.bean;

import com.google.gson.annotations.SerializedName;

public class BindUserReqBean {

    @SerializedName("appId")
    private String appId;
    /**
     * Because timestamp is a primitive long, it is written as 0 when never set.
     */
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

        @SerializedName("phoneType")
        private String phoneType;
        @SerializedName("osVersion")
        private String osVersion;
        @SerializedName("regId")
        private String regId;
        @SerializedName("appVersion")
        private String appVersion;
        @SerializedName("userType")
        private String userType;
        @SerializedName("userId")
        private String userId;
        /**
         * clientType is a primitive int, so an unset value is sent as 0 instead of being left out.
         * The string fields stay null when unset, and Gson's default settings omit them.
         */
        @SerializedName("clientType")
        private int clientType;
        @SerializedName("iosVoipRegId")
        private String iosVoipRegId;

        public void setPhoneType(String phoneType) {
            this.phoneType = phoneType;
        }

        public void setOsVersion(String osVersion) {
            this.osVersion = osVersion;
        }

        public void setRegId(String regId) {
            this.regId = regId;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setClientType(int clientType) {
            this.clientType = clientType;
        }
    }
}
