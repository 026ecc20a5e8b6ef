package com.meltara.speech.voicereadsdk.animation;

/**
 * Axes a ScaleItemAnimator scales (ordinal 0 Y only, 1 X only, 2 both): VERTICAL, HORIZONTAL,
 * CENTER.
 */
public enum ItemAnimatorType {
    VERTICAL,
    HORIZONTAL,
    CENTER
}
