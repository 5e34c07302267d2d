// Stand-in for the SDK's ThingLibraryLoader: loads a native library, reporting instead of
// throwing when it is not there.
package com.calverex.smart.security.load;

import android.util.Log;

public class ThingLibraryLoader {
    public static boolean securityLoadLibrary(String name) {
        try {
            System.loadLibrary(name);
            return true;
        } catch (Throwable e) {
            Log.w("ThingLibraryLoader", "cannot load native library " + name + ": " + e);
            return false;
        }
    }
}
