/*
 * Click listener that finishes the SelectedSim activity it holds, which returns the user to the
 * screen below it in the task.
 */
package app.ringtone.listeners;

import android.view.View;

import cytetra.ringtonemaker.newringtones.setcallertune2020.activity.SelectedSim;

public class SelectedSimCloseListener implements View.OnClickListener {
    public final SelectedSim sim;

    public SelectedSimCloseListener(SelectedSim sim) {
        this.sim = sim;
    }

    @Override
    public void onClick(View view) {
        sim.finish();
    }
}
