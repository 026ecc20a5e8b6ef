/*
 * Result of a track selection: one renderer configuration and one selection per renderer position,
 * plus an info object.
 */
package app.trackselection;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.s0_2;
import com.google.android.exoplayer2.trackselection.b_2;

import app.util.EqualityUtils;

public final class TrackSelectorResult {
    @Nullable
    public final Object info;
    public final int length;
    public final s0_2[] renderers;
    public final b_2[] selections;

    public TrackSelectorResult(s0_2[] rendererConfigs, b_2[] trackSelections, com.google.android.exoplayer2.trackselection.c.a_2 infoObject) {
        this.renderers = rendererConfigs;
        // The selections array is cloned shallowly, so later writes to the caller's array do not
        // reach it; the renderers array is kept as passed.
        this.selections = (b_2[]) trackSelections.clone();
        this.info = infoObject;
        this.length = rendererConfigs.length;
    }

    public final boolean isEquivalent(@Nullable TrackSelectorResult trackSelectorResult, int i) {
        if (trackSelectorResult == null) {
            return false;
        }
        // Compares one position only; i must be valid in both results' arrays.
        if (!EqualityUtils.areEqual(this.renderers[i], trackSelectorResult.renderers[i]) || !EqualityUtils.areEqual(this.selections[i], trackSelectorResult.selections[i])) {
            return false;
        }
        return true;
    }

    public final boolean isRendererEnabled(int i) {
        // A null configuration at i marks that renderer as disabled.
        return this.renderers[i] != null;
    }
}
