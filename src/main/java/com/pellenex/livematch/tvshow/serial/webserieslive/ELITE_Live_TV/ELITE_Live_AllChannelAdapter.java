/*
 * Binds each channel in a flat list to a row showing its name and icon. A tap first checks
 * connectivity, then goes through FlowManage's interstitial flow before opening
 * ELITE_Live_ServerListActivity with the channel's link. Without a connection, only a toast
 * appears and nothing opens.
 */
package com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_Live_TV;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pellenex.livematch.tvshow.serial.webserieslive.R;
import com.jalmebex.myapp.FlowManage;
import com.jalmebex.myapp.MyCallback;

import java.util.ArrayList;

public class ELITE_Live_AllChannelAdapter extends RecyclerView.Adapter<ELITE_Live_AllChannelAdapter.Holder> {
    public Activity activity;
    /**
     * The list is held by reference. ELITE_Live_ChannelListActivity passes the shared static list
     * from ELITE_Live_Constants, so the row count follows that list object.
     */
    public ArrayList<ELITE_Live_DataModel> channels;

    public ELITE_Live_AllChannelAdapter(Activity activity, ArrayList<ELITE_Live_DataModel> channels, String  channelName) {
        this.activity = activity;
        this.channels = channels;
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ELITE_Live_DataModel ELITE_Live_DataModel=channels.get(position);
        holder.channelName.setText(ELITE_Live_DataModel.getchennel_name());
        // DiskCacheStrategy.ALL keeps both the downloaded image and the resized one on disk, so a
        // row that is bound again can take its icon from the cache.
        Glide.with(activity).load(ELITE_Live_DataModel.getchennel_icon()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.channelImage);
        // The listener is set again on every bind and captures this position's model, so a
        // recycled row always opens the channel it now shows.
        holder.itemView.setOnClickListener(v -> {
            // Connectivity is checked at tap time, not bind time, so losing the connection after
            // the list appears still gives the toast.
            if (ELITE_Live_Constants.isNetworkAvailable(activity))
            {
                FlowManage.showInterstitialView(activity, new MyCallback() {
                    @Override
                    public void callbackCall() {
                        Intent intent=new Intent(activity,ELITE_Live_ServerListActivity.class);
                        intent.putExtra("Sub_Url",ELITE_Live_DataModel.getchennel_link());
                        activity.startActivity(intent);
                    }
                });
            }
           
            else        {
                Toast.makeText(activity, "Please Enable Internet Connection", Toast.LENGTH_SHORT).show();
            }

        });
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent so that the layout's own size params apply, but
        // it is not attached, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.elite_live_all_list_item_layout, parent, false);
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder {
        public ImageView channelImage;
        public TextView channelName;

        public Holder(@NonNull View view) {
            super(view);
            channelImage = view.findViewById(R.id.elite_iv_channel_img);
            channelName = view.findViewById(R.id.elite_tv_channel_name);
            TextView channelDescription = view.findViewById(R.id.elite_tv_channel_des);


        }
    }
}
