package res;

/** String ids that their callers name under this package, as pinned in the committed id classes. */
public final class StringIds {
    public static final int usercenter_please_select = app.res.StringResources.usercenter_please_select;

    private StringIds() {
    }
}
