/*
 * Backs a ViewPager of intro pages. getCount takes the page count from imageIds alone, and
 * instantiateItem inflates one page per position, fills it and adds it to the container.
 * destroyItem removes it again. The page view is its own key object, so isViewFromObject compares
 * by identity.
 */
package com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_SplashExit.ELITE_Adp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.pellenex.livematch.tvshow.serial.webserieslive.R;

/**
 * One intro page per image; the description and subtitle at the same index go with it, so the
 * three arrays need equal lengths.
 */
public class ELITE_SwipeAdapter extends PagerAdapter {
    public Context context;
    public int[] imageIds;
    public String[] descriptions;
    public String[] subtitles;

    public ELITE_SwipeAdapter(Context context, int[] imageIds, String[] descriptions, String[] subtitles) {
        this.context = context;
        this.imageIds = imageIds;
        this.descriptions = descriptions;
        this.subtitles = subtitles;
    }

    @Override
    public int getCount() {
        // A shorter descriptions or subtitles array throws ArrayIndexOutOfBoundsException once a
        // position reaches its end: with 3 images and 2 subtitles, position 2 fails.
        return imageIds.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToRoot is false because addView below attaches the page, and attaching it twice
        // would throw.
        View page = LayoutInflater.from(context).inflate(R.layout.elite_swipe_adpater, container, false);
        ImageView image = page.findViewById(R.id.image);
        TextView title = page.findViewById(R.id.title);
        TextView message = page.findViewById(R.id.message);
        image.setImageResource(imageIds[position]);
        // Subtitles go to the title view and descriptions to the message view.
        title.setText(subtitles[position]);
        message.setText(descriptions[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
