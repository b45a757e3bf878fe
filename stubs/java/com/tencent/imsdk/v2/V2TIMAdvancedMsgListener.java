// Stand-in for Tencent IM's message listener (com.tencent.imsdk.v2). No IM service is here, so no
// message arrives and nothing calls it.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
