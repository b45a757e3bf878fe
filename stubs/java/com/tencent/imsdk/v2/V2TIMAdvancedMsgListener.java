// Stand-in for Tencent IM's message listener (com.tencent.imsdk.v2): told of each message that
// another user sends to the logged-in one (V2TIMMessageManager.receiveMessage).
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
