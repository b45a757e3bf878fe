package com.zenvetia.course.ui.video.newVideo;

import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlatformInitParam;

/** A player that joins its provider's platform with sign-in parameters, and reports its loading speed. */
public interface PlatformPlayer {
    void initPlatform(PlatformInitParam initParam);

    String getLoadingSpeedText();
}
