package listeners;

import android.view.View;

/**
 * Reports a tapped row of a list with the row's view and adapter position.
 */
public interface ItemClickListener {
    void onItemClick(View view, int position);
}
