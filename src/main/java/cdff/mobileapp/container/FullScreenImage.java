/*
 * Loads the "image_url" photo with Picasso into the full-screen view, showing the placeholder
 * while it loads, and finishes when the close button is tapped.
 */
package cdff.mobileapp.container;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cdff.mobileapp.BaseActivity;
import cdff.mobileapp.R;

import com.squareup.picasso.Picasso;

/**
 * Shows the photo at the "image_url" extra full screen, with a close button.
 */
public class FullScreenImage extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_screen_image);
        String imageUrl = getIntent().getStringExtra("image_url");
        // A missing or empty URL loads nothing and leaves the image view blank.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            Picasso.get().load(imageUrl).placeholder(R.drawable.placeholder).into((ImageView) findViewById(R.id.image));
        }
        findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
