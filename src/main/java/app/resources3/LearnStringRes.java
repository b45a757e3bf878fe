/*
 * Re-exports string ids of the generated R under their resource names, so each field equals R's id
 * and a string that is renamed or removed breaks compilation here.
 */
package app.resources3;

import com.zenvetia.dailystudy.R;

/**
 * String resource ids of the learn screens and the core module that their callers name; the ids are aapt's.
 */
public final class LearnStringRes {
    public static final int activity_protocol_confirm_string_attention = R.string.activity_protocol_confirm_string_attention;
    public static final int bbs_course_living = R.string.bbs_course_living;
    /**
     * cancel and confirm hold R's ids for those strings; the wording comes from the resources, not
     * from this class.
     */
    public static final int cancel = R.string.cancel;
    public static final int confirm = R.string.confirm;
    public static final int core_cur_page_no_date = R.string.core_cur_page_no_date;
    public static final int core_defalut_province = R.string.core_defalut_province;
    /**
     * The five core_gps_status ids, one for each state their names give: mode_saving,
     * nogpspermission, nogpsprovider, off and ok.
     */
    public static final int core_gps_status_mode_saving = R.string.core_gps_status_mode_saving;
    public static final int core_gps_status_nogpspermission = R.string.core_gps_status_nogpspermission;
    public static final int core_gps_status_nogpsprovider = R.string.core_gps_status_nogpsprovider;
    public static final int core_gps_status_off = R.string.core_gps_status_off;
    public static final int core_gps_status_ok = R.string.core_gps_status_ok;
    public static final int core_more = R.string.core_more;
    public static final int core_no_more = R.string.core_no_more;
    public static final int core_not_install_wechat_tips = R.string.core_not_install_wechat_tips;
    /**
     * core_warm_prompt and the next field repeat the CoreStringRes fields of those names and hold
     * the same ids, so either class gives the same resource.
     */
    public static final int core_warm_prompt = R.string.core_warm_prompt;
    public static final int core_zenvetia = R.string.core_zenvetia;
    public static final int download = R.string.download;
    public static final int formal_txt = R.string.formal_txt;
    public static final int go_on = R.string.go_on;
    public static final int label_expired = R.string.label_expired;
    public static final int message = R.string.message;
    public static final int no_network_when_refresh = R.string.no_network_when_refresh;
    public static final int not_connect = R.string.not_connect;
    public static final int private_class_order_failed = R.string.private_class_order_failed;
    public static final int public_text = R.string.public_text;
    public static final int select_all = R.string.select_all;
    public static final int tips = R.string.tips;
    public static final int trail_text = R.string.trail_text;
}
