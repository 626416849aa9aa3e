// Stand-in for the ad SDK's remote loader builder; it keeps what it is given and builds a loader that loads nothing.
package adsinternal;

import android.os.RemoteException;

public class AdLoaderBuilderRemote {
    public NativeAdLoadedCallback callback;
    public NativeAdOptionsWrapper options;
    public AdListenerWrapper listener;

    public void setNativeAdLoadedCallback(NativeAdLoadedCallback callback) throws RemoteException {
        this.callback = callback;
    }

    public void setNativeAdOptions(NativeAdOptionsWrapper options) throws RemoteException {
        this.options = options;
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        this.listener = listener;
    }

    public AdLoaderBuilderRemote buildLoader() throws RemoteException {
        return this;
    }
}
