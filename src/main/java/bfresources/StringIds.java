package bfresources;

/** String ids of the bf module that its callers name, as pinned in app.resources2.StringIds. */
public final class StringIds {
    public static final int bf_course_pay_sucess = app.resources2.StringIds.bf_course_pay_sucess;
    public static final int bf_deposit_pay_error = app.resources2.StringIds.bf_deposit_pay_error;
    public static final int bf_deposit_pay_sucess = app.resources2.StringIds.bf_deposit_pay_sucess;
    public static final int bf_install_wx_tips = app.resources2.StringIds.bf_install_wx_tips;
    public static final int bf_pay_fail = app.resources2.StringIds.bf_pay_fail;

    private StringIds() {
    }
}
