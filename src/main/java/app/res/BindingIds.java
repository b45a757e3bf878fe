package app.res;

/**
 * The ids of the app module's data-binding variables (its BR): _all names every property, the
 * others one variable each, numbered in name order. CLASS_ROOM is the id of the class-room page
 * that the start registers with PageRouter.
 */
public final class BindingIds {

    private BindingIds() {
    }

    public static final int _all = 0;
    public static final int c = 1;
    public static final int item = 2;
    public static final int CLASS_ROOM = 3;
    public static final int good = 4;
    public static final int qrUrl = 5;
    public static final int viewModel = 6;
}
