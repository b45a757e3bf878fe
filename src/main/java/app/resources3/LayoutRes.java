/*
 * Holds int keys for layout entries, one compile-time constant per field, listed in ASCII order of
 * name with values rising from 0x7F0D0075 to 0x7F0D04C7. Each value is copied into the code that
 * reads it when that code is compiled.
 */
package app.resources3;

public final class LayoutRes {
    public static final int activity_image_gallery = 2131558517;
    public static final int custom_actionbar_home_common = 2131558795;
    public static final int dialog_action_sheet = 2131558821;
    public static final int dialog_base = 2131558828;
    public static final int dialog_common = 2131558835;
    public static final int dialog_course_data = 2131558841;
    public static final int dialog_gallery = 2131558855;
    public static final int dialog_one_picker = 2131558884;
    public static final int dialog_version_update = 2131558914;
    public static final int footer_preloadlist = 2131558934;
    public static final int fragment_gallery = 2131558965;
    public static final int item_node_study = 2131559209;
    public static final int layout_choose_study_dialog = 2131559290;
    public static final int layout_pull_header_app = 2131559312;
    /**
     * no_data and toolbar also name fields in ViewIdRes, but with other values (2131559450 here
     * against 2131364148 there). Both are plain ints, so the compiler does not catch a constant
     * taken from the wrong class.
     */
    public static final int no_data = 2131559450;
    public static final int no_network = 2131559451;
    public static final int no_network_wrap = 2131559452;
    public static final int toast_icon = 2131559589;
    public static final int toast_text = 2131559591;
    public static final int toolbar = 2131559592;
    public static final int view_list_empty = 2131559614;
    public static final int viewstub_section_send_post_indicator = 2131559619;
    public static final int wheel_text = 2131559623;
}
