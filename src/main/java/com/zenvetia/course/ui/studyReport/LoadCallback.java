package com.zenvetia.course.ui.studyReport;

/** The answer of a report request: its data, or why it failed. */
public interface LoadCallback<T> {
    void onLoadSuccess(T data);

    void onLoadFailed(Exception e);
}
