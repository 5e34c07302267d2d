// Stand-in for the IoT SDK's INsdResolveService (an AIDL interface): the resolve service's binder,
// through which a client asks NsdResolveService to resolve a DNS-SD service. Stub is the binder
// that the service returns from onBind; in-process it is the interface itself.
package com.calverex.sdk.matter.nsd;

import android.net.nsd.NsdServiceInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface INsdResolveService extends IInterface {
    void resolve(NsdServiceInfo info, IResolveListener listener) throws RemoteException;

    void destroy() throws RemoteException;

    /**
     * Unlike an AIDL-generated Stub, no onTransact dispatches incoming calls.
     */
    abstract class Stub extends Binder implements INsdResolveService {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
