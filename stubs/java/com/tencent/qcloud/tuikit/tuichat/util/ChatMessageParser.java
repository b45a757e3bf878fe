// Stand-in for TUIKit's ChatMessageParser (the TUIChat source module, not served): the label a
// conversation list shows for a message of each element type.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMMessage;

public final class ChatMessageParser {
    private ChatMessageParser() {
    }

    public static String getMsgTypeStr(int elemType) {
        switch (elemType) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                return "[文本]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                return "[自定义消息]";
            default:
                return "[不支持的消息]";
        }
    }
}
