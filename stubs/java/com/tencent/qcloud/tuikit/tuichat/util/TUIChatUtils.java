// Stand-in for TUIKit's TUIChatUtils (the TUIChat source module, not served): the chat-type test the
// app's holders make.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMConversation;

public final class TUIChatUtils {
    private TUIChatUtils() {
    }

    public static boolean isGroupChat(int chatType) {
        return chatType == V2TIMConversation.V2TIM_GROUP;
    }
}
