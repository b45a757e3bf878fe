// Stand-in for TUIConversation's converter (com.tencent.qcloud.tuikit.tuiconversation.util): IM
// conversations into the list items; TUIConversation is a source module that no registry serves.
package com.tencent.qcloud.tuikit.tuiconversation.util;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public final class ConversationUtils {
    private ConversationUtils() {
    }

    public static List<ConversationInfo> convertV2TIMConversationList(List<V2TIMConversation> conversations) {
        List<ConversationInfo> infos = new ArrayList<>();
        if (conversations == null) return infos;
        for (V2TIMConversation conversation : conversations) {
            // The disturb flag stays false here, where TUIConversation sets it from the
            // conversation's receive option.
            ConversationInfo info = new ConversationInfo();
            boolean group = conversation.getType() == V2TIMConversation.V2TIM_GROUP;
            info.setGroup(group);
            info.setId(group ? conversation.getGroupID() : conversation.getUserID());
            info.setTitle(conversation.getShowName());
            info.setUnRead(conversation.getUnreadCount());
            info.setLastMessage(conversation.getLastMessage());
            if (conversation.getLastMessage() != null) info.setLastMessageTime(conversation.getLastMessage().getTimestamp());
            infos.add(info);
        }
        return infos;
    }
}
