/*
 * Listens to activity lifecycle events for the whole application and passes each affected activity
 * to com.instabug.library.tracking.a_2.a().a(activity). onCreate registers this provider as the
 * application's lifecycle callback and subscribes to the stream returned by a_2.a(). The first
 * event whose b() returns 0 makes stopTracking unregister the callbacks, dispose the subscription
 * and call c() on the tracking object. The ContentProvider data methods do nothing and return null
 * or 0.
 */
package com.instabug.library.core.provider;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.instabug.library.core.eventbus.a_2;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ActivityProvider extends ContentProvider implements Application.ActivityLifecycleCallbacks {

    private static final String TAG = ActivityProvider.class.getSimpleName();
    /**
     * Set in subscribeToActivityEvents and cleared after disposal in stopTracking, so a repeated
     * stop skips disposing a second time.
     */
    private Disposable disposable;

    public ActivityProvider() {
    }

    @Override
    public boolean onCreate() {
        // Lifecycle callbacks can only be registered on the Application, so the application
        // context is cast; when it is null, neither the registration nor the subscription happens.
        Application application = (Application) getContext().getApplicationContext();
        if (application != null) {
            application.registerActivityLifecycleCallbacks(ActivityProvider.this);
            subscribeToActivityEvents();
        }

        return false;
    }

    private void subscribeToActivityEvents() {
        disposable = a_2.a().subscribe(new Consumer<a_2>() {
            @Override
            public void accept(a_2 event) throws Exception {
                handleEvent(event);
            }

            public void handleEvent(a_2 activityLifeCycleEvent) throws Exception {
                // Only events whose b() is 0 act; all others are ignored and tracking continues.
                if (activityLifeCycleEvent.b() == 0) {
                    stopTracking();
                }
            }
        });
    }

    private void stopTracking() {

        // Undoes what onCreate set up: callbacks are unregistered, then the subscription is
        // disposed, then c() is called on the tracking object.
        Application application = (Application) getContext().getApplicationContext();
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(ActivityProvider.this);
        }
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        com.instabug.library.tracking.a_2.a().c();
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        trackActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        trackActivity(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        trackActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        trackActivity(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        trackActivity(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        trackActivity(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        trackActivity(activity);
    }

    /**
     * Every lifecycle callback, from creation to destruction, funnels here, so the tracker
     * receives the same call whatever the lifecycle stage.
     */
    private void trackActivity(Activity activity) {
        com.instabug.library.tracking.a_2.a().a(activity);
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri url) {
        // No data is served: query, insert and getType return null, and delete and update report 0
        // rows.
        return null;
    }

    @Override
    public int delete(@NonNull Uri url, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri url, @Nullable ContentValues values) {
        return null;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri url, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }

    @Override
    public int update(@NonNull Uri url, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

}
