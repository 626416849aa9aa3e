package app.ringtone.listeners;

import android.widget.FrameLayout;

import cytetra.ringtonemaker.newringtones.setcallertune2020.R;
import cytetra.ringtonemaker.newringtones.setcallertune2020.activity.SelectedSim;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import sa.j_2;

/**
 * Stores each newly loaded j_2 on sim and shows it in fl_adplaceholder.
 */
public class AdLoadedListener implements j_2.b_2 {
    public final SelectedSim sim;

    public AdLoadedListener(SelectedSim sim) {
        this.sim = sim;
    }

    @Override
    public void a(j_2 ad) {
        // Any j_2 already held is passed through a() before the new one replaces it.
        if (SelectedSim.getNativeAd ( sim )!=null){
            SelectedSim.getNativeAd ( sim ).a ();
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
