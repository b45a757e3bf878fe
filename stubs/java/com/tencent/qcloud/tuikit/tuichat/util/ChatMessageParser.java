// Stand-in for TUIKit's ChatMessageParser (the TUIChat source module, not served): the chat message
// bean of an IM message, and the label a conversation list shows for each element type. A custom
// message is the app's JSON: a typed one ({"type", "code", "data"}) is read by the app's
// BaseCustomBean.parseMsgBean; one with no type that names a file (filePath) is a course material
// (CustomCourseDataBean); any other shows its description.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomCourseDataBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custommsg.BaseCustomBean;

import java.nio.charset.StandardCharsets;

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

    /** The bean that shows the message, its fields read from it. */
    public static TUIMessageBean parseMessage(V2TIMMessage message) {
        TUIMessageBean bean = null;
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            bean = new TUIMessageBean();
            bean.setExtra(message.getTextElem().getText());
        } else if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            String data = new String(message.getCustomElem().getData(), StandardCharsets.UTF_8);
            if (isTyped(data)) {
                bean = BaseCustomBean.Companion.parseMsgBean(data);
            } else if (namesFile(data)) {
                bean = new CustomCourseDataBean();
            }
            if (bean == null) {
                bean = new TUIMessageBean();
                bean.setExtra(message.getCustomElem().getDescription());
            }
        }
        if (bean == null) {
            bean = new TUIMessageBean();
        }
        bean.setV2TIMMessage(message);
        bean.onProcessMessage(message);
        return bean;
    }

    private static JsonObject object(String data) {
        try {
            return JsonParser.parseString(data).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static boolean isTyped(String data) {
        JsonObject json = object(data);
        return json != null && json.has("type");
    }

    private static boolean namesFile(String data) {
        JsonObject json = object(data);
        return json != null && json.has("filePath");
    }
}
