package example;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppStartTest;
import cytetra.ringtonemaker.newringtones.setcallertune2020.activity.MainActivity;
import model.RingtoneItem;

/**
 * Starts the app in Robolectric: launches the manifest's MAIN/LAUNCHER activity, follows it to the
 * screen it opens and prints what that screen shows. Not part of the test run; see README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Prints rather than asserts, so it fails only if startFromLauncher throws.
        MainActivity main = AppStartTest.startFromLauncher();
        System.out.println("The launcher opened " + main.getClass().getSimpleName() + ", which lists "
                + main.adapter.getItemCount() + " tones:");
        for (RingtoneItem item : main.adapter.items) {
            System.out.println("  " + item.title + " (" + item.fileName + ")");
        }
    }
}
