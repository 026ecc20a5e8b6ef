package com.meltara.speech.voicereadsdk.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Sets up a list: a LinearLayoutManager (vertical, or horizontal paging one item at a time), and
 * the item decoration when one is given.
 */
public class RecyclerViewHelper {

    public static void init(Context context, RecyclerView recyclerView, RecyclerView.ItemDecoration decoration, boolean vertical) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context,
                vertical ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL, false));
        if (!vertical) {
            new PagerSnapHelper().attachToRecyclerView(recyclerView);
        }
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
    }
}
