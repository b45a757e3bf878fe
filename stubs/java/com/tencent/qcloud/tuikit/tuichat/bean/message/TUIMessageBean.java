// Stand-in for TUIKit's TUIMessageBean (the TUIChat source module, not served): the base of every
// chat message bean. A bean reads what it shows from the IM message it is given.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;

import java.io.Serializable;

public class TUIMessageBean implements Serializable {
    private String extra;
    private String groupId;
    private transient V2TIMMessage v2TIMMessage;

    /** The text a conversation list shows for this message. */
    public String onGetDisplayString() {
        return extra;
    }

    /** Reads the bean's fields from the IM message. */
    public void onProcessMessage(V2TIMMessage message) {
    }

    /** The IM message the bean was built from or will be sent as. */
    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public void setV2TIMMessage(V2TIMMessage message) {
        this.v2TIMMessage = message;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }

    /** The chat group the message was sent in; null for a one-to-one message. */
    public String getGroupId() {
        return v2TIMMessage != null ? v2TIMMessage.getGroupID() : groupId;
    }

    /** The IM message's id; null before it is sent. */
    public String getId() {
        return v2TIMMessage != null ? v2TIMMessage.getMsgID() : null;
    }

    /** The IM user who sent the message. */
    public String getSender() {
        return v2TIMMessage != null ? v2TIMMessage.getSender() : null;
    }

    public String getNickName() {
        return v2TIMMessage != null ? v2TIMMessage.getNickName() : null;
    }

    /** Whether the logged-in user sent the message. */
    public boolean isSelf() {
        return v2TIMMessage != null && v2TIMMessage.isSelf();
    }

    /** The bean a reply shows this message's quote with; null when it has none of its own. */
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return null;
    }
}
