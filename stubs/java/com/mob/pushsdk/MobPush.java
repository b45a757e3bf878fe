// Stand-in for the MobPush push SDK (proprietary, served only from its maker's repository). There
// is no push server here: it hands out one registration id per install, keeps the receivers the app
// adds and delivers to them only what is handed to deliver().
package com.mob.pushsdk;

import android.content.Context;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MobPush {
    private static final List<MobPushReceiver> receivers = new CopyOnWriteArrayList<>();
    private static boolean clickLaunchesMainActivity = true;
    private static String registrationId;

    private MobPush() {
    }

    public static void setClickNotificationToLaunchMainActivity(boolean launch) {
        clickLaunchesMainActivity = launch;
    }

    public static void addPushReceiver(MobPushReceiver receiver) {
        receivers.add(receiver);
    }

    public static void removePushReceiver(MobPushReceiver receiver) {
        receivers.remove(receiver);
    }

    public static synchronized void getRegistrationId(MobPushCallback<String> callback) {
        if (registrationId == null) registrationId = UUID.randomUUID().toString().replace("-", "");
        callback.onCallback(registrationId);
    }

    /** Hands a notification to every receiver, as if the push server had sent it. */
    public static void deliver(Context context, MobPushNotifyMessage message, boolean opened) {
        for (MobPushReceiver receiver : receivers) {
            if (opened) receiver.onNotifyMessageOpenedReceive(context, message);
            else receiver.onNotifyMessageReceive(context, message);
        }
    }
}
