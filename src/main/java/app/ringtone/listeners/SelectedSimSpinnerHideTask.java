/*
 * Task that the spinner show listener posts three seconds after its click. It sets the SelectedSim
 * ad container back to GONE and then starts ResultActivity, reaching the activity through the
 * parent's sim field.
 */
package app.ringtone.listeners;

import android.content.Intent;
import android.view.View;

import cytetra.ringtonemaker.newringtones.setcallertune2020.activity.ResultActivity;
import cytetra.ringtonemaker.newringtones.setcallertune2020.activity.SelectedSim;

public class SelectedSimSpinnerHideTask implements Runnable {
    public final SelectedSimSpinnerShowListener parent;

    public SelectedSimSpinnerHideTask(SelectedSimSpinnerShowListener parent) {
        this.parent = parent;
    }

    /**
     * Runs on the main thread, because the listener posts it through a Handler created inside
     * onClick.
     */
    @Override
    public void run() {



        //Set visibility to Ad container to Gone
        SelectedSim.getAdContainer( parent.sim ).setVisibility( View.GONE );

        //Navigate to result activity
        parent.sim.startActivity( new Intent( parent.sim, ResultActivity.class ) );
    }
}
