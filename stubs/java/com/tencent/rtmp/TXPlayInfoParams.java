// Stand-in for Tencent's LiteAV player SDK (com.tencent.rtmp, native, not served): a cloud video
// named by app id and file id, which only Tencent's cloud resolves to a stream.
package com.tencent.rtmp;

public class TXPlayInfoParams {
    public final int appId;
    public final String fileId;
    public final String pSign;

    public TXPlayInfoParams(int appId, String fileId, String pSign) {
        this.appId = appId;
        this.fileId = fileId;
        this.pSign = pSign;
    }
}
