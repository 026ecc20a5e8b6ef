// Stand-in for ExoPlayer 2's RenderersFactory: the stand-in player has no renderers, so this is
// only the type ExoPlayer.Builder takes.
package com.google.android.exoplayer2;

public interface RenderersFactory {
}
