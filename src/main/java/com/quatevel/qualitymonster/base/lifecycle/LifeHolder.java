package com.quatevel.qualitymonster.base.lifecycle;

import androidx.lifecycle.n_2;

/**
 * Declares no members and only implements the interface.
 */
public final class LifeHolder implements n_2 {
}
