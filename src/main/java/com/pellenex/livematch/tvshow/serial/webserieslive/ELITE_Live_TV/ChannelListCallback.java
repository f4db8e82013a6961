package com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_Live_TV;

import android.app.Activity;
import android.content.Intent;

import com.jalmebex.myapp.MyCallback;

/**
 * Runs when FlowManage calls back after a category tap, and opens the channel list for that
 * category.
 */
public final class ChannelListCallback implements MyCallback {
    public final CategoryClickListener clickListener;

   public ChannelListCallback(CategoryClickListener  categoryClickListener) {
        this.clickListener = categoryClickListener;
    }

    @Override // com.jalmebex.myapp.MyCallback
    public final void callbackCall() {
        Activity activity = this.clickListener.adapter.activity;
        Activity activity2 = this.clickListener.adapter.activity;
        CategoryClickListener categoryClickListener = this.clickListener;
        // "channel_name" is used only as the screen title. The channels themselves come from
        // ELITE_Live_Constants.elite_data_modelArrayList.
        activity.startActivity(new Intent(activity2, ELITE_Live_ChannelListActivity.class).putExtra("channel_name", categoryClickListener.adapter.categories.get(categoryClickListener.position).getcategory()));
    }
}
