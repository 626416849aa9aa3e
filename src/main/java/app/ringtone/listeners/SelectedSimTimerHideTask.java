/*
 * Runnable that hides the ad container of the SelectedSim held by its parent
 * SelectedSimTimerShowListener and then starts ResultActivity from that activity. Because the
 * container is hidden first, it is already gone if the user comes back to SelectedSim.
 */
package app.ringtone.listeners;

import android.content.Intent;
import android.view.View;

import cytetra.ringtonemaker.newringtones.setcallertune2020.activity.ResultActivity;
import cytetra.ringtonemaker.newringtones.setcallertune2020.activity.SelectedSim;

public class SelectedSimTimerHideTask implements Runnable {
    public final SelectedSimTimerShowListener parent;

    public SelectedSimTimerHideTask(SelectedSimTimerShowListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {



        //Set visibility to Ad container to Gone
        SelectedSim.getAdContainer( parent.sim ).setVisibility( View.GONE );

        //Navigate to result activity
        parent.sim.startActivity( new Intent( parent.sim, ResultActivity.class ) );
    }
}
