// Stand-in for the live SDK's websocket packets (com.melsanor.melsanor_live_sdk, not served): the
// fields a received and a sent chat message share.
package com.melsanor.melsanor_live_sdk.websocket.packet.im;

public abstract class ImChatData {
    private final String name;
    private final String portrait;
    private final int userLevel;
    private final String msgData;
    private final long msgTimestamp;

    ImChatData(String name, String portrait, int userLevel, String msgData, long msgTimestamp) {
        this.name = name;
        this.portrait = portrait;
        this.userLevel = userLevel;
        this.msgData = msgData;
        this.msgTimestamp = msgTimestamp;
    }

    public String getName() { return name; }
    public String getPortrait() { return portrait; }
    public int getUserLevel() { return userLevel; }
    public String getMsgData() { return msgData; }
    /** Seconds since the epoch. */
    public long getMsgTimestamp() { return msgTimestamp; }
}
