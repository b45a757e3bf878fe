// Stand-in for the live SDK's websocket packets (com.melsanor.melsanor_live_sdk, not served): the
// room's answer to a chat message this user sent, echoing it back.
package com.melsanor.melsanor_live_sdk.websocket.packet.im;

public class ImLiveSendMsgRes {

    public static class DataBean extends ImChatData {
        private final String msgType;

        public DataBean(String name, String portrait, int userLevel, String msgType, String msgData, long msgTimestamp) {
            super(name, portrait, userLevel, msgData, msgTimestamp);
            this.msgType = msgType;
        }

        /** The message type, as text in this packet. */
        public String getMsgType() { return msgType; }
    }
}
