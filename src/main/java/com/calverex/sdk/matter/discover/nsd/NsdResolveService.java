/*
 * Bound service that resolves one network service by racing a multicast DNS lookup against the
 * platform NsdManager and returns the result over a binder interface. Each resolve call takes the
 * multicast lock, resets a shared counter and starts both lookups on the shared executor. Both
 * lookups report to handleResolved or handleResolveFailed, and the counter decides which single
 * outcome the listener gets. onCreate must run before resolve, because it creates nsdManager and
 * multicastLock.
 */
package com.calverex.sdk.matter.discover.nsd;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.net.wifi.WifiManager;
import android.os.IBinder;
import android.os.Process;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.calverex.sdk.matter.nsd.INsdResolveService;
import com.calverex.sdk.matter.nsd.IResolveListener;
import com.calverex.sdk.matter.util.CertifiedUtil;
import com.calverex.sdk.matterlib.MdnsServiceInfoConverter;
import com.calverex.sdk.mdns.Lookup;
import com.calverex.sdk.mdns.MulticastDNSService;
import com.calverex.sdk.mdns.ServiceInstance;
import com.calverex.smart.android.common.task.ThingExecutor;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class NsdResolveService extends Service {
    public final String logTag = "matter NsdResolveService";
    public final INsdResolveService.Stub binder = new INsdResolveService.Stub() {
        @Override
        public void destroy() throws RemoteException {
            CertifiedUtil.logInfo(logTag, "destroy() called.");
            // Ends the whole process hosting this service, not just the binding, so the client
            // sees the binder die.
            Process.killProcess(Process.myPid());
        }

        @Override
        public void resolve(final NsdServiceInfo info, final IResolveListener listener) throws RemoteException {
            CertifiedUtil.logInfo(logTag, "resolveService: " + info + " resolveResultCount :" + resolveResultCount.get());
            // Held so multicast replies reach the lookups, and released by whichever handler
            // reports the final result.
            multicastLock.acquire();
            // Both lookups share this counter: 0 means neither has reported yet, and 2 or more
            // means a result has already been delivered.
            resolveResultCount.set(0);
            // Resolve through both mDNS and NsdManager; the first success is reported
            ThingExecutor.getInstance().excutorCallerRunsPolicy(new Runnable() {
                @Override
                public void run() {
                    resolveMdns(info, listener);
                }
            });
            ThingExecutor.getInstance().excutorCallerRunsPolicy(new Runnable() {
                @Override
                public void run() {
                    resolveNsd(info, listener);
                }
            });
        }
    };

    public NsdManager nsdManager;
    public final AtomicInteger resolveResultCount = new AtomicInteger(0);
    public MulticastDNSService mdnsService = null;
    public WifiManager.MulticastLock multicastLock;

    public final void resolveMdns(NsdServiceInfo info, IResolveListener listener) {
        try {
            // Created lazily on first use and then reused by later resolve calls.
            if (mdnsService == null) {
                mdnsService = new MulticastDNSService();
            }
            String serviceType = info.getServiceType();

            // Example: service name "ABC" with type "_matterc._udp" builds the query name
            // "ABC._matterc._udp.local.".
            if (!serviceType.endsWith(".")) {
                serviceType = serviceType + ".";
            }

            final Lookup lookup = new Lookup(info.getServiceName() + "." + serviceType + "local.", 255, 1);
            lookup.setQuerier(mdnsService.getQuerier());
            ServiceInstance[] services = lookup.lookupServices();
            NsdServiceInfo mdnsNsdInfo = null;
            // Only the first instance found is used, and an empty result counts as a failure with
            // code -1.
            if (services.length > 0) {
                mdnsNsdInfo = MdnsServiceInfoConverter.toNsdServiceInfo(services[0]);
            }
            if (mdnsNsdInfo == null) {
                handleResolveFailed("mdns", info, -1, listener);
            } else {
                handleResolved("mdns", mdnsNsdInfo, listener);
            }
        } catch (IOException e) {
            // An I/O error counts as one failed attempt, so the NSD path can still succeed.
            e.printStackTrace();
            handleResolveFailed("mdns", info, -1, listener);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        nsdManager = (NsdManager) getSystemService(Context.NSD_SERVICE);
        WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        multicastLock = wifi.createMulticastLock("chipMulticastLock");
        // Reference counting needs one release for each acquire, so the lock stays held while any
        // resolve is still waiting for its final report.
        multicastLock.setReferenceCounted(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CertifiedUtil.logInfo(logTag, "onDestroy");
        stopForeground(true);
        Process.killProcess(Process.myPid());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        CertifiedUtil.logInfo(logTag, "onStartCommand intent：" + intent + " flags: " + flags + " startId: " + startId);
        // The system will not restart this service after it is killed.
        return START_NOT_STICKY;
    }

    public final void resolveNsd(final NsdServiceInfo info, final IResolveListener listener) {
        // The result arrives asynchronously on an NsdManager callback, and a failure passes on the
        // callback's info and its error code.
        nsdManager.resolveService(info, new NsdManager.ResolveListener() {
            @Override
            public void onResolveFailed(NsdServiceInfo nsdServiceInfo, int errorCode) {
                handleResolveFailed("nsd", nsdServiceInfo, errorCode, listener);
            }

            @Override
            public void onServiceResolved(NsdServiceInfo nsdServiceInfo) {
                handleResolved("nsd", nsdServiceInfo, listener);

            }
        });
    }

    public final void handleResolveFailed(String from, NsdServiceInfo info, int errorCode, IResolveListener listener) {
        CertifiedUtil.logErrorMessage(logTag, "serviceResolveFailed from: " + from + " ,resolveResultCount: " + resolveResultCount.get());
        // Trace: a first failure moves the count 0→1 and waits, and a second failure moves it 1→2
        // and is reported. After a success the count is already 2, so a later failure moves it to
        // 3 and is ignored.
        int resultCount = resolveResultCount.incrementAndGet();
        if (resultCount != 2) {
            CertifiedUtil.logInfo(logTag, "resolveFailed: wait next resolve");
            return;
        }
        try {
            if (listener != null) {
                listener.onResolveFailed(info, errorCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CertifiedUtil.logErrorWithCause(logTag, "resolve", e);
        }
        if (multicastLock.isHeld()) {
            multicastLock.release();
        }
    }

    public final void handleResolved(String from, NsdServiceInfo info, IResolveListener listener) {
        CertifiedUtil.logInfo(logTag, "serviceResolvedSuccess: from: " + from + " ,resolveResultCount: " + resolveResultCount.get());
        int result = resolveResultCount.incrementAndGet();
        // A first success moves the count 0→1, or 1→2 after one failure, and both are reported. A
        // success that arrives after an earlier report pushes the count past 2 and is dropped.
        if (result > 2) {
            CertifiedUtil.logInfo(logTag, "serviceResolved: resolved has return,ignore");
            return;
        }
        // Forcing the count to 2 makes the other lookup's later result land above 2 in either
        // handler, so it is ignored.
        resolveResultCount.set(2);
        try {
            if (listener != null) {
                listener.onServiceResolved(info);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            CertifiedUtil.logErrorWithCause(logTag, "onServiceResolved", e);
        }
        if (multicastLock.isHeld()) {
            multicastLock.release();
        }

    }

}
