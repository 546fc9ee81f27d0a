/*
 * Runs the whole path once and prints results instead of asserting them. It installs
 * ActivityProvider and launches MainActivity so the consent SDK exists. It then finds
 * OneTrustModule by name among every registered package's modules and calls it with a callback
 * that prints the first argument. Output covers the privacy status before and after the preference
 * centre, the started intent, and the tracked activity before and after event 0.
 */
package com.lanralio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.instabug.library.core.eventbus.a_2;
import com.instabug.library.core.provider.ActivityProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: does the part of Android and of React Native, and prints what comes back. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        Robolectric.setupContentProvider(ActivityProvider.class);
        Robolectric.buildActivity(MainActivity.class).setup();
        Application app = RuntimeEnvironment.getApplication();
        ReactApplicationContext context = new ReactApplicationContext(app);
        // Matching by name keeps working if more packages are added; get() throws if no package
        // supplies the module.
        OneTrustModule module = (OneTrustModule) ((MainApplication) app).getReactNativeHost().getPackages().stream()
                .flatMap(p -> p.createNativeModules(context).stream())
                .filter(m -> m.getName().equals("OneTrustModule")).findFirst().get();
        Callback print = args -> System.out.println(args[0]);
        module.loadPrivacySettingStatus(print);
        module.loadPreferenceCenter(print);
        // Runs the work loadPreferenceCenter posted to the main thread, so its print and the
        // activity start happen here.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("started " + shadowOf(app).getNextStartedActivity().toUri(0));
        module.loadPrivacySettingStatus(print);
        System.out.println("tracked " + com.instabug.library.tracking.a_2.a().b());
        // State 0 makes ActivityProvider drop the tracked activity, so the next line prints null.
        a_2.a().onNext(new a_2(0));
        System.out.println("after stop " + com.instabug.library.tracking.a_2.a().b());
    }
}
