// Stand-in for Tencent's LiteAV player SDK (com.tencent.rtmp, native, not served): the on-demand
// player's settings; TXVodPlayer reads the progress interval from it.
package com.tencent.rtmp;

public class TXVodPlayConfig {
    int progressInterval = 500;
    int maxBufferSize;

    public void setProgressInterval(int millis) {
        progressInterval = millis;
    }

    public void setMaxBufferSize(int megabytes) {
        maxBufferSize = megabytes;
    }
}
