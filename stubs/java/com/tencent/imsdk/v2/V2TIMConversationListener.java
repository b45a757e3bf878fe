// Stand-in for Tencent IM's conversation listener (com.tencent.imsdk.v2). No IM service is here, so
// no conversation is added or changed and nothing calls it.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMConversationListener {
    public void onNewConversation(List<V2TIMConversation> conversationList) {
    }

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }
}
