// Stand-in for the MobPush SDK's custom (in-app) message (see MobPush).
package com.mob.pushsdk;

public class MobPushCustomMessage {
    private String content;

    public MobPushCustomMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
