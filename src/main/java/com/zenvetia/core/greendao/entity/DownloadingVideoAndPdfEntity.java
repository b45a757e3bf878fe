package com.zenvetia.core.greendao.entity;

import com.zenvetia.core.greendao.dao.DownloadCoursewareEntity;
import com.zenvetia.core.greendao.dao.VodDownLoadMyEntity;

/**
 * One row of the downloading list: a video (vodEntity) or a course file (pdfEntity), and its edit
 * state: 0 not editing, 1 editing and not selected, 2 selected.
 */
public class DownloadingVideoAndPdfEntity {
    private VodDownLoadMyEntity vodEntity;
    private DownloadCoursewareEntity pdfEntity;
    private int selectState;

    public DownloadingVideoAndPdfEntity(VodDownLoadMyEntity vodEntity, DownloadCoursewareEntity pdfEntity) {
        this.vodEntity = vodEntity;
        this.pdfEntity = pdfEntity;
    }

    public VodDownLoadMyEntity getVodEntity() {
        return vodEntity;
    }

    public DownloadCoursewareEntity getPdfEntity() {
        return pdfEntity;
    }

    public int getSelectState() {
        return selectState;
    }

    public void setSelectState(int selectState) {
        this.selectState = selectState;
    }
}
