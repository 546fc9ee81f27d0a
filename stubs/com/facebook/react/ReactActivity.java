// Stand-in for React Native (see README).
package com.facebook.react;

import android.app.Activity;

public class ReactActivity extends Activity {
}
