// Stand-in for the camera SDK's MediaScannerUtils, which no file of this build holds: tells the
// system's media scanner of a file saved to the album and answers with the file's path.
package com.calverex.smart.camera.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

public class MediaScannerUtils {
    private final Context context;

    public MediaScannerUtils(Context context) {
        this.context = context;
    }

    public String notifyAlbum(String path, String mimeType) {
        MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{mimeType}, null);
        return path;
    }
}
