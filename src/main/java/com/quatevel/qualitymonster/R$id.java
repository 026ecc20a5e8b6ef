/*
 * Maps names of views, menu items, navigation destinations and navigation actions to the integer
 * ids that findViewById, NavController.navigate and MenuItem.getItemId work with. A view id is
 * searched for in whatever hierarchy the lookup starts from: findViewById returns the first view
 * carrying the id, or null when none does, so the same id can appear in several layouts and the
 * result depends on which layout was inflated. The values rise with declaration order from
 * FirstFragment at 2131230727 to web_view at 2131231800, with numbers skipped where this class has
 * no field.
 */
package com.quatevel.qualitymonster;

/**
 * The generic findViewById returns whatever view type the caller assigns it to; if the view under
 * an id such as et_input_name is of another class, the cast fails with ClassCastException at that
 * assignment, not inside findViewById.
 */
public final class R$id {
    /**
     * FirstFragment and SecondFragment are destination ids and the two action_* ids below are
     * action ids; NavController.navigate accepts either, but an action id only resolves when the
     * current destination or its graph defines that action, otherwise navigate throws
     * IllegalArgumentException.
     */
    public static final int FirstFragment = 2131230727;
    public static final int SecondFragment = 2131230736;
    public static final int action_FirstFragment_to_SecondFragment = 2131230776;
    public static final int action_SecondFragment_to_FirstFragment = 2131230777;
    /**
     * action_settings here (2131230795) and R$string.action_settings (2131886107) are different
     * numbers; a comparison with MenuItem.getItemId needs this id, while getString needs the
     * string one.
     */
    public static final int action_settings = 2131230795;
    public static final int animation_view = 2131230809;
    public static final int banner_data = 2131230821;
    public static final int banner_model_data = 2131230823;
    public static final int body_tag = 2131230832;
    public static final int button_first = 2131230844;
    public static final int button_second = 2131230845;
    public static final int circle_tag = 2131230864;
    public static final int civ_version = 2131230865;
    public static final int civ_version_1 = 2131230866;
    public static final int cl_group = 2131230867;
    public static final int cl_root = 2131230868;
    public static final int cl_voice_bg = 2131230869;
    public static final int et_card_num_input = 2131230942;
    public static final int et_input_answer = 2131230944;
    public static final int et_input_name = 2131230945;
    public static final int et_input_sight = 2131230946;
    public static final int fab = 2131230950;
    public static final int fl_ad_container = 2131230966;
    public static final int fl_banner_ad_container = 2131230967;
    public static final int fl_root = 2131230968;
    public static final int fl_splash_container = 2131230969;
    public static final int gp_1 = 2131230980;
    public static final int gp_2 = 2131230981;
    public static final int group_open = 2131230985;
    public static final int group_pag = 2131230986;
    public static final int guideline = 2131230989;
    public static final int guideline_top = 2131230990;
    public static final int hstv_tab = 2131230999;
    public static final int i_kun_detail = 2131231000;
    /**
     * i_kun_detail is 2131231000, icon_gan 2131231002, icon_t_ball 2131231004 and icon_zhun
     * 2131231005, so 2131231001 and 2131231003 have no field here.
     */
    public static final int icon_gan = 2131231002;
    public static final int icon_t_ball = 2131231004;
    public static final int icon_zhun = 2131231005;
    /**
     * The include_* and included_* ids are separate names with separate values, such as
     * include_profile_qq 2131231029 and included_phone_cpu 2131231034. If one is set on an include
     * tag, Android gives it to the root view of the included layout, so findViewById with it
     * returns that root, and a second lookup from that root reaches only the views inside it, even
     * when several includes reuse the same inner ids.
     */
    public static final int include_a_qq = 2131231015;
    public static final int include_a_wx = 2131231016;
    public static final int include_advanced_sight = 2131231017;
    /**
     * include_home_second_type_1 to include_home_second_type_6 sit on the six consecutive ids
     * 2131231018 to 2131231023 in numeric order because each suffix is a single digit; here
     * include_home_second_type_1 + n - 1 does give type n, which holds only for n from 1 to 6.
     */
    public static final int include_home_second_type_1 = 2131231018;
    public static final int include_home_second_type_2 = 2131231019;
    public static final int include_home_second_type_3 = 2131231020;
    public static final int include_home_second_type_4 = 2131231021;
    public static final int include_home_second_type_5 = 2131231022;
    public static final int include_home_second_type_6 = 2131231023;
    public static final int include_ios_qq = 2131231024;
    public static final int include_ios_wx = 2131231025;
    public static final int include_profile_about = 2131231026;
    public static final int include_profile_douyin = 2131231027;
    public static final int include_profile_kuaishou = 2131231028;
    public static final int include_profile_qq = 2131231029;
    public static final int include_profile_qq_group = 2131231030;
    public static final int include_profile_task = 2131231031;
    public static final int include_profile_wechat = 2131231032;
    public static final int included_phone_cpu = 2131231034;
    public static final int included_phone_reset = 2131231035;
    public static final int included_phone_type = 2131231036;
    public static final int included_phone_zhuban = 2131231037;
    public static final int intensify_image = 2131231040;
    /**
     * The iv_* ids run from iv_about at 2131231046 to iv_wx at 2131231171; numbered variants such
     * as iv_ball_1 to iv_ball_3 (2131231053 to 2131231055) directly follow their base name.
     */
    public static final int iv_about = 2131231046;
    public static final int iv_alipay_pic = 2131231048;
    public static final int iv_back = 2131231051;
    public static final int iv_ball = 2131231052;
    public static final int iv_ball_1 = 2131231053;
    public static final int iv_ball_2 = 2131231054;
    public static final int iv_ball_3 = 2131231055;
    public static final int iv_banner = 2131231056;
    public static final int iv_bg_bili = 2131231057;
    public static final int iv_border = 2131231058;
    public static final int iv_border_1 = 2131231059;
    public static final int iv_bottom_top = 2131231060;
    public static final int iv_cool_bg = 2131231063;
    public static final int iv_cover_pic = 2131231064;
    public static final int iv_crystal_ball = 2131231065;
    public static final int iv_crystal_ball_hd = 2131231066;
    /**
     * iv_device and iv_device_1 to iv_device_3 are consecutive (2131231069 to 2131231072),
     * matching tv_device to tv_device_3 at 2131231596 to 2131231599, so each of the four pairs is
     * exactly 527 apart.
     */
    public static final int iv_device = 2131231069;
    public static final int iv_device_1 = 2131231070;
    public static final int iv_device_2 = 2131231071;
    public static final int iv_device_3 = 2131231072;
    public static final int iv_discount = 2131231073;
    public static final int iv_duanwei = 2131231074;
    public static final int iv_face_icon = 2131231077;
    public static final int iv_free_crd = 2131231079;
    public static final int iv_free_enter = 2131231080;
    public static final int iv_free_t_ball = 2131231081;
    public static final int iv_game_handle = 2131231082;
    public static final int iv_game_handle_v = 2131231083;
    public static final int iv_gif_ikun = 2131231084;
    /**
     * iv_gift_1 to iv_gift_3, tv_gift_name_1 to tv_gift_name_3 and view_gift_1 to view_gift_3 are
     * each three consecutive ids (2131231085, 2131231627 and 2131231767 for the first), so the
     * second and third of each triple are the first plus 1 and plus 2.
     */
    public static final int iv_gift_1 = 2131231085;
    public static final int iv_gift_2 = 2131231086;
    public static final int iv_gift_3 = 2131231087;
    public static final int iv_green_point = 2131231088;
    public static final int iv_home_tab_icon = 2131231090;
    /**
     * iv_icon (2131231091) is followed by iv_icon_1 to iv_icon_6 at 2131231092 to 2131231097.
     */
    public static final int iv_icon = 2131231091;
    public static final int iv_icon_1 = 2131231092;
    public static final int iv_icon_2 = 2131231093;
    public static final int iv_icon_3 = 2131231094;
    public static final int iv_icon_4 = 2131231095;
    public static final int iv_icon_5 = 2131231096;
    public static final int iv_icon_6 = 2131231097;
    public static final int iv_icon_arrow = 2131231098;
    public static final int iv_icon_guan = 2131231099;
    public static final int iv_icon_guan_back = 2131231100;
    public static final int iv_icon_item = 2131231101;
    public static final int iv_ikun_basket = 2131231102;
    public static final int iv_ikun_bg = 2131231103;
    public static final int iv_ikun_cover = 2131231104;
    public static final int iv_ikun_portrait = 2131231105;
    public static final int iv_index_ball = 2131231107;
    public static final int iv_laba = 2131231108;
    public static final int iv_left = 2131231109;
    public static final int iv_left_yin = 2131231110;
    public static final int iv_left_yin_l = 2131231111;
    public static final int iv_light = 2131231112;
    public static final int iv_lock_ikun = 2131231113;
    public static final int iv_lock_state_icon = 2131231114;
    public static final int iv_logo = 2131231115;
    /**
     * iv_logo2 and iv_logo3 have no underscore before the digit, unlike iv_icon_1; a name built
     * for getIdentifier has to match the field exactly, and any other form returns 0.
     */
    public static final int iv_logo2 = 2131231116;
    public static final int iv_logo3 = 2131231117;
    public static final int iv_main_logo = 2131231118;
    public static final int iv_main_red_pack = 2131231119;
    public static final int iv_main_version = 2131231120;
    public static final int iv_monster = 2131231122;
    public static final int iv_monster_logo = 2131231123;
    public static final int iv_nie_face = 2131231124;
    public static final int iv_open_box = 2131231126;
    public static final int iv_os_logo = 2131231127;
    public static final int iv_play = 2131231128;
    public static final int iv_point = 2131231129;
    public static final int iv_profession = 2131231131;
    public static final int iv_pyq = 2131231132;
    public static final int iv_qq_or_wx = 2131231133;
    public static final int iv_question_pic = 2131231134;
    public static final int iv_real_avatar = 2131231135;
    public static final int iv_red_pack = 2131231136;
    public static final int iv_red_point = 2131231137;
    public static final int iv_right = 2131231138;
    public static final int iv_right_yin = 2131231139;
    public static final int iv_right_yin_l = 2131231140;
    public static final int iv_save_pic = 2131231143;
    public static final int iv_select_bead = 2131231144;
    public static final int iv_select_hero = 2131231145;
    public static final int iv_share_pyq = 2131231147;
    public static final int iv_shot_ball_bg = 2131231148;
    public static final int iv_shot_bead = 2131231149;
    public static final int iv_shot_bead_big = 2131231150;
    public static final int iv_shot_hero = 2131231151;
    public static final int iv_shot_style = 2131231152;
    public static final int iv_shot_style_hero = 2131231153;
    public static final int iv_shuimo = 2131231154;
    public static final int iv_shuimo2 = 2131231155;
    public static final int iv_shuimo3 = 2131231156;
    public static final int iv_spalsh_logo = 2131231157;
    public static final int iv_star = 2131231158;
    public static final int iv_star_bottom = 2131231159;
    public static final int iv_start_game = 2131231160;
    public static final int iv_super_sound = 2131231161;
    public static final int iv_task_pic = 2131231163;
    public static final int iv_top = 2131231166;
    public static final int iv_use_bead = 2131231168;
    public static final int iv_vip = 2131231169;
    public static final int iv_wx = 2131231171;
    public static final int liv_chat_loading = 2131231186;
    public static final int liv_chat_loading_tip = 2131231187;
    public static final int ll_parent = 2131231209;
    public static final int login_iv_check_box = 2131231223;
    public static final int matchParentBounds = 2131231228;
    public static final int mp4_view = 2131231261;
    /**
     * nav_graph here (2131231287) is a different number from R$navigation.nav_graph (2131689472);
     * calls that load a navigation graph resource, such as NavController.setGraph(int), take the
     * R$navigation handle, and this id does not load it.
     */
    public static final int nav_graph = 2131231287;
    public static final int nav_host_fragment_content_main = 2131231289;
    public static final int nsv_view = 2131231308;
    public static final int overParentBounds = 2131231316;
    public static final int pag_home = 2131231319;
    public static final int pag_view = 2131231320;
    public static final int poll_view = 2131231336;
    /**
     * rg_first, rg_fourth, rg_second and rg_third follow string order, not counting order:
     * rg_fourth is 2131231355 and rg_second 2131231356, so rg_first + 1 reaches rg_fourth.
     */
    public static final int rg_first = 2131231354;
    public static final int rg_fourth = 2131231355;
    public static final int rg_second = 2131231356;
    public static final int rg_third = 2131231357;
    public static final int rlv_bottom_bar = 2131231374;
    public static final int rlv_code_list = 2131231375;
    public static final int rlv_friend = 2131231376;
    public static final int rlv_kun_list = 2131231377;
    public static final int rlv_pic_list = 2131231378;
    public static final int rlv_question_pics = 2131231379;
    /**
     * rlv_shot_bead is 2131231381 and rlv_question_pics 2131231379; 2131231380 has no field.
     */
    public static final int rlv_shot_bead = 2131231381;
    public static final int rlv_tixian = 2131231382;
    public static final int sfl_rlv = 2131231412;
    public static final int shape_view = 2131231413;
    public static final int shape_view_1 = 2131231414;
    public static final int shape_view_2 = 2131231415;
    public static final int shape_view_3 = 2131231416;
    public static final int share_group = 2131231417;
    public static final int sight_bead = 2131231424;
    public static final int sight_bead_res = 2131231425;
    public static final int svga_left = 2131231464;
    public static final int svga_right = 2131231465;
    /**
     * There is no t_ball_1: t_ball (2131231468) is followed directly by t_ball_2 (2131231469) and
     * t_ball_3 (2131231470).
     */
    public static final int t_ball = 2131231468;
    public static final int t_ball_2 = 2131231469;
    public static final int t_ball_3 = 2131231470;
    public static final int tab_layout = 2131231472;
    public static final int textview_first = 2131231503;
    public static final int textview_second = 2131231504;
    public static final int toast_tv = 2131231511;
    public static final int toolbar = 2131231513;
    /**
     * The tv_* ids run from tv_activate at 2131231541 to tv_xiancheng_value at 2131231747, in
     * string order with gaps.
     */
    public static final int tv_activate = 2131231541;
    public static final int tv_agreement = 2131231543;
    /**
     * Each *_sub_title id comes one below its *_title id because sub sorts before title:
     * tv_anti_120_sub_title is 2131231549 and tv_anti_120_title 2131231550, and the flu_120, sound
     * and uhd_120 pairs follow the same pattern.
     */
    public static final int tv_anti_120_sub_title = 2131231549;
    public static final int tv_anti_120_title = 2131231550;
    public static final int tv_app_name = 2131231553;
    public static final int tv_app_name_back = 2131231554;
    public static final int tv_aq = 2131231558;
    public static final int tv_aq_desc = 2131231559;
    public static final int tv_bead_desc = 2131231562;
    public static final int tv_bead_name = 2131231563;
    public static final int tv_bead_text_left = 2131231564;
    public static final int tv_bead_text_right = 2131231565;
    public static final int tv_blog_title = 2131231566;
    public static final int tv_card_num = 2131231576;
    public static final int tv_city = 2131231579;
    public static final int tv_city_value = 2131231580;
    public static final int tv_click_copy = 2131231581;
    public static final int tv_close = 2131231582;
    public static final int tv_confirm = 2131231585;
    public static final int tv_confirm_custom = 2131231586;
    public static final int tv_content = 2131231587;
    public static final int tv_country_value = 2131231588;
    public static final int tv_current_slide = 2131231589;
    public static final int tv_desc = 2131231594;
    public static final int tv_device = 2131231596;
    public static final int tv_device_1 = 2131231597;
    public static final int tv_device_2 = 2131231598;
    public static final int tv_device_3 = 2131231599;
    /**
     * tv_device_id (2131231600) and tv_device_id_3 (2131231601) come right after tv_device_3, so
     * tv_device_3 + 1 is tv_device_id rather than another numbered device view.
     */
    public static final int tv_device_id = 2131231600;
    public static final int tv_device_id_3 = 2131231601;
    public static final int tv_device_sub = 2131231602;
    public static final int tv_down_app = 2131231603;
    public static final int tv_down_app_tip = 2131231604;
    public static final int tv_down_url_open = 2131231605;
    public static final int tv_exit = 2131231612;
    /**
     * tv_first and its six tv_first_* neighbours sit on 2131231613 to 2131231619 in the order
     * five, fourth, second, tab_hint, third, title, so tv_first_second is tv_first + 3.
     */
    public static final int tv_first = 2131231613;
    public static final int tv_first_five = 2131231614;
    public static final int tv_first_fourth = 2131231615;
    public static final int tv_first_second = 2131231616;
    public static final int tv_first_tab_hint = 2131231617;
    public static final int tv_first_third = 2131231618;
    public static final int tv_first_title = 2131231619;
    public static final int tv_float = 2131231620;
    public static final int tv_flu_120_sub_title = 2131231622;
    public static final int tv_flu_120_title = 2131231623;
    public static final int tv_free_crd = 2131231624;
    public static final int tv_free_name = 2131231625;
    public static final int tv_get_red_pack = 2131231626;
    public static final int tv_gift_name_1 = 2131231627;
    public static final int tv_gift_name_2 = 2131231628;
    public static final int tv_gift_name_3 = 2131231629;
    public static final int tv_go_nie_lian = 2131231631;
    public static final int tv_guide = 2131231632;
    public static final int tv_hearten_title = 2131231633;
    public static final int tv_hearten_title_l = 2131231634;
    public static final int tv_help = 2131231635;
    public static final int tv_home_tab_desc = 2131231636;
    public static final int tv_index = 2131231637;
    public static final int tv_item_name = 2131231638;
    public static final int tv_join_qq_gorup = 2131231639;
    public static final int tv_lock_state_desc = 2131231644;
    public static final int tv_main_app_name = 2131231645;
    public static final int tv_make_money = 2131231647;
    public static final int tv_make_xlx = 2131231648;
    /**
     * tv_money (2131231649) and tv_monney (2131231653) are two distinct ids; a lookup with one
     * never finds a view carrying the other.
     */
    public static final int tv_money = 2131231649;
    public static final int tv_monney = 2131231653;
    public static final int tv_more_config = 2131231654;
    public static final int tv_name = 2131231655;
    public static final int tv_name_desc = 2131231656;
    public static final int tv_nie_title = 2131231657;
    public static final int tv_normal_green = 2131231658;
    public static final int tv_normal_red = 2131231659;
    public static final int tv_open_app = 2131231661;
    public static final int tv_open_web = 2131231662;
    public static final int tv_pack = 2131231663;
    public static final int tv_page_title = 2131231664;
    public static final int tv_page_title_sub = 2131231665;
    public static final int tv_personal_lock = 2131231668;
    public static final int tv_pic_rule = 2131231669;
    public static final int tv_private = 2131231670;
    public static final int tv_private_content = 2131231671;
    public static final int tv_progress_num = 2131231674;
    public static final int tv_province = 2131231675;
    public static final int tv_province_value = 2131231676;
    /**
     * tv_purchase, tv_purchase2 and tv_purchase3 are consecutive, 2131231677 to 2131231679;
     * tv_tips to tv_tips3 follow the same form at 2131231721 to 2131231723.
     */
    public static final int tv_purchase = 2131231677;
    public static final int tv_purchase2 = 2131231678;
    public static final int tv_purchase3 = 2131231679;
    public static final int tv_pyq_title = 2131231680;
    public static final int tv_quick_start = 2131231681;
    public static final int tv_red_text = 2131231682;
    public static final int tv_save = 2131231684;
    public static final int tv_second_tab_hint = 2131231686;
    public static final int tv_secret_key = 2131231687;
    public static final int tv_secret_tip = 2131231688;
    public static final int tv_share_pyq = 2131231690;
    public static final int tv_share_wx = 2131231691;
    public static final int tv_slogan = 2131231695;
    public static final int tv_slogan_main = 2131231696;
    public static final int tv_sound_sub_title = 2131231697;
    public static final int tv_sound_title = 2131231698;
    public static final int tv_start_game_tip = 2131231699;
    public static final int tv_sub_content = 2131231700;
    public static final int tv_sub_name = 2131231701;
    public static final int tv_sub_name_back = 2131231702;
    public static final int tv_sub_title = 2131231703;
    public static final int tv_submit = 2131231704;
    public static final int tv_submit_answer = 2131231705;
    public static final int tv_time = 2131231720;
    public static final int tv_tips = 2131231721;
    public static final int tv_tips2 = 2131231722;
    public static final int tv_tips3 = 2131231723;
    public static final int tv_title = 2131231724;
    public static final int tv_uhd_120_sub_title = 2131231729;
    public static final int tv_uhd_120_title = 2131231730;
    public static final int tv_un_lock = 2131231731;
    public static final int tv_unlock_now = 2131231732;
    public static final int tv_unlock_now_ttad = 2131231733;
    public static final int tv_unlock_sub_title = 2131231734;
    public static final int tv_unlock_title = 2131231735;
    public static final int tv_update_time = 2131231736;
    public static final int tv_url = 2131231737;
    public static final int tv_use_bead = 2131231738;
    public static final int tv_value = 2131231739;
    public static final int tv_version = 2131231740;
    public static final int tv_video_course = 2131231741;
    public static final int tv_with_draw = 2131231743;
    public static final int tv_wx_pyq_title = 2131231744;
    public static final int tv_wx_title = 2131231745;
    public static final int tv_xiancheng = 2131231746;
    public static final int tv_xiancheng_value = 2131231747;
    /**
     * The view_* ids start at view_1 (2131231755); view_1 to view_3 are consecutive, and
     * view_line_1 to view_line_3 directly follow view_line at 2131231777.
     */
    public static final int view_1 = 2131231755;
    public static final int view_2 = 2131231756;
    public static final int view_3 = 2131231757;
    public static final int view_a_qq = 2131231758;
    public static final int view_a_wx = 2131231759;
    public static final int view_anti_120 = 2131231760;
    public static final int view_bg = 2131231761;
    public static final int view_bottom = 2131231762;
    public static final int view_bottom_bg = 2131231763;
    public static final int view_center = 2131231764;
    public static final int view_content = 2131231765;
    public static final int view_flu_120 = 2131231766;
    public static final int view_gift_1 = 2131231767;
    public static final int view_gift_2 = 2131231768;
    public static final int view_gift_3 = 2131231769;
    public static final int view_group_for_tencent = 2131231770;
    public static final int view_handle_bg = 2131231771;
    public static final int view_handle_bg_v = 2131231772;
    public static final int view_holder = 2131231773;
    public static final int view_ios_qq = 2131231774;
    public static final int view_ios_wx = 2131231775;
    public static final int view_laba_bg = 2131231776;
    public static final int view_line = 2131231777;
    public static final int view_line_1 = 2131231778;
    public static final int view_line_2 = 2131231779;
    public static final int view_line_3 = 2131231780;
    /**
     * view_super_sound is 2131231782, two above view_line_3 (2131231780), and after view_top_item
     * at 2131231785 the next field, view_uhd_120, is 2131231791, leaving five numbers without a
     * field.
     */
    public static final int view_super_sound = 2131231782;
    public static final int view_top_bg = 2131231783;
    public static final int view_top_bottom = 2131231784;
    public static final int view_top_item = 2131231785;
    public static final int view_uhd_120 = 2131231791;
    public static final int view_un_lock_bg = 2131231792;
    public static final int view_unlock_all = 2131231793;
    public static final int view_v_center = 2131231794;
    /**
     * viewpager_face_code and viewpager_main are adjacent (2131231796, 2131231797); web_view at
     * 2131231800 is the highest id in this class.
     */
    public static final int viewpager_face_code = 2131231796;
    public static final int viewpager_main = 2131231797;
    public static final int web_view = 2131231800;
}
