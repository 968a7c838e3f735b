/*
 * Puts the text on the system clipboard as a plain-text clip labelled "message", replacing the
 * previous primary clip.
 */
package cdff.mobileapp.utility;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Copies a chat message's text to the clipboard.
 */
public class ClipboardUtils {

    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("message", text));
    }
}
