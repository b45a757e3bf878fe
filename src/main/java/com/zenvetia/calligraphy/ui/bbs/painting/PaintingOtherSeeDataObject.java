package com.zenvetia.calligraphy.ui.bbs.painting;

/**
 * A painting that others are watching: the work (opus) and its post, its picture and thumbnail,
 * name, author and time, and whether the user liked it.
 */
public class PaintingOtherSeeDataObject {
    private Integer opusId;
    private Integer taskId;
    private String headImageUrl;
    private String thumbnailImageUrl;
    private String opusName;
    private String opusAuthor;
    private String opusTime;
    private Boolean like;

    public Integer getOpusId() {
        return opusId;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getThumbnailImageUrl() {
        return thumbnailImageUrl;
    }

    public String getOpusName() {
        return opusName;
    }

    public String getOpusAuthor() {
        return opusAuthor;
    }

    public String getOpusTime() {
        return opusTime;
    }

    public Boolean isLike() {
        return like;
    }

    public void setLike(Boolean like) {
        this.like = like;
    }
}
