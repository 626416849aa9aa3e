/*
 * Makes the creations back button act like the system back key; the navigation test checks that
 * this finishes MyCreationActivity.
 */
package listeners;

import android.view.View;

import cytetra.ringtonemaker.newringtones.setcallertune2020.activity.MyCreationActivity;

/**
 * The back button of the creations list.
 */
public class CreationBackListener implements View.OnClickListener {
    public final MyCreationActivity activity;

    public CreationBackListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
