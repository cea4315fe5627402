/*
 * Runs the app once as launched from the home screen, with its state carried between runs.
 * Preferences and databases are copied from target/device into the app's data folder before the
 * Device launches, and copied back after the screenshot, so the next run starts where this one
 * ended. If a click text is given, the first shown ViewPager is paged forward until that text is
 * found, then it is tapped. The run prints the top activity's name, the screen text and any
 * intents sent outside the app.
 */
package com.yw.swj;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import server.Server;

/**
 * Starts the app as a phone would (README: mvn test -Dtest=Start), with the server stand-in up. The app's data
 * is kept in target/device between runs. -Dclick=TEXT taps the view with that text once the screen settles,
 * paging a pager forward (as a swipe) until it shows. Prints the screen reached and saves target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // Setting the system property server.off runs the app without the server.
        if (!Boolean.getBoolean("server.off")) {
            Server.start();
        }
        File data = RuntimeEnvironment.getApplication().getDataDir();
        File kept = new File("target/device");
        // The copy in must come before launch so the app opens the kept data. On a first run
        // target/device has no folders, so nothing is copied.
        copy(kept, data);
        Device device = new Device();
        device.launch();
        String click = System.getProperty("click");
        if (click != null && !click.isEmpty()) {
            // The loop stops once the text is found or after 10 pages. For example, a label on the
            // third page of a pager is found after two setCurrentItem steps.
            for (int page = 0; device.find(click) == null && page < 10; page++) {
                ViewPager pager = pager(device.top().getWindow().getDecorView());
                // With no shown pager there is nothing to page, so the tap is tried on the screen
                // as it is.
                if (pager == null) {
                    break;
                }
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                device.settle();
            }
            device.tap(click);
        }
        System.out.println("---- " + device.top().getClass().getSimpleName() + " ----\n" + device.screen()
                + (device.external.isEmpty() ? "" : "---- started outside the app: " + device.external + "\n"));
        new File("target").mkdirs();
        device.screenshot("target/screen.png");
        copy(data, kept);
    }

    /**
     * Depth-first search in child index order that returns the first ViewPager that is shown, or
     * null when there is none.
     */
    static ViewPager pager(View view) {
        if (view instanceof ViewPager && view.isShown()) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager found = pager(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Copies the app's preferences and databases from one data folder to another. */
    static void copy(File from, File to) throws Exception {
        for (String dir : new String[] {"shared_prefs", "databases"}) {
            File[] files = new File(from, dir).listFiles();
            // listFiles gives null when the folder does not exist, as before the first run, so
            // that folder is skipped.
            if (files == null) {
                continue;
            }
            new File(to, dir).mkdirs();
            for (File file : files) {
                // Only entries directly in each folder are copied, and REPLACE_EXISTING overwrites
                // the earlier copies.
                Files.copy(file.toPath(), new File(new File(to, dir), file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
