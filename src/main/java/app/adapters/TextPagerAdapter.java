/*
 * Shows each list element as text on its own ViewPager page. instantiateItem builds and attaches a
 * page on demand, and destroyItem removes it again. The page view itself serves as the key object,
 * which isViewFromObject matches by identity.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import cdff.mobileapp.R;

public final class TextPagerAdapter extends PagerAdapter {
    private final Context context;
    private LayoutInflater inflater;
    private final ArrayList items;

    public TextPagerAdapter(Context mContext, ArrayList itemList) {
        this.context = mContext;
        this.items = itemList;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the page view that instantiateItem returned.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        this.inflater = LayoutInflater.from(this.context);
        View page = this.inflater.inflate(R.layout.text_pager_adapter_item, container, false);
        TextView textView = (TextView) page.findViewById(R.id.id_502);
        // String.valueOf turns any element into text, and a null element gives "null".
        textView.setText(String.valueOf(this.items.get(position)));
        // The page is added to the container here because the pager expects instantiateItem to
        // attach the view itself.
        container.addView(page);
        return page;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
