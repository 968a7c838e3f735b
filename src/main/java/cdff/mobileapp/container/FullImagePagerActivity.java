/*
 * Hosts ImageSliderFragment in a blank layout, handing it the "IMAGE_LIST" URLs as "images" and 0
 * as "pos" so that it starts at the first photo.
 */
package cdff.mobileapp.container;

import app.profile.ImageSliderFragment;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;

import cdff.mobileapp.BaseActivity;
import cdff.mobileapp.R;

/**
 * Full-screen photo pager over the "IMAGE_LIST" URLs, shown by ImageSliderFragment from the first
 * photo.
 */
public class FullImagePagerActivity extends BaseActivity {

    private void addSlider(Fragment fragment) {
        Bundle arguments = new Bundle();
        arguments.putStringArrayList("images", getIntent().getStringArrayListExtra("IMAGE_LIST"));
        arguments.putInt("pos", 0);
        fragment.setArguments(arguments);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(R.id.container, fragment);
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blank);
        // On recreation the fragment manager restores the slider itself, so adding it again would
        // stack a second one.
        if (savedInstanceState == null) {
            addSlider(new ImageSliderFragment());
        }
    }
}
