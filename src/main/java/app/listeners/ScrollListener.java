package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Paging scroll listener for member lists: calls onLoadMore while the user scrolls forward with
 * the end of the list in view, and onScrollStopped whenever scrolling comes to rest.
 */
public abstract class ScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Works for vertical lists and horizontal pagers alike: the end is reached when the list
        // cannot scroll any further in the direction it is moving.
        if ((dy > 0 && !recyclerView.canScrollVertically(1))
                || (dx > 0 && !recyclerView.canScrollHorizontally(1))) {
            onLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            onScrollStopped();
        }
    }

    /** The end of the list is in view: the owner asks for the next page unless one is loading. */
    public abstract void onLoadMore();

    /** Scrolling has come to rest. */
    public abstract void onScrollStopped();
}
