/*
 * Feeds a ViewPager one page per entry in the image list. Each page inflates the image-detail
 * layout, starts an asynchronous Picasso load with a progress placeholder, and is added to the
 * container. The page view itself is the key the pager tracks, so isViewFromObject compares the
 * two directly and destroyItem removes that same view.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import cdff.mobileapp.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {
    Context context;

    ArrayList images;
    LayoutInflater inflater;

    public ImagePagerAdapter(Context context, ArrayList images) {
        this.context = context;
        this.images = images;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Keys are cast to RelativeLayout, so the inflated layout's root must be one, or this
        // check and destroyItem throw.
        return view == ((RelativeLayout) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = inflater.inflate(R.layout.fragment_image_detail, container, false);

        ImageView imgDisplay;

        imgDisplay = (ImageView) itemView.findViewById(R.id.image);
        try {
            // Entries are cast to String, so the list must hold image URLs; any exception while
            // starting the load is swallowed and the page is still added.
            Picasso.get().load((String) images.get(position)).placeholder(R.drawable.progress_animation).into(imgDisplay);
        } catch (Exception ex) {
        }


        container.addView(itemView);

        return itemView;
    }
}
