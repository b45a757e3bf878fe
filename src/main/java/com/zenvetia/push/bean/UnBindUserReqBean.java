/*
 * Request body for unbinding a user, serialized by Gson, in which appId, timestamp and sign wrap a
 * data object holding only userType and userId.
 */
package com.zenvetia.push.bean;

import com.google.gson.annotations.SerializedName;

public class UnBindUserReqBean {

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

    /**
     * Unlike the bind request, this data carries no device or registration fields, only the user
     * identity.
     */
    public static class DataBean {

        @SerializedName("userType")
        private String userType;
        @SerializedName("userId")
        private String userId;

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
