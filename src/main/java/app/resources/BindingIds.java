package app.resources;

/**
 * The ids of the community's data-binding variables (the module's BR): _all names every property,
 * the others one variable each, numbered in name order.
 */
public final class BindingIds {

    private BindingIds() {
    }

    public static final int _all = 0;
    public static final int classWork = 1;
    public static final int comment = 2;
    public static final int dataValue = 3;
    public static final int firstTab = 4;
    public static final int paintingData = 5;
    public static final int postDetail = 6;
    public static final int postDetailInfo = 7;
    public static final int secondTab = 8;
    public static final int showCollect = 9;
    public static final int showLike = 10;
    public static final int showShare = 11;
    public static final int subComment = 12;
    public static final int topic = 13;
    public static final int userPageInfo = 14;
    public static final int userRelation = 15;
    public static final int viewModel = 16;
    public static final int vip = 17;
    public static final int vipData = 18;
}
