// Stand-in for Tencent IM's message (com.tencent.imsdk.v2): a text or custom (JSON bytes) element
// with its sender's nickname and time; once sent, its id, sender and the group or user it went to.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    private final V2TIMTextElem textElem;
    private final V2TIMCustomElem customElem;
    private final String nickName;
    private long timestamp;
    private String msgID;
    private String sender;
    private String groupID;
    private String userID;

    public V2TIMMessage(V2TIMTextElem textElem, V2TIMCustomElem customElem, String nickName, long timestamp) {
        this.textElem = textElem;
        this.customElem = customElem;
        this.nickName = nickName;
        this.timestamp = timestamp;
    }

    public int getElemType() {
        return textElem != null ? V2TIM_ELEM_TYPE_TEXT : customElem != null ? V2TIM_ELEM_TYPE_CUSTOM : V2TIM_ELEM_TYPE_NONE;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public String getNickName() {
        return nickName;
    }

    /** Seconds since the epoch. */
    public long getTimestamp() {
        return timestamp;
    }

    /** Set by the manager when the message is sent: the time is the sending one. */
    void sent(String msgID, String sender, String groupID, String userID) {
        this.msgID = msgID;
        this.sender = sender;
        this.groupID = groupID;
        this.userID = userID;
        this.timestamp = System.currentTimeMillis() / 1000;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    public String getGroupID() {
        return groupID;
    }

    /** The user a one-to-one message went to. */
    public String getUserID() {
        return userID;
    }

    /** Whether the logged-in user sent it. */
    public boolean isSelf() {
        return sender != null && sender.equals(V2TIMManager.getInstance().getLoginUser());
    }
}
