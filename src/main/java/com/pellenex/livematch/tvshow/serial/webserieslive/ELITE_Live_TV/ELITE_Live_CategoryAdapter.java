/*
 * Shows one row per category, with its icon and a fixed title and description chosen from the
 * category name. A tap on a row becomes a CategoryClickListener for that position. The category
 * list and the activity are public fields because CategoryClickListener and ChannelListCallback
 * read them to find the tapped category and to start screens.
 */
package com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_Live_TV;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pellenex.livematch.tvshow.serial.webserieslive.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ELITE_Live_CategoryAdapter extends RecyclerView.Adapter<ELITE_Live_CategoryAdapter.holder> {

    /**
     * The list is held by reference. ELITE_Live_Live_Channel_Activity passes its categoryList,
     * which starts empty, so the rows reflect whatever that same list object holds when
     * RecyclerView asks.
     */
    public List<ELITE_Live_CategoryModel> categories;
    public Activity activity;

    public ELITE_Live_CategoryAdapter(List<ELITE_Live_CategoryModel> categories, Activity activity) {
        this.categories = categories;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, int position) {
        // No disk cache strategy is set here, unlike the channel rows, so Glide's default caching
        // applies to category icons.
        Glide.with(activity).load(categories.get(position).getcategoryIcon()).into(holder.categoryImage);
        // Category names are matched exactly and case-sensitively against these seven values. Any
        // other name leaves the row's title and description empty.
        if (categories.get(position).getcategory().equals("Serials")){
            holder.channelName.setText("Serials Channel");
            holder.channelDescription.setText("Serial Live TV Channel");
        }
        else if (categories.get(position).getcategory().equals("News")){
            holder.channelName.setText("News Channel");
            holder.channelDescription.setText("News Live TV Channel");
        }
        else if (categories.get(position).getcategory().equals("Sports")){
            // For example, "Sports" gives "Sport Channel" and "Sport Live TV Channel", while
            // "sports" falls through to the last branch.
            holder.channelName.setText("Sport Channel");
            holder.channelDescription.setText("Sport Live TV Channel");
        }
        else if (categories.get(position).getcategory().equals("Movies")){
            holder.channelName.setText("Movie Channel");
            holder.channelDescription.setText("Movie Live TV Channel");
        }
        else if (categories.get(position).getcategory().equals("Cartoon Network")){
            holder.channelName.setText("Cartoon Channel");
            holder.channelDescription.setText("Cartoon Live TV Channel");
        }
        else if (categories.get(position).getcategory().equals("Discovery")){
            holder.channelName.setText("Discovery Channel");
            holder.channelDescription.setText("Discovery Live TV Channel");
        }else if (categories.get(position).getcategory().equals("Music")) {
            holder.channelName.setText("Music Channel");
            holder.channelDescription.setText("Music Live TV Channel");
        } else {
            // Both texts must be cleared because holders are recycled. Without this, a row with an
            // unknown name would keep the previous row's title and description.
            holder.channelName.setText("");
            holder.channelDescription.setText("");
        }

        // The position is fixed when the row is bound, and the listener later calls
        // categories.get(position), so the list must not shrink below that index before a tap.
        holder.itemView.setOnClickListener(new CategoryClickListener(this,position));
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This inflates from the parent's context rather than the stored activity, and does not
        // attach, since RecyclerView adds the row itself.
        return new holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.elite_live_category_row, parent, false));
    }

    public class holder extends RecyclerView.ViewHolder {
        public TextView channelName,channelDescription;
        public RoundedImageView categoryImage;



        public holder(@NonNull View itemView) {
            super(itemView);
            categoryImage = itemView.findViewById(R.id.elite_iv_category);
            channelName = itemView.findViewById(R.id.elite_tv_channel_name);
            channelDescription= itemView.findViewById(R.id.elite_tv_channel_des);
        }
    }


}
