// Stand-in for the ad SDK's client registry; its loader factory hands out builders that load nothing.
package adsinternal;

import android.content.Context;

public class AdClients {
    public static final AdClients instance = new AdClients();
    public final LoaderFactory loaderFactory = new LoaderFactory();

    public static class LoaderFactory {
        public AdLoaderBuilderRemote newLoaderBuilder(Context context, String adUnitId, AdapterCreator adapterCreator) {
            return new AdLoaderBuilderRemote();
        }
    }
}
