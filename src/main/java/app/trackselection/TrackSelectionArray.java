/*
 * Holds an array of track selections, compares it element by element and caches its hash.
 */
package app.trackselection;

import java.util.Arrays;

public final class TrackSelectionArray {
    public int hashCodeCache;
    public final TrackGroupInfo[] trackSelections;

    public TrackSelectionArray(TrackGroupInfo... trackGroupInfos) {
        // The varargs array is kept as is, so a caller passing an array shares it with this
        // object.
        this.trackSelections = trackGroupInfos;
        int length = trackGroupInfos.length;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && TrackSelectionArray.class == obj.getClass()) {
            return Arrays.equals(this.trackSelections, ((TrackSelectionArray) obj).trackSelections);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (this.hashCodeCache == 0) {
            // 527 is 17 × 31; a hash of 0 is recomputed on each call.
            this.hashCodeCache = Arrays.hashCode(this.trackSelections) + 527;
        }
        return this.hashCodeCache;
    }
}
