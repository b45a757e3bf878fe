// Stand-in for Tencent IM's manager (com.tencent.imsdk.v2). Tencent's IM service is not here: this is
// a small IM inside the process. A user logs in by id (the signature is not checked: the key that
// signs it is the app owner's); messages sent to a group or a user are kept in memory, in order,
// handed back as history, and delivered to the message listeners of the user who is logged in
// when they come from someone else. Before login, requests answer the SDK's "not logged in" error.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMManager {
    /** The code the SDK gives a request made before login. */
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    /** The code the SDK gives a login with no user id. */
    public static final int ERR_INVALID_PARAMETERS = 6017;
    private static final String NOT_LOGGED_IN = "not logged in";

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();

    /** Every conversation's messages, oldest first, under "group_<id>" or "c2c_<user>_<user>". */
    private static final Map<String, List<V2TIMMessage>> STORE = new LinkedHashMap<>();
    private static String loginUser;
    private static long nextMsgId = 1;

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

    /** The logged-in IM user, or null. */
    public String getLoginUser() {
        return loginUser;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty()) {
            if (callback != null) callback.onError(ERR_INVALID_PARAMETERS, "userID is empty");
            return;
        }
        synchronized (STORE) {
            loginUser = userID;
        }
        if (callback != null) callback.onSuccess();
    }

    public void logout(V2TIMCallback callback) {
        synchronized (STORE) {
            loginUser = null;
        }
        if (callback != null) callback.onSuccess();
    }

    private static String c2cKey(String a, String b) {
        return a.compareTo(b) < 0 ? "c2c_" + a + "_" + b : "c2c_" + b + "_" + a;
    }

    public static class V2TIMMessageManager {
        private final List<V2TIMAdvancedMsgListener> listeners = new ArrayList<>();

        public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
            synchronized (listeners) {
                listeners.add(listener);
            }
        }

        public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
            synchronized (listeners) {
                listeners.remove(listener);
            }
        }

        /** Sends to the group when groupID is given, else to the user receiver. */
        public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                boolean onlineUserOnly, Object offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
            String msgID;
            synchronized (STORE) {
                if (loginUser == null) {
                    if (callback != null) callback.onError(ERR_SDK_NOT_LOGGED_IN, NOT_LOGGED_IN);
                    return null;
                }
                if (groupID == null && receiver == null) {
                    if (callback != null) callback.onError(ERR_INVALID_PARAMETERS, "no receiver");
                    return null;
                }
                msgID = String.valueOf(nextMsgId++);
                message.sent(msgID, loginUser, groupID, groupID == null ? receiver : null);
                String key = groupID != null ? "group_" + groupID : c2cKey(loginUser, receiver);
                STORE.computeIfAbsent(key, k -> new ArrayList<>()).add(message);
            }
            if (callback != null) callback.onSuccess(message);
            return msgID;
        }

        /**
         * Hands a message from another user to this device, as the service pushes one: it is kept in
         * its conversation and the listeners are told.
         */
        public void receiveMessage(V2TIMMessage message, String sender, String groupID, String receiver) {
            List<V2TIMAdvancedMsgListener> targets;
            synchronized (STORE) {
                message.sent(String.valueOf(nextMsgId++), sender, groupID, groupID == null ? receiver : null);
                String key = groupID != null ? "group_" + groupID : c2cKey(sender, receiver);
                STORE.computeIfAbsent(key, k -> new ArrayList<>()).add(message);
            }
            synchronized (listeners) {
                targets = new ArrayList<>(listeners);
            }
            for (V2TIMAdvancedMsgListener listener : targets) {
                listener.onRecvNewMessage(message);
            }
        }

        /** Up to count messages of the group sent before lastMsg (all when it is null), newest first. */
        public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg,
                V2TIMValueCallback<List<V2TIMMessage>> callback) {
            List<V2TIMMessage> page = new ArrayList<>();
            synchronized (STORE) {
                if (loginUser == null) {
                    callback.onError(ERR_SDK_NOT_LOGGED_IN, NOT_LOGGED_IN);
                    return;
                }
                List<V2TIMMessage> all = STORE.get("group_" + groupID);
                if (all != null) {
                    int end = lastMsg == null ? all.size() : all.indexOf(lastMsg);
                    for (int i = end - 1; i >= 0 && page.size() < count; i--) {
                        page.add(all.get(i));
                    }
                }
            }
            callback.onSuccess(page);
        }
    }

    public static class V2TIMConversationManager {
        private final List<V2TIMConversationListener> listeners = new ArrayList<>();

        public void addConversationListener(V2TIMConversationListener listener) {
            listeners.add(listener);
        }

        public void removeConversationListener(V2TIMConversationListener listener) {
            listeners.remove(listener);
        }

        /** The logged-in user's conversations that hold messages, with their last message. */
        public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
            List<V2TIMConversation> list = new ArrayList<>();
            synchronized (STORE) {
                if (loginUser == null) {
                    if (callback != null) callback.onError(ERR_SDK_NOT_LOGGED_IN, NOT_LOGGED_IN);
                    return;
                }
                for (Map.Entry<String, List<V2TIMMessage>> entry : STORE.entrySet()) {
                    List<V2TIMMessage> messages = entry.getValue();
                    V2TIMMessage last = messages.get(messages.size() - 1);
                    if (last.getGroupID() != null) {
                        list.add(new V2TIMConversation(V2TIMConversation.V2TIM_GROUP, last.getGroupID(), last.getGroupID(), 0, last));
                        continue;
                    }
                    String other = loginUser.equals(last.getSender()) ? last.getUserID() : last.getSender();
                    if (entry.getKey().equals(c2cKey(loginUser, other))) {
                        list.add(new V2TIMConversation(V2TIMConversation.V2TIM_C2C, other, other, 0, last));
                    }
                }
            }
            Collections.reverse(list);
            int from = (int) Math.min(nextSeq, list.size());
            int to = Math.min(from + count, list.size());
            if (callback != null) callback.onSuccess(new V2TIMConversationResult(list.subList(from, to), to, to == list.size()));
        }
    }

    public static class V2TIMGroupManager {
        /** The group's members: the users who have sent in it, in the order they first did. */
        public void getGroupMemberList(String groupID, int filter, long nextSeq,
                V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
            V2TIMGroupMemberInfoResult result = new V2TIMGroupMemberInfoResult();
            synchronized (STORE) {
                if (loginUser == null) {
                    if (callback != null) callback.onError(ERR_SDK_NOT_LOGGED_IN, NOT_LOGGED_IN);
                    return;
                }
                List<String> seen = new ArrayList<>();
                for (V2TIMMessage message : STORE.getOrDefault("group_" + groupID, Collections.emptyList())) {
                    if (!seen.contains(message.getSender())) {
                        seen.add(message.getSender());
                        result.getMemberInfoList().add(new V2TIMGroupMemberFullInfo(message.getSender(), message.getNickName()));
                    }
                }
            }
            if (callback != null) callback.onSuccess(result);
        }
    }
}
