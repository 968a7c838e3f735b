/*
 * Marks each received intent with receiver = "mysubscription" and forwards it to the shared
 * BroadcastHub, where listeners can tell it apart.
 */
package cdff.mobileapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cdff.mobileapp.utility.BroadcastHub;

public class MySubscriptionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        intent.putExtra("receiver", "mysubscription");
        BroadcastHub.getInstance().send(intent);
    }
}
