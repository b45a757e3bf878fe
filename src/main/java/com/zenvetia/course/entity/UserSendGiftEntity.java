package com.zenvetia.course.entity;

import com.zenvetia.calligraphy.base.IKeepEntity;

/**
 * A gift a user sent in the live room, shown in the chat: who (name, tag), which gift and how many.
 */
public class UserSendGiftEntity implements IKeepEntity {
    private String userName;
    private String userTag;
    private String userGiftName;
    private int giftNumber;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserTag() {
        return userTag;
    }

    public void setUserTag(String userTag) {
        this.userTag = userTag;
    }

    public String getUserGiftName() {
        return userGiftName;
    }

    public void setUserGiftName(String userGiftName) {
        this.userGiftName = userGiftName;
    }

    public int getGiftNumber() {
        return giftNumber;
    }

    public void setGiftNumber(int giftNumber) {
        this.giftNumber = giftNumber;
    }
}
