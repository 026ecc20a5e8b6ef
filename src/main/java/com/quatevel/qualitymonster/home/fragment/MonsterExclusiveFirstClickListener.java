/*
 * Forwards a click to one of two MonsterExclusiveFragment handlers, chosen by the constructor
 * index, so one class serves two views.
 */
package com.quatevel.qualitymonster.home.fragment;

import android.view.View;

public final class MonsterExclusiveFirstClickListener implements View.OnClickListener {
    public final int index;
    public final MonsterExclusiveFragment mFragment;

    public MonsterExclusiveFirstClickListener(MonsterExclusiveFragment fragment, int index) {
        this.index = index;
        this.mFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final MonsterExclusiveFragment fragment = this.mFragment;
        // Only index 0 reaches the feature view handler. Every other value, negative or larger
        // than 1, goes to the entry view handler.
        switch (this.index) {
            case 0:
                MonsterExclusiveFragment.onFeatureViewClick(fragment, view);
                break;
            default:
                MonsterExclusiveFragment.onEntryViewClick(fragment, view);
                break;
        }
    }
}
