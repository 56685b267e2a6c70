/*
 * Binder IPC contract with one call, getServiceName, in the standard AIDL layout. Stub is the
 * service side: it registers under DESCRIPTOR and unpacks incoming calls in onTransact. Proxy is
 * the client side: it writes the interface token, sends the transaction and reads back an
 * exception marker and the string result. A default implementation can be installed once and
 * answers when a remote transaction is not handled; Default returns null for both methods.
 */
package com.welrolor.lianlian.np.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IServiceAidlInterface extends android.os.IInterface {
    public static abstract class Stub extends Binder implements IServiceAidlInterface {

        private static final String DESCRIPTOR = "com.welrolor.lianlian.np.aidl.IServiceAidlInterface";
        static final int TRANSACTION_getServiceName = IBinder.FIRST_CALL_TRANSACTION;

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.welrolor.lianlian.np.aidl.IServiceAidlInterface interface,
         * generating a proxy if needed.
         */
        public static IServiceAidlInterface asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A local match means the binder lives in this process, so calls go straight to the
            // object; otherwise a Proxy marshals them across. A null binder yields null.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IServiceAidlInterface))) {
                return ((IServiceAidlInterface) iin);
            }
            return new Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getServiceName: {
                    // Throws if the caller's interface token differs from DESCRIPTOR, which Proxy
                    // writes first in getServiceName.
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getServiceName();
                    // The no-exception marker comes before the result to match the proxy's
                    // readException followed by readString.
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IServiceAidlInterface {
            public static IServiceAidlInterface sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public String getServiceName() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // transact returns false when the remote did not handle the code, and then an
                    // installed default answers instead. With no default set, the reply is still
                    // read as usual.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getServiceName, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getServiceName();
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    // Both parcels come from a pool, so they are recycled in finally even when the
                    // call throws.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        public static boolean setDefaultImpl(IServiceAidlInterface impl) {

            // Once a default is installed, any later call throws; passing null while none is set
            // returns false and changes nothing.
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IServiceAidlInterface getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }

    String getServiceName() throws RemoteException;

    class Default implements IServiceAidlInterface {

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public String getServiceName() throws RemoteException {
            return null;
        }
    }
}
