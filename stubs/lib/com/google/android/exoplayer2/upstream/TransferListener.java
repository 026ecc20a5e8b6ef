// Stand-in for ExoPlayer 2's TransferListener: the type of the bandwidth meter the app passes to
// its data source factory; nothing is transferred, so it has no callbacks here.
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
