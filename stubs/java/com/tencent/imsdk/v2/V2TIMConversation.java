// Stand-in for Tencent IM's conversation (com.tencent.imsdk.v2): a one-to-one (C2C) or group chat
// with its name, unread count and last message.
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    private final int type;
    private final String id;
    private final String showName;
    private final int unreadCount;
    private final V2TIMMessage lastMessage;

    public V2TIMConversation(int type, String id, String showName, int unreadCount, V2TIMMessage lastMessage) {
        this.type = type;
        this.id = id;
        this.showName = showName;
        this.unreadCount = unreadCount;
        this.lastMessage = lastMessage;
    }

    public int getType() {
        return type;
    }

    /** "c2c_<userID>" or "group_<groupID>", as the SDK names conversations. */
    public String getConversationID() {
        return (type == V2TIM_GROUP ? "group_" : "c2c_") + id;
    }

    public String getUserID() {
        return type == V2TIM_C2C ? id : null;
    }

    public String getGroupID() {
        return type == V2TIM_GROUP ? id : null;
    }

    public String getShowName() {
        return showName;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
