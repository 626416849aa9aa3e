/*
 * Binder interface that carries a result code and an optional Bundle between processes. Stub
 * unpacks incoming transactions and calls send on a receiver in this process. asInterface chooses
 * between that local Stub and a Proxy that only wraps a remote binder.
 */
package app.receiver;

public interface IResultReceiver
        extends android.os.IInterface {
    static abstract class Stub extends android.os.Binder
            implements IResultReceiver {
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. It returns the local object when the binder lives in
         * this process and implements the interface, and otherwise a new Proxy around the binder.
         */
        public static IResultReceiver asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IResultReceiver))) {
                return ((IResultReceiver) iin);
            }
            return new IResultReceiver.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                // Reads the arguments in the order the sender wrote them: the int result code,
                // then an int flag where nonzero means a Bundle follows and zero means null. The
                // call goes to send on ResultReceiver.MyResultReceiver, so the cast fails for any
                // other Stub subclass.
                case android.os.IBinder.FIRST_CALL_TRANSACTION: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    android.os.Bundle _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = android.os.Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    ((ResultReceiver.MyResultReceiver) this).send(_arg0, _arg1);
                    return true;
                }
            }
            // Unknown transaction codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IResultReceiver {
            public Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            public android.os.IBinder mRemote;

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }
        }

        /**
         * enforceInterface compares this token with the one in each incoming parcel, so both sides
         * must use the same descriptor string.
         */
        private static final java.lang.String DESCRIPTOR = "android.support.v4.os.IResultReceiver";
    }
}
