/*
 * Removes a floating heart from its FrameLayout when its view animation ends; animateFloatingImage
 * attaches one listener to each heart. The removal is posted to the layout, so it runs after this
 * callback returns.
 */
package cdff.mobileapp.utility;

import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

class BubbleAnimationListener implements Animation.AnimationListener {
    final FrameLayout layout;
    final ImageView view;

    BubbleAnimationListener(FrameLayout layout, ImageView view) {
        this.layout = layout;
        this.view = view;
    }

    private static void removeFromLayout(FrameLayout layout, ImageView view) {
        layout.removeView(view);
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        layout.post(() -> removeFromLayout(layout, view));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
