/*
 * Lets a client queue download beans, register one callback and cancel every queued download
 * through a binder. Each Proxy method gets a parcel that already holds the interface token from
 * request, adds its argument and hands the parcel to call, which owns and recycles it.
 * Stub.onTransact checks the token, reads the argument in the same order and calls the
 * implementation. The codes and DESCRIPTOR must stay identical on both sides.
 */
package com.solleza.comfyer.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.solleza.comfyer.bean.DownloadFileBean;

/**
 * The binder interface of DownloadService: queue a file, set the progress callback, cancel all.
 * Written as the AIDL compiler writes one (the build has no aidl tool).
 */
public interface IDownloadFile extends IInterface {

    void addFile(DownloadFileBean bean) throws RemoteException;

    void downloadCallback(IDownloadCallback callback) throws RemoteException;

    void cancelAll() throws RemoteException;

    abstract class Stub extends Binder implements IDownloadFile {
        private static final String DESCRIPTOR = "com.solleza.comfyer.service.IDownloadFile";
        static final int TRANSACTION_addFile = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_downloadCallback = IBinder.FIRST_CALL_TRANSACTION + 1;
        /**
         * The codes are FIRST_CALL_TRANSACTION plus 0, 1 and 2, and the switch in onTransact
         * matches them one by one.
         */
        static final int TRANSACTION_cancelAll = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDownloadFile asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IDownloadFile) {
                return (IDownloadFile) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_addFile:
                    data.enforceInterface(DESCRIPTOR);
                    // A 0 flag decodes as a null bean, which is passed on to addFile as is.
                    addFile(data.readInt() != 0 ? DownloadFileBean.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_downloadCallback:
                    data.enforceInterface(DESCRIPTOR);
                    // The callback arrives as a raw binder. asInterface turns it into the caller's
                    // own object when in the same process, into a Proxy otherwise, and into null
                    // when no binder was sent.
                    downloadCallback(IDownloadCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_cancelAll:
                    data.enforceInterface(DESCRIPTOR);
                    cancelAll();
                    reply.writeNoException();
                    return true;
                default:
                    // Codes this interface does not define get Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IDownloadFile {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Takes ownership of data and recycles it here, so callers must not use it after
             * passing it in.
             */
            private void call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    // A blocking two-way transaction; readException rethrows what the service side
                    // reported.
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            private Parcel request() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            @Override
            public void addFile(DownloadFileBean bean) throws RemoteException {
                Parcel data = request();
                if (bean != null) {
                    data.writeInt(1);
                    bean.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                call(TRANSACTION_addFile, data);
            }

            @Override
            public void downloadCallback(IDownloadCallback callback) throws RemoteException {
                Parcel data = request();
                // A null callback is sent as a null binder, which the service side turns back into
                // null.
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                call(TRANSACTION_downloadCallback, data);
            }

            @Override
            public void cancelAll() throws RemoteException {
                // Sends only the token, because the service side reads no further data for this
                // code.
                call(TRANSACTION_cancelAll, request());
            }
        }
    }
}
