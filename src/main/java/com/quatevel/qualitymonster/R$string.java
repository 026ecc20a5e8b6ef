/*
 * Maps string resource names to handles that getString or TextView.setText(int) resolve to text;
 * turning a handle into text with String.valueOf shows its digits instead of the string.
 */
package com.quatevel.qualitymonster;

public final class R$string {
    public static final int action_settings = 2131886107;
    public static final int app_name = 2131886110;
    public static final int dummy_button = 2131886126;
    public static final int dummy_content = 2131886127;
    public static final int first_fragment_label = 2131886133;
    public static final int hello_first_fragment = 2131886134;
    public static final int hello_second_fragment = 2131886135;
    public static final int next = 2131886296;
    public static final int previous = 2131886302;
    public static final int second_fragment_label = 2131886304;
}
