package com.quatevel.qualitymonster.task.activity.adapter;

import com.quatevel.qualitymonster.mvvm.response.PicUploadData;

import app.support.AppUtils;

import java.util.Comparator;

/**
 * Orders PicUploadData by save time; any other element type throws ClassCastException.
 */
public final class PicUploadSaveTimeComparator<T> implements Comparator {
    @Override
    public final int compare(Object o, Object o2) {
        return AppUtils.compareNullable(((PicUploadData) o).getSaveTime(), ((PicUploadData) o2).getSaveTime());
    }
}
