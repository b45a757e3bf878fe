package resources;

import app.resources.DrawableRes2;

/**
 * The drawables the post share sheets name: the share covers of a question, a note and a video.
 */
public final class Drawables {
    public static final int icon_share_post_note = DrawableRes2.icon_share_post_note;
    public static final int icon_share_post_qa = DrawableRes2.icon_share_post_qa;
    public static final int share_video_pic = DrawableRes2.share_video_pic;

    private Drawables() {
    }
}
