package resources;

/** Drawable ids that the family archive rows name under this package, as pinned in app.res.DrawableIds. */
public final class DrawableResources {
    public static final int family_female_icon = app.res.DrawableIds.family_female_icon;
    public static final int family_male_icon = app.res.DrawableIds.family_male_icon;

    private DrawableResources() {
    }
}
