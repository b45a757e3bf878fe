package com.zenvetia.course.ui.video;

import android.app.Activity;

import com.zenvetia.core.greendao.dao.DownloadCoursewareDaoUtil;
import com.zenvetia.core.greendao.dao.DownloadCoursewareEntity;
import com.zenvetia.core.greendao.entity.CoursewareMakeUpEntity;
import com.zenvetia.core.utils.DisplayUtils;

import java.io.File;

import app.callback.FileCallback;
import app.http.HttpClientHolder;
import okhttp3.Call;

/**
 * Downloads a make-up lesson's courseware PDF into the courseware directory, saves it as a done
 * download keyed by its URL (prefix plus path, as the make-up page looks it up), then tells the
 * listener. A failed download saves nothing and tells no one.
 */
public class PdfDownloader {
    private static final int STATUS_DONE = 4;
    private final Activity activity;
    private final CoursewareDownloadListener listener;

    public PdfDownloader(Activity activity, CoursewareDownloadListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void download(CoursewareMakeUpEntity makeUp) {
        final String url = makeUp.getPdfUrlForMakeUpPrefix() + makeUp.getPdfUrlForMakeUp();
        final String fileName = url.substring(url.lastIndexOf('/') + 1);
        final String dir = DisplayUtils.getCoursewareDir();
        HttpClientHolder.get().b(url).d().c(new FileCallback(dir, fileName) {
            @Override
            public void onResponse(File response, int id) {
                DownloadCoursewareEntity courseware = new DownloadCoursewareEntity();
                courseware.setFileName(fileName);
                courseware.setFilePath(url);
                courseware.setDir(dir);
                courseware.setStatus(STATUS_DONE);
                new DownloadCoursewareDaoUtil(activity).addEntity(courseware);
                listener.onCoursewareDownloaded(courseware);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }
}
