/*
 * Carries three callbacks, each with one download bean, across a binder. On the calling side,
 * Proxy writes the interface token, a presence flag and the bean into a parcel and blocks on
 * transact. On the receiving side, Stub checks the token, reads the bean back and calls the
 * matching method. Both sides must agree on DESCRIPTOR and the three codes.
 */
package com.solleza.comfyer.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.solleza.comfyer.bean.DownloadFileBean;

/**
 * The binder interface through which DownloadService reports a download's start, progress and end
 * to its client, written as the AIDL compiler writes one (the build has no aidl tool).
 */
public interface IDownloadCallback extends IInterface {

    void onStart(DownloadFileBean downloadFileBean) throws RemoteException;

    void onProgress(DownloadFileBean downloadFileBean) throws RemoteException;

    void onFinish(DownloadFileBean downloadFileBean) throws RemoteException;

    abstract class Stub extends Binder implements IDownloadCallback {
        private static final String DESCRIPTOR = "com.solleza.comfyer.service.IDownloadCallback";
        /**
         * The codes are consecutive from FIRST_CALL_TRANSACTION, so onTransact tests them as one
         * range. A new method needs a code after onFinish and a wider range check.
         */
        static final int TRANSACTION_onStart = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onProgress = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onFinish = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in the same
            // process returns it.
            attachInterface(this, DESCRIPTOR);
        }

        public static IDownloadCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // In the same process the stub itself comes back and calls skip parceling; a binder
            // from another process gets a Proxy.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IDownloadCallback) {
                return (IDownloadCallback) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Any code outside onStart to onFinish goes to Binder's default handling.
            if (code < TRANSACTION_onStart || code > TRANSACTION_onFinish) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            // A leading 0 means the caller passed null; any other int means a parcelled bean
            // follows, as Proxy.call writes it.
            DownloadFileBean bean = data.readInt() != 0 ? DownloadFileBean.CREATOR.createFromParcel(data) : null;
            if (code == TRANSACTION_onStart) {
                onStart(bean);
            } else if (code == TRANSACTION_onProgress) {
                onProgress(bean);
            } else {
                // Only onFinish is left here, since the range check above admits just the three
                // codes.
                onFinish(bean);
            }
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements IDownloadCallback {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            private void call(int code, DownloadFileBean bean) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (bean != null) {
                        data.writeInt(1);
                        bean.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flags 0 make this a two-way call that blocks until the other side replies.
                    // readException then rethrows any exception the other side wrote into the
                    // reply.
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onStart(DownloadFileBean downloadFileBean) throws RemoteException {
                call(TRANSACTION_onStart, downloadFileBean);
            }

            @Override
            public void onProgress(DownloadFileBean downloadFileBean) throws RemoteException {
                call(TRANSACTION_onProgress, downloadFileBean);
            }

            @Override
            public void onFinish(DownloadFileBean downloadFileBean) throws RemoteException {
                call(TRANSACTION_onFinish, downloadFileBean);
            }
        }
    }
}
