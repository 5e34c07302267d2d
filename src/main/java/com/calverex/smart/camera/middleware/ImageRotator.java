/*
 * Rotates a picture file in place by a quarter-turn code and writes it back to the same path as
 * JPEG at quality 100. Codes 1, 2 and 3 mean 90, 180 and 270 degrees. It returns 0 on success or
 * when nothing needs rotating, and -1 when decoding, compressing or writing fails.
 */
package com.calverex.smart.camera.middleware;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片旋转
 *
 */
public final class ImageRotator {

    public static int rotateImage(int angle, String bitmapPath) {
        int degree = 0;
        switch (angle) {
            case 1:
                degree = 90;
                break;
            case 2:
                degree = 180;
                break;
            case 3:
                degree = 270;
                break;
        }

        // Any code outside 1 to 3, including 0, leaves the file untouched and reports success.
        if (degree == 0) {
            return 0;
        }

        Bitmap bitmap = BitmapFactory.decodeFile(bitmapPath);
        // decodeFile returns null for an unreadable or non-image path, which falls through to -1.
        if (bitmap != null && !TextUtils.isEmpty(bitmapPath)) {
            Bitmap returnBm;
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            returnBm = Bitmap.createBitmap(bitmap, 0, 0,
                    bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            File file = new File(bitmapPath);
            FileOutputStream fOut = null;
            try {
                fOut = new FileOutputStream(file);
                boolean saveBportion = returnBm.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                // The return value is fixed here, but the finally block still recycles both
                // bitmaps and closes the stream before it reaches the caller.
                return saveBportion ? 0 : -1;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                returnBm.recycle();
                bitmap.recycle();
                try {
                    if (fOut != null) {
                        fOut.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return -1;
    }
}
