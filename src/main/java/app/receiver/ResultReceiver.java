/*
 * Parcelable wrapper around a binder callback. Writing it to a parcel creates a local
 * MyResultReceiver stub on first use and sends its binder. CREATOR reads it back through
 * asInterface. mHandler is final and null, so send calls onReceiveResult directly on the thread
 * that delivers the call.
 */
package app.receiver;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public class ResultReceiver implements Parcelable {
    public final Handler mHandler = null;
    public IResultReceiver mReceiver;
    public static final Parcelable.Creator<ResultReceiver> CREATOR = new ResultReceiverCreator();

    /**
     * Unparceling side: the result is the original stub when the binder comes from the same
     * process, and a Proxy otherwise.
     */
    public ResultReceiver(Parcel in) {
        mReceiver = IResultReceiver.Stub.asInterface(in.readStrongBinder());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The lock means only one stub is created, even when several threads write this object at
        // the same time; all of them then write the same binder.
        synchronized (this) {
            if (mReceiver == null) {
                mReceiver = new MyResultReceiver();
            }
            out.writeStrongBinder(mReceiver.asBinder());
        }
    }

    class MyResultReceiver extends IResultReceiver.Stub {
        public MyResultReceiver() {

        }

        public void send(int resultCode, Bundle resultData) {
            Handler handler = mHandler;
            if (handler != null) {
                handler.post(new MyRunnable(resultCode, resultData));
            } else {
                onReceiveResult(resultCode, resultData);
            }
        }

    }

    class MyRunnable
            implements Runnable {
        public final int mResultCode;
        public final Bundle mResultData;


        public MyRunnable(
                int resultCode, Bundle resultData) {
            mResultCode = resultCode;
            mResultData = resultData;
        }

        @Override
        public void run() {
            onReceiveResult(mResultCode, mResultData);
        }

    }

    /**
     * Does nothing by default; subclasses override it to handle a result whose Bundle may be null.
     */
    public void onReceiveResult(
            int resultCode, Bundle resultData) {
    }


}
