/*
 * Shows the swipecontainer layout as a plain Activity, with no drawer, extras or menu handling.
 */
package cdff.mobileapp.container;

import android.app.Activity;
import android.os.Bundle;

import cdff.mobileapp.R;

public class SwipeContainer extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.swipecontainer);
    }
}
