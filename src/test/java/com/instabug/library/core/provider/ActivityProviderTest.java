/*
 * Checks under Robolectric that ActivityProvider makes the shared tracker hold each launched
 * activity, and that lifecycle event state 0 on the bus clears it and ends tracking for good,
 * while other states do not.
 */
package com.instabug.library.core.provider;

import static org.junit.Assert.*;

import android.app.Activity;

import com.instabug.library.core.eventbus.a_2;
import com.lanralio.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityProviderTest {
    private final com.instabug.library.tracking.a_2 tracker = com.instabug.library.tracking.a_2.a();

    private Activity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stop() {
        // Tracker and bus are static, so each test ends with state 0 to stop the provider before
        // the next test starts.
        a_2.a().onNext(new a_2(0));
    }

    @Test
    public void tracksLaunchedActivity() {
        Robolectric.setupContentProvider(ActivityProvider.class);
        assertSame(launch(), tracker.b());
    }

    @Test
    public void stopsOnEventZeroOnly() {
        Robolectric.setupContentProvider(ActivityProvider.class);
        Activity first = launch();
        // A state other than 0, here 1, leaves the tracked activity in place.
        a_2.a().onNext(new a_2(1));
        assertSame(first, tracker.b());
        a_2.a().onNext(new a_2(0));
        assertNull(tracker.b());
        // After the stop, a new launch is not recorded and the provider has left the bus.
        launch();
        assertNull(tracker.b());
        assertFalse(a_2.a().hasObservers());
    }
}
