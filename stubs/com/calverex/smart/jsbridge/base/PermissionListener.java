// Stand-in for the JS bridge's listener of a permission answer; true when it is done with it.
package com.calverex.smart.jsbridge.base;

public interface PermissionListener {
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
