/*
 * Shows a swipeable pager of images. onCreateView reads the list under "images" and the starting
 * page under "pos" from the arguments, and onActivityCreated builds the adapter from that list and
 * moves the pager to that page.
 */
package app.profile;

import app.adapters.ImagePagerAdapter;
import app.ui.binding.ViewPagerBinding;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cdff.mobileapp.R;

import java.util.ArrayList;

public class ImageSliderFragment extends Fragment {
    private ViewPagerBinding binding;
    ImagePagerAdapter imageAdapter;
    int[] imageResIds = {R.drawable.d1, R.drawable.d2, R.drawable.d3, R.drawable.d4};
    int startPosition;
    ArrayList imageUrls;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            this.imageAdapter = new ImagePagerAdapter(getActivity(), this.imageUrls);
            this.binding.pager.setAdapter(this.imageAdapter);
            // With no "pos" argument, getInt returns 0, so the pager opens on the first image.
            this.binding.pager.setCurrentItem(this.startPosition);
        } catch (Exception e) {
            Log.e("ImageSliderFragment", "Failed to set up image pager", e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = ViewPagerBinding.inflate(inflater, container, false);
        View rootView = this.binding.getRoot();
        Bundle args = getArguments();
        if (args != null) {
            try {
                this.startPosition = args.getInt("pos");
                this.imageUrls = args.getStringArrayList("images");
            } catch (Exception e) {
            }
        }
        return rootView;
    }
}
