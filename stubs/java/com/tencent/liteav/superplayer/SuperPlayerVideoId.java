// Stand-in for Tencent's SuperPlayer SDK (com.tencent.liteav.superplayer, a native video player
// that no registry serves): an on-demand video's file id and its play signature.
package com.tencent.liteav.superplayer;

public class SuperPlayerVideoId {
    public String fileId;
    public String pSign;
}
