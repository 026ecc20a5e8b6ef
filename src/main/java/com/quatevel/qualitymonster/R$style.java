/*
 * Maps theme and style names to handles used with Activity.setTheme, theme-taking dialog
 * constructors and style attributes. A theme set with setTheme applies to views inflated after the
 * call, so it has to run before setContentView.
 */
package com.quatevel.qualitymonster;

public final class R$style {
    /**
     * Declaration order does not follow value order here:
     * ThemeOverlay_QualityMonster_FullscreenContainer is 2131952340 while Theme_QualityMonster is
     * 2131952229.
     */
    public static final int ThemeOverlay_QualityMonster_FullscreenContainer = 2131952340;
    public static final int ThemeSplash = 2131952341;
    public static final int Theme_QualityMonster = 2131952229;
    public static final int Theme_QualityMonster_AppBarOverlay = 2131952230;
    public static final int Theme_QualityMonster_NoActionBar = 2131952231;
    public static final int Theme_QualityMonster_PopupOverlay = 2131952232;
    public static final int Widget_Theme_QualityMonster_ButtonBar_Fullscreen = 2131952701;
    public static final int bbc_Translucent_Dialog = 2131952724;
    public static final int bbc_dialog_full_screen = 2131952725;
    public static final int blogRoundedCorner = 2131952726;
    public static final int comCornerStyle = 2131952728;
    public static final int ikunRoundedCorner = 2131952732;
    public static final int loginRoundedCorner = 2131952733;
    public static final int login_user_agreement_check_box = 2131952734;
    public static final int mainAppTheme = 2131952735;
}
