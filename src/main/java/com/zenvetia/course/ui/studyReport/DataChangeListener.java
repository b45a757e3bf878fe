package com.zenvetia.course.ui.studyReport;

/** Told when the data a list shows has changed. */
public interface DataChangeListener {
    void onDataChanged();
}
