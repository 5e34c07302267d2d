// Stand-in for the SDK's file helpers: deletes a file or a directory tree.
package com.calverex.smart.utils;

import java.io.File;

public class FileUtil {
    public static boolean delete(File file) {
        if (file == null || !file.exists()) return false;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delete(child);
        }
        return file.delete();
    }
}
