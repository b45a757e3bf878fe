// Stand-in for GalleryFinal's DeviceUtils (cn.finalteam.galleryfinal, not served): the clipboard
// helper the app calls.
package cn.finalteam.galleryfinal.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** Puts the text on the system clipboard. */
    public static void copyToClipBoard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
