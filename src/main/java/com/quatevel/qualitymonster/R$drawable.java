/*
 * Maps drawable resource names to the integer handles that Android uses to load images and shape
 * backgrounds, through calls such as ContextCompat.getDrawable, ImageView.setImageResource and
 * View.setBackgroundResource. A handle only means something together with the resource table of
 * this app's package, so each constant has to match the entry of the same name in that table; a
 * mismatch loads another drawable or ends in Resources.NotFoundException. Values rise with
 * declaration order, and numbers skipped between two fields have no name in this class.
 */
package com.quatevel.qualitymonster;

/**
 * A handle can also be found at runtime with Resources.getIdentifier and the exact name string
 * plus the type "drawable"; for a name with no entry it returns 0, which is never a valid handle.
 */
public final class R$drawable {
    /**
     * base_shap_toast_bg and the seven bg_* fields take the consecutive handles 2131165302 to
     * 2131165309; after bg_sonic the next field, home_tab_feed_s, is 2131165325, so the fifteen
     * numbers in between have no field here.
     */
    public static final int base_shap_toast_bg = 2131165302;
    public static final int bg_bili = 2131165303;
    public static final int bg_half_top = 2131165304;
    public static final int bg_half_top_reverse = 2131165305;
    public static final int bg_panda = 2131165306;
    public static final int bg_red = 2131165307;
    public static final int bg_shot_bead = 2131165308;
    public static final int bg_sonic = 2131165309;
    /**
     * The four home_tab_* names come in _s and _u pairs on adjacent handles, with _s one below its
     * _u (home_tab_feed_s 2131165325, home_tab_feed_u 2131165326); nothing in this class says
     * which suffix goes with which state, so picking one is left to the calling code.
     */
    public static final int home_tab_feed_s = 2131165325;
    public static final int home_tab_feed_u = 2131165326;
    public static final int home_tab_msg_s = 2131165327;
    public static final int home_tab_msg_u = 2131165328;
    public static final int home_tab_profile_s = 2131165329;
    public static final int home_tab_profile_u = 2131165330;
    public static final int home_tab_room_s = 2131165331;
    public static final int home_tab_room_u = 2131165332;
    public static final int hongbao_code = 2131165333;
    /**
     * ic_launcher_background and ic_launcher_foreground (2131165336, 2131165337) are drawable
     * entries separate from R$mipmap.ic_launcher (2131623936); Resources.getDrawable accepts
     * either kind of handle, but each loads its own resource.
     */
    public static final int ic_launcher_background = 2131165336;
    public static final int ic_launcher_foreground = 2131165337;
    /**
     * ic_match_s and ic_match_u follow the same _s/_u pairing on 2131165341 and 2131165342.
     */
    public static final int ic_match_s = 2131165341;
    public static final int ic_match_u = 2131165342;
    public static final int ic_play_circle_outline_black_48dp = 2131165347;
    public static final int ico_douyin = 2131165348;
    public static final int ico_iphone = 2131165349;
    public static final int icon_about = 2131165350;
    public static final int icon_afb = 2131165351;
    public static final int icon_android = 2131165352;
    public static final int icon_app_name_bg = 2131165353;
    public static final int icon_app_name_bg_text = 2131165354;
    public static final int icon_arrow = 2131165355;
    public static final int icon_b_left = 2131165356;
    public static final int icon_b_right = 2131165357;
    public static final int icon_back = 2131165358;
    /**
     * The icon_bead_* fields follow the string order of their names, so icon_bead_10 to
     * icon_bead_12 (2131165360 to 2131165362) sit between icon_bead_1 (2131165359) and icon_bead_2
     * (2131165363). Adding n - 1 to icon_bead_1 does not give bead n: for n = 2 it yields
     * 2131165360, which is icon_bead_10, so a mapping from a number to a handle has to go through
     * an explicit table or through getIdentifier with the full name.
     */
    public static final int icon_bead_1 = 2131165359;
    public static final int icon_bead_10 = 2131165360;
    public static final int icon_bead_11 = 2131165361;
    public static final int icon_bead_12 = 2131165362;
    public static final int icon_bead_2 = 2131165363;
    public static final int icon_bead_3 = 2131165364;
    public static final int icon_bead_4 = 2131165365;
    public static final int icon_bead_5 = 2131165366;
    public static final int icon_bead_6 = 2131165367;
    public static final int icon_bead_7 = 2131165368;
    public static final int icon_bead_8 = 2131165369;
    public static final int icon_bead_9 = 2131165370;
    public static final int icon_bg = 2131165371;
    /**
     * icon_box_closed and icon_box_pened are adjacent handles, 2131165372 and 2131165373; a lookup
     * by name has to use these names exactly as written here.
     */
    public static final int icon_box_closed = 2131165372;
    public static final int icon_box_pened = 2131165373;
    public static final int icon_complete = 2131165374;
    /**
     * icon_discout is 2131165377 while icon_complete just above is 2131165374, so two numbers have
     * no field here.
     */
    public static final int icon_discout = 2131165377;
    public static final int icon_download = 2131165378;
    public static final int icon_duanwei = 2131165379;
    public static final int icon_fire = 2131165380;
    public static final int icon_free_card = 2131165381;
    public static final int icon_function_1 = 2131165382;
    public static final int icon_function_2 = 2131165383;
    public static final int icon_gan = 2131165384;
    public static final int icon_gift_duanwei = 2131165385;
    public static final int icon_gift_zhubo = 2131165386;
    public static final int icon_good_small = 2131165387;
    public static final int icon_guan_fang = 2131165388;
    public static final int icon_handle = 2131165389;
    public static final int icon_handle_red = 2131165390;
    public static final int icon_high_quality = 2131165391;
    public static final int icon_ic = 2131165392;
    public static final int icon_ikun_lock = 2131165393;
    public static final int icon_ikun_lock2 = 2131165394;
    public static final int icon_ikun_lock3 = 2131165395;
    public static final int icon_ikun_lock4 = 2131165396;
    public static final int icon_juji = 2131165397;
    public static final int icon_kuaishou = 2131165398;
    public static final int icon_laba = 2131165399;
    public static final int icon_lanterns = 2131165400;
    public static final int icon_left = 2131165401;
    public static final int icon_left_code = 2131165402;
    public static final int icon_left_yin = 2131165403;
    public static final int icon_light = 2131165404;
    public static final int icon_loading = 2131165405;
    /**
     * icon_lock_state is 2131165407 and icon_loading 2131165405; 2131165406 has no field.
     */
    public static final int icon_lock_state = 2131165407;
    /**
     * The 197 icon_monster_N fields fill the 197 consecutive handles 2131165408 to 2131165604
     * without a hole, but in string order of their names: icon_monster_1 is 2131165408,
     * icon_monster_10 is 2131165409 and icon_monster_100 is 2131165410. A number n therefore does
     * not map to icon_monster_1 + n - 1; for n = 2 that sum is 2131165409, the handle of
     * icon_monster_10, while icon_monster_2 is 2131165517.
     */
    public static final int icon_monster_1 = 2131165408;
    public static final int icon_monster_10 = 2131165409;
    public static final int icon_monster_100 = 2131165410;
    public static final int icon_monster_101 = 2131165411;
    public static final int icon_monster_102 = 2131165412;
    public static final int icon_monster_103 = 2131165413;
    public static final int icon_monster_104 = 2131165414;
    public static final int icon_monster_105 = 2131165415;
    public static final int icon_monster_106 = 2131165416;
    public static final int icon_monster_107 = 2131165417;
    public static final int icon_monster_108 = 2131165418;
    public static final int icon_monster_109 = 2131165419;
    public static final int icon_monster_11 = 2131165420;
    public static final int icon_monster_110 = 2131165421;
    public static final int icon_monster_111 = 2131165422;
    public static final int icon_monster_112 = 2131165423;
    public static final int icon_monster_113 = 2131165424;
    public static final int icon_monster_114 = 2131165425;
    public static final int icon_monster_115 = 2131165426;
    public static final int icon_monster_116 = 2131165427;
    public static final int icon_monster_117 = 2131165428;
    public static final int icon_monster_118 = 2131165429;
    public static final int icon_monster_119 = 2131165430;
    public static final int icon_monster_12 = 2131165431;
    public static final int icon_monster_120 = 2131165432;
    public static final int icon_monster_121 = 2131165433;
    public static final int icon_monster_122 = 2131165434;
    public static final int icon_monster_123 = 2131165435;
    public static final int icon_monster_124 = 2131165436;
    public static final int icon_monster_125 = 2131165437;
    public static final int icon_monster_126 = 2131165438;
    public static final int icon_monster_127 = 2131165439;
    public static final int icon_monster_128 = 2131165440;
    public static final int icon_monster_129 = 2131165441;
    public static final int icon_monster_13 = 2131165442;
    public static final int icon_monster_130 = 2131165443;
    public static final int icon_monster_131 = 2131165444;
    public static final int icon_monster_132 = 2131165445;
    public static final int icon_monster_133 = 2131165446;
    public static final int icon_monster_134 = 2131165447;
    public static final int icon_monster_135 = 2131165448;
    public static final int icon_monster_136 = 2131165449;
    public static final int icon_monster_137 = 2131165450;
    public static final int icon_monster_138 = 2131165451;
    public static final int icon_monster_139 = 2131165452;
    public static final int icon_monster_14 = 2131165453;
    public static final int icon_monster_140 = 2131165454;
    public static final int icon_monster_141 = 2131165455;
    public static final int icon_monster_142 = 2131165456;
    public static final int icon_monster_143 = 2131165457;
    public static final int icon_monster_144 = 2131165458;
    public static final int icon_monster_145 = 2131165459;
    public static final int icon_monster_146 = 2131165460;
    public static final int icon_monster_147 = 2131165461;
    public static final int icon_monster_148 = 2131165462;
    public static final int icon_monster_149 = 2131165463;
    public static final int icon_monster_15 = 2131165464;
    public static final int icon_monster_150 = 2131165465;
    public static final int icon_monster_151 = 2131165466;
    public static final int icon_monster_152 = 2131165467;
    public static final int icon_monster_153 = 2131165468;
    public static final int icon_monster_154 = 2131165469;
    public static final int icon_monster_155 = 2131165470;
    public static final int icon_monster_156 = 2131165471;
    public static final int icon_monster_157 = 2131165472;
    public static final int icon_monster_158 = 2131165473;
    public static final int icon_monster_159 = 2131165474;
    public static final int icon_monster_16 = 2131165475;
    public static final int icon_monster_160 = 2131165476;
    public static final int icon_monster_161 = 2131165477;
    public static final int icon_monster_162 = 2131165478;
    public static final int icon_monster_163 = 2131165479;
    public static final int icon_monster_164 = 2131165480;
    public static final int icon_monster_165 = 2131165481;
    public static final int icon_monster_166 = 2131165482;
    public static final int icon_monster_167 = 2131165483;
    public static final int icon_monster_168 = 2131165484;
    public static final int icon_monster_169 = 2131165485;
    public static final int icon_monster_17 = 2131165486;
    public static final int icon_monster_170 = 2131165487;
    public static final int icon_monster_171 = 2131165488;
    public static final int icon_monster_172 = 2131165489;
    public static final int icon_monster_173 = 2131165490;
    public static final int icon_monster_174 = 2131165491;
    public static final int icon_monster_175 = 2131165492;
    public static final int icon_monster_176 = 2131165493;
    public static final int icon_monster_177 = 2131165494;
    public static final int icon_monster_178 = 2131165495;
    public static final int icon_monster_179 = 2131165496;
    public static final int icon_monster_18 = 2131165497;
    public static final int icon_monster_180 = 2131165498;
    public static final int icon_monster_181 = 2131165499;
    public static final int icon_monster_182 = 2131165500;
    public static final int icon_monster_183 = 2131165501;
    public static final int icon_monster_184 = 2131165502;
    public static final int icon_monster_185 = 2131165503;
    public static final int icon_monster_186 = 2131165504;
    public static final int icon_monster_187 = 2131165505;
    public static final int icon_monster_188 = 2131165506;
    public static final int icon_monster_189 = 2131165507;
    public static final int icon_monster_19 = 2131165508;
    public static final int icon_monster_190 = 2131165509;
    public static final int icon_monster_191 = 2131165510;
    public static final int icon_monster_192 = 2131165511;
    public static final int icon_monster_193 = 2131165512;
    public static final int icon_monster_194 = 2131165513;
    public static final int icon_monster_195 = 2131165514;
    public static final int icon_monster_196 = 2131165515;
    public static final int icon_monster_197 = 2131165516;
    /**
     * icon_monster_2 comes right after icon_monster_197 (2131165516) and is followed by
     * icon_monster_20 to icon_monster_29 before icon_monster_3 at 2131165528.
     */
    public static final int icon_monster_2 = 2131165517;
    public static final int icon_monster_20 = 2131165518;
    public static final int icon_monster_21 = 2131165519;
    public static final int icon_monster_22 = 2131165520;
    public static final int icon_monster_23 = 2131165521;
    public static final int icon_monster_24 = 2131165522;
    public static final int icon_monster_25 = 2131165523;
    public static final int icon_monster_26 = 2131165524;
    public static final int icon_monster_27 = 2131165525;
    public static final int icon_monster_28 = 2131165526;
    public static final int icon_monster_29 = 2131165527;
    public static final int icon_monster_3 = 2131165528;
    public static final int icon_monster_30 = 2131165529;
    public static final int icon_monster_31 = 2131165530;
    public static final int icon_monster_32 = 2131165531;
    public static final int icon_monster_33 = 2131165532;
    public static final int icon_monster_34 = 2131165533;
    public static final int icon_monster_35 = 2131165534;
    public static final int icon_monster_36 = 2131165535;
    public static final int icon_monster_37 = 2131165536;
    public static final int icon_monster_38 = 2131165537;
    public static final int icon_monster_39 = 2131165538;
    public static final int icon_monster_4 = 2131165539;
    public static final int icon_monster_40 = 2131165540;
    public static final int icon_monster_41 = 2131165541;
    public static final int icon_monster_42 = 2131165542;
    public static final int icon_monster_43 = 2131165543;
    public static final int icon_monster_44 = 2131165544;
    public static final int icon_monster_45 = 2131165545;
    public static final int icon_monster_46 = 2131165546;
    public static final int icon_monster_47 = 2131165547;
    public static final int icon_monster_48 = 2131165548;
    public static final int icon_monster_49 = 2131165549;
    public static final int icon_monster_5 = 2131165550;
    public static final int icon_monster_50 = 2131165551;
    public static final int icon_monster_51 = 2131165552;
    public static final int icon_monster_52 = 2131165553;
    public static final int icon_monster_53 = 2131165554;
    public static final int icon_monster_54 = 2131165555;
    public static final int icon_monster_55 = 2131165556;
    public static final int icon_monster_56 = 2131165557;
    public static final int icon_monster_57 = 2131165558;
    public static final int icon_monster_58 = 2131165559;
    public static final int icon_monster_59 = 2131165560;
    public static final int icon_monster_6 = 2131165561;
    public static final int icon_monster_60 = 2131165562;
    public static final int icon_monster_61 = 2131165563;
    public static final int icon_monster_62 = 2131165564;
    public static final int icon_monster_63 = 2131165565;
    public static final int icon_monster_64 = 2131165566;
    public static final int icon_monster_65 = 2131165567;
    public static final int icon_monster_66 = 2131165568;
    public static final int icon_monster_67 = 2131165569;
    public static final int icon_monster_68 = 2131165570;
    public static final int icon_monster_69 = 2131165571;
    public static final int icon_monster_7 = 2131165572;
    public static final int icon_monster_70 = 2131165573;
    public static final int icon_monster_71 = 2131165574;
    public static final int icon_monster_72 = 2131165575;
    public static final int icon_monster_73 = 2131165576;
    public static final int icon_monster_74 = 2131165577;
    public static final int icon_monster_75 = 2131165578;
    public static final int icon_monster_76 = 2131165579;
    public static final int icon_monster_77 = 2131165580;
    public static final int icon_monster_78 = 2131165581;
    public static final int icon_monster_79 = 2131165582;
    public static final int icon_monster_8 = 2131165583;
    public static final int icon_monster_80 = 2131165584;
    public static final int icon_monster_81 = 2131165585;
    public static final int icon_monster_82 = 2131165586;
    public static final int icon_monster_83 = 2131165587;
    public static final int icon_monster_84 = 2131165588;
    public static final int icon_monster_85 = 2131165589;
    public static final int icon_monster_86 = 2131165590;
    public static final int icon_monster_87 = 2131165591;
    public static final int icon_monster_88 = 2131165592;
    public static final int icon_monster_89 = 2131165593;
    /**
     * icon_monster_9 (2131165594) is followed by icon_monster_90 to icon_monster_99, so
     * icon_monster_99 at 2131165604 holds the highest handle of the numbered series, not
     * icon_monster_197.
     */
    public static final int icon_monster_9 = 2131165594;
    public static final int icon_monster_90 = 2131165595;
    public static final int icon_monster_91 = 2131165596;
    public static final int icon_monster_92 = 2131165597;
    public static final int icon_monster_93 = 2131165598;
    public static final int icon_monster_94 = 2131165599;
    public static final int icon_monster_95 = 2131165600;
    public static final int icon_monster_96 = 2131165601;
    public static final int icon_monster_97 = 2131165602;
    public static final int icon_monster_98 = 2131165603;
    public static final int icon_monster_99 = 2131165604;
    /**
     * icon_monster_a_1 to icon_monster_a_10 take the next ten handles, 2131165605 to 2131165614,
     * again in string order, so icon_monster_a_10 is second at 2131165606 and icon_monster_a_2
     * third at 2131165607; none of them shares a number with icon_monster_1 to icon_monster_10.
     */
    public static final int icon_monster_a_1 = 2131165605;
    public static final int icon_monster_a_10 = 2131165606;
    public static final int icon_monster_a_2 = 2131165607;
    public static final int icon_monster_a_3 = 2131165608;
    public static final int icon_monster_a_4 = 2131165609;
    public static final int icon_monster_a_5 = 2131165610;
    public static final int icon_monster_a_6 = 2131165611;
    public static final int icon_monster_a_7 = 2131165612;
    public static final int icon_monster_a_8 = 2131165613;
    public static final int icon_monster_a_9 = 2131165614;
    public static final int icon_nielian = 2131165615;
    public static final int icon_open_book = 2131165616;
    public static final int icon_p_task = 2131165617;
    public static final int icon_play = 2131165618;
    public static final int icon_profession_frame = 2131165619;
    public static final int icon_pubg_cvar2 = 2131165620;
    public static final int icon_pubg_ig = 2131165621;
    public static final int icon_pyq = 2131165622;
    /**
     * icon_qq, icon_qq_group and icon_qq_logo are consecutive at 2131165623 to 2131165625; the
     * next field, icon_real_gan, is 2131165627.
     */
    public static final int icon_qq = 2131165623;
    public static final int icon_qq_group = 2131165624;
    public static final int icon_qq_logo = 2131165625;
    /**
     * icon_real_gan (2131165627) and icon_gan (2131165384) are different drawables, and R$id has
     * its own icon_gan (2131231002) that names a view; passing that view id to setImageResource
     * loads neither drawable.
     */
    public static final int icon_real_gan = 2131165627;
    public static final int icon_red_pack = 2131165628;
    public static final int icon_red_package = 2131165629;
    public static final int icon_red_pao = 2131165630;
    public static final int icon_right = 2131165631;
    public static final int icon_right_code = 2131165632;
    public static final int icon_right_yin = 2131165633;
    public static final int icon_rongyao = 2131165634;
    public static final int icon_rongyao_logo = 2131165635;
    /**
     * icon_share_wechat is 2131165637, two above icon_rongyao_logo at 2131165635, leaving
     * 2131165636 without a field.
     */
    public static final int icon_share_wechat = 2131165637;
    public static final int icon_shuimo = 2131165638;
    public static final int icon_splash_logo = 2131165639;
    public static final int icon_star_star = 2131165640;
    public static final int icon_start_fps = 2131165641;
    public static final int icon_start_game = 2131165642;
    public static final int icon_sun = 2131165643;
    /**
     * icon_t_ball shares its name with R$id.icon_t_ball (2131231004) but not its value; only
     * 2131165644 identifies the drawable.
     */
    public static final int icon_t_ball = 2131165644;
    public static final int icon_t_left = 2131165645;
    public static final int icon_t_right = 2131165646;
    public static final int icon_taohua_jie = 2131165647;
    public static final int icon_tx = 2131165648;
    public static final int icon_use_bead = 2131165649;
    public static final int icon_vchat_loading = 2131165650;
    public static final int icon_vip = 2131165651;
    public static final int icon_vip_s = 2131165652;
    public static final int icon_wechat = 2131165653;
    /**
     * The icon_widget_* names skip 2, yet their handles 2131165654 to 2131165658 are consecutive,
     * so icon_widget_1 + 1 is icon_widget_3 and icon_widget_6 is icon_widget_1 + 4.
     */
    public static final int icon_widget_1 = 2131165654;
    public static final int icon_widget_3 = 2131165655;
    public static final int icon_widget_4 = 2131165656;
    public static final int icon_widget_5 = 2131165657;
    public static final int icon_widget_6 = 2131165658;
    public static final int icon_wx_logo = 2131165659;
    public static final int icon_wx_tx = 2131165660;
    public static final int icon_zhitao = 2131165661;
    public static final int invite_user_green_hat_edittext_bg = 2131165662;
    public static final int iocn_ikun_basket = 2131165663;
    /**
     * quality_promotion_bg is 2131165820 while iocn_ikun_basket just above is 2131165663, so the
     * 156 numbers 2131165664 to 2131165819 have no field in this class.
     */
    public static final int quality_promotion_bg = 2131165820;
    public static final int shap_personal_unlock = 2131165821;
    public static final int shape_bg_start_game = 2131165822;
    public static final int shape_blog_title = 2131165823;
    public static final int shape_box_confirm = 2131165824;
    public static final int shape_circle_loading = 2131165825;
    /**
     * The shape_clone_type_* fields are in string order, where digits sort before the underscore:
     * shape_clone_type_1 is 2131165826, then shape_clone_type_10, shape_clone_type_10_0,
     * shape_clone_type_11 and shape_clone_type_11_0, and only then shape_clone_type_1_0 at
     * 2131165831, five above shape_clone_type_1. An _0 variant exists only for 1, 4, 7, 8, 9, 10
     * and 11, and 5 has _1 and _100 instead, so building shape_clone_type_2_0 or
     * shape_clone_type_6_0 as a name for getIdentifier returns 0.
     */
    public static final int shape_clone_type_1 = 2131165826;
    public static final int shape_clone_type_10 = 2131165827;
    public static final int shape_clone_type_10_0 = 2131165828;
    public static final int shape_clone_type_11 = 2131165829;
    public static final int shape_clone_type_11_0 = 2131165830;
    public static final int shape_clone_type_1_0 = 2131165831;
    public static final int shape_clone_type_2 = 2131165832;
    public static final int shape_clone_type_3 = 2131165833;
    public static final int shape_clone_type_4 = 2131165834;
    public static final int shape_clone_type_4_0 = 2131165835;
    public static final int shape_clone_type_5 = 2131165836;
    public static final int shape_clone_type_5_1 = 2131165837;
    public static final int shape_clone_type_5_100 = 2131165838;
    public static final int shape_clone_type_6 = 2131165839;
    public static final int shape_clone_type_7 = 2131165840;
    public static final int shape_clone_type_7_0 = 2131165841;
    public static final int shape_clone_type_8 = 2131165842;
    public static final int shape_clone_type_8_0 = 2131165843;
    public static final int shape_clone_type_9 = 2131165844;
    public static final int shape_clone_type_9_0 = 2131165845;
    /**
     * The shape_clone_type_quick series sits on the seven consecutive handles 2131165846 to
     * 2131165852, with the _2_8 and _3_8 variants right after shape_clone_type_quick_2 and
     * shape_clone_type_quick_3.
     */
    public static final int shape_clone_type_quick = 2131165846;
    public static final int shape_clone_type_quick_1 = 2131165847;
    public static final int shape_clone_type_quick_2 = 2131165848;
    public static final int shape_clone_type_quick_2_8 = 2131165849;
    public static final int shape_clone_type_quick_3 = 2131165850;
    public static final int shape_clone_type_quick_3_8 = 2131165851;
    public static final int shape_clone_type_quick_4 = 2131165852;
    public static final int shape_do_exit = 2131165853;
    /**
     * shape_do_task and shape_do_task_100 are adjacent handles, 2131165854 and 2131165855.
     */
    public static final int shape_do_task = 2131165854;
    public static final int shape_do_task_100 = 2131165855;
    public static final int shape_down_app = 2131165856;
    public static final int shape_face_code_bg = 2131165857;
    public static final int shape_goto_lock = 2131165858;
    public static final int shape_green_point = 2131165859;
    public static final int shape_handle = 2131165860;
    public static final int shape_home_bottom = 2131165861;
    public static final int shape_home_item = 2131165862;
    public static final int shape_input_et = 2131165863;
    public static final int shape_item_box_bg = 2131165864;
    public static final int shape_open_url = 2131165865;
    public static final int shape_privacy_title = 2131165866;
    public static final int shape_rect_bead = 2131165867;
    public static final int shape_rect_btn = 2131165868;
    public static final int shape_rectangle_eeeee = 2131165869;
    public static final int shape_rectangle_ffffff = 2131165870;
    public static final int shape_red_point = 2131165871;
    public static final int shape_save_btn = 2131165872;
    public static final int shape_sec_key = 2131165873;
    public static final int shape_share_bg = 2131165874;
    /**
     * shape_table_title is 2131165876 and shape_share_bg 2131165874, so 2131165875 has no field;
     * the same single gap appears at 2131165880 and 2131165884.
     */
    public static final int shape_table_title = 2131165876;
    public static final int shape_table_value = 2131165877;
    public static final int shape_text_bg = 2131165878;
    public static final int shape_treasure_box = 2131165879;
    /**
     * shape_withdraw_normal, shape_withdraw_selected and shape_withdraw_selected_vip are
     * consecutive at 2131165881 to 2131165883.
     */
    public static final int shape_withdraw_normal = 2131165881;
    public static final int shape_withdraw_selected = 2131165882;
    public static final int shape_withdraw_selected_vip = 2131165883;
    /**
     * tab_selected_bg, tab_selected_bg_green and tab_selected_bg_pink hold the three highest
     * handles in this class, 2131165885 to 2131165887.
     */
    public static final int tab_selected_bg = 2131165885;
    public static final int tab_selected_bg_green = 2131165886;
    public static final int tab_selected_bg_pink = 2131165887;
}
