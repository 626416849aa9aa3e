package app.ringtone.listeners;

import android.widget.FrameLayout;

import cytetra.ringtonemaker.newringtones.setcallertune2020.R;
import cytetra.ringtonemaker.newringtones.setcallertune2020.activity.SelectedSim;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Stores each newly loaded ad on sim and shows it in fl_adplaceholder.
 */
public class AdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final SelectedSim sim;

    public AdLoadedListener(SelectedSim sim) {
        this.sim = sim;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // Any ad already held is destroyed before the new one replaces it.
        if (SelectedSim.getNativeAd ( sim )!=null){
            SelectedSim.getNativeAd ( sim ).destroy ();
        }

        SelectedSim.setNativeAd ( sim, ad);

        FrameLayout frm = sim.findViewById ( R.id.fl_adplaceholder );
        UnifiedNativeAdView adView = (UnifiedNativeAdView) sim.getLayoutInflater ()
                .inflate ( R.layout.ad_unified_leave_done,null );

        SelectedSim.populateNativeAdView ( sim,ad, adView );
        // The placeholder is cleared first, so repeated loads replace the shown view instead of
        // stacking.
        frm.removeAllViews ();
        frm.addView ( adView );
    }

}
