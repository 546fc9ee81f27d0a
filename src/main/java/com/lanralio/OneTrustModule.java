/*
 * Exposes two OneTrust actions to JavaScript, and each reports back through a callback with a map.
 * loadPreferenceCenter initializes the SDK held by MainActivity and opens its preference center
 * screen on the main thread. loadPrivacySettingStatus reports whether the banner was shown.
 */
package com.lanralio;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

public class OneTrustModule extends ReactContextBaseJavaModule {

    /**
     * Both constants are passed to the SDK initializer on every preference center request.
     */
    public static final String oneTrustAppId = "YOUR_ONETRUST_APP_ID";
    public static final String oneTrustJSUrl = "https://cdn.cookielaw.org/scripttemplates/otSDKStub.js";

    private ReactContext mContext;

    public OneTrustModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
        this.mContext = reactContext;
    }

    @ReactMethod
    public void loadPreferenceCenter(final Callback callback) {
        // The UI work is posted to the main looper, so the callback runs later, after this method
        // has returned.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.oneTrustSDK.initializeOneTrustPublishersSDK(oneTrustJSUrl,
                        oneTrustAppId);
                WritableMap resultProps = Arguments.createMap();
                if (mContext != null) {
                    // The intent is started from the React context rather than from an Activity,
                    // which is why FLAG_ACTIVITY_NEW_TASK is set.
                    Intent intent = MainActivity.oneTrustSDK.loadPreferenceCenter(true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                    resultProps.putBoolean("status", true);
                } else {
                    resultProps.putBoolean("status", false);
                }
                // error is always an empty string, so only status tells whether the screen was
                // opened.
                resultProps.putString("error", "");
                callback.invoke(resultProps);
            }
        });
    }

    @ReactMethod
    public void loadPrivacySettingStatus(final Callback callback) {
        WritableMap resultProps = Arguments.createMap();
        // Below API 23 the SDK is not queried and false is reported.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            resultProps.putBoolean("showPrivacySettings", false);
            callback.invoke(resultProps);
        } else {
            resultProps.putBoolean("showPrivacySettings",
                    MainActivity.oneTrustSDK.isBannerShown() == 1);
            callback.invoke(resultProps);
        }
    }

    @NonNull
    @Override
    public String getName() {
        // The name under which JavaScript finds this module.
        return "OneTrustModule";
    }
}
