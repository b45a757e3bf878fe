package com.zenvetia.core.greendao.entity;

/**
 * A line of a replay's chat: who sent it (mSendName, mUserHeadPortrait, userLevel), the shown
 * message (msg) and its raw text (rich), when (time, ms), its type and sub type, and for a gift
 * the gift count. zalreRex marks a line taken from the replay's record.
 */
public class GenseeChatEntity {
    private String mSendName;
    private String mUserHeadPortrait;
    private int userLevel;
    private CharSequence msg;
    private String rich;
    private long time;
    private int msgType;
    private int subType;
    private boolean giftChat;
    private String giftNumber;
    private boolean zalreRex;

    public String getmSendName() {
        return mSendName;
    }

    public void setmSendName(String mSendName) {
        this.mSendName = mSendName;
    }

    public String getmUserHeadPortrait() {
        return mUserHeadPortrait;
    }

    public void setmUserHeadPortrait(String mUserHeadPortrait) {
        this.mUserHeadPortrait = mUserHeadPortrait;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public CharSequence getMsg() {
        return msg;
    }

    public void setMsg(CharSequence msg) {
        this.msg = msg;
    }

    public String getRich() {
        return rich;
    }

    public void setRich(String rich) {
        this.rich = rich;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public boolean isGiftChat() {
        return giftChat;
    }

    public void setGiftChat(boolean giftChat) {
        this.giftChat = giftChat;
    }

    public String getGiftNumber() {
        return giftNumber;
    }

    public void setGiftNumber(String giftNumber) {
        this.giftNumber = giftNumber;
    }

    public boolean isZalreRex() {
        return zalreRex;
    }

    public void setZalreRex() {
        this.zalreRex = true;
    }
}
