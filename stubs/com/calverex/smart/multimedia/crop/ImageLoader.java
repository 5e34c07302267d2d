// Stand-in for the multimedia module's image loader: the rotation, in degrees, that a picture's
// EXIF orientation asks for.
package com.calverex.smart.multimedia.crop;

import android.content.Context;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

public class ImageLoader {
    public static int getMetadataRotation(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in == null ? 0 : new ExifInterface(in).getRotationDegrees();
        } catch (IOException e) {
            return 0;
        }
    }
}
