// Stand-in for the JS bridge's listener of the host activity's results, which HybridContext hands
// each result it is given.
package com.calverex.smart.jsbridge.base;

import android.content.Intent;

public interface ActivityEventListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
