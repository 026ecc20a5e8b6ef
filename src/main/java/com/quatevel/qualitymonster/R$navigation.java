/*
 * Holds the handle of the navigation graph resource, a different number from R$id.nav_graph.
 */
package com.quatevel.qualitymonster;

public final class R$navigation {
    public static final int nav_graph = 2131689472;
}
