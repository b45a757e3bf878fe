package com.zenvetia.course.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * Told of connectivity changes (android.net.conn.CONNECTIVITY_CHANGE): off Wi-Fi on a mobile network
 * the page is asked whether to use its data, with no network it is told so.
 */
public class ConnectionChangeReceiver extends BroadcastReceiver {
    public interface NetworkChangeListener {
        void showMobileNetworkDialog();

        void onNetworkUnavailable();
    }

    private NetworkChangeListener listener;

    public void setListener(NetworkChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        if (caps == null) {
            listener.onNetworkUnavailable();
        } else if (!caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            listener.showMobileNetworkDialog();
        }
    }
}
