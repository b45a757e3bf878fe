package com.zenvetia.course.ui.transcript;

import android.view.View;

/**
 * The click handler that the transcript screens bind to their white toolbar: the back button
 * goes to onClick, the share button on the right to onRightImageClick.
 */
public interface TranscriptHandler {

    void onClick(View view);

    void onRightImageClick(View view);

    /** Whether the toolbar shows the share button. */
    boolean isShareVisible();
}
