/*
 * Shows a swipeable full-screen image gallery. onCreateView reads the list of image URLs and the
 * start position from the arguments. onActivityCreated then attaches an ImagePagerAdapter over
 * that list and jumps to the start position.
 */
package cdff.mobileapp.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cdff.mobileapp.R;
import cdff.mobileapp.adapter.ImagePagerAdapter;

import java.util.ArrayList;

public class FullImagePagerFragment extends Fragment {
	ArrayList<String> imageUrls;
	/**
	 * Stays 0, the first image, when no "pos" argument is given.
	 */
	int initialPosition;
	ImagePagerAdapter adapter;
	@BindView(R.id.viewPagerFullImage)
	ViewPager viewPager;
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Any failure while setting up the pager is ignored.
		try {
			adapter = new ImagePagerAdapter(getActivity(), imageUrls);
			viewPager.setAdapter(adapter);
			viewPager.setCurrentItem(initialPosition);
		} catch (Exception e) {

		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.full_image_pager_fragment, container, false);
		ButterKnife.bind(this, view);
		Bundle bun = getArguments();
		if (bun != null) {
			try {
				initialPosition = bun.getInt("pos");
				imageUrls = bun.getStringArrayList("images");
			} catch (Exception e) {

			}
		}
		return view;
	}

}
