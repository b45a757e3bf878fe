// Stand-in for Tencent's LiteAV player SDK (com.tencent.rtmp, native, not served): the listener
// TXVodPlayer reports its play events and network status to.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
