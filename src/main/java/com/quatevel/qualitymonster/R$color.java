/*
 * Maps color resource names to integer handles. The color itself lives in the resource table and
 * is read at runtime through Resources.getColor or ContextCompat.getColor, which pick the value
 * for the current configuration. Values rise with declaration order, with gaps where this class
 * has no field.
 */
package com.quatevel.qualitymonster;

/**
 * Every field is a static final int set from a literal, so the Java compiler copies the number
 * into each class that reads it; a changed value here reaches those classes only when they are
 * compiled again.
 */
public final class R$color {
    /**
     * A handle such as black (2131034148) passed directly to setBackgroundColor or
     * setTextColor(int) is taken as packed color bits, not as a resource, so it first has to be
     * resolved through getColor.
     */
    public static final int black = 2131034148;
    public static final int black_overlay = 2131034149;
    public static final int black_percent_30 = 2131034150;
    public static final int black_percent_50 = 2131034151;
    public static final int black_percent_70 = 2131034152;
    /**
     * Parts of names such as color_000000 and res_color_000000 look like color values but are only
     * names: these two are separate entries (2131034179 and 2131034828), and the color each
     * resolves to comes from the resource table, not from this class.
     */
    public static final int color_000000 = 2131034179;
    public static final int color_00000000 = 2131034180;
    public static final int color_30_percent_FFFFFF = 2131034181;
    public static final int color_40_percent_000000 = 2131034182;
    /**
     * light_blue_600 is 2131034270, well above color_40_percent_000000 at 2131034182; the numbers
     * between have no field here, and the same holds before purple_200 at 2131034817.
     */
    public static final int light_blue_600 = 2131034270;
    public static final int light_blue_900 = 2131034271;
    public static final int light_blue_A200 = 2131034272;
    public static final int light_blue_A400 = 2131034273;
    public static final int purple_200 = 2131034817;
    public static final int purple_500 = 2131034818;
    public static final int purple_700 = 2131034819;
    public static final int purple_fbc2eb = 2131034820;
    public static final int purple_percent_30 = 2131034821;
    public static final int red = 2131034824;
    /**
     * The res_color_* entries take one consecutive handle each from 2131034828 to 2131034898, and
     * res_purple_* and res_teal_* continue the same run up to 2131034903.
     */
    public static final int res_color_000000 = 2131034828;
    public static final int res_color_00000000 = 2131034829;
    public static final int res_color_18_percent_FFFFFF = 2131034830;
    public static final int res_color_1F2141 = 2131034831;
    public static final int res_color_20_percent_000000 = 2131034832;
    public static final int res_color_30_percent_3C98FF = 2131034833;
    public static final int res_color_333333 = 2131034834;
    public static final int res_color_3C98FF = 2131034835;
    public static final int res_color_4F4F4F = 2131034836;
    public static final int res_color_505559 = 2131034837;
    public static final int res_color_50C757 = 2131034838;
    /**
     * res_color_50_E03333 (2131034839) and res_color_E03333 (2131034869) are unrelated handles;
     * nothing in this class derives one from the other, and the same goes for
     * res_color_50_percent_3C98FF and res_color_3C98FF.
     */
    public static final int res_color_50_E03333 = 2131034839;
    public static final int res_color_50_F2703E = 2131034840;
    public static final int res_color_50_FFD845 = 2131034841;
    public static final int res_color_50_percent_000000 = 2131034842;
    public static final int res_color_50_percent_3C98FF = 2131034843;
    public static final int res_color_50_percent_50C757 = 2131034844;
    public static final int res_color_50_percent_71BE71 = 2131034845;
    public static final int res_color_50_percent_F8D056 = 2131034846;
    public static final int res_color_50_percent_FE5C34 = 2131034847;
    public static final int res_color_50_percent_FFFFFF = 2131034848;
    public static final int res_color_55576A = 2131034849;
    public static final int res_color_5679F6 = 2131034850;
    public static final int res_color_56_percent_FFFFFF = 2131034851;
    public static final int res_color_59C338 = 2131034852;
    public static final int res_color_60_percent_5679F6 = 2131034853;
    public static final int res_color_70c471ed = 2131034854;
    public static final int res_color_71BE71 = 2131034855;
    public static final int res_color_808288 = 2131034856;
    public static final int res_color_858697 = 2131034857;
    public static final int res_color_9661FE = 2131034858;
    public static final int res_color_A2A5BB = 2131034859;
    public static final int res_color_AEAEB2 = 2131034860;
    public static final int res_color_B9BAC5 = 2131034861;
    public static final int res_color_C6C6C6 = 2131034862;
    public static final int res_color_CECECE = 2131034863;
    public static final int res_color_CFD0DA = 2131034864;
    public static final int res_color_CFD8FB = 2131034865;
    public static final int res_color_D6ECFE = 2131034866;
    public static final int res_color_D8D8D8 = 2131034867;
    public static final int res_color_DFBC80 = 2131034868;
    public static final int res_color_E03333 = 2131034869;
    public static final int res_color_E3E3E3 = 2131034870;
    public static final int res_color_E51C23 = 2131034871;
    public static final int res_color_E5E6EF = 2131034872;
    public static final int res_color_EAEAEA = 2131034873;
    public static final int res_color_EE6138 = 2131034874;
    public static final int res_color_EE6339 = 2131034875;
    public static final int res_color_EFEFF0 = 2131034876;
    public static final int res_color_F2703E = 2131034877;
    public static final int res_color_F3F5F9 = 2131034878;
    public static final int res_color_F4F5F4 = 2131034879;
    public static final int res_color_F5F5F7 = 2131034880;
    public static final int res_color_F6F8FA = 2131034881;
    public static final int res_color_F75416 = 2131034882;
    public static final int res_color_F86464 = 2131034883;
    public static final int res_color_F8D056 = 2131034884;
    public static final int res_color_F8D347 = 2131034885;
    public static final int res_color_F8F8F9 = 2131034886;
    public static final int res_color_FB6E6E = 2131034887;
    public static final int res_color_FCE9DE = 2131034888;
    public static final int res_color_FE5C34 = 2131034889;
    public static final int res_color_FE8324 = 2131034890;
    public static final int res_color_FF6200 = 2131034891;
    public static final int res_color_FF858697 = 2131034892;
    public static final int res_color_FF984F = 2131034893;
    public static final int res_color_FFCEC4 = 2131034894;
    public static final int res_color_FFD845 = 2131034895;
    public static final int res_color_FFDCD3 = 2131034896;
    public static final int res_color_FFFFFF = 2131034897;
    public static final int res_color_f7f7f7 = 2131034898;
    public static final int res_purple_200 = 2131034899;
    public static final int res_purple_500 = 2131034900;
    public static final int res_purple_700 = 2131034901;
    public static final int res_teal_200 = 2131034902;
    public static final int res_teal_700 = 2131034903;
    /**
     * teal_200 and teal_700 (2131034921, 2131034922) differ from res_teal_200 and res_teal_700
     * (2131034902, 2131034903), just as purple_* differs from res_purple_*; changing the prefix
     * reads another resource.
     */
    public static final int teal_200 = 2131034921;
    public static final int teal_700 = 2131034922;
    public static final int teal_percent_30 = 2131034923;
    public static final int white = 2131034938;
    public static final int white_percent_50 = 2131034939;
}
