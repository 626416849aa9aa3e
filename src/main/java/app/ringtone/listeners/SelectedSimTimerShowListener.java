package app.ringtone.listeners;

import android.os.Handler;
import android.view.View;

import cytetra.ringtonemaker.newringtones.setcallertune2020.activity.SelectedSim;

public class SelectedSimTimerShowListener implements View.OnClickListener {
    public final SelectedSim sim;

    public SelectedSimTimerShowListener(SelectedSim sim) {
        this.sim = sim;
    }

    @Override
    public void onClick(View view) {
        //Set ad container's visibility to visible
        SelectedSim.getAdContainer( sim ).setVisibility( View.VISIBLE );

        //Open the result screen after three seconds
        new Handler().postDelayed( new SelectedSimTimerHideTask( this ), 3000 );
    }
}
