package com.zenvetia.course.download.dao;

import android.content.Context;

import download.DownloadDao;

/** The video download records under the name the live page's make-up fragment uses: the app's DownloadDao. */
public class VodDownloadDaoUtil extends DownloadDao {
    public VodDownloadDaoUtil(Context context) {
        super(context);
    }
}
