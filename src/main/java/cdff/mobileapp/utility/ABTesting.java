package cdff.mobileapp.utility;

import android.content.Context;

/**
 * The session state reached from the login screen under another name: getInstance gives the one
 * SessionManager, whose clear() ends the previous session.
 */
public class ABTesting {

    public static SessionManager getInstance(Context context) {
        return SessionManager.getInstance(context);
    }
}
