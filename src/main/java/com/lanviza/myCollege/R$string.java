/*
 * Maps names to int IDs of the app's string resources, which Android calls such as
 * Context.getString or TextView.setText take to fetch the text. The class has no methods and no
 * changing state, so code only reads its static final fields. Each value is a compile-time
 * constant, so Java copies the number into every class that reads it. If a value here changes,
 * classes built against the old number keep it until they are rebuilt. The int only picks an
 * entry; the text itself lives in the resource table, not in this class.
 */
package com.lanviza.myCollege;

/**
 * With no methods and no instance fields, an instance of this class adds nothing. The fields are
 * constant ints, so they can also serve directly as switch case labels.
 */
public final class R$string {
    /**
     * IDs rise by one per entry, but declaration order does not follow them. all_images is
     * 2131296256 and all_videos is 2131296257, yet app_name on the next line is 2131296468, which
     * is 211 above all_videos. Always refer to an entry by its field name, never by its position
     * or by adding an offset to another ID.
     */
    public static final int all_images = 2131296256;
    public static final int all_videos = 2131296257;
    public static final int app_name = 2131296468;
    public static final int camera_label = 2131296258;
    public static final int context_menu_header = 2131296352;
    public static final int crop_label = 2131296264;
    /**
     * These four are consecutive but declared out of ID order. details_codec is 2131296343,
     * details_format 2131296344, details_dimension_x 2131296345 and details_ms 2131296346.
     * Reordering or sorting the declarations has no effect on the values.
     */
    public static final int details_codec = 2131296343;
    public static final int details_dimension_x = 2131296345;
    public static final int details_format = 2131296344;
    public static final int details_ms = 2131296346;
    public static final int details_ok = 2131296351;
    public static final int file_info_title = 2131296370;
    public static final int finish = 2131296406;
    public static final int gadget_title = 2131296369;
    public static final int gallery_camera_bucket_name = 2131296261;
    public static final int gallery_camera_media_bucket_name = 2131296263;
    public static final int gallery_camera_videos_bucket_name = 2131296262;
    public static final int gallery_label = 2131296260;
    public static final int gallery_picker_label = 2131296259;
    public static final int loading_video = 2131296364;
    public static final int multiselect = 2131296281;
    /**
     * The three multiselect_ entries run in reverse: cancel is 2131296374, delete 2131296373 and
     * share 2131296372. Do not infer an action from the ID's place among its neighbours.
     */
    public static final int multiselect_cancel = 2131296374;
    public static final int multiselect_delete = 2131296373;
    public static final int multiselect_share = 2131296372;
    public static final int no_storage = 2131296268;
    public static final int not_enough_space = 2131296269;
    public static final int pref_slideshow_category = 2131296304;
    public static final int share_canceled = 2131296415;
    public static final int share_completed = 2131296411;
    public static final int sharing = 2131296407;
    /**
     * tabhost_i is 2131296484, which sits right after tabhost_iJob (2131296483). tabhost_iTalk
     * (2131296481) and tabhost_iDate (2131296482) are also declared far below, so a change to this
     * group means searching the whole class.
     */
    public static final int tabhost_i = 2131296484;
    public static final int upload_picture = 2131296521;
    public static final int no_location_image = 2131296329;
    public static final int image_gallery_NoImageView_text = 2131296326;
    public static final int pref_gallery_slideshow_transition_summary = 2131296318;
    public static final int pref_gallery_size_summary = 2131296306;
    public static final int pref_gallery_slideshow_shuffle_title = 2131296323;
    public static final int no_way_to_share_image = 2131296297;
    public static final int capture_picture = 2131296282;
    public static final int xlv_footer_hint_normal = 2131296503;
    public static final int share = 2131296409;
    public static final int view_label = 2131296265;
    public static final int pref_gallery_slideshow_interval_dialogtitle = 2131296315;
    public static final int delete_images_message = 2131296375;
    public static final int mingdao = 2131296461;
    public static final int show_on_map = 2131296276;
    public static final int confirm_delete_video_message = 2131296288;
    public static final int no_way_to_share_video = 2131296298;
    public static final int confirm_delete_message = 2131296287;
    public static final int xlv_footer_hint_loading = 2131296498;
    public static final int pref_gallery_slideshow_interval_summary = 2131296314;
    public static final int pref_gallery_confirm_delete_summary = 2131296328;
    public static final int pref_gallery_slideshow_shuffle_summary = 2131296324;
    public static final int details_file_size = 2131296331;
    public static final int details_bit_rate = 2131296342;
    public static final int download_faield = 2131296465;
    public static final int slide_show = 2131296280;
    public static final int setImage = 2131296360;
    public static final int no_way_to_share = 2131296299;
    public static final int about_for_android = 2131296476;
    public static final int app_download_url_long = 2131296470;
    public static final int select_one_plat_at_least = 2131296416;
    public static final int xlv_refresh_just = 2131296505;
    public static final int pref_gallery_slideshow_interval_title = 2131296313;
    public static final int about_copyright_text = 2131296478;
    public static final int incentive_title = 2131296463;
    public static final int movieviewlabel = 2131296363;
    public static final int pref_gallery_slideshow_repeat_summary = 2131296322;
    public static final int kaixin = 2131296440;
    public static final int resume_playing_restart = 2131296368;
    public static final int crop_save_text = 2131296284;
    public static final int tMsg_get_picture_failure = 2131296495;
    public static final int runningFaceDetection = 2131296273;
    public static final int pref_gallery_size_dialogtitle = 2131296307;
    public static final int camerasettings = 2131296325;
    public static final int resume_playing_title = 2131296365;
    public static final int dBtn_define = 2131296396;
    public static final int camera_cancel = 2131296295;
    public static final int tumblr = 2131296455;
    public static final int crop_discard_text = 2131296285;
    public static final int details_date_taken = 2131296340;
    public static final int details_duration = 2131296339;
    public static final int pref_gallery_slideshow_transition_dialogtitle = 2131296319;
    public static final int confirm_delete_multiple_message = 2131296289;
    public static final int xlv_header_last_time = 2131296502;
    public static final int share_failed = 2131296418;
    public static final int capture_video = 2131296283;
    public static final int video_context_menu_header = 2131296353;
    public static final int details_mbps = 2131296350;
    /**
     * rotate is 2131296277, and its neighbours rotate_left (2131296278) and rotate_right
     * (2131296279) are declared much further down. Adjacent IDs carry no grouping that the
     * declaration order shows.
     */
    public static final int rotate = 2131296277;
    public static final int tMsg_load_more_failure = 2131296492;
    public static final int details = 2131296275;
    /**
     * This entry uses a different prefix from its neighbours. Its value 2131296500 lies between
     * xlv_header_hint_normal (2131296499) and xlv_header_hint_loading (2131296501), so a search
     * for the xlv_ prefix alone misses it.
     */
    public static final int xlistview_header_hint_ready = 2131296500;
    public static final int details_image_location = 2131296338;
    public static final int share_renren = 2131296414;
    public static final int instagram = 2131296458;
    public static final int dMsg_cancel_editing = 2131296390;
    public static final int camera_share = 2131296291;
    public static final int pref_gallery_sort_title = 2131296309;
    public static final int dBtn_delete = 2131296398;
    public static final int details_kbps = 2131296349;
    public static final int list_friends = 2131296417;
    public static final int sohumicroblog = 2131296443;
    public static final int xlv_header_hint_normal = 2131296499;
    public static final int camera_crop = 2131296296;
    public static final int about_content = 2131296479;
    public static final int pref_gallery_sort_summary = 2131296310;
    public static final int details_panel_title = 2131296330;
    public static final int video_exceed_mms_limit = 2131296371;
    public static final int tMsg_sdcard_lack_of_space = 2131296497;
    public static final int xlv_header_hint_loading = 2131296501;
    public static final int photos_gallery_title = 2131296355;
    public static final int details_frame_rate = 2131296341;
    public static final int tencentweibo = 2131296432;
    public static final int multiface_crop_help = 2131296354;
    public static final int videos_gallery_title = 2131296357;
    public static final int sinaweibo = 2131296431;
    public static final int camera_setas_wallpaper = 2131296302;
    public static final int about_copyright_date = 2131296477;
    public static final int dBtn_know = 2131296395;
    public static final int qzone = 2131296433;
    public static final int share_sina_weibo = 2131296413;
    public static final int sendImage = 2131296359;
    public static final int sendVideo = 2131296361;
    public static final int facebook = 2131296437;
    public static final int dMsg_repeat_pwd_error = 2131296391;
    public static final int details_fps = 2131296348;
    public static final int mingdao_share_content = 2131296466;
    public static final int details_hms = 2131296347;
    public static final int dBtn_go_bind = 2131296397;
    public static final int pinterest = 2131296453;
    public static final int dMsg_network_exception = 2131296378;
    public static final int camera_attach = 2131296294;
    public static final int email = 2131296441;
    public static final int flickr = 2131296454;
    public static final int details_image_latitude = 2131296336;
    public static final int camera_set = 2131296292;
    /**
     * cancel is 2131296405 and dBtn_cancel is 2131296399. They are different entries, so swapping
     * one field for the other changes which text is read.
     */
    public static final int cancel = 2131296405;
    public static final int details_image_model = 2131296334;
    public static final int google_plus_client_inavailable = 2131296426;
    public static final int wechatmoments = 2131296435;
    public static final int details_image_longitude = 2131296337;
    public static final int camera_pick_wallpaper = 2131296301;
    public static final int savingImage = 2131296272;
    public static final int evernote = 2131296448;
    public static final int dropbox = 2131296456;
    public static final int youdao = 2131296447;
    public static final int douban = 2131296446;
    public static final int share_tencent_weibo = 2131296412;
    public static final int share_to = 2131296408;
    public static final int vkontakte = 2131296457;
    public static final int refreshing = 2131296421;
    public static final int wait = 2131296267;
    public static final int renren = 2131296439;
    public static final int share_to_qzone = 2131296462;
    public static final int yixin = 2131296459;
    public static final int auth_text = 2131296480;
    public static final int camera_play = 2131296293;
    public static final int camera_toss = 2131296290;
    public static final int confirm_delete_title = 2131296286;
    /**
     * The dBtn_ entries fill 2131296394 through 2131296404 in the order save, know, define,
     * go_bind, delete, cancel, update, exited, setting, stop_upgrading, goon_upgrading. That order
     * does not match the order they are declared in.
     */
    public static final int dBtn_cancel = 2131296399;
    public static final int dBtn_exited = 2131296401;
    public static final int dBtn_goon_upgrading = 2131296404;
    public static final int dBtn_save = 2131296394;
    public static final int dBtn_setting = 2131296402;
    public static final int dBtn_stop_upgrading = 2131296403;
    public static final int dBtn_update = 2131296400;
    /**
     * The dMsg_ validation entries come in pairs, with the empty entry just below the error entry.
     * For example, account_is_empty is 2131296380 and account_is_error is 2131296381, and
     * checksum_is_empty is 2131296386 and checksum_is_error is 2131296387.
     */
    public static final int dMsg_account_is_empty = 2131296380;
    public static final int dMsg_account_is_error = 2131296381;
    public static final int dMsg_checksum_is_empty = 2131296386;
    public static final int dMsg_checksum_is_error = 2131296387;
    public static final int dMsg_exit_with_upgrading = 2131296377;
    public static final int dMsg_is_incomplete = 2131296393;
    public static final int dMsg_passwd_is_empty = 2131296382;
    public static final int dMsg_passwd_is_error = 2131296383;
    public static final int dMsg_phone_has_register = 2131296389;
    public static final int dMsg_phone_not_register = 2131296388;
    public static final int dMsg_phone_number_is_empty = 2131296384;
    public static final int dMsg_phone_number_is_error = 2131296385;
    public static final int dMsg_reset_pwd_success = 2131296392;
    public static final int dMsg_upgrade = 2131296379;
    public static final int dTitle_upgrade = 2131296376;
    /**
     * The default_value_ fields hold resource IDs, not the defaults themselves.
     * default_value_pref_gallery_size is 2131296308, a lookup key rather than any size. Code that
     * needs the default must resolve it through Resources first.
     */
    public static final int default_value_pref_gallery_size = 2131296308;
    public static final int default_value_pref_gallery_slideshow_interval = 2131296316;
    public static final int default_value_pref_gallery_slideshow_transition = 2131296320;
    public static final int default_value_pref_gallery_sort = 2131296312;
    public static final int details_image_make = 2131296333;
    public static final int details_image_resolution = 2131296332;
    public static final int details_image_whitebalance = 2131296335;
    public static final int failed_to_start_incentive_page = 2131296464;
    public static final int foursquare = 2131296451;
    public static final int googleplus = 2131296450;
    public static final int has_read_and_agree = 2131296471;
    /**
     * The hint_ entries fill 2131296510 (hint_search_input) through 2131296520 (hint_input_tip),
     * and upload_picture follows at 2131296521.
     */
    public static final int hint_input_account = 2131296511;
    public static final int hint_input_checksum = 2131296515;
    public static final int hint_input_new_pwd = 2131296516;
    public static final int hint_input_passwd = 2131296512;
    public static final int hint_input_phone = 2131296514;
    public static final int hint_input_tip = 2131296520;
    public static final int hint_input_title = 2131296519;
    public static final int hint_input_userName = 2131296518;
    public static final int hint_repeat_new_pwd = 2131296517;
    public static final int hint_repeat_passwd = 2131296513;
    public static final int hint_search_input = 2131296510;
    public static final int idate_date = 2131296485;
    public static final int idate_time = 2131296486;
    public static final int instagram_client_inavailable = 2131296429;
    public static final int linkedin = 2131296449;
    public static final int loadView_empty = 2131296506;
    public static final int loadView_error = 2131296507;
    public static final int loadView_progress = 2131296508;
    public static final int multi_share = 2131296410;
    public static final int neteasemicroblog = 2131296445;
    public static final int pick_photos_gallery_title = 2131296356;
    public static final int pick_videos_gallery_title = 2131296358;
    public static final int pinterest_client_inavailable = 2131296428;
    public static final int pref_gallery_category = 2131296303;
    public static final int pref_gallery_confirm_delete_title = 2131296327;
    public static final int pref_gallery_size_title = 2131296305;
    public static final int pref_gallery_slideshow_repeat_title = 2131296321;
    public static final int pref_gallery_slideshow_transition_title = 2131296317;
    public static final int pref_gallery_sort_dialogtitle = 2131296311;
    public static final int preferences_label = 2131296266;
    public static final int preparing_sd = 2131296270;
    public static final int pull_to_refresh = 2131296419;
    public static final int push_time = 2131296473;
    public static final int qq = 2131296452;
    public static final int qq_client_inavailable = 2131296427;
    /**
     * The reg_ entries span 2131296522 (reg_school) through 2131296538 (reg_not_binding).
     * uInfo_birthday is the next ID, 2131296539, even though its prefix differs.
     */
    public static final int reg_QQ = 2131296534;
    public static final int reg_assns = 2131296533;
    public static final int reg_bind_phone = 2131296536;
    public static final int reg_class = 2131296532;
    public static final int reg_depart = 2131296531;
    public static final int reg_email = 2131296530;
    public static final int reg_nickname = 2131296524;
    public static final int reg_not_binding = 2131296538;
    public static final int reg_not_setting = 2131296537;
    public static final int reg_passwd = 2131296529;
    public static final int reg_phone = 2131296528;
    public static final int reg_school = 2131296522;
    public static final int reg_sex = 2131296525;
    public static final int reg_sex_boy = 2131296526;
    public static final int reg_sex_girl = 2131296527;
    public static final int reg_signature = 2131296523;
    public static final int reg_univ_number = 2131296535;
    public static final int release_to_refresh = 2131296420;
    public static final int resume_playing_message = 2131296366;
    public static final int resume_playing_resume = 2131296367;
    public static final int rotate_left = 2131296278;
    public static final int rotate_right = 2131296279;
    public static final int say_samething = 2131296509;
    public static final int send_media_files = 2131296362;
    public static final int service_phone_call = 2131296474;
    public static final int service_phone_show = 2131296475;
    public static final int share_msg_app = 2131296469;
    public static final int share_to_mingdao = 2131296467;
    public static final int shortmessage = 2131296442;
    public static final int sohusuishenkan = 2131296444;
    /**
     * tMsg_ IDs run 2131296487 to 2131296497, with some declared far away: tMsg_load_more_failure
     * is 2131296492 and tMsg_get_picture_failure is 2131296495. tMsg_send_success (2131296490) is
     * one below tMsg_send_failure (2131296491), though it is declared after it.
     */
    public static final int tMsg_download_failure = 2131296487;
    public static final int tMsg_download_url_error = 2131296488;
    public static final int tMsg_not_found_sdcard = 2131296489;
    public static final int tMsg_sdcard_not_mounted = 2131296496;
    public static final int tMsg_send_failure = 2131296491;
    public static final int tMsg_send_success = 2131296490;
    public static final int tMsg_upload_cancel = 2131296494;
    public static final int tMsg_upload_failure = 2131296493;
    public static final int tabhost_iDate = 2131296482;
    public static final int tabhost_iJob = 2131296483;
    public static final int tabhost_iTalk = 2131296481;
    public static final int terms_and_privacy_policy = 2131296472;
    public static final int twitter = 2131296438;
    public static final int uInfo_birthday = 2131296539;
    public static final int video_play = 2131296300;
    public static final int view = 2131296274;
    public static final int wallpaper = 2131296271;
    public static final int website = 2131296423;
    public static final int wechat = 2131296434;
    public static final int wechat_client_inavailable = 2131296425;
    public static final int wechatfavorite = 2131296436;
    public static final int weibo_oauth_regiseter = 2131296422;
    public static final int weibo_upload_content = 2131296424;
    /**
     * xlv_footer_hint_ready is 2131296504, between xlv_footer_hint_normal (2131296503) and
     * xlv_refresh_just (2131296505).
     */
    public static final int xlv_footer_hint_ready = 2131296504;
    public static final int yixin_client_inavailable = 2131296430;
    /**
     * The last field declared does not hold the largest value. yixinmoments is 2131296460, while
     * uInfo_birthday holds 2131296539.
     */
    public static final int yixinmoments = 2131296460;
}
