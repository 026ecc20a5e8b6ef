/*
 * Serializable type with no fields; @Keep stops the shrinker from removing or renaming it.
 */
package com.quatevel.qualitymonster.mvvm.response;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public final class HomePageInfo implements Serializable {
}
