/*
 * Re-exports string ids of the generated R under the same names, so callers in this package need
 * not import R. Each field holds the id R gives it, so a string that is removed or renamed in the
 * resources stops this class from compiling instead of failing at run time.
 */
package app.res.common;

import com.zenvetia.dailystudy.R;

/**
 * String resource ids of the core module that its callers name; the ids are aapt's.
 */
public final class CoreStringRes {
    public static final int ProtocolViewModel_string_network_error = R.string.ProtocolViewModel_string_network_error;
    /**
     * Only the id is held here; the time layout comes from the resource's text, so changing it
     * there changes it for every caller of this id.
     */
    public static final int core_elapsed_time_short_format_h_mm_ss = R.string.core_elapsed_time_short_format_h_mm_ss;
    /**
     * This field and the next hold the same R ids as the LearnStringRes fields of the same names.
     */
    public static final int core_warm_prompt = R.string.core_warm_prompt;
    public static final int core_zenvetia = R.string.core_zenvetia;
    public static final int core_no_permission_prompt = R.string.core_no_permission_prompt;
    public static final int core_login = R.string.core_login;
    public static final int recent_watch_right_cancel = R.string.recent_watch_right_cancel;
    public static final int PushInternalLogic_string_push_error = R.string.PushInternalLogic_string_push_error;
    /**
     * The PhotoPreviewOriginActivity ids from here to the end of the class cover saving, the save
     * permission, the dialog buttons, the save result and deleting.
     */
    public static final int PhotoPreviewOriginActivity_string_saving = R.string.PhotoPreviewOriginActivity_string_saving;
    public static final int PhotoPreviewOriginActivity_string_ask_save_right = R.string.PhotoPreviewOriginActivity_string_ask_save_right;
    public static final int PhotoPreviewOriginActivity_string_because_no_right = R.string.PhotoPreviewOriginActivity_string_because_no_right;
    public static final int PhotoPreviewOriginActivity_string_ok = R.string.PhotoPreviewOriginActivity_string_ok;
    public static final int PhotoPreviewOriginActivity_string_cancel = R.string.PhotoPreviewOriginActivity_string_cancel;
    public static final int PhotoPreviewOriginActivity_string_save_success = R.string.PhotoPreviewOriginActivity_string_save_success;
    public static final int PhotoPreviewOriginActivity_string_save_failed = R.string.PhotoPreviewOriginActivity_string_save_failed;
    public static final int PhotoPreviewOriginActivity_string_we_need_save_right = R.string.PhotoPreviewOriginActivity_string_we_need_save_right;
    public static final int PhotoPreviewOriginActivity_string_delete = R.string.PhotoPreviewOriginActivity_string_delete;
    public static final int PhotoPreviewOriginActivity_string_already_delete = R.string.PhotoPreviewOriginActivity_string_already_delete;
    public static final int PhotoPreviewOriginActivity_string_ask_delete = R.string.PhotoPreviewOriginActivity_string_ask_delete;
}
