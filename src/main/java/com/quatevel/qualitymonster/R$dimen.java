/*
 * Holds the handle of one dimension resource, read with Resources.getDimensionPixelSize.
 */
package com.quatevel.qualitymonster;

public final class R$dimen {
    public static final int fab_margin = 2131099794;
}
