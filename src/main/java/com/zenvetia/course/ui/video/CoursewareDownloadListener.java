package com.zenvetia.course.ui.video;

import com.zenvetia.core.greendao.dao.DownloadCoursewareEntity;

/** Told when a courseware file has been downloaded and saved, with its saved record. */
public interface CoursewareDownloadListener {
    void onCoursewareDownloaded(DownloadCoursewareEntity courseware);
}
