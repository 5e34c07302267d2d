// Stand-in for the IoT SDK's IResolveListener (an AIDL interface): told, across processes, of a
// resolved DNS-SD service or of the failure to resolve it.
package com.calverex.sdk.matter.nsd;

import android.net.nsd.NsdServiceInfo;
import android.os.IInterface;
import android.os.RemoteException;

public interface IResolveListener extends IInterface {
    void onServiceResolved(NsdServiceInfo info) throws RemoteException;

    void onResolveFailed(NsdServiceInfo info, int errorCode) throws RemoteException;
}
