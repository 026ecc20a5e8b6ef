/*
 * Base track selection over a fixed set of tracks from one ExoPlayer TrackGroup. The constructor
 * looks up each track's Format and sorts the formats with ModeComparator(2). It then rebuilds
 * trackIndices from the sorted list, so trackIndices[i] is the group index of formats[i]. Equality
 * and hash depend on the group's identity and the index list. getSelectedFormat runs the subclass
 * hook c() and returns the first sorted format.
 */
package app.trackselection;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.b_2;

import java.util.Arrays;

import app.comparators.ModeComparator;

public abstract class BaseTrackSelection implements b_2 {
    public final Format[] formats;
    public int hashCodeCache;
    public final int length;
    public final int[] trackIndices;
    public final TrackGroup trackGroup;

    public BaseTrackSelection(TrackGroup trackGroup, int[] tracks) {
        int length = tracks.length;
        int i = 0;
        // Rejects an empty track list; a null trackGroup fails on the getClass call with
        // NullPointerException.
        app.util.Checks.checkArgument(length > 0);
        trackGroup.getClass();
        this.trackGroup = trackGroup;
        this.length = tracks.length;
        this.formats = new Format[this.length];
        for (int index = 0; index < tracks.length; index++) {
            this.formats[index] = trackGroup.getFormat(tracks[index]);
        }
        Arrays.sort(this.formats, new ModeComparator(2));
        this.trackIndices = new int[this.length];
        while (true) {
            int total = this.length;
            if (i < total) {
                // indexOf maps each sorted format back to its index in the group; e.g. tracks {3,
                // 1} whose sort puts track 1 first give trackIndices {1, 3}.
                this.trackIndices[i] = trackGroup.indexOf(this.formats[i]);
                i++;
            } else {
                long[] times = new long[total];
                return;
            }
        }
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
    }

    @Override
    public void g() {
    }

    @Override
    public final void a() {
    }

    @Override
    public final void j() {
    }

    @Override
    public final void k() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            BaseTrackSelection baseTrackSelection = (BaseTrackSelection) obj;
            if (this.trackGroup != baseTrackSelection.trackGroup || !Arrays.equals(this.trackIndices, baseTrackSelection.trackIndices)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final TrackGroup getTrackGroup() {
        return this.trackGroup;
    }

    @Override
    public final int hashCode() {
        if (this.hashCodeCache == 0) {
            // Cached in the field, but a computed hash of 0 is recomputed on each call. The group
            // counts by identity, matching equals.
            this.hashCodeCache = Arrays.hashCode(this.trackIndices) + (System.identityHashCode(this.trackGroup) * 31);
        }
        return this.hashCodeCache;
    }

    @Override
    public final int length() {
        return this.trackIndices.length;
    }

    @Override
    public final Format getFormat(int i) {
        return this.formats[i];
    }

    @Override
    public final int getIndexInTrackGroup(int i) {
        return this.trackIndices[i];
    }

    @Override
    public final Format getSelectedFormat() {
        c();
        return this.formats[0];
    }
}
