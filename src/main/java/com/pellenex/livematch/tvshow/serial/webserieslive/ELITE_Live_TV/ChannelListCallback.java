/*
 * Opens ELITE_Live_ChannelListActivity when FlowManage calls callbackCall. It passes the tapped
 * category's name as the "channel_name" extra, which that screen shows as its title.
 */
package com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_Live_TV;

import android.app.Activity;
import android.content.Intent;

import com.jalmebex.myapp.MyCallback;

public final class ChannelListCallback implements MyCallback {
    public final CategoryClickListener clickListener;

   public ChannelListCallback(CategoryClickListener  categoryClickListener) {
        this.clickListener = categoryClickListener;
    }

    @Override
    public final void callbackCall() {
        Activity activity = this.clickListener.adapter.activity;
        // The name is looked up again at call time through the listener's adapter and position, so
        // that index must still be inside the category list then.
        activity.startActivity(new Intent(activity, ELITE_Live_ChannelListActivity.class).putExtra("channel_name", this.clickListener.adapter.categories.get(this.clickListener.position).getcategory()));
    }
}
