/*
 * Parcelable.Creator that rebuilds a ResultReceiver through its Parcel constructor and allocates
 * ResultReceiver arrays of the requested size.
 */
package app.receiver;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultReceiverCreator implements Parcelable.Creator {
    public ResultReceiverCreator() {
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return new ResultReceiver(in);
    }

    @Override
    public Object[] newArray(int size) {
        return new ResultReceiver[size];
    }
}
