/*
 * Detaches the animated image from its parent when the animator from animateOutAndRemove ends, so
 * each bounce image leaves the layout after its exit.
 */
package cdff.mobileapp.utility;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;
import android.widget.ImageView;

class RemoveViewOnEndListener extends AnimatorListenerAdapter {
    final ViewGroup group;
    final ImageView view;

    RemoveViewOnEndListener(ViewGroup group, ImageView view) {
        this.group = group;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        group.removeView(view);
    }
}
