/*
 * Checks OneTrustModule through the package that MainApplication registers. The package yields
 * exactly one module, named OneTrustModule, and no view managers. loadPreferenceCenter answers
 * only once the main looper runs, then starts the consent screen carrying the module's script URL
 * and app id. loadPrivacySettingStatus answers at once, false until the preference centre has been
 * loaded. launch() starts MainActivity first so its static consent SDK exists before the module is
 * made, and answer keeps the first argument of the latest callback.
 */
package com.lanralio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OneTrustModuleTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ReactApplicationContext context = new ReactApplicationContext(app);
    /**
     * Index 0 relies on MainApplication listing a single package.
     */
    private final ReactPackage reactPackage = ((MainApplication) app).getReactNativeHost().getPackages().get(0);
    private final Object[] answer = new Object[1];

    private OneTrustModule launch() {
        Robolectric.buildActivity(MainActivity.class).setup();
        return (OneTrustModule) reactPackage.createNativeModules(context).get(0);
    }

    @Test
    public void registersOneModuleAndNoViews() {
        java.util.List<NativeModule> modules = reactPackage.createNativeModules(context);
        assertEquals(1, modules.size());
        assertEquals("OneTrustModule", modules.get(0).getName());
        assertTrue(reactPackage.createViewManagers(context).isEmpty());
    }

    @Test
    public void preferenceCenterStartsOnMainThreadAsNewTask() {
        launch().loadPreferenceCenter(args -> answer[0] = args[0]);
        // The callback has not run yet because the work is posted to the main thread; idle() below
        // runs it.
        assertNull(answer[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Map.of("status", true, "error", ""), answer[0]);
        Intent started = shadowOf(app).getNextStartedActivity();
        // assertEquals means FLAG_ACTIVITY_NEW_TASK must be the only flag set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
        assertEquals(OneTrustModule.oneTrustJSUrl, started.getStringExtra("jsUrl"));
        assertEquals(OneTrustModule.oneTrustAppId, started.getStringExtra("appId"));

        // With a null context the module reports status false and starts nothing.
        new OneTrustModule(null).loadPreferenceCenter(args -> answer[0] = args[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Map.of("status", false, "error", ""), answer[0]);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void privacySettingsShowOnceTheBannerWasShown() {
        OneTrustModule module = launch();
        module.loadPrivacySettingStatus(args -> answer[0] = args[0]);
        // The status answer arrives without idling, so this method calls back synchronously.
        assertEquals(Map.of("showPrivacySettings", false), answer[0]);
        module.loadPreferenceCenter(args -> { });
        shadowOf(Looper.getMainLooper()).idle();
        // The preference-centre load marked the banner as shown in the SDK, which turns
        // showPrivacySettings from false to true.
        module.loadPrivacySettingStatus(args -> answer[0] = args[0]);
        assertEquals(Map.of("showPrivacySettings", true), answer[0]);
    }
}
