// Stand-in for Tencent's SuperPlayer SDK (com.tencent.liteav.superplayer, a native video player
// that no registry serves): what to play, a live stream's url or an on-demand video's id, and its title.
package com.tencent.liteav.superplayer;

public class SuperPlayerModel {
    public String url;
    public int appId;
    public SuperPlayerVideoId videoId;
    public String title;
}
