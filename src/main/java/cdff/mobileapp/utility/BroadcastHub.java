package cdff.mobileapp.utility;

import android.content.Intent;

import java.util.Observable;

/**
 * In-process hub that hands the intents the broadcast receivers get to every registered observer (the
 * home screen), so a push or subscription change refreshes what is on screen.
 */
public class BroadcastHub extends Observable {
    private static BroadcastHub instance;

    private BroadcastHub() {
    }

    public static synchronized BroadcastHub getInstance() {
        if (instance == null) {
            instance = new BroadcastHub();
        }
        return instance;
    }

    public void send(Intent intent) {
        setChanged();
        notifyObservers(intent);
    }
}
