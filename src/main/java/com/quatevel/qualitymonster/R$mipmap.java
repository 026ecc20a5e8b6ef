/*
 * Holds handles of two launcher-image resources, loaded the same way as drawables.
 */
package com.quatevel.qualitymonster;

public final class R$mipmap {
    public static final int ic_launcher = 2131623936;
    public static final int icon_launcher_huawei = 2131623937;
}
