// Stand-in for TUIKit's ChatPresenter (the TUIChat source module, not served): a chat page's link to
// the IM for its message rows: the chat it shows, and sending a message to it, which the page's list
// then shows.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class ChatPresenter {
    /** What the page does with a message that went out. */
    public interface SentListener {
        void onSent(V2TIMMessage message);
    }

    private final ChatInfo chatInfo;
    private final SentListener sentListener;

    public ChatPresenter(ChatInfo chatInfo, SentListener sentListener) {
        this.chatInfo = chatInfo;
        this.sentListener = sentListener;
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    /** Sends the message to the chat; the callback hears the result, the page shows it once sent. */
    public void sendMessage(TUIMessageBean message, boolean retry, IUIKitCallback<Object> callback) {
        boolean group = chatInfo.getType() == V2TIMConversation.V2TIM_GROUP;
        V2TIMManager.getMessageManager().sendMessage(message.getV2TIMMessage(), group ? null : chatInfo.getId(),
                group ? chatInfo.getId() : null, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                        if (callback != null) callback.onProgress(progress);
                    }

                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                        sentListener.onSent(sent);
                        if (callback != null) callback.onSuccess(sent);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (callback != null) callback.onError("TUIChat", code, desc);
                    }
                });
    }
}
