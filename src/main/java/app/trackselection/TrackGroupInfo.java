/*
 * Read access to a selection's group, its size, and each entry's format and index within the
 * group.
 */
package app.trackselection;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

public interface TrackGroupInfo {
    Format getFormat(int i);

    int getIndexInTrackGroup(int i);

    int length();

    TrackGroup getTrackGroup();
}
