package com.meltara.speech.voicereadsdk.util;

/**
 * Writes a whole number (text) in Chinese numerals, e.g. "3" -> "三", "12" -> "十二", "25" ->
 * "二十五", for the "奖励一/二/三" labels of the read plan; other text is returned as it is.
 */
public class NumberFormatter {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    public static String format(String number) {
        int value;
        try {
            value = Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return number;
        }
        if (value < 0 || value > 99) {
            return number;
        }
        if (value < 10) {
            return DIGITS[value];
        }
        int tens = value / 10;
        int ones = value % 10;
        return (tens == 1 ? "" : DIGITS[tens]) + "十" + (ones == 0 ? "" : DIGITS[ones]);
    }
}
