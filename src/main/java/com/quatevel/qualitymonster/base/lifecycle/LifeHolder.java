package com.quatevel.qualitymonster.base.lifecycle;

import androidx.lifecycle.LifecycleObserver;

/**
 * Declares no members and only implements the interface.
 */
public final class LifeHolder implements LifecycleObserver {
}
