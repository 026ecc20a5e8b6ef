// Stand-in for ExoPlayer 2's StandaloneDatabaseProvider: a DatabaseProvider for a Context; the
// stand-in cache keeps no index, so it opens no database.
package com.google.android.exoplayer2.database;

import android.content.Context;

public final class StandaloneDatabaseProvider implements DatabaseProvider {
    public StandaloneDatabaseProvider(Context context) {
    }
}
