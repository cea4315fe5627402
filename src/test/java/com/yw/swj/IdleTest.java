/*
 * Checks that coming back to the main screen after a long absence reopens the loading screen.
 * awayFor() pauses and stops the top ActivityController in device.stack, moves
 * MyApplication.lastPauseTime back, then restarts and resumes it.
 */
package com.yw.swj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.yw.swj.activity.LoadingActivity;
import com.yw.swj.activity.MainActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class IdleTest extends AppTest {

    /** The user leaves the app from its main screen and comes back the given minutes later. */
    void awayFor(int minutes) {
        ActivityController<? extends Activity> main = device.stack.get(device.stack.size() - 1);
        main.pause().stop();
        // Moving the recorded pause time back makes the resume see that much time away. For 19
        // minutes that is 19 * 60 * 1000 = 1,140,000 ms, and the 1000L makes the product a long.
        MyApplication.lastPauseTime -= minutes * 60 * 1000L;
        main.restart().start().resume();
        device.settle();
    }

    @Test
    public void comingBackAfterMoreThanTwentyMinutesReopensTheLoadingScreen() {
        openMain();
        int open = device.stack.size();
        awayFor(19);
        assertTrue(device.top() instanceof MainActivity);
        assertEquals(open, device.stack.size());
        // A short absence leaves the main screen in place, and the resume resets the stored pause
        // time to 0.
        assertEquals(0, MyApplication.lastPauseTime);
        awayFor(21);
        // The loading screen is pushed at index open, above the main screen, rather than replacing
        // it.
        assertTrue(device.stack.get(open).get() instanceof LoadingActivity);
    }
}
