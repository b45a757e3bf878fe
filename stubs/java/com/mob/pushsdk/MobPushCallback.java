// Stand-in for the MobPush SDK's result callback (see MobPush).
package com.mob.pushsdk;

public interface MobPushCallback<T> {
    void onCallback(T result);
}
