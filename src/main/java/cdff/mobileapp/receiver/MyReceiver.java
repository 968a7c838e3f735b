/*
 * Marks each received intent with the extra receiver = "myreceiver" and passes that same intent on
 * to the shared BroadcastHub.
 */
package cdff.mobileapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cdff.mobileapp.utility.BroadcastHub;

public class MyReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        intent.putExtra("receiver", "myreceiver");
        BroadcastHub.getInstance().send(intent);
    }
}
