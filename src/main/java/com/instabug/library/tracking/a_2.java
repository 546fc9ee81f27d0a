package com.instabug.library.tracking;

import android.app.Activity;

/** The app's activity tracker: it holds the activity that last reported a lifecycle callback. */
public class a_2 {

    private static final a_2 instance = new a_2();

    private Activity activity;

    public static a_2 a() {
        return instance;
    }

    public void a(Activity activity) {
        this.activity = activity;
    }

    public Activity b() {
        return activity;
    }

    public void c() {
        activity = null;
    }
}
