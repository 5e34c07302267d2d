// Stand-in for the P2P module's P2PRequestHelper: the P2P SDK's cloud requests, sent as the SDK's
// other businesses send theirs.
package com.calverex.smart.p2p;

import com.calverex.smart.android.network.Business;

public class P2PRequestHelper extends Business {
}
