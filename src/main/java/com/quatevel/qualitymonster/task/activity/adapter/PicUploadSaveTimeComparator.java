package com.quatevel.qualitymonster.task.activity.adapter;

import com.quatevel.qualitymonster.mvvm.response.PicUploadData;

import java.util.Comparator;

/**
 * Orders PicUploadData by save time, earliest first (a null time first).
 */
public final class PicUploadSaveTimeComparator implements Comparator<PicUploadData> {
    @Override
    public final int compare(PicUploadData o, PicUploadData o2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(o.getSaveTime(), o2.getSaveTime());
    }
}
