/*
 * Reads and writes plain text on the system clipboard, with both directions going through
 * getClipboardService. Writes mark the clip description as sensitive, choosing the extras key by
 * API level.
 */
package com.calverex.smart.jsbridge.jscomponent.util;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.PersistableBundle;

public class ClipboardUtil {

    public static ClipboardManager getClipboardService(Context context) {
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static String readFromClipBoard(Context context) {
        ClipboardManager clip = getClipboardService(context);

        // Starting from "" means the result is empty when there is no clip, no item, or the first
        // item has no text. Only the first item is read, and concatenation turns its CharSequence
        // into a String.
        String clipText = "";
        ClipData clipData = clip.getPrimaryClip();
        if (clipData != null && clipData.getItemCount() >= 1) {
            ClipData.Item item = clip.getPrimaryClip().getItemAt(0);
            if (item.getText() != null) {
                clipText = clipText + item.getText();
            }
        }
        return clipText;
    }

    public static void writeToClipboard(Context context, String text) {
        // The clip has a null label.
        ClipData clipData = ClipData.newPlainText(null, text);
        PersistableBundle extras = new PersistableBundle();
        // On API 33 and above the framework constant is used. The literal key below has the same
        // value, so older systems receive the same extra.
        if (Build.VERSION.SDK_INT >= 33) {
            extras.putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, true);
            clipData.getDescription().setExtras(extras);
        } else {
            extras.putBoolean("android.content.extra.IS_SENSITIVE", true);
            clipData.getDescription().setExtras(extras);
        }

        // 设置剪切板内容
        getClipboardService(context).setPrimaryClip(clipData);
    }
}
