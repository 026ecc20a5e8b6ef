/*
 * Routes a MonsterExclusiveFragment view click to one of two of its handlers, picked by the index
 * fixed when the listener is built.
 */
package com.quatevel.qualitymonster.home.fragment;

import android.view.View;

public final class MonsterExclusiveSecondClickListener implements View.OnClickListener {
    public final int index;
    public final MonsterExclusiveFragment mFragment;

    public MonsterExclusiveSecondClickListener(MonsterExclusiveFragment fragment, int index) {
        this.index = index;
        this.mFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final MonsterExclusiveFragment fragment = this.mFragment;
        // 0 runs the action view handler. Every other value falls through to the option view
        // handler, so it acts as the catch-all.
        switch (this.index) {
            case 0:
                MonsterExclusiveFragment.onActionViewClick(fragment, view);
                break;
            default:
                MonsterExclusiveFragment.onOptionViewClick(fragment, view);
                break;
        }
    }
}
