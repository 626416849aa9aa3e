/*
 * Ad listener whose constructor ignores the activity it is given and whose load-failure callback
 * is empty, so failures are dropped.
 */
package app.ringtone.listeners;

import cytetra.ringtonemaker.newringtones.setcallertune2020.activity.SelectedSim;

import com.google.android.gms.ads.AdListener;

public class AdFailureListener extends AdListener {



    public AdFailureListener(SelectedSim sim) {


    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
