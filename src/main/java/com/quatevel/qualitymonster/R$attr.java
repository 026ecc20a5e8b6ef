/*
 * Holds integer handles for custom view attributes; the seven bbc_civ_* values are read back
 * through the CircleImageViewAttrs array in R$styleable, which lists them in this declaration
 * order.
 */
package com.quatevel.qualitymonster;

public final class R$attr {
    /**
     * bbc_borderColor, bbc_borderWidth and bbc_decorationMode line up with the bbc_PortraitView_*
     * index constants 0 to 2 in R$styleable.
     */
    public static final int bbc_borderColor = 2130903156;
    public static final int bbc_borderWidth = 2130903157;
    public static final int bbc_civ_border_color = 2130903158;
    public static final int bbc_civ_border_overlay = 2130903159;
    public static final int bbc_civ_border_width = 2130903160;
    public static final int bbc_civ_circle_background_color = 2130903161;
    public static final int bbc_civ_fill_color = 2130903162;
    public static final int bbc_civ_secondary_border_color = 2130903163;
    public static final int bbc_civ_secondary_border_width = 2130903164;
    public static final int bbc_decorationMode = 2130903165;
    public static final int fullscreenBackgroundColor = 2130903574;
    public static final int fullscreenTextColor = 2130903575;
}
