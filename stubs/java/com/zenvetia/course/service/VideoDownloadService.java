// Stand-in for the service that hands a class's recorded video ("VodDownLoadMyEntity" extra;
// "downStatus" "stop" pauses it) to the live SDK's VOD downloader. The SDK is the maker's, native
// and not served, so no video is fetched: each request ends the service at once and the download
// keeps the state the app saved for it.
package com.zenvetia.course.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class VideoDownloadService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
