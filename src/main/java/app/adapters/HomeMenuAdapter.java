/*
 * Lays out the home menu entries as square tiles, each with an icon, title and optional
 * notification badge, and forwards a tile tap to the MenuItemListener. Each tile's side is a third
 * of the screen width less 36 pixels.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import listeners.MenuItemListener;

import cdff.mobileapp.Model.HomeBottomMenuItem;
import cdff.mobileapp.R;
import cdff.mobileapp.utility.CircularTextView;

import java.util.ArrayList;

public class HomeMenuAdapter extends RecyclerView.Adapter {

    // the RecyclerView that is using this adapter
    RecyclerView recyclerView;
    Context context;

    MenuItemListener listener;
    private final int viewType = 0;
    /**
     * Elements are cast to HomeBottomMenuItem when bound.
     */
    private ArrayList items;

    public HomeMenuAdapter(Context context, RecyclerView recyclerView, ArrayList items) {

        this.recyclerView = recyclerView;
        this.context = context;
        this.items = items;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == this.viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_home_menu, parent, false);
            return new MenuViewHolder(v);
        }
        return null;
    }

    public void setListener(MenuItemListener callback) {
        listener = callback;
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, so the RecyclerView shows nothing instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int viewHolderType = getItemViewType(position);

        if (viewHolderType == viewType) {

            // Declared final so the anonymous click listener below can capture it.
            final HomeBottomMenuItem menuItem = (HomeBottomMenuItem) items.get(position);

            final MenuViewHolder vh = (MenuViewHolder) holder;

            try {
                vh.iconView.setImageResource(menuItem.img);
            } catch (Exception e) {
            }

            vh.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Goes through notifyItemSelected, which calls the listener without a null
                    // check, so setListener must run before the first tap.
                    notifyItemSelected(menuItem);
                }
            });

            try {
                vh.titleView.setText(menuItem.title);
            } catch (Exception e) {
            }

            try {
                // An empty or "0" count hides the badge but keeps its space; any other text, such
                // as "3", is shown in the badge with stroke width 1 and the fixed colors below. A
                // null count throws, and the catch leaves the badge as it was.
                if (menuItem.notification_count.equalsIgnoreCase("") || (menuItem.notification_count.equalsIgnoreCase("0"))) {
                    vh.badgeView.setVisibility(View.INVISIBLE);
                } else {
                    vh.badgeView.setVisibility(View.VISIBLE);
                    vh.badgeView.setText(menuItem.notification_count);
                    vh.badgeView.setStrokeWidth(1);
                    vh.badgeView.setStrokeColor("#ffffff");
                    vh.badgeView.setSolidColor("#FF4081");
                }

            } catch (Exception e) {
            }


            try {
                // For a display 1080 pixels wide, each tile becomes (1080 / 3) - 36 = 324 pixels
                // square. The context must be an Activity; otherwise the cast fails and the tile
                // keeps the layout's own size.
                int width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((width / 3) - 36, (width / 3) - 36);

                vh.container.setLayoutParams(layoutParams);

            } catch (Exception e) {
            }



        }
    }

    private void notifyItemSelected(HomeBottomMenuItem menuItem) {
        listener.onMenuItemSelected(menuItem);
    }

    /**
     * Holds the tile's views, found once at inflation, including the CircularTextView used as the
     * badge.
     */
    static class MenuViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public RelativeLayout container;
        public ImageView iconView;
        CircularTextView badgeView;

        public MenuViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.item_title);
            badgeView = (CircularTextView) view.findViewById(R.id.item_badge);
            container = (RelativeLayout) view.findViewById(R.id.item_container);
            iconView = (ImageView) view.findViewById(R.id.item_notification_circularimage);
        }
    }

}
