/*
 * Handles a tap on one category row: it starts FlowManage's interstitial flow with a
 * ChannelListCallback and fills the shared channel list that ELITE_Live_ChannelListActivity later
 * shows.
 */
package com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_Live_TV;

import android.view.View;

import com.jalmebex.myapp.FlowManage;

public final class CategoryClickListener implements View.OnClickListener {
    public final ELITE_Live_CategoryAdapter adapter;
    public final int position;

    public CategoryClickListener(ELITE_Live_CategoryAdapter categoryAdapter, int position) {
        this.adapter = categoryAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        FlowManage.showInterstitialView(this.adapter.activity, new ChannelListCallback(this));
        // This runs on every tap, whatever the interstitial flow does. A new activity's onCreate
        // runs only after this handler returns, so the list is in place before that screen reads
        // it.
        ELITE_Live_Constants.elite_data_modelArrayList = ELITE_Live_Constants.getChennelDataList(this.adapter.activity, this.adapter.categories, this.adapter.categories.get(this.position).getcategory());
    }
}
