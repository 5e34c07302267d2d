/*
 * Extends the AndroidX FileProvider so callers can get a content Uri for a file without passing an
 * authority. The authority is computed once from the package name and then cached in a static
 * field for the whole process.
 */
package com.calverex.commonFileProvider;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class ThingUniFileProvider extends FileProvider {
    private static volatile String author;


    /**
     * Lazily builds the default authority "<package name>.provider".
     */
    public static String authorities(Context context) {
        // Double-checked locking on the volatile field means only the first caller's package name
        // counts; for package "a.b" it yields "a.b.provider", and later contexts are ignored.
        if (author == null) {
            synchronized (ThingUniFileProvider.class) {
                if (author == null) {
                    author = String.format("%s.provider", context.getPackageName());
                }
            }
        }
        return author;
    }

    public static Uri getUriForFileWithDefaultAuthor(Context context, File file) {
        return getUriForFile(context, authorities(context), file);
    }
}
