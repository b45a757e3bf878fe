/*
 * Holds one int constant per name, with no methods or state, so other code can refer to each value
 * by name. Each value is a compile-time constant, so Java copies it into every class that reads
 * it, and a changed value reaches only callers that are recompiled. Values rise strictly with the
 * code-point order of the names, from 2131558442 to 2131559597, so no two names share a value.
 */
package app.res2;

/** @noinspection all*/
public final class LayoutRes {
	/**
	 * Distinct from activity_my_order_list, whose value is 2131558542; the names share a stem but
	 * not a value, so each caller must use the exact name.
	 */
	public static final int actiity_my_order = 2131558442;

	public static final int activity_address_edit = 2131558446;

	public static final int activity_address_list = 2131558447;

	public static final int activity_buy_vip = 2131558458;

	public static final int activity_cancel_account = 2131558460;

	public static final int activity_change_pass_word = 2131558461;

	public static final int activity_change_phone = 2131558462;

	public static final int activity_country_code = 2131558472;

	public static final int activity_coupon = 2131558473;

	public static final int activity_deposit_detail = 2131558484;

	public static final int activity_feedback = 2131558493;

	public static final int activity_find_account = 2131558494;

	public static final int activity_forget_pass_word = 2131558502;

	public static final int activity_free_login = 2131558505;

	public static final int activity_mall_product_detail = 2131558530;

	public static final int activity_modify_nick_name = 2131558536;

	public static final int activity_my_coupon = 2131558539;

	public static final int activity_my_order_list = 2131558542;

	public static final int activity_order_detail = 2131558552;

	public static final int activity_order_status = 2131558553;

	public static final int activity_password_login = 2131558561;

	public static final int activity_person_info_new = 2131558564;

	public static final int activity_public_course_detail = 2131558571;

	public static final int activity_public_course_pay_sucess = 2131558572;

	public static final int activity_set_pwd = 2131558579;

	public static final int activity_shop_order_detail = 2131558581;

	public static final int activity_shopping_cart = 2131558582;

	public static final int activity_signature = 2131558583;

	public static final int activity_submit_appeal = 2131558587;

	/**
	 * Not the same constant as verification_code at the end of the class (2131559597); a shared
	 * suffix does not mean a shared value.
	 */
	public static final int activity_verification_code = 2131558596;

	public static final int activity_verify_phone = 2131558597;

	public static final int activity_wx_phone = 2131558605;

	public static final int adapter_coupon_list = 2131558611;

	/**
	 * This constant and adapter_mall_product_label hold the neighbouring values 2131558626 and
	 * 2131558627, matching their adjacent places in name order.
	 */
	public static final int adapter_mall_product_coupon = 2131558626;

	public static final int adapter_mall_product_label = 2131558627;

	public static final int address_list_item = 2131558664;

	public static final int buy_vip_coupon = 2131558722;

	public static final int comment_star_view = 2131558751;

	public static final int country_code_item = 2131558777;

	/**
	 * The four course_detail_ constants run from 2131558782 to 2131558785 in name order, and
	 * comment_item and comment_item_tag differ only by suffix.
	 */
	public static final int course_detail_comment_item = 2131558782;

	public static final int course_detail_comment_item_tag = 2131558783;

	public static final int course_detail_comment_tag = 2131558784;

	public static final int course_detail_recommend_item = 2131558785;

	public static final int custom_action_bar_my_setting_info = 2131558794;

	public static final int dialog_coupon_list = 2131558839;

	public static final int dialog_find_account = 2131558851;

	public static final int dialog_free_add_teacher_wechat = 2131558854;

	public static final int dialog_good_sku_select = 2131558856;

	public static final int dialog_order_coupons = 2131558885;

	public static final int dialog_order_score = 2131558886;

	public static final int dialog_order_service = 2131558887;

	public static final int dialog_privacy_agreement = 2131558902;

	public static final int dialog_speification = 2131558908;

	public static final int dialog_unpaid_course_order = 2131558912;

	public static final int dialog_vip_coupon = 2131558918;

	public static final int fragment_buy_vip_sku = 2131558948;

	public static final int fragment_good_service_info = 2131558966;

	public static final int fragment_mall_coupon = 2131558979;

	public static final int fragment_my_order_list = 2131558983;

	public static final int fragment_order_center = 2131558987;

	/**
	 * The three include_deposite_detail_ constants take 2131559070 to 2131559072 in the order
	 * downcard, toolbar, topcard.
	 */
	public static final int include_deposite_detail_downcard = 2131559070;

	public static final int include_deposite_detail_toolbar = 2131559071;

	public static final int include_deposite_detail_topcard = 2131559072;

	public static final int include_good_sku_select = 2131559073;

	/**
	 * The five include_order_detail_ values run from 2131559083 to 2131559087 in name order, which
	 * puts card2 first and topcard last.
	 */
	public static final int include_order_detail_card2 = 2131559083;

	public static final int include_order_detail_downcard = 2131559084;

	public static final int include_order_detail_teacher = 2131559085;

	public static final int include_order_detail_toolbar = 2131559086;

	public static final int include_order_detail_topcard = 2131559087;

	/**
	 * The body, head and tail constants hold 2131559107, 2131559108 and 2131559109. Name order
	 * puts body ahead of head, so the values do not follow head, body, tail.
	 */
	public static final int item_all_order_body = 2131559107;

	public static final int item_all_order_head = 2131559108;

	public static final int item_all_order_tail = 2131559109;

	public static final int item_buy_vip_coupon = 2131559111;

	public static final int item_common_page_loadmore = 2131559119;

	/**
	 * item_coupon, item_coupons and item_coupons_un hold 2131559123, 2131559124 and 2131559125.
	 * The names differ by one letter or suffix, so a mix-up still compiles and picks a
	 * neighbouring value.
	 */
	public static final int item_coupon = 2131559123;

	public static final int item_coupons = 2131559124;

	public static final int item_coupons_un = 2131559125;

	public static final int item_delivery_info = 2131559132;

	public static final int item_good_service_info = 2131559162;

	public static final int item_mall_coupon = 2131559192;

	public static final int item_mall_product_detail_attr = 2131559195;

	public static final int item_my_order_list = 2131559207;

	public static final int item_order_customer = 2131559216;

	/**
	 * item_order_detail_ runs from 2131559217 to 2131559221 and item_order_status_ from 2131559224
	 * to 2131559228, with the two item_order_shop_ values between them. Both groups have address,
	 * phone, price and shop entries, so the prefix alone decides which value is used.
	 */
	public static final int item_order_detail_address = 2131559217;

	public static final int item_order_detail_note = 2131559218;

	public static final int item_order_detail_phone = 2131559219;

	public static final int item_order_detail_price = 2131559220;

	public static final int item_order_detail_shop = 2131559221;

	public static final int item_order_shop_item = 2131559222;

	public static final int item_order_shop_status_item = 2131559223;

	public static final int item_order_status_address = 2131559224;

	public static final int item_order_status_info = 2131559225;

	public static final int item_order_status_phone = 2131559226;

	public static final int item_order_status_price = 2131559227;

	public static final int item_order_status_shop = 2131559228;

	public static final int item_speification = 2131559260;

	public static final int item_vip_prod_select = 2131559274;

	public static final int layout_bottom_other = 2131559286;

	public static final int layout_bottom_wait_pay = 2131559287;

	public static final int layout_mall_product_attr = 2131559301;

	public static final int loading_login_layout = 2131559354;

	public static final int mall_coupon_footer = 2131559360;

	public static final int merge_login_abroad_phone = 2131559389;

	public static final int merge_login_tab = 2131559390;

	public static final int more_login_view = 2131559410;

	public static final int person_info_list_item = 2131559484;

	public static final int shopping_cart_item = 2131559543;

	/**
	 * Last and largest value in the class, 2131559597, where the ascending range ends.
	 */
	public static final int verification_code = 2131559597;
}
