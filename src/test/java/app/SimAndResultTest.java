/*
 * Robolectric tests of two screens: each of the nine option cards on SelectedSim shows the ad
 * container, hides it exactly 3000 ms later and starts ResultActivity, and the back buttons of
 * SelectedSim and ResultActivity each finish their own activity.
 */
package app;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import cytetra.ringtonemaker.newringtones.setcallertune2020.R;
import cytetra.ringtonemaker.newringtones.setcallertune2020.activity.ResultActivity;
import cytetra.ringtonemaker.newringtones.setcallertune2020.activity.SelectedSim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SimAndResultTest {
    @Test
    public void eachCardShowsTheAdContainerThenOpensTheResultThreeSecondsLater() {
        SelectedSim sim = Robolectric.buildActivity(SelectedSim.class).setup().get();
        // Right after setup no native ad is held, so the placeholder frame has no child view.
        assertNull(SelectedSim.getNativeAd(sim));
        assertEquals(0, ((FrameLayout) sim.findViewById(R.id.fl_adplaceholder)).getChildCount());
        // This container is fetched once and reused, so each click must make it visible again
        // after the previous card hid it.
        View container = SelectedSim.getAdContainer(sim);
        int[] cards = {R.id.card_option1, R.id.card_option2, R.id.card_option3, R.id.card_option4, R.id.card_option5,
                R.id.card_option6, R.id.card_option7, R.id.card_option8, R.id.card_option9};
        for (int card : cards) {
            sim.findViewById(card).performClick();
            assertEquals(View.VISIBLE, container.getVisibility());
            // Idling 2999 ms and then 1 ms pins the delay to exactly 3000 ms: the container is
            // still visible one millisecond early and gone on time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
            assertEquals(View.VISIBLE, container.getVisibility());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            assertEquals(View.GONE, container.getVisibility());
            // getNextStartedActivity removes the intent it returns, so each pass checks the
            // activity started by its own click.
            assertEquals(ResultActivity.class.getName(), shadowOf(sim).getNextStartedActivity().getComponent().getClassName());
        }
        sim.backButton.performClick();
        assertTrue(sim.isFinishing());
    }

    @Test
    public void theResultsCloseButtonFinishesIt() {
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class).setup().get();
        result.backButton.performClick();
        assertTrue(result.isFinishing());
    }
}
