/*
 * Gives fixed int values to a long list of names, with no methods or logic, so other code can
 * refer to these numbers by name. Fields are set in one of two ways. Some carry a literal
 * initializer and are compile-time constants. The rest are blank finals that the static block at
 * the end assigns exactly once. After initialization both kinds hold their numbers the same way,
 * but only the first kind is copied into callers at compile time and allowed in case labels.
 * Reading any blank one triggers the static block, and the JVM's class initialization is the only
 * ordering the code relies on.
 */
package app.resources;

/**
 * Every member is static and the class is final, so callers read values as StringResourceIds.name
 * and never need an instance or a subclass.
 */
public final class StringResourceIds {
  /**
   * This is a blank final: it has no value where it is declared, so the static block must assign
   * it exactly once or the class will not compile. Here that value is 2131886080, and the four
   * AddPictureFrameActivity names take 2131886080 through 2131886083 in declaration order.
   */
  public static final int AddPictureFrameActivity_string_frame;
  public static final int AddPictureFrameActivity_string_please_select_frame_scene;
  public static final int AddPictureFrameActivity_string_save_failed;
  public static final int AddPictureFrameActivity_string_scene;
  /**
   * The static block gives this name 2131886084. The next name,
   * ArticleListViewHolder_string_comment, gets 2131886097, so the numbers 2131886085 through
   * 2131886096 do not appear anywhere in this class.
   */
  public static final int AddTeacherDialog_string_save_to_copyboard;
  public static final int ArticleListViewHolder_string_comment;
  public static final int ArticleListViewHolder_string_recommend;
  public static final int ArticleListViewHolder_string_view;
  /**
   * The three AttentionHolder names run from 2131886100 to 2131886102, and the two AttentionType
   * names continue at 2131886103 and 2131886104. In this stretch, numbers rise in the same order
   * as the declarations.
   */
  public static final int AttentionHolder_string_already_focus;
  public static final int AttentionHolder_string_focus;
  public static final int AttentionHolder_string_focus_each_other;
  public static final int AttentionType_string_my_fans;
  public static final int AttentionType_string_my_focus;
  /**
   * Unlike its neighbours, this field has a literal initializer, which makes it a constant
   * variable. Its value 2131886105 falls between AttentionType_string_my_focus (2131886104) and
   * BBSBaseViewModel_string_share_failed (2131886106), so inline and blank fields share one
   * numbering. Any class that references it gets 2131886105 copied in at compile time, so changing
   * it here means recompiling those callers.
   */
  public static final int BBSBaseViewModel_string_i_study_painting_you_come_too = 2131886105;
  /**
   * Reading this blank field from another class makes StringResourceIds initialize first, which
   * runs the whole static block once before the read returns 2131886106. The JVM serializes that
   * initialization, so concurrent first readers all see the assigned value rather than the default
   * 0.
   */
  public static final int BBSBaseViewModel_string_share_failed;
  public static final int BBSRepository_string_network_error;
  /**
   * This is an inline constant of 2131886108, one above BBSRepository_string_network_error
   * (2131886107) set in the static block. Reading only the BBSSpan fields never runs the static
   * block, because constant variables do not trigger class initialization.
   */
  public static final int BBSSpan_string_floor_master = 2131886108;
  public static final int BBSSpan_string_whole_app = 2131886109;
  /**
   * The ChooseSendTypeDialog names start at 2131886115, after BBSSpan_string_whole_app at
   * 2131886109, so 2131886110 through 2131886114 are not used here. Take care when inserting names
   * into that range.
   */
  public static final int ChooseSendTypeDialog_string_network_error_try_later;
  public static final int ChooseSendTypeDialog_string_you_have_no_topic_to_send;
  public static final int ChooseSendTypeDialog_string_you_have_no_work_to_submit;
  /**
   * The three ClassHomeWorkActivity names get 2131886118 through 2131886120, and
   * ClassWorkViewObject_string_no_info follows at 2131886121. The CourseType names then resume at
   * 2131886125.
   */
  public static final int ClassHomeWorkActivity_string_no_work;
  public static final int ClassHomeWorkActivity_string_see_submitted_work;
  public static final int ClassHomeWorkActivity_string_submit_work;
  public static final int ClassWorkViewObject_string_no_info;
  public static final int CourseType_string_free_class;
  public static final int CourseType_string_info;
  public static final int CourseType_string_paid_class;
  /**
   * The two DubWorkPosterDialog values are 2131886128 and 2131886129. They follow straight on from
   * CourseType_string_paid_class at 2131886127 without a gap.
   */
  public static final int DubWorkPosterDialog_string_load_image_failed;
  public static final int DubWorkPosterDialog_string_today_achievement_dub;
  public static final int FocusListViewHolder_string_already_focus;
  public static final int FocusListViewHolder_string_focus;
  public static final int HomeFocusFragment_string_no_focus;
  public static final int HomeVipHeader_string_member;
  /**
   * The HomeWorkPosterDialog names take 2131886134 to 2131886136. The next name,
   * ImageCropActivity_string_add_frame, is 2131886138, so 2131886137 is skipped.
   */
  public static final int HomeWorkPosterDialog_string_today_achievement_chinese_charactar;
  public static final int HomeWorkPosterDialog_string_today_achievement_chinese_painting;
  public static final int HomeWorkPosterDialog_string_today_achievement_painting;
  public static final int ImageCropActivity_string_add_frame;
  public static final int ImageFeature_string_crop;
  public static final int ImageFeature_string_rotate;
  public static final int ImageSaveShareActivity_string_cancel;
  public static final int ImageSaveShareActivity_string_network_error;
  public static final int ImageSaveShareActivity_string_save_failed;
  /**
   * This is the only ImageSaveShareActivity field with an inline value. Its 2131886144 fills the
   * gap between save_failed (2131886143) and save_share (2131886145), which the static block
   * assigns. It may appear in a switch case label or an annotation element, but its
   * ImageSaveShareActivity siblings may not, because they are not constant expressions.
   */
  public static final int ImageSaveShareActivity_string_save_image = 2131886144;
  public static final int ImageSaveShareActivity_string_save_share;
  public static final int ImageSaveShareActivity_string_save_success;
  public static final int ImageSaveShareActivity_string_sure;
  public static final int ImageSaveShareActivity_string_sure_goback_home;
  /**
   * Names with similar wording keep separate values. ImageSaveShareViewModel_string_network_error
   * is 2131886150, while ImageSaveShareActivity_string_network_error is 2131886142, so choosing
   * one name over the other changes the number a caller receives.
   */
  public static final int ImageSaveShareViewModel_string_net_api_error;
  public static final int ImageSaveShareViewModel_string_network_error;
  public static final int ImageShareTopicCateDialog_string_share_success;
  public static final int ImageShareWorkDialog_string_already_submit;
  public static final int ImageShareWorkDialog_string_calendar;
  public static final int ImageShareWorkDialog_string_not_start;
  public static final int ImageShareWorkDialog_string_teacher;
  public static final int ImageShareWorkSendDialog_string_share_work_success;
  /**
   * The nine ItemFeature names occupy 2131886159 through 2131886167 without gaps. A new name
   * placed among them would collide with an existing number unless the values after it are
   * shifted.
   */
  public static final int ItemFeature_string_circle;
  public static final int ItemFeature_string_original;
  public static final int ItemFeature_string_oval;
  public static final int ItemFeature_string_rectangle;
  public static final int ItemFeature_string_rotate_left_90;
  public static final int ItemFeature_string_rotate_right_90;
  public static final int ItemFeature_string_rotate_rotate_horizontal;
  public static final int ItemFeature_string_rotate_rotate_vertical;
  public static final int ItemFeature_string_square;
  /**
   * MainPaintingCategoryFragment uses 2131886168 to 2131886170. MenuSelectDialog_string_cancel
   * then jumps to 2131886183, leaving 2131886171 through 2131886182 out of this class.
   */
  public static final int MainPaintingCategoryFragment_string_author;
  public static final int MainPaintingCategoryFragment_string_category;
  public static final int MainPaintingCategoryFragment_string_category_page;
  /**
   * Several cancel names exist, each with its own number: 2131886183 here, 2131886141 for
   * ImageSaveShareActivity, 2131886211 for NewPaintingDetailActivity, 2131886243 for
   * PhotoPreviewActivity, and 2131886273 for PostDetailActivity. They are not aliases of one
   * value.
   */
  public static final int MenuSelectDialog_string_cancel;
  public static final int MyAttentionActivity_string_my_fans;
  public static final int MyAttentionActivity_string_my_focus;
  public static final int MyAttentionActivity_string_no_fans;
  public static final int MyAttentionActivity_string_no_focus;
  public static final int MyAttentionViewModel_string_network_error;
  public static final int MyCommentFragment_string_no_comment;
  public static final int MyCommentMeFragemnt_string_no_comment;
  /**
   * The seven MyCommentMeHolder names run from 2131886191 to 2131886197. That run follows
   * MyCommentMeFragemnt_string_no_comment at 2131886190 directly.
   */
  public static final int MyCommentMeHolder_string_answer_your_post;
  public static final int MyCommentMeHolder_string_comment_your_article;
  public static final int MyCommentMeHolder_string_comment_your_post;
  public static final int MyCommentMeHolder_string_edit_your_post;
  public static final int MyCommentMeHolder_string_reply_your_comment;
  public static final int MyCommentMeHolder_string_reply_your_post;
  public static final int MyCommentMeHolder_string_teacher;
  public static final int MyHomeWrokActivity_string_my_release;
  public static final int MyHomeWrokActivity_string_no_work;
  public static final int MyPraiseFragment_string_no_praise;
  /**
   * The MyPraiseMeFragment name at 2131886201 is followed by five MyPraiseMeHolder names at
   * 2131886202 through 2131886206. NewCourseAdapter_string_no_note then lands at 2131886208.
   */
  public static final int MyPraiseMeFragment_string_no_praise;
  public static final int MyPraiseMeHolder_string_praise_your_answer;
  public static final int MyPraiseMeHolder_string_praise_your_article;
  public static final int MyPraiseMeHolder_string_praise_your_comment;
  public static final int MyPraiseMeHolder_string_praise_your_post;
  public static final int MyPraiseMeHolder_string_praise_your_reply;
  public static final int NewCourseAdapter_string_no_note;
  /**
   * The eleven NewPaintingDetailActivity names match eleven consecutive values, 2131886209 through
   * 2131886219. That run ends just before NewPaintingMainViewModel_string_recommend at 2131886220.
   */
  public static final int NewPaintingDetailActivity_string_already_save_to_album;
  public static final int NewPaintingDetailActivity_string_because_no_right_can_not_download;
  public static final int NewPaintingDetailActivity_string_cancel;
  public static final int NewPaintingDetailActivity_string_download;
  public static final int NewPaintingDetailActivity_string_download_big_pic;
  public static final int NewPaintingDetailActivity_string_download_pic;
  public static final int NewPaintingDetailActivity_string_please_give_right;
  public static final int NewPaintingDetailActivity_string_save_failed;
  public static final int NewPaintingDetailActivity_string_saving;
  public static final int NewPaintingDetailActivity_string_sure;
  public static final int NewPaintingDetailActivity_string_we_need_right;
  public static final int NewPaintingMainViewModel_string_recommend;
  /**
   * PageViewModel_string_no_more_data is 2131886222. The similar name no_more_data further down is
   * 2131889993, so the two are separate values.
   */
  public static final int PageViewModel_string_no_more_data;
  public static final int PaintingCategoryAdapter_string_content;
  public static final int PaintingCategoryAdapter_string_time;
  public static final int PaintingDetailInfoDialog_string_comment;
  public static final int PaintingDetailInfoDialog_string_comment_count;
  public static final int PaintingDetailInfoDialog_string_more_content;
  public static final int PaintingDetailInfoDialog_string_praise;
  public static final int PaintingDetailInfoDialog_string_praise_count;
  public static final int PaintingDetailInfoDialog_string_reply_user;
  public static final int PaintingDetailInfoDialog_string_user_copy;
  public static final int PaintingDetailInfoDialog_string_user_copy_count;
  public static final int PaintingDetailMateCopyAdapter_string_comment;
  public static final int PaintingDetailMateCopyAdapter_string_no_copy;
  public static final int PaintingDetailMateCopyAdapter_string_praise;
  /**
   * PaintingSearchAdapter_string_no_relevent_painting is 2131886237. The
   * PaintingDetailMateCopyAdapter run before it ends at 2131886235, so 2131886236 is unused here.
   */
  public static final int PaintingSearchAdapter_string_no_relevent_painting;
  /**
   * The eighteen PhotoPreviewActivity names cover 2131886238 through 2131886255. Seventeen of them
   * are blank finals; share_fail is the exception.
   */
  public static final int PhotoPreviewActivity_string_already_delete;
  public static final int PhotoPreviewActivity_string_answer;
  public static final int PhotoPreviewActivity_string_answer_count;
  public static final int PhotoPreviewActivity_string_ask_sure_to_delete;
  public static final int PhotoPreviewActivity_string_because_no_right_can_not_save;
  public static final int PhotoPreviewActivity_string_cancel;
  public static final int PhotoPreviewActivity_string_comment;
  public static final int PhotoPreviewActivity_string_comment_count;
  public static final int PhotoPreviewActivity_string_delete;
  public static final int PhotoPreviewActivity_string_ok;
  public static final int PhotoPreviewActivity_string_please_grant_right;
  public static final int PhotoPreviewActivity_string_praise;
  public static final int PhotoPreviewActivity_string_praise_count;
  public static final int PhotoPreviewActivity_string_save_fail;
  public static final int PhotoPreviewActivity_string_save_success;
  public static final int PhotoPreviewActivity_string_saveing;
  /**
   * This field is inline at 2131886254, between saveing (2131886253) and we_need_right_to_save_pic
   * (2131886255). If it were turned into a blank final, it would also need an assignment in the
   * static block. It would stop being inlined into callers and could no longer appear in case
   * labels.
   */
  public static final int PhotoPreviewActivity_string_share_fail = 2131886254;
  public static final int PhotoPreviewActivity_string_we_need_right_to_save_pic;
  /**
   * The PostCommonFunctionExt names take 2131886267 through 2131886271, from days_ago to weeks_ago
   * in name order. PhotoPreviewActivity ends at 2131886255, so eleven numbers in between are
   * absent from this class.
   */
  public static final int PostCommonFunctionExt_string_days_ago;
  public static final int PostCommonFunctionExt_string_hours_ago;
  public static final int PostCommonFunctionExt_string_minutes_ago;
  public static final int PostCommonFunctionExt_string_seconds_ago;
  public static final int PostCommonFunctionExt_string_weeks_ago;
  /**
   * The eighteen PostDetailActivity names map one to one onto 2131886272 through 2131886289.
   * PostDetailAdapter_string_be_first_help continues at 2131886290.
   */
  public static final int PostDetailActivity_string_ask_delete_post;
  public static final int PostDetailActivity_string_cancel;
  public static final int PostDetailActivity_string_delete;
  public static final int PostDetailActivity_string_dub_detail;
  public static final int PostDetailActivity_string_edit;
  public static final int PostDetailActivity_string_more_than_limit;
  public static final int PostDetailActivity_string_news;
  public static final int PostDetailActivity_string_no_weixin;
  public static final int PostDetailActivity_string_post_deleted;
  public static final int PostDetailActivity_string_post_detail;
  public static final int PostDetailActivity_string_qa;
  public static final int PostDetailActivity_string_reply_user;
  public static final int PostDetailActivity_string_report;
  public static final int PostDetailActivity_string_share;
  public static final int PostDetailActivity_string_switch_open;
  public static final int PostDetailActivity_string_switch_private;
  public static final int PostDetailActivity_string_wait_for_your_answer;
  public static final int PostDetailActivity_string_work_detail;
  public static final int PostDetailAdapter_string_be_first_help;
  /**
   * This field is inline at 2131886291, while its neighbours be_first_help (2131886290) and
   * no_data (2131886292) are blank. Code that reads only this field from PostDetailAdapter never
   * triggers initialization of this class.
   */
  public static final int PostDetailAdapter_string_no_comment = 2131886291;
  public static final int PostDetailAdapter_string_no_data;
  /**
   * The name has no "string" segment, unlike those around it, but that makes no difference here.
   * It is a blank final like its neighbours, set to 2131886293 in the static block.
   */
  public static final int PostDetailCommentViewHolder_expand_comment;
  public static final int PostDetailCommentViewHolder_string_ask_delete_comment;
  public static final int PostDetailCommentViewHolder_string_cancel;
  public static final int PostDetailCommentViewHolder_string_delete;
  public static final int PostDetailCommentViewHolder_string_reply;
  public static final int PostDetailCommentViewHolder_string_report;
  public static final int PostDetailEmptyViewHolder_string_no_data;
  /**
   * The six PostDetailHeader names take 2131886300 to 2131886305.
   * PostDetailImageLayout_string_painting_original follows at 2131886306.
   */
  public static final int PostDetailHeader_string_answer;
  public static final int PostDetailHeader_string_answer_to;
  public static final int PostDetailHeader_string_jinghua;
  public static final int PostDetailHeader_string_make_same;
  public static final int PostDetailHeader_string_note;
  public static final int PostDetailHeader_string_view_count;
  public static final int PostDetailImageLayout_string_painting_original;
  /**
   * The seven PostDetailViewModel names run from 2131886307 to 2131886313. Both switch_open and
   * switch_private here differ from the PostDetailActivity names of the same ending, which are
   * 2131886286 and 2131886287.
   */
  public static final int PostDetailViewModel_string_answer_success;
  public static final int PostDetailViewModel_string_comment_fail;
  public static final int PostDetailViewModel_string_comment_success;
  public static final int PostDetailViewModel_string_network_error;
  public static final int PostDetailViewModel_string_report_success;
  public static final int PostDetailViewModel_string_switch_open;
  public static final int PostDetailViewModel_string_switch_private;
  public static final int PostFeedbackItemView_string_teacher;
  /**
   * The eleven PostListViewHolder names take 2131886315 through 2131886325. The first Quiz name
   * appears at 2131886328, so 2131886326 and 2131886327 are not used here.
   */
  public static final int PostListViewHolder_string_already_focus;
  public static final int PostListViewHolder_string_answer;
  public static final int PostListViewHolder_string_comment;
  public static final int PostListViewHolder_string_focus;
  public static final int PostListViewHolder_string_jinghua;
  public static final int PostListViewHolder_string_note;
  public static final int PostListViewHolder_string_praise;
  public static final int PostListViewHolder_string_qa;
  public static final int PostListViewHolder_string_qa_sku;
  public static final int PostListViewHolder_string_top;
  public static final int PostListViewHolder_string_view;
  public static final int QuizDetailActivity_string_please_select_answer;
  public static final int QuizDetailActivity_string_question_index;
  public static final int QuizDetailItemViewModel_string_network_error_try_later;
  public static final int QuizMainFragment_string_network_error;
  public static final int QuizResultShareDialog_string_invite;
  public static final int QuizResultShareDialog_string_title;
  public static final int QuizResultViewModel_string_congratulate;
  public static final int QuizResultViewModel_string_get_twice_come_tomorrow;
  public static final int QuizResultViewModel_string_network_error_try_later;
  /**
   * The five SendChooseType names map onto 2131886339 through 2131886343. The SendInfoActivity run
   * then starts at 2131886344 with no gap.
   */
  public static final int SendChooseType_string_article;
  public static final int SendChooseType_string_ask_a_question;
  public static final int SendChooseType_string_daily_work;
  public static final int SendChooseType_string_normal_class;
  public static final int SendChooseType_string_trial_class;
  /**
   * There are eleven SendInfoActivity names at 2131886344 to 2131886354. Eleven SendPostActivity
   * names follow at 2131886355 to 2131886365, so the two runs abut.
   */
  public static final int SendInfoActivity_string_ask_send;
  public static final int SendInfoActivity_string_checkin_success;
  public static final int SendInfoActivity_string_content_not_null;
  public static final int SendInfoActivity_string_image_not_null;
  public static final int SendInfoActivity_string_not_save;
  public static final int SendInfoActivity_string_please_select_category;
  public static final int SendInfoActivity_string_resign_success;
  public static final int SendInfoActivity_string_save;
  public static final int SendInfoActivity_string_save_edit;
  public static final int SendInfoActivity_string_send_success;
  public static final int SendInfoActivity_string_title_limit;
  public static final int SendPostActivity_string_add_frame;
  public static final int SendPostActivity_string_ask_save_edit;
  public static final int SendPostActivity_string_ask_submit;
  public static final int SendPostActivity_string_cancel;
  public static final int SendPostActivity_string_content_limit;
  public static final int SendPostActivity_string_image_pic;
  public static final int SendPostActivity_string_not_save;
  public static final int SendPostActivity_string_save;
  public static final int SendPostActivity_string_save_no_edit;
  public static final int SendPostActivity_string_select_pic;
  public static final int SendPostActivity_string_submit_success;
  /**
   * SendPostViewModel covers eight names at 2131886366 to 2131886373. Only upload_fail at
   * 2131886372 has an inline value.
   */
  public static final int SendPostViewModel_string_network_error;
  public static final int SendPostViewModel_string_submit_article_fail;
  public static final int SendPostViewModel_string_submit_note_fail;
  public static final int SendPostViewModel_string_submit_qa_fail;
  public static final int SendPostViewModel_string_submit_topic_fail;
  public static final int SendPostViewModel_string_submit_work_fail;
  /**
   * This field is inline at 2131886372, next to submit_work_fail (2131886371) and upload_pic_fail
   * (2131886373). A caller compiled against this field keeps 2131886372 even if the value here
   * changes later, unless that caller is recompiled.
   */
  public static final int SendPostViewModel_string_upload_fail = 2131886372;
  public static final int SendPostViewModel_string_upload_pic_fail;
  public static final int SendSkuCategoryViewModel_string_aku_null;
  public static final int SendSkuCategoryViewModel_string_network_error;
  /**
   * The fourteen SendTopicActivity names run from 2131886376 to 2131886389. This is the longest
   * unbroken block after PostDetailActivity's eighteen.
   */
  public static final int SendTopicActivity_string_ask_save_edit;
  public static final int SendTopicActivity_string_ask_submit_note;
  public static final int SendTopicActivity_string_ask_submit_qa;
  public static final int SendTopicActivity_string_ask_submit_topic;
  public static final int SendTopicActivity_string_category;
  public static final int SendTopicActivity_string_content_limit;
  public static final int SendTopicActivity_string_not_save;
  public static final int SendTopicActivity_string_note;
  public static final int SendTopicActivity_string_please_select_category;
  public static final int SendTopicActivity_string_qa;
  public static final int SendTopicActivity_string_save;
  public static final int SendTopicActivity_string_submit_note;
  public static final int SendTopicActivity_string_submit_success;
  public static final int SendTopicActivity_string_work_category;
  /**
   * StudentPaintingDetailActivity and StudentPaintingListActivity take 2131886393 to 2131886395.
   * TeacherIntroductionActivity_string_title then jumps to 2131886681, a gap of 285 numbers.
   */
  public static final int StudentPaintingDetailActivity_string_mate_work;
  public static final int StudentPaintingListActivity_string_mate_work;
  public static final int StudentPaintingListActivity_string_no_data;
  public static final int TeacherIntroductionActivity_string_title;
  /**
   * The TopicDetailActivity, TopicDetailViewModel and TopicPostListFragment names use 2131886682
   * through 2131886686. UserInterestViewModel resumes at 2131886693.
   */
  public static final int TopicDetailActivity_string_ask_cancel;
  public static final int TopicDetailActivity_string_cancel;
  public static final int TopicDetailActivity_string_sure;
  public static final int TopicDetailViewModel_string_network_error;
  public static final int TopicPostListFragment_string_empty_notice;
  public static final int UserInterestViewModel_string_network_error;
  public static final int UserPageActivity_string_no_work;
  public static final int UserPageActivity_string_title;
  /**
   * Names starting with a lowercase letter begin here, after every name starting with a capital,
   * which matches plain character-code ordering. The values keep rising across that boundary, from
   * UserPageActivity_string_title (2131886695) to 2131886757 here. The eight act_ names are inline
   * and consecutive, from 2131886757 to 2131886764.
   */
  public static final int act_image_save_share_string_do_again = 2131886757;
  public static final int act_image_save_share_string_save_to_album = 2131886758;
  public static final int act_image_save_share_string_share_to_homework = 2131886759;
  public static final int act_image_save_share_string_share_to_square = 2131886760;
  public static final int act_photo_preview_string_share = 2131886761;
  public static final int act_send_info_string_please_enter_content = 2131886762;
  public static final int act_send_info_string_please_enter_title = 2131886763;
  public static final int act_send_topic_string_send_post_share_view = 2131886764;
  /**
   * The activity_add_frame and activity_class_homework names are inline at 2131886767 through
   * 2131886771. The activity_make_pic_main run that follows starts at 2131886774.
   */
  public static final int activity_add_frame_string_add_frame = 2131886767;
  public static final int activity_add_frame_string_apply_immediately = 2131886768;
  public static final int activity_add_frame_string_be_vip_use_free = 2131886769;
  public static final int activity_add_frame_string_save = 2131886770;
  public static final int activity_class_homework_string_homework = 2131886771;
  public static final int activity_make_pic_main_string_add_frame = 2131886774;
  public static final int activity_make_pic_main_string_choose_from_album = 2131886775;
  public static final int activity_make_pic_main_string_click_choose_pic = 2131886776;
  public static final int activity_make_pic_main_string_mate_work = 2131886777;
  public static final int activity_make_pic_main_string_take_camera = 2131886778;
  public static final int activity_mycomment_string_commented = 2131886780;
  public static final int activity_mycomment_string_received_comment = 2131886781;
  public static final int activity_mypraise_string_praised = 2131886782;
  public static final int activity_mypraise_string_received_praise = 2131886783;
  public static final int activity_new_painting_main_string_master_painting_view = 2131886784;
  public static final int activity_painting_detail_string_leave_comment = 2131886786;
  public static final int activity_painting_detail_string_save_painting = 2131886787;
  /**
   * This is a blank final among inline neighbours. The static block gives it 2131886788, filling
   * the step between save_painting (2131886787) and the search input name (2131886789). It is the
   * one name in that run that cannot be used in a case label.
   */
  public static final int activity_painting_footprint_string_footprint;
  public static final int activity_painting_search_input_string_please_enter_author_name_and_painting_name = 2131886789;
  public static final int activity_painting_search_input_string_search_history = 2131886790;
  public static final int activity_painting_search_string_category = 2131886791;
  public static final int activity_painting_search_string_clear = 2131886792;
  public static final int activity_painting_search_string_master_painting_view = 2131886793;
  public static final int activity_paintingsearch_string_please_enter_search_key = 2131886794;
  public static final int activity_post_detail_include_input_string_look_forward_your_commend = 2131886795;
  public static final int activity_post_detail_include_input_string_post = 2131886796;
  public static final int activity_post_detail_include_input_string_send = 2131886797;
  public static final int activity_post_detail_include_input_string_share = 2131886798;
  public static final int activity_quiz_detail_string_next = 2131886800;
  public static final int activity_quiz_detail_string_previous = 2131886801;
  public static final int activity_quiz_detail_string_see_right_rate = 2131886802;
  public static final int activity_quiz_result_string_gift_download = 2131886803;
  public static final int activity_quiz_result_string_invite_friend = 2131886804;
  public static final int activity_quiz_result_string_play_again = 2131886805;
  public static final int activity_quiz_result_string_right_rate = 2131886806;
  public static final int activity_student_painting_detail_string_make_same = 2131886812;
  /**
   * This field is blank and set to 2131886814 in the static block. It sits between the inline
   * make_same (2131886812) and most_hot (2131886815), so 2131886813 is not used.
   */
  public static final int activity_topic_detail_see_and_comment;
  public static final int activity_topic_detail_string_most_hot = 2131886815;
  public static final int activity_topic_detail_string_most_new = 2131886816;
  public static final int activity_topic_detail_string_topic = 2131886817;
  public static final int activity_topic_detail_string_topic_closed_thank_you = 2131886818;
  public static final int activity_topic_detail_string_topic_rule = 2131886819;
  public static final int activity_user_interest_select_string_done = 2131886820;
  public static final int activity_user_interest_select_string_multiple_select = 2131886821;
  public static final int activity_user_interest_select_string_recommend_course_for_you = 2131886822;
  public static final int activity_user_interest_select_string_select_interest = 2131886823;
  public static final int activity_user_interest_select_string_skip = 2131886824;
  public static final int adapter_article_list_string_healthy_nutrition = 2131886826;
  public static final int adapter_course_note_list_string_go_edit = 2131886827;
  public static final int adapter_course_note_list_string_important = 2131886828;
  public static final int adapter_course_note_list_string_no_note = 2131886829;
  public static final int adapter_course_note_list_string_note_content = 2131886830;
  public static final int adapter_course_note_list_string_string_question = 2131886831;
  public static final int adapter_make_pic_banner_string_make_same = 2131886832;
  /**
   * These two blank finals get 2131886834 and 2131886835 in the static block. They lie between the
   * inline adapter_make_pic_banner_string_make_same (2131886832) and
   * adapter_painting_author_item_string_zhangzhi (2131886836).
   */
  public static final int adapter_note_course_important;
  public static final int adapter_note_course_question;
  public static final int adapter_painting_author_item_string_zhangzhi = 2131886836;
  public static final int adapter_painting_list_string_master_painting_view = 2131886837;
  public static final int adapter_painting_list_string_more = 2131886838;
  public static final int adapter_painting_recommend_title_string_everyone_looking = 2131886839;
  public static final int adapter_painting_search_string_whiteline_download = 2131886840;
  public static final int adapter_painting_search_title_string_everyone_looking = 2131886841;
  public static final int adapter_post_bottom_string_share = 2131886842;
  public static final int adapter_post_commend_string_reply = 2131886843;
  public static final int adapter_post_content_string_more_mote_work = 2131886844;
  public static final int adapter_post_empty_string_no_focus_friend = 2131886845;
  public static final int adapter_post_include_user_string_focus = 2131886846;
  /**
   * This field is blank and set to 2131886865, while the two inline names after it hold 2131886866
   * and 2131886867. Reading this field triggers class initialization; reading the other two does
   * not.
   */
  public static final int add_pic_frame_title;
  public static final int add_pic_frame_vip_tips = 2131886866;
  public static final int add_pic_vip_btn_tv = 2131886867;
  /**
   * The values jump here from 2131886867 to 2131887513. already_follow (2131887515) and
   * answer_count (2131887531) follow with wider gaps than in the capitalized block above.
   */
  public static final int allow_access_storage_tips = 2131887513;
  public static final int already_follow;
  public static final int answer_count;
  public static final int bbs_next_step = 2131887575;
  public static final int bbs_save = 2131887576;
  public static final int by_his_learn = 2131887763;
  public static final int by_teacher_learn = 2131887764;
  public static final int clock_in_calendar_text = 2131887853;
  /**
   * This is inline at 2131887860, while comment_count is blank at 2131887861. Despite the adjacent
   * values, a switch may use the first name as a case label but not the second.
   */
  public static final int comment = 2131887860;
  public static final int comment_count;
  public static final int copy = 2131887903;
  public static final int count_praise;
  /**
   * The eight dialog_add_teacher names are inline and consecutive, from 2131888995 to 2131889002.
   * The next name, dialog_choose_send_type_string_notice, is 2131889007.
   */
  public static final int dialog_add_teacher_string_cancel = 2131888995;
  public static final int dialog_add_teacher_string_choose_pic = 2131888996;
  public static final int dialog_add_teacher_string_click_save_qrcode = 2131888997;
  public static final int dialog_add_teacher_string_copy = 2131888998;
  public static final int dialog_add_teacher_string_copy_weixin_id = 2131888999;
  public static final int dialog_add_teacher_string_open_weixin = 2131889000;
  public static final int dialog_add_teacher_string_open_weixin_scan_qrcode = 2131889001;
  public static final int dialog_add_teacher_string_save_qrcode = 2131889002;
  public static final int dialog_choose_send_type_string_notice = 2131889007;
  public static final int dialog_dub_poster_string_add_teacher_weixin = 2131889008;
  public static final int dialog_dub_poster_string_content = 2131889009;
  public static final int dialog_dub_poster_string_long_click = 2131889010;
  public static final int dialog_dub_poster_string_please_enter_content = 2131889011;
  public static final int dialog_dub_poster_string_share_to_weixin_timeline = 2131889012;
  public static final int dialog_homework_poster_string_content_poem = 2131889013;
  public static final int dialog_homework_poster_string_please_enter_content = 2131889014;
  public static final int dialog_homework_poster_string_share_weixin_timeline = 2131889015;
  public static final int dialog_image_save_string_biaoqing = 2131889016;
  public static final int dialog_image_save_string_cancel = 2131889017;
  public static final int dialog_image_save_string_chaoqing = 2131889018;
  public static final int dialog_image_sharetopic_cate_string_last_step = 2131889019;
  public static final int dialog_image_sharetopic_cate_string_share_square = 2131889020;
  public static final int dialog_image_sharetopic_string_100 = 2131889021;
  public static final int dialog_image_sharetopic_string_please_enter_content = 2131889022;
  public static final int dialog_image_sharework_noclass_string_click_get_free_course = 2131889023;
  public static final int dialog_image_sharework_noclass_string_not_found = 2131889024;
  public static final int dialog_image_sharework_send_string_last_step = 2131889025;
  public static final int dialog_image_sharework_send_string_next_step = 2131889026;
  public static final int dialog_image_sharework_send_string_please_enter = 2131889027;
  public static final int dialog_menu_select_string_cancel = 2131889031;
  public static final int dialog_painting_daily_string_download_free_today = 2131889032;
  public static final int dialog_painting_dailycard_string_see_painting_detail = 2131889033;
  /**
   * The dialog_painting_detail_info names take 2131889034 through 2131889040. The
   * dialog_painting_search_category run starts at 2131889042, so 2131889041 is skipped.
   */
  public static final int dialog_painting_detail_info_string_comment = 2131889034;
  public static final int dialog_painting_detail_info_string_download_painting = 2131889035;
  public static final int dialog_painting_detail_info_string_leave_comment = 2131889036;
  public static final int dialog_painting_detail_info_string_mate_copy = 2131889037;
  public static final int dialog_painting_detail_info_string_painting_detail = 2131889038;
  public static final int dialog_painting_detail_info_string_praise = 2131889039;
  public static final int dialog_painting_detail_info_string_upload_painting = 2131889040;
  public static final int dialog_painting_search_category_string_category = 2131889042;
  public static final int dialog_painting_search_category_string_clear = 2131889043;
  public static final int dialog_painting_search_category_string_content = 2131889044;
  public static final int dialog_painting_search_category_string_hot_author = 2131889045;
  public static final int dialog_painting_search_category_string_sure = 2131889046;
  public static final int dialog_painting_search_category_string_time = 2131889047;
  public static final int dialog_painting_vip_balance_accept_learn = 2131889048;
  /**
   * These two blank finals, count (2131889049) and download (2131889050), sit between the inline
   * accept_learn (2131889048) and goaround (2131889051). So four names with consecutive values mix
   * both styles.
   */
  public static final int dialog_painting_vip_balance_count;
  public static final int dialog_painting_vip_balance_download;
  public static final int dialog_painting_vip_balance_goaround = 2131889051;
  public static final int dialog_painting_vip_balance_string_be_sure_study = 2131889052;
  public static final int dialog_painting_vip_balance_string_be_vip_member = 2131889053;
  public static final int dialog_painting_vip_balance_string_cancel = 2131889054;
  public static final int dialog_painting_vip_balance_string_unlimit_everyday = 2131889055;
  public static final int dialog_quiz_result_share_string_weixin_friend = 2131889060;
  public static final int dialog_quiz_result_share_string_weixin_timeline = 2131889061;
  public static final int emptyholder_post_detail_string_no_data = 2131889098;
  /**
   * follow is blank at 2131889211, and already_follow is 2131887515, so the two names are far
   * apart in value.
   */
  public static final int follow;
  public static final int fragment_home_discovery_include_tab_string_best_choice = 2131889263;
  public static final int fragment_home_discovery_include_tab_string_focus = 2131889264;
  public static final int fragment_new_painting_main_string_focus = 2131889265;
  public static final int fragment_new_painting_main_string_footprint = 2131889266;
  public static final int fragment_new_painting_main_string_please_enter_search_key = 2131889267;
  /**
   * The three blank finals material, name and size get 2131889268 to 2131889270. The inline
   * fragment_painting_detail_info_string_author continues at 2131889271.
   */
  public static final int fragment_painting_detail_info_material;
  public static final int fragment_painting_detail_info_name;
  public static final int fragment_painting_detail_info_size;
  public static final int fragment_painting_detail_info_string_author = 2131889271;
  public static final int fragment_painting_detail_info_string_category = 2131889272;
  public static final int fragment_painting_detail_info_string_createtime = 2131889273;
  public static final int fragment_painting_detail_info_string_introduce = 2131889274;
  public static final int fragment_painting_detail_info_string_see_story = 2131889275;
  public static final int fragment_painting_main_string_category = 2131889276;
  public static final int fragment_painting_main_string_change_one = 2131889277;
  public static final int fragment_painting_main_string_please_enter = 2131889278;
  public static final int fragment_painting_main_string_study_painting = 2131889279;
  public static final int fragment_painting_page_string_comment = 2131889280;
  public static final int fragment_painting_page_string_detail = 2131889281;
  public static final int fragment_painting_page_string_download_chaoqing = 2131889282;
  public static final int fragment_painting_page_string_share = 2131889283;
  public static final int fragment_quiz_detail_string_info = 2131889284;
  public static final int fragment_quiz_detail_string_see_more = 2131889285;
  public static final int fragment_quiz_main_string_view = 2131889286;
  public static final int fragment_topic_rule_string_bbs_manager = 2131889287;
  /**
   * has_subscribe is blank at 2131889391, separate from subscribe at 2131890524. The
   * header_class_homework names then resume inline at 2131889395.
   */
  public static final int has_subscribe;
  public static final int header_class_homework_string_already_submit_homework = 2131889395;
  public static final int header_class_homework_string_homework_example = 2131889396;
  public static final int header_class_homework_string_mate_work = 2131889397;
  public static final int header_class_homework_string_teacher = 2131889398;
  public static final int header_class_homework_string_unit = 2131889399;
  public static final int header_close_homework_string_coursetime = 2131889400;
  public static final int header_home_focus_string_no_focus_recommend_for_you = 2131889401;
  public static final int header_home_hot_course = 2131889402;
  public static final int header_home_prime_topic_string_hot_topic = 2131889403;
  public static final int header_home_prime_topic_string_more_topic = 2131889404;
  public static final int header_home_vip_string_go_open = 2131889405;
  public static final int header_home_vip_string_study_free = 2131889406;
  public static final int header_user_page_string_fans = 2131889407;
  public static final int header_user_page_string_focus = 2131889408;
  public static final int header_user_page_string_praise = 2131889409;
  public static final int include_header_post_detail_content_string_right = 2131889475;
  public static final int include_painting_detail_content_string_click_study = 2131889476;
  public static final int include_painting_detail_content_string_comment = 2131889477;
  public static final int include_painting_detail_content_string_painting_introduce = 2131889478;
  public static final int include_painting_detail_content_string_praise = 2131889479;
  /**
   * visitnum (2131889549) and item_painting_string_see (2131889551) are blank, and they alternate
   * with the inline 2131889550 and 2131889552 around them.
   */
  public static final int item_home_prime_topic_string_visitnum;
  public static final int item_image_sharework_string_not_submit = 2131889550;
  public static final int item_painting_string_see;
  public static final int item_post_sub_comment_string_reply = 2131889552;
  public static final int layout_post_detail_image_string_make_same = 2131889598;
  /**
   * This is blank at 2131889993, whereas PageViewModel_string_no_more_data is 2131886222. The two
   * names are not interchangeable.
   */
  public static final int no_more_data;
  public static final int painting_praise = 2131890047;
  /**
   * This is blank at 2131890117. The inline painting_praise above it is 2131890047, and the inline
   * preview_save_img below it is 2131890136.
   */
  public static final int praise;
  public static final int preview_save_img = 2131890136;
  public static final int recommend_friend_more = 2131890258;
  public static final int recommend_friend_say_hello = 2131890259;
  public static final int recommend_friend_title = 2131890260;
  public static final int see_my_work;
  public static final int select_all = 2131890369;
  /**
   * The three input_count_warn names are blank finals with unrelated values: send_ask_info
   * 2131890392, send_info 2131890401, and send_note_info 2131890406. Each is interleaved with
   * inline neighbours.
   */
  public static final int send_ask_info_input_count_warn;
  public static final int send_category_confirm = 2131890395;
  public static final int send_course_date = 2131890396;
  public static final int send_course_teacher = 2131890397;
  public static final int send_info_category = 2131890399;
  public static final int send_info_category_interval = 2131890400;
  public static final int send_info_input_count_warn;
  public static final int send_info_submit = 2131890402;
  public static final int send_info_title = 2131890403;
  public static final int send_info_topic = 2131890404;
  public static final int send_note_info_input_count_warn;
  public static final int send_note_only_me_see = 2131890407;
  public static final int send_only_original = 2131890408;
  public static final int send_only_teacher_me = 2131890409;
  public static final int send_post_img_text = 2131890411;
  public static final int send_post_imgs_order = 2131890412;
  public static final int send_post_input_hint = 2131890413;
  public static final int send_post_submit = 2131890414;
  public static final int send_post_title = 2131890415;
  public static final int send_topic_category = 2131890417;
  /**
   * submit_work (2131890523) and subscribe (2131890524) are both blank. The inline
   * usercenter_allow_access_storage that follows jumps to 2131890869.
   */
  public static final int submit_work;
  public static final int subscribe;
  public static final int usercenter_allow_access_storage = 2131890869;
  public static final int usercenter_allow_access_storage_tips1 = 2131890870;
  /**
   * At 2131891035 this is the largest value in the class. It is 15592612 below Integer.MAX_VALUE
   * (2147483647), and any literal above that maximum would fail to compile as an int.
   */
  public static final int whole_text = 2131891035;

  static {
    // Every blank final declared above is assigned here exactly once. Leaving one out, assigning
    // one twice, or also giving a field assigned here an initializer at its declaration would each
    // stop compilation. The order of statements here does not matter, because none of them reads
    // another field.
    AddPictureFrameActivity_string_frame = 2131886080;
    AddPictureFrameActivity_string_please_select_frame_scene = 2131886081;
    AddPictureFrameActivity_string_save_failed = 2131886082;
    AddPictureFrameActivity_string_scene = 2131886083;
    AddTeacherDialog_string_save_to_copyboard = 2131886084;
    ArticleListViewHolder_string_comment = 2131886097;
    ArticleListViewHolder_string_recommend = 2131886098;
    ArticleListViewHolder_string_view = 2131886099;
    AttentionHolder_string_already_focus = 2131886100;
    AttentionHolder_string_focus = 2131886101;
    AttentionHolder_string_focus_each_other = 2131886102;
    AttentionType_string_my_fans = 2131886103;
    AttentionType_string_my_focus = 2131886104;
    // 2131886105 is skipped between the two assignments here because the inline
    // BBSBaseViewModel_string_i_study_painting_you_come_too holds it. Likewise 2131886108 and
    // 2131886109 after the next assignment belong to the inline BBSSpan fields.
    BBSBaseViewModel_string_share_failed = 2131886106;
    BBSRepository_string_network_error = 2131886107;
    ChooseSendTypeDialog_string_network_error_try_later = 2131886115;
    ChooseSendTypeDialog_string_you_have_no_topic_to_send = 2131886116;
    ChooseSendTypeDialog_string_you_have_no_work_to_submit = 2131886117;
    ClassHomeWorkActivity_string_no_work = 2131886118;
    ClassHomeWorkActivity_string_see_submitted_work = 2131886119;
    ClassHomeWorkActivity_string_submit_work = 2131886120;
    ClassWorkViewObject_string_no_info = 2131886121;
    CourseType_string_free_class = 2131886125;
    CourseType_string_info = 2131886126;
    CourseType_string_paid_class = 2131886127;
    DubWorkPosterDialog_string_load_image_failed = 2131886128;
    DubWorkPosterDialog_string_today_achievement_dub = 2131886129;
    FocusListViewHolder_string_already_focus = 2131886130;
    FocusListViewHolder_string_focus = 2131886131;
    HomeFocusFragment_string_no_focus = 2131886132;
    HomeVipHeader_string_member = 2131886133;
    HomeWorkPosterDialog_string_today_achievement_chinese_charactar = 2131886134;
    HomeWorkPosterDialog_string_today_achievement_chinese_painting = 2131886135;
    HomeWorkPosterDialog_string_today_achievement_painting = 2131886136;
    ImageCropActivity_string_add_frame = 2131886138;
    ImageFeature_string_crop = 2131886139;
    ImageFeature_string_rotate = 2131886140;
    ImageSaveShareActivity_string_cancel = 2131886141;
    ImageSaveShareActivity_string_network_error = 2131886142;
    // The jump from 2131886143 to 2131886145 leaves out 2131886144, which
    // ImageSaveShareActivity_string_save_image holds inline. Assigning 2131886144 here as well
    // would give two names the same value.
    ImageSaveShareActivity_string_save_failed = 2131886143;
    ImageSaveShareActivity_string_save_share = 2131886145;
    ImageSaveShareActivity_string_save_success = 2131886146;
    ImageSaveShareActivity_string_sure = 2131886147;
    ImageSaveShareActivity_string_sure_goback_home = 2131886148;
    ImageSaveShareViewModel_string_net_api_error = 2131886149;
    ImageSaveShareViewModel_string_network_error = 2131886150;
    ImageShareTopicCateDialog_string_share_success = 2131886151;
    ImageShareWorkDialog_string_already_submit = 2131886152;
    ImageShareWorkDialog_string_calendar = 2131886153;
    ImageShareWorkDialog_string_not_start = 2131886154;
    ImageShareWorkDialog_string_teacher = 2131886155;
    ImageShareWorkSendDialog_string_share_work_success = 2131886156;
    ItemFeature_string_circle = 2131886159;
    ItemFeature_string_original = 2131886160;
    ItemFeature_string_oval = 2131886161;
    ItemFeature_string_rectangle = 2131886162;
    ItemFeature_string_rotate_left_90 = 2131886163;
    ItemFeature_string_rotate_right_90 = 2131886164;
    ItemFeature_string_rotate_rotate_horizontal = 2131886165;
    ItemFeature_string_rotate_rotate_vertical = 2131886166;
    ItemFeature_string_square = 2131886167;
    MainPaintingCategoryFragment_string_author = 2131886168;
    MainPaintingCategoryFragment_string_category = 2131886169;
    MainPaintingCategoryFragment_string_category_page = 2131886170;
    MenuSelectDialog_string_cancel = 2131886183;
    MyAttentionActivity_string_my_fans = 2131886184;
    MyAttentionActivity_string_my_focus = 2131886185;
    MyAttentionActivity_string_no_fans = 2131886186;
    MyAttentionActivity_string_no_focus = 2131886187;
    MyAttentionViewModel_string_network_error = 2131886188;
    MyCommentFragment_string_no_comment = 2131886189;
    MyCommentMeFragemnt_string_no_comment = 2131886190;
    MyCommentMeHolder_string_answer_your_post = 2131886191;
    MyCommentMeHolder_string_comment_your_article = 2131886192;
    MyCommentMeHolder_string_comment_your_post = 2131886193;
    MyCommentMeHolder_string_edit_your_post = 2131886194;
    MyCommentMeHolder_string_reply_your_comment = 2131886195;
    MyCommentMeHolder_string_reply_your_post = 2131886196;
    MyCommentMeHolder_string_teacher = 2131886197;
    MyHomeWrokActivity_string_my_release = 2131886198;
    MyHomeWrokActivity_string_no_work = 2131886199;
    MyPraiseFragment_string_no_praise = 2131886200;
    MyPraiseMeFragment_string_no_praise = 2131886201;
    MyPraiseMeHolder_string_praise_your_answer = 2131886202;
    MyPraiseMeHolder_string_praise_your_article = 2131886203;
    MyPraiseMeHolder_string_praise_your_comment = 2131886204;
    MyPraiseMeHolder_string_praise_your_post = 2131886205;
    MyPraiseMeHolder_string_praise_your_reply = 2131886206;
    NewCourseAdapter_string_no_note = 2131886208;
    NewPaintingDetailActivity_string_already_save_to_album = 2131886209;
    NewPaintingDetailActivity_string_because_no_right_can_not_download = 2131886210;
    NewPaintingDetailActivity_string_cancel = 2131886211;
    NewPaintingDetailActivity_string_download = 2131886212;
    NewPaintingDetailActivity_string_download_big_pic = 2131886213;
    NewPaintingDetailActivity_string_download_pic = 2131886214;
    NewPaintingDetailActivity_string_please_give_right = 2131886215;
    NewPaintingDetailActivity_string_save_failed = 2131886216;
    NewPaintingDetailActivity_string_saving = 2131886217;
    NewPaintingDetailActivity_string_sure = 2131886218;
    NewPaintingDetailActivity_string_we_need_right = 2131886219;
    NewPaintingMainViewModel_string_recommend = 2131886220;
    PageViewModel_string_no_more_data = 2131886222;
    PaintingCategoryAdapter_string_content = 2131886223;
    PaintingCategoryAdapter_string_time = 2131886224;
    PaintingDetailInfoDialog_string_comment = 2131886225;
    PaintingDetailInfoDialog_string_comment_count = 2131886226;
    PaintingDetailInfoDialog_string_more_content = 2131886227;
    PaintingDetailInfoDialog_string_praise = 2131886228;
    PaintingDetailInfoDialog_string_praise_count = 2131886229;
    PaintingDetailInfoDialog_string_reply_user = 2131886230;
    PaintingDetailInfoDialog_string_user_copy = 2131886231;
    PaintingDetailInfoDialog_string_user_copy_count = 2131886232;
    PaintingDetailMateCopyAdapter_string_comment = 2131886233;
    PaintingDetailMateCopyAdapter_string_no_copy = 2131886234;
    PaintingDetailMateCopyAdapter_string_praise = 2131886235;
    PaintingSearchAdapter_string_no_relevent_painting = 2131886237;
    PhotoPreviewActivity_string_already_delete = 2131886238;
    PhotoPreviewActivity_string_answer = 2131886239;
    PhotoPreviewActivity_string_answer_count = 2131886240;
    PhotoPreviewActivity_string_ask_sure_to_delete = 2131886241;
    PhotoPreviewActivity_string_because_no_right_can_not_save = 2131886242;
    PhotoPreviewActivity_string_cancel = 2131886243;
    PhotoPreviewActivity_string_comment = 2131886244;
    PhotoPreviewActivity_string_comment_count = 2131886245;
    PhotoPreviewActivity_string_delete = 2131886246;
    PhotoPreviewActivity_string_ok = 2131886247;
    PhotoPreviewActivity_string_please_grant_right = 2131886248;
    PhotoPreviewActivity_string_praise = 2131886249;
    PhotoPreviewActivity_string_praise_count = 2131886250;
    PhotoPreviewActivity_string_save_fail = 2131886251;
    PhotoPreviewActivity_string_save_success = 2131886252;
    // This skips from 2131886253 to 2131886255 because 2131886254 belongs to the inline
    // PhotoPreviewActivity_string_share_fail.
    PhotoPreviewActivity_string_saveing = 2131886253;
    PhotoPreviewActivity_string_we_need_right_to_save_pic = 2131886255;
    PostCommonFunctionExt_string_days_ago = 2131886267;
    PostCommonFunctionExt_string_hours_ago = 2131886268;
    PostCommonFunctionExt_string_minutes_ago = 2131886269;
    PostCommonFunctionExt_string_seconds_ago = 2131886270;
    PostCommonFunctionExt_string_weeks_ago = 2131886271;
    PostDetailActivity_string_ask_delete_post = 2131886272;
    PostDetailActivity_string_cancel = 2131886273;
    PostDetailActivity_string_delete = 2131886274;
    PostDetailActivity_string_dub_detail = 2131886275;
    PostDetailActivity_string_edit = 2131886276;
    PostDetailActivity_string_more_than_limit = 2131886277;
    PostDetailActivity_string_news = 2131886278;
    PostDetailActivity_string_no_weixin = 2131886279;
    PostDetailActivity_string_post_deleted = 2131886280;
    PostDetailActivity_string_post_detail = 2131886281;
    PostDetailActivity_string_qa = 2131886282;
    PostDetailActivity_string_reply_user = 2131886283;
    PostDetailActivity_string_report = 2131886284;
    PostDetailActivity_string_share = 2131886285;
    PostDetailActivity_string_switch_open = 2131886286;
    PostDetailActivity_string_switch_private = 2131886287;
    PostDetailActivity_string_wait_for_your_answer = 2131886288;
    PostDetailActivity_string_work_detail = 2131886289;
    // 2131886291 is absent between be_first_help and no_data because
    // PostDetailAdapter_string_no_comment already holds it as an inline constant.
    PostDetailAdapter_string_be_first_help = 2131886290;
    PostDetailAdapter_string_no_data = 2131886292;
    PostDetailCommentViewHolder_expand_comment = 2131886293;
    PostDetailCommentViewHolder_string_ask_delete_comment = 2131886294;
    PostDetailCommentViewHolder_string_cancel = 2131886295;
    PostDetailCommentViewHolder_string_delete = 2131886296;
    PostDetailCommentViewHolder_string_reply = 2131886297;
    PostDetailCommentViewHolder_string_report = 2131886298;
    PostDetailEmptyViewHolder_string_no_data = 2131886299;
    PostDetailHeader_string_answer = 2131886300;
    PostDetailHeader_string_answer_to = 2131886301;
    PostDetailHeader_string_jinghua = 2131886302;
    PostDetailHeader_string_make_same = 2131886303;
    PostDetailHeader_string_note = 2131886304;
    PostDetailHeader_string_view_count = 2131886305;
    PostDetailImageLayout_string_painting_original = 2131886306;
    PostDetailViewModel_string_answer_success = 2131886307;
    PostDetailViewModel_string_comment_fail = 2131886308;
    PostDetailViewModel_string_comment_success = 2131886309;
    PostDetailViewModel_string_network_error = 2131886310;
    PostDetailViewModel_string_report_success = 2131886311;
    PostDetailViewModel_string_switch_open = 2131886312;
    PostDetailViewModel_string_switch_private = 2131886313;
    PostFeedbackItemView_string_teacher = 2131886314;
    PostListViewHolder_string_already_focus = 2131886315;
    PostListViewHolder_string_answer = 2131886316;
    PostListViewHolder_string_comment = 2131886317;
    PostListViewHolder_string_focus = 2131886318;
    PostListViewHolder_string_jinghua = 2131886319;
    PostListViewHolder_string_note = 2131886320;
    PostListViewHolder_string_praise = 2131886321;
    PostListViewHolder_string_qa = 2131886322;
    PostListViewHolder_string_qa_sku = 2131886323;
    PostListViewHolder_string_top = 2131886324;
    PostListViewHolder_string_view = 2131886325;
    QuizDetailActivity_string_please_select_answer = 2131886328;
    QuizDetailActivity_string_question_index = 2131886329;
    QuizDetailItemViewModel_string_network_error_try_later = 2131886330;
    QuizMainFragment_string_network_error = 2131886331;
    QuizResultShareDialog_string_invite = 2131886332;
    QuizResultShareDialog_string_title = 2131886333;
    QuizResultViewModel_string_congratulate = 2131886334;
    QuizResultViewModel_string_get_twice_come_tomorrow = 2131886335;
    QuizResultViewModel_string_network_error_try_later = 2131886336;
    SendChooseType_string_article = 2131886339;
    SendChooseType_string_ask_a_question = 2131886340;
    SendChooseType_string_daily_work = 2131886341;
    SendChooseType_string_normal_class = 2131886342;
    SendChooseType_string_trial_class = 2131886343;
    SendInfoActivity_string_ask_send = 2131886344;
    SendInfoActivity_string_checkin_success = 2131886345;
    SendInfoActivity_string_content_not_null = 2131886346;
    SendInfoActivity_string_image_not_null = 2131886347;
    SendInfoActivity_string_not_save = 2131886348;
    SendInfoActivity_string_please_select_category = 2131886349;
    SendInfoActivity_string_resign_success = 2131886350;
    SendInfoActivity_string_save = 2131886351;
    SendInfoActivity_string_save_edit = 2131886352;
    SendInfoActivity_string_send_success = 2131886353;
    SendInfoActivity_string_title_limit = 2131886354;
    SendPostActivity_string_add_frame = 2131886355;
    SendPostActivity_string_ask_save_edit = 2131886356;
    SendPostActivity_string_ask_submit = 2131886357;
    SendPostActivity_string_cancel = 2131886358;
    SendPostActivity_string_content_limit = 2131886359;
    SendPostActivity_string_image_pic = 2131886360;
    SendPostActivity_string_not_save = 2131886361;
    SendPostActivity_string_save = 2131886362;
    SendPostActivity_string_save_no_edit = 2131886363;
    SendPostActivity_string_select_pic = 2131886364;
    SendPostActivity_string_submit_success = 2131886365;
    SendPostViewModel_string_network_error = 2131886366;
    SendPostViewModel_string_submit_article_fail = 2131886367;
    SendPostViewModel_string_submit_note_fail = 2131886368;
    SendPostViewModel_string_submit_qa_fail = 2131886369;
    SendPostViewModel_string_submit_topic_fail = 2131886370;
    // The step from 2131886371 to 2131886373 leaves room for SendPostViewModel_string_upload_fail,
    // which is declared inline at 2131886372.
    SendPostViewModel_string_submit_work_fail = 2131886371;
    SendPostViewModel_string_upload_pic_fail = 2131886373;
    SendSkuCategoryViewModel_string_aku_null = 2131886374;
    SendSkuCategoryViewModel_string_network_error = 2131886375;
    SendTopicActivity_string_ask_save_edit = 2131886376;
    SendTopicActivity_string_ask_submit_note = 2131886377;
    SendTopicActivity_string_ask_submit_qa = 2131886378;
    SendTopicActivity_string_ask_submit_topic = 2131886379;
    SendTopicActivity_string_category = 2131886380;
    SendTopicActivity_string_content_limit = 2131886381;
    SendTopicActivity_string_not_save = 2131886382;
    SendTopicActivity_string_note = 2131886383;
    SendTopicActivity_string_please_select_category = 2131886384;
    SendTopicActivity_string_qa = 2131886385;
    SendTopicActivity_string_save = 2131886386;
    SendTopicActivity_string_submit_note = 2131886387;
    SendTopicActivity_string_submit_success = 2131886388;
    SendTopicActivity_string_work_category = 2131886389;
    StudentPaintingDetailActivity_string_mate_work = 2131886393;
    StudentPaintingListActivity_string_mate_work = 2131886394;
    StudentPaintingListActivity_string_no_data = 2131886395;
    // Assignments continue to follow declaration order across the numeric jump from 2131886395 to
    // 2131886681.
    TeacherIntroductionActivity_string_title = 2131886681;
    TopicDetailActivity_string_ask_cancel = 2131886682;
    TopicDetailActivity_string_cancel = 2131886683;
    TopicDetailActivity_string_sure = 2131886684;
    TopicDetailViewModel_string_network_error = 2131886685;
    TopicPostListFragment_string_empty_notice = 2131886686;
    UserInterestViewModel_string_network_error = 2131886693;
    UserPageActivity_string_no_work = 2131886694;
    UserPageActivity_string_title = 2131886695;
    // The lowercase-named blank finals begin here. Their values are scattered, from 2131886788 up
    // to 2131890524, because the inline constants between them take the numbers in between.
    activity_painting_footprint_string_footprint = 2131886788;
    activity_topic_detail_see_and_comment = 2131886814;
    adapter_note_course_important = 2131886834;
    adapter_note_course_question = 2131886835;
    add_pic_frame_title = 2131886865;
    // This assigns already_follow 2131887515, two above the inline allow_access_storage_tips
    // (2131887513). The value between them is not used here.
    already_follow = 2131887515;
    answer_count = 2131887531;
    comment_count = 2131887861;
    count_praise = 2131888022;
    // These two assignments fill 2131889049 and 2131889050. The dialog_painting_vip_balance fields
    // on either side are inline at 2131889048 and 2131889051.
    dialog_painting_vip_balance_count = 2131889049;
    dialog_painting_vip_balance_download = 2131889050;
    follow = 2131889211;
    fragment_painting_detail_info_material = 2131889268;
    fragment_painting_detail_info_name = 2131889269;
    fragment_painting_detail_info_size = 2131889270;
    has_subscribe = 2131889391;
    item_home_prime_topic_string_visitnum = 2131889549;
    item_painting_string_see = 2131889551;
    // This gives no_more_data 2131889993, well apart from the earlier
    // PageViewModel_string_no_more_data, which is 2131886222.
    no_more_data = 2131889993;
    praise = 2131890117;
    see_my_work = 2131890365;
    // These three input_count_warn assignments use 2131890392, 2131890401 and 2131890406. The gaps
    // between them belong to inline fields such as send_info_submit (2131890402).
    send_ask_info_input_count_warn = 2131890392;
    send_info_input_count_warn = 2131890401;
    send_note_info_input_count_warn = 2131890406;
    // These are the last two assignments. Once the block ends, every blank final holds its value,
    // and any later read from any thread sees it without further synchronization.
    submit_work = 2131890523;
    subscribe = 2131890524;
  }
}
