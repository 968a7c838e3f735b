/*
 * Finishes the exit animation of animateOutAndNotify. When the animator ends, it sets the image
 * GONE, keeping it in its parent, and then calls onRefresh on the callback.
 */
package cdff.mobileapp.utility;

import listeners.RefreshCallback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

class HideAndNotifyListener extends AnimatorListenerAdapter {
    final ImageView view;
    final RefreshCallback callback;

    HideAndNotifyListener(ImageView view, RefreshCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.GONE);
        callback.onRefresh();
    }
}
