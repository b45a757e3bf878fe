package com.zenvetia.course.ui.vip.courseDownload;

/**
 * What the package materials page hears from its list and its downloads: a download started or
 * ended (with its status), a row ticked or unticked, and a reset after which the ticked rows are
 * counted again.
 */
public interface DownloadCallback {
    void onDownloadStarted(int status);

    void onDownloadFinished(int status);

    void onItemSelected();

    void onItemUnselected();

    void onDownloadSelectionReset();
}
