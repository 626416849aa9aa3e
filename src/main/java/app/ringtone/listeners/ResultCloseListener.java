/*
 * Click listener that finishes the ResultActivity it was built with and closes that screen; it
 * ignores the clicked view.
 */
package app.ringtone.listeners;

import android.view.View;

import cytetra.ringtonemaker.newringtones.setcallertune2020.activity.ResultActivity;

public class ResultCloseListener implements View.OnClickListener {
    public final ResultActivity activity;

    public ResultCloseListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
