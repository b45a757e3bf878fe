// Stand-in for the MobTech SDK's operation callback (see MobSDK).
package com.mob;

public abstract class OperationCallback<T> {
    public void onComplete(T result) {
    }

    public void onFailure(Throwable error) {
    }
}
