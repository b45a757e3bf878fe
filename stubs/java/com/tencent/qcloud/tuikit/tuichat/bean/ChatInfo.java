// Stand-in for TUIKit's ChatInfo (the TUIChat source module, not served): the chat a page shows, its
// type (one-to-one or group, as the IM SDK numbers them), id and name.
package com.tencent.qcloud.tuikit.tuichat.bean;

public class ChatInfo {
    private final int type;
    private final String id;
    private final String chatName;

    public ChatInfo(int type, String id, String chatName) {
        this.type = type;
        this.id = id;
        this.chatName = chatName;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getChatName() {
        return chatName;
    }
}
