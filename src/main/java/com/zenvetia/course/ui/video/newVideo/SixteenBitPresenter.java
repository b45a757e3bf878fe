package com.zenvetia.course.ui.video.newVideo;

import android.content.Context;

/** The presenter of talk-fun rooms, whose play parameters also say whether the class is the 16bit subject's. */
public class SixteenBitPresenter extends VideoPresenter {
    SixteenBitPresenter(Context context, PlaybackListener view, int supplier, boolean isPoint) {
        super(context, view, supplier, isPoint);
    }
}
