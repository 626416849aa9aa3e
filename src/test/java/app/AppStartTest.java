/*
 * Robolectric tests of app start-up. The launcher is found through the package manager, so the
 * test follows whatever the manifest names. It checks that the launcher starts MainActivity and
 * finishes, then builds MainActivity from the very intent it sent.
 */
package app;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cytetra.ringtonemaker.newringtones.setcallertune2020.activity.MainActivity;
import model.RingtoneItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Launches the manifest's MAIN/LAUNCHER activity, checks that it opens the ringtone list and
     * finishes, and starts that list.
     */
    public static MainActivity startFromLauncher() throws Exception {
        // Resolves the MAIN/LAUNCHER activity from the manifest instead of naming a class.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() takes the activity through create, start and resume, so its onCreate has already
        // started the next activity.
        Activity launcher = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        // MainActivity gets the launcher's own intent, so any extras set on it are kept.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    @Test
    public void launcherOpensTheRingtoneListOfCategoryOne() throws Exception {
        MainActivity main = startFromLauncher();
        List<String> titles = new ArrayList<>();
        // Joining title and file name checks both fields of each item, and their order, in one
        // comparison.
        for (RingtoneItem item : main.adapter.items) {
            titles.add(item.title + "=" + item.fileName);
        }
        assertEquals(Arrays.asList("Morning Bell=tone1.mp3", "Rising Chime=tone2.mp3", "Low Hum=tone3.mp3"), titles);
        // The recycler view's adapter must report the same three rows as the item list.
        assertEquals(3, main.recyclerView.getAdapter().getItemCount());
    }
}
