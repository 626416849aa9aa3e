package app.ringtone.listeners;

import cytetra.ringtonemaker.newringtones.setcallertune2020.activity.SelectedSim;

import qa.b_2;

/**
 * Failure callback that keeps no reference to sim.
 */
public class AdFailureListener extends b_2 {



    public AdFailureListener(SelectedSim sim) {


    }

    @Override
    public void a(int i) {
    }
}
