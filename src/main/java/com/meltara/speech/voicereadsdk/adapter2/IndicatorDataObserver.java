/*
 * Refreshes a PageIndicatorView each time the observed RecyclerView adapter reports a full data
 * change; item-range change notifications are not overridden here, so they do not refresh it.
 */
package com.meltara.speech.voicereadsdk.adapter2;

import androidx.recyclerview.widget.RecyclerView;

import com.meltara.speech.voicereadsdk.ui.widget.indicator.PageIndicatorView;

public class IndicatorDataObserver extends RecyclerView.AdapterDataObserver {

    public final PageIndicatorView indicatorView;

    public IndicatorDataObserver(PageIndicatorView indicatorView) {
        this.indicatorView = indicatorView;
    }


    @Override
    public void onChanged() {
        super.onChanged();
        indicatorView.refresh();
    }
}
