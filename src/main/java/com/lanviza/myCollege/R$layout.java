/*
 * Holds fixed int IDs for layout entries as compile-time constants. Java inlines these into each
 * reading class, so a changed value takes effect there only after recompiling. Some IDs are
 * written in hex and some in decimal, but both draw from one numbering based at 0x7f030000
 * (2130903040). Entries are grouped under the comments rather than by value, so a new number has
 * to be checked against both forms to avoid a clash.
 */
package com.lanviza.myCollege;

/**
 *xml
 */
public final class R$layout {
	//初始化通用界面
	public static final int tab_page_i=0x7f030064;
	/**
	 * The tab_page entries take offsets 100 to 104 (0x64–0x68). They are declared in a different
	 * order from their values: tab_page_italk is 104 but comes second.
	 */
	public static final int tab_page_italk=0x7f030068;
	public static final int tab_page_i_has_logged=0x7f030065;
	public static final int tab_page_i_not_logged=0x7f030066;
	public static final int tab_page_idate=0x7f030067; 	//相遇
	/**
	 * my_idate is offset 86 (0x56), which falls between my_follow_list (85) and number_picker (87)
	 * in the decimal group below.
	 */
	public static final int my_idate=0x7f030056;
	public static final int idate_apply_list=0x7f03002d;
	public static final int idate_release=0x7f03002e; 	//发布一个相遇
	public static final int detail_idate=0x7f030015; 	//一个相遇的详细
	public static final int detail_italk=0x7f030016; 	//一个praise
	public static final int detail_italk_header=0x7f030017; 	//一个praise的header
	public static final int italk_forward=0x7f03002f; 	//一个praise的forward
	public static final int head_for_idate_comment_list=0x7f03002c;
	public static final int italk_msg_list=0x7f030031;
	public static final int item_for_italk_msg_list=0x7f030042;
	/**
	 * The four gallery layouts take consecutive offsets 0x21 to 0x24, which is 33 to 36.
	 */
	public static final int gallery_album_grid=0x7f030021;
	public static final int gallery_image_grid=0x7f030022;
	public static final int gallery_main_grid=0x7f030023;
	public static final int gallery_preview=0x7f030024;
	public static final int italk_release=0x7f030032;
	
	public static final int toggle_school=0x7f03006a;
	/**
	 * date_picker is offset 18 (0x12), between crop_image (17) and date_picker_dialog (19) further
	 * down.
	 */
	public static final int date_picker=0x7f030012;
	//dialogs
	public static final int dialog_vertical=0x7f03001c;
	public static final int dialog_general=0x7f03001a;
	public static final int dialog_date_picker=0x7f030019;
	public static final int item_for_icon_album=0x7f03003a;
	/**
	 * 2130903072 − 2130903040 = 32, so this is 0x7f030020. It sits between download_progress (31)
	 * and gallery_album_grid (33).
	 */
	public static final int edit_my_info = 2130903072;
	//search_user
	public static final int search_user_advanced = 2130903137;
	/**
	 * These hex widget IDs, offsets 0x6f to 0x7d, interleave with decimal widget IDs lower in the
	 * class. For example, widget_gender_choose is 116, between widget_popup_mask's 0x7b (123)
	 * range neighbours and widget_album_item's 0x6f (111).
	 */
	public static final int widget_tab_menu=0x7f03007d;
	public static final int widget_face_grid_view=0x7f030072;
	public static final int widget_face_inputview=0x7f030073;
	public static final int widget_img_choose=0x7f030075;
	public static final int widget_img_preview=0x7f030076;
	public static final int widget_audio_record=0x7f030070;
	public static final int widget_dialog_upload=0x7f030071;
	public static final int widget_loadview=0x7f030079;
	public static final int widget_album_item=0x7f03006f;
	public static final int widget_picker_view=0x7f03007a;
	public static final int widget_popup_mask=0x7f03007b;
	//后加的
	public static final int checksum_page = 2130903056;
	/**
	 * pwd_modifty and pwd_reset are offsets 90 and 91. register_step_second, two lines down, is
	 * 94.
	 */
	public static final int pwd_modifty = 2130903130;
	public static final int pwd_reset = 2130903131;
	/**
	 * At offsets 129 and 130, the xlistview footer and header hold the highest values in the
	 * class.
	 */
	public static final int xlistview_footer = 2130903169;
	public static final int xlistview_header = 2130903170;
	public static final int register_step_second = 2130903134;
	/**
	 * app_about_us equals the base 2130903040 exactly (0x7f030000), the lowest value in the class.
	 * app_contact_us and app_setting follow at +1 and +2.
	 */
	public static final int app_about_us = 2130903040;
	public static final int app_contact_us = 2130903041;
	public static final int app_setting = 2130903042;
	public static final int at_user_list = 2130903043;
	public static final int auth_first = 2130903044;
	public static final int auth_second = 2130903045;
	public static final int base_crm = 2130903046;
	public static final int base_detail = 2130903047;
	public static final int base_general = 2130903048;
	public static final int base_tabhost = 2130903049;
	public static final int base_tabpage = 2130903050;
	public static final int base_webview = 2130903051;
	public static final int base_xlistview = 2130903052;
	public static final int bbvideoplayer = 2130903053;
	public static final int bind_phone = 2130903054;
	public static final int catalog_section = 2130903055;
	public static final int crop_image = 2130903057;
	public static final int date_picker_dialog = 2130903059;
	public static final int date_picker_wheel = 2130903060;
	public static final int detail_videojob = 2130903064;
	public static final int dialog_upgrade = 2130903067;
	public static final int download_media = 2130903069;
	public static final int download_notification = 2130903070;
	public static final int download_progress = 2130903071;
	public static final int general_guide_view = 2130903077;
	public static final int general_job_add_video = 2130903078;
	public static final int general_job_list = 2130903079;
	public static final int general_job_video = 2130903080;
	public static final int general_job_video_hot = 2130903081;
	public static final int general_report_menu = 2130903082;
	public static final int general_search = 2130903083;
	public static final int italk_list_header = 2130903088;
	public static final int item_for_album_grid = 2130903091;
	public static final int item_for_album_img = 2130903092;
	public static final int item_for_at_user_list = 2130903093;
	public static final int item_for_choose_city = 2130903094;
	public static final int item_for_choose_school = 2130903095;
	public static final int item_for_facegird = 2130903096;
	public static final int item_for_goods_gallery = 2130903097;
	/**
	 * Offset 58, which would fall between goods_gallery (57) and this entry (59), is
	 * item_for_icon_album, written in hex above.
	 */
	public static final int item_for_idate_application_list = 2130903099;
	public static final int item_for_idate_comment_list = 2130903100;
	public static final int item_for_idate_favorite = 2130903101;
	public static final int item_for_idate_list = 2130903102;
	public static final int item_for_italk_eval = 2130903103;
	public static final int item_for_italk_favorite = 2130903104;
	public static final int item_for_italk_list = 2130903105;
	public static final int item_for_job_video = 2130903107;
	public static final int item_for_job_video_favorite = 2130903108;
	public static final int item_for_jobvideo_eval = 2130903109;
	public static final int item_for_my_fans = 2130903110;
	public static final int item_for_my_folw = 2130903111;
	public static final int item_for_my_msg = 2130903112;
	/**
	 * Offsets 70 to 80 run without a break through this block of list-item layouts.
	 */
	public static final int item_for_personal_home = 2130903113;
	public static final int item_for_preview = 2130903114;
	public static final int item_for_recommend = 2130903115;
	public static final int item_for_search_user = 2130903116;
	public static final int item_for_search_video = 2130903117;
	public static final int item_for_tab_menu_left = 2130903118;
	public static final int item_for_tab_menu_right = 2130903119;
	public static final int item_for_tab_menu_single = 2130903120;
	public static final int login_by_phone_number = 2130903121;
	public static final int login_by_third_party = 2130903122;
	public static final int my_fans_list = 2130903123;
	public static final int my_favorites = 2130903124;
	public static final int my_follow_list = 2130903125;
	public static final int number_picker = 2130903127;
	public static final int personal_home_header = 2130903128;
	public static final int personal_info = 2130903129;
	public static final int recommend_page = 2130903132;
	public static final int register_perfect_info = 2130903133;
	public static final int school_choose = 2130903135;
	public static final int search_user = 2130903136;
	public static final int search_user_refine = 2130903138;
	/**
	 * start_page is offset 99. It sits directly below the hex tab_page entries that begin at 100,
	 * although the two are declared far apart.
	 */
	public static final int start_page = 2130903139;
	public static final int toggle_city = 2130903145;
	public static final int video_display = 2130903147;
	public static final int video_player = 2130903148;
	public static final int video_preview = 2130903149;
	public static final int video_record = 2130903150;
	public static final int widget_gender_choose = 2130903156;
	/**
	 * widget_italk_range and widget_italk_type are 119 and 120. They fall between the hex widget
	 * entries at 118 and 121.
	 */
	public static final int widget_italk_range = 2130903159;
	public static final int widget_italk_type = 2130903160;
	public static final int widget_progress = 2130903164;
	public static final int widget_title_more = 2130903166;
	public static final int widget_toast = 2130903167;
	public static final int widget_touch_preview = 2130903168;
}
