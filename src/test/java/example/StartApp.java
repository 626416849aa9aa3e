package example;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cytetra.ringtonemaker.newringtones.setcallertune2020.activity.MainActivity;
import model.RingtoneItem;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric: launches the manifest's MAIN/LAUNCHER activity, follows it to the
 * screen it opens and prints what that screen shows. Not part of the test run; see README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity launcher = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        System.out.println("Launcher " + launcher.getClass().getSimpleName() + " opened " + next.getComponent().getShortClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println(main.getClass().getSimpleName() + " lists " + main.adapter.getItemCount() + " tones:");
        for (RingtoneItem item : main.adapter.items) {
            System.out.println("  " + item.title + " (" + item.fileName + ")");
        }
    }
}
