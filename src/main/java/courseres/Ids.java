package courseres;

/** View ids of the course module that its callers name, as pinned in app.course.res.ViewIds. */
public final class Ids {
    public static final int container = app.course.res.ViewIds.container;
    public static final int placeholder = app.course.res.ViewIds.placeholder;

    private Ids() {
    }
}
