/*
 * Shows a foreground push message as a ShowDialogInForground activity carrying the message text,
 * unless the stored current page is the one-to-one screen.
 */
package cdff.mobileapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cdff.mobileapp.container.ShowDialogInForground;
import cdff.mobileapp.utility.PrefsUtils;

public class PushFirebaseReceiverPopUp extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String message = intent.getStringExtra("message");
        String curpage = PrefsUtils.getString(context, "sharedpref_currentpage", "");
        // The match ignores case. When no page is stored, the default "" never matches, so the
        // dialog opens. NEW_TASK is needed to start an activity from a receiver context.
        if (!curpage.equalsIgnoreCase("onetoonepage")) {
            Intent dialogIntent = new Intent(context, ShowDialogInForground.class);
            dialogIntent.putExtra("message", message);
            dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(dialogIntent);
        }
    }
}
