/*
 * Click handler for finishing an edit. It first calls finishEdit on the wave view, then copies the
 * view's start, end, duration and offset into the activity, and then saves the ringtone and opens
 * the result screen. Saving happens only after every value has been copied, so saveRingtone sees
 * the values the wave view held after finishEdit.
 */
package app.ringtone.listeners;

import android.view.View;

import cytetra.ringtonemaker.newringtones.setcallertune2020.activity.SongEditActivity;

public class SongEditClickListener implements View.OnClickListener {
    public final SongEditActivity activity;

    public SongEditClickListener(SongEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SongEditActivity.getWaveView( activity ).finishEdit();
        SongEditActivity.setStart( activity, SongEditActivity.getWaveView( activity ).getStart() );
        SongEditActivity.setEnd( activity, SongEditActivity.getWaveView( activity ).getEnd() );
        SongEditActivity.setDuration( activity, SongEditActivity.getWaveView( activity ).getDuration() );
        SongEditActivity.setOffset( activity, SongEditActivity.getWaveView( activity ).getOffset() );
        SongEditActivity.setOutputPath( activity, SongEditActivity.getOutputPath( activity ) );
        SongEditActivity.saveRingtone( activity );
        SongEditActivity.openResult( activity );
    }
}
