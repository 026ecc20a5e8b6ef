/*
 * Track selection fixed to one track of a group, with nothing to update in c().
 */
package app.trackselection;

import com.google.android.exoplayer2.source.TrackGroup;

public final class SingleTrackSelection extends BaseTrackSelection {
    public SingleTrackSelection(TrackGroup trackGroup, int track, int mode) {
        super(trackGroup, new int[]{track});
    }

    @Override
    public final void c() {
    }
}
