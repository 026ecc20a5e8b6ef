/*
 * Maps layout resource names to handles passed to Activity.setContentView and
 * LayoutInflater.inflate, which parse the named layout and build its view tree. Which R$id views
 * exist afterwards depends on the layout chosen. Values rise with declaration order from
 * activity_about at 2131427356 to quality_dialog_turbo at 2131427561.
 */
package com.quatevel.qualitymonster;

/**
 * LayoutInflater.inflate(layout, parent, false) uses parent only to read layout parameters, while
 * passing true also adds the new view to parent and returns parent instead of the inflated root.
 */
public final class R$layout {
    public static final int activity_about = 2131427356;
    public static final int activity_agreement = 2131427357;
    /**
     * activity_cardnum_activite is 2131427359, so 2131427358 after activity_agreement has no
     * field; 2131427372 after activity_main is skipped the same way.
     */
    public static final int activity_cardnum_activite = 2131427359;
    public static final int activity_cardnum_ad = 2131427360;
    public static final int activity_device_ratio_change = 2131427361;
    public static final int activity_face_code_detail = 2131427362;
    public static final int activity_fake_p_avatar = 2131427363;
    public static final int activity_full_image = 2131427364;
    public static final int activity_hero_detail = 2131427365;
    public static final int activity_hero_entrance = 2131427366;
    public static final int activity_hero_king_list = 2131427367;
    public static final int activity_home = 2131427368;
    public static final int activity_ikun_club = 2131427369;
    public static final int activity_instructions = 2131427370;
    public static final int activity_main = 2131427371;
    public static final int activity_privacy = 2131427373;
    public static final int activity_shot_bead = 2131427374;
    public static final int activity_shot_bead_setting = 2131427375;
    public static final int activity_splash = 2131427376;
    /**
     * activity_task_detail and activity_task_detail_v2 are separate layouts on adjacent handles,
     * as are fragment_task_detail_v2 and item_task_detail_v2; inflating one where another is
     * expected builds a different view tree, and findViewById for an id present only in the other
     * returns null.
     */
    public static final int activity_task_detail = 2131427377;
    public static final int activity_task_detail_v2 = 2131427378;
    public static final int activity_webview = 2131427379;
    public static final int activity_withdraw_center = 2131427380;
    public static final int base_toast_layout = 2131427381;
    public static final int bbc_dialog_loading = 2131427382;
    /**
     * content_main is 2131427383 and dialog_alipay_red_package 2131427402, so the eighteen numbers
     * between have no field here.
     */
    public static final int content_main = 2131427383;
    public static final int dialog_alipay_red_package = 2131427402;
    public static final int dialog_confirm = 2131427403;
    public static final int dialog_exit = 2131427404;
    public static final int dialog_home_voice_ad = 2131427405;
    public static final int dialog_join_qq_group = 2131427406;
    public static final int dialog_monster_pro_app = 2131427407;
    public static final int dialog_sight_preview = 2131427409;
    public static final int dialog_task = 2131427410;
    public static final int dialog_ttad_task = 2131427411;
    public static final int dialog_user_agreement = 2131427412;
    public static final int dialog_voice_ad = 2131427413;
    public static final int fragment_cool_home = 2131427414;
    public static final int fragment_discover = 2131427415;
    public static final int fragment_face_code = 2131427416;
    public static final int fragment_fake_box_custom = 2131427417;
    public static final int fragment_fake_cool_home = 2131427418;
    public static final int fragment_fake_professtion = 2131427419;
    public static final int fragment_first = 2131427420;
    public static final int fragment_function = 2131427421;
    public static final int fragment_hero_list = 2131427422;
    public static final int fragment_hero_main = 2131427423;
    public static final int fragment_home = 2131427424;
    public static final int fragment_ikun_detail = 2131427425;
    public static final int fragment_monster_blog = 2131427426;
    public static final int fragment_monster_classroom = 2131427427;
    public static final int fragment_monster_exclusive = 2131427428;
    public static final int fragment_profile = 2131427429;
    public static final int fragment_second = 2131427430;
    public static final int fragment_task = 2131427431;
    public static final int fragment_task_detail_v2 = 2131427432;
    public static final int fragment_withdraw_center = 2131427433;
    public static final int home_inflate_room_tab = 2131427434;
    public static final int include_advanced_text = 2131427435;
    public static final int include_advanced_text_code = 2131427436;
    public static final int include_hero_detail = 2131427437;
    public static final int include_home_first_type = 2131427438;
    public static final int include_home_second_type = 2131427439;
    public static final int include_profile_item = 2131427440;
    public static final int include_share_item = 2131427441;
    public static final int inflate_crystal_bead = 2131427442;
    public static final int item_banner_face_code = 2131427443;
    public static final int item_banner_view = 2131427444;
    public static final int item_face_code = 2131427445;
    public static final int item_home_tab = 2131427446;
    public static final int item_ikun_detail = 2131427447;
    public static final int item_monster_blog = 2131427448;
    public static final int item_monster_classroom = 2131427449;
    public static final int item_monster_shot_bead = 2131427450;
    /**
     * item_question_pic is 2131427451 and item_task_detail_v2 2131427453; 2131427452 has no field.
     */
    public static final int item_question_pic = 2131427451;
    public static final int item_task_detail_v2 = 2131427453;
    public static final int item_with_draw = 2131427454;
    /**
     * quality_dialog_turbo at 2131427561 lies 107 above item_with_draw (2131427454), leaving the
     * 106 numbers between without a field.
     */
    public static final int quality_dialog_turbo = 2131427561;
}
