package com.zenvetia.core.greendao.entity;

import com.zenvetia.core.greendao.dao.DownloadIndexEntity;

/**
 * A file of a course package's materials as the materials page lists it: the file's fields of its
 * download record (bundle, name, URL and size from the server; its status from the file's download
 * record: null never queued, 1 waiting, 2 paused, 3 downloading, 4 done, 5 failed) and whether the
 * learner ticked it (checkout).
 */
public class DownloadIndexEntity2 extends DownloadIndexEntity {
    private boolean checkout;

    public boolean isCheckout() {
        return checkout;
    }

    public void setCheckout(boolean checkout) {
        this.checkout = checkout;
    }
}
