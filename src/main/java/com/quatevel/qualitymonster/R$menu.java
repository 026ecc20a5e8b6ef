/*
 * Holds the handle of one menu resource, inflated with MenuInflater.inflate.
 */
package com.quatevel.qualitymonster;

public final class R$menu {
    public static final int menu_main = 2131558400;
}
