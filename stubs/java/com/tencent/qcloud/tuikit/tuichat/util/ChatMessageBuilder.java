// Stand-in for TUIKit's ChatMessageBuilder (the TUIChat source module, not served): makes the chat
// message bean of a text or of the app's custom JSON message, holding the IM message to send.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.nio.charset.StandardCharsets;
import java.util.List;

public final class ChatMessageBuilder {
    private ChatMessageBuilder() {
    }

    public static TUIMessageBean buildTextMessage(String text) {
        return wrap(new V2TIMMessage(new V2TIMTextElem(text), null, null, System.currentTimeMillis() / 1000));
    }

    /** A text that mentions the given users (it reads "@name ..."). */
    public static TUIMessageBean buildTextAtMessage(List<String> atUserList, String text) {
        return buildTextMessage(text);
    }

    /** data is the message's JSON, description the text shown where it cannot be displayed. */
    public static TUIMessageBean buildCustomMessage(String data, String description, byte[] extension) {
        V2TIMCustomElem elem = new V2TIMCustomElem(data.getBytes(StandardCharsets.UTF_8), description);
        return wrap(new V2TIMMessage(null, elem, null, System.currentTimeMillis() / 1000));
    }

    private static TUIMessageBean wrap(V2TIMMessage message) {
        TUIMessageBean bean = new TUIMessageBean();
        bean.setV2TIMMessage(message);
        return bean;
    }
}
