package bbsres;

/** The drawable ids that the painting screens read under this name, as the community module's R holds them. */
public final class PaintingDrawableIds {
    public static final int activity_painting_main_icon_praise = com.zenvetia.module.bbs.R.drawable.activity_painting_main_icon_praise;
    public static final int activity_painting_main_icon_nopraise = com.zenvetia.module.bbs.R.drawable.activity_painting_main_icon_nopraise;

    private PaintingDrawableIds() {
    }
}
