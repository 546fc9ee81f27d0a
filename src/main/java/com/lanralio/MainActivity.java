package com.lanralio;

import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.onetrust.OTPublishersSDK;

public class MainActivity extends ReactActivity {

    // The consent SDK that OneTrustModule uses, made as the activity starts.
    public static OTPublishersSDK oneTrustSDK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        oneTrustSDK = new OTPublishersSDK();
    }
}
