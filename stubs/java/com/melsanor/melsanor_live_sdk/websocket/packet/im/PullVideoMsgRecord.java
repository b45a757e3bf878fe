// Stand-in for the live SDK's websocket packets (com.melsanor.melsanor_live_sdk, not served): the
// chat history of a recorded lesson, one record a message.
package com.melsanor.melsanor_live_sdk.websocket.packet.im;

public class PullVideoMsgRecord {

    public static class MessageRecord {
        private int message_id;
        private int message_type;
        private String message_content;
        private long message_ts;
        private String user_name;
        private String user_portrait;
        private String sender_id_str;

        public MessageRecord(int message_id, int message_type, String message_content, long message_ts,
                             String user_name, String user_portrait, String sender_id_str) {
            this.message_id = message_id;
            this.message_type = message_type;
            this.message_content = message_content;
            this.message_ts = message_ts;
            this.user_name = user_name;
            this.user_portrait = user_portrait;
            this.sender_id_str = sender_id_str;
        }

        public int getMessage_id() { return message_id; }
        public int getMessage_type() { return message_type; }
        public String getMessage_content() { return message_content; }
        /** Seconds since the epoch. */
        public long getMessage_ts() { return message_ts; }
        public String getUser_name() { return user_name; }
        public String getUser_portrait() { return user_portrait; }
        public String getSender_id_str() { return sender_id_str; }
    }
}
