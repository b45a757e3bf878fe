// Stand-in for Tencent IM's manager (com.tencent.imsdk.v2). The IM service is not here and TUILogin's
// login always fails, so no user is logged in: requests answer the SDK's "not logged in" error, and
// the listeners that are added are kept but never called.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMManager {
    /** The code the SDK gives a request made before login. */
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    private static final String NOT_LOGGED_IN = "not logged in";

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUP_MANAGER;
    }

    /** The logged-in IM user: none. */
    public String getLoginUser() {
        return null;
    }

    public static class V2TIMMessageManager {
        private final List<V2TIMAdvancedMsgListener> listeners = new ArrayList<>();

        public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
            listeners.add(listener);
        }

        public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                boolean onlineUserOnly, Object offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
            if (callback != null) callback.onError(ERR_SDK_NOT_LOGGED_IN, NOT_LOGGED_IN);
            return null;
        }
    }

    public static class V2TIMConversationManager {
        private final List<V2TIMConversationListener> listeners = new ArrayList<>();

        public void addConversationListener(V2TIMConversationListener listener) {
            listeners.add(listener);
        }

        public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
            if (callback != null) callback.onError(ERR_SDK_NOT_LOGGED_IN, NOT_LOGGED_IN);
        }
    }

    public static class V2TIMGroupManager {
        public void getGroupMemberList(String groupID, int filter, long nextSeq,
                V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
            if (callback != null) callback.onError(ERR_SDK_NOT_LOGGED_IN, NOT_LOGGED_IN);
        }
    }
}
