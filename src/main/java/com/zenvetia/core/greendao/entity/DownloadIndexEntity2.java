package com.zenvetia.core.greendao.entity;

/**
 * A file of a course package's materials as the materials page lists it: its bundle, name, URL and
 * size from the server, its download status from the file's download record (null never queued, 1
 * waiting, 2 paused, 3 downloading, 4 done, 5 failed) and whether the learner ticked it (checkout).
 */
public class DownloadIndexEntity2 {
    private int bundleId;
    private String bundleName;
    private String fileName;
    private String filePath;
    private long size;
    private String createTime;
    private Integer status;
    private boolean checkout;

    public int getBundleId() {
        return bundleId;
    }

    public void setBundleId(int bundleId) {
        this.bundleId = bundleId;
    }

    public String getBundleName() {
        return bundleName;
    }

    public void setBundleName(String bundleName) {
        this.bundleName = bundleName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public boolean isCheckout() {
        return checkout;
    }

    public void setCheckout(boolean checkout) {
        this.checkout = checkout;
    }
}
