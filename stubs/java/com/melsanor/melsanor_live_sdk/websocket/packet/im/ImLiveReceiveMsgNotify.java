// Stand-in for the live SDK's websocket packets (com.melsanor.melsanor_live_sdk, not served): a chat
// message another member sent to the live room.
package com.melsanor.melsanor_live_sdk.websocket.packet.im;

public class ImLiveReceiveMsgNotify {

    public static class DataBean extends ImChatData {
        private final int msgType;
        private final String userId;

        public DataBean(String userId, String name, String portrait, int userLevel, int msgType, String msgData, long msgTimestamp) {
            super(name, portrait, userLevel, msgData, msgTimestamp);
            this.userId = userId;
            this.msgType = msgType;
        }

        public int getMsgType() { return msgType; }
        public String getUserId() { return userId; }
    }
}
