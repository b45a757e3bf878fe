package com.zenvetia.core.greendao.imentity;

/** A consultation conversation of the learner with a teacher: the IM chat's id and its name. */
public class ConsultSessionEntity {
    private String chatId;
    private String chatName;

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }
}
