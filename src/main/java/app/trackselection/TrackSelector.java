/*
 * Abstract selector that picks tracks for an array of renderers from the available track groups
 * and can be told to invalidate; listener is a public field for callers to set.
 */
package app.trackselection;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.r0_2;
import com.google.android.exoplayer2.source.TrackGroupArray;

public abstract class TrackSelector {
    public app.listener.SelectorListener listener;

    public abstract void invalidate(@Nullable Object obj);

    public abstract TrackSelectorResult selectTracks(r0_2[] renderers, TrackGroupArray trackGroupArray) throws ExoPlaybackException;
}
