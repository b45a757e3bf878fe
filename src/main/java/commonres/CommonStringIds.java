package commonres;

/** Common string ids under the name the bf video page reads them by. */
public final class CommonStringIds {
    public static final int btn_text_send = R.string.btn_text_send;

    private CommonStringIds() {
    }
}
