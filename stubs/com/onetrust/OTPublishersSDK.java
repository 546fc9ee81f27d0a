// Stand-in for the consent SDK, which loads its script and settings over the network.
package com.onetrust;

import android.content.Intent;

public class OTPublishersSDK {
    private String jsUrl;
    private String appId;
    private boolean bannerShown;

    public void initializeOneTrustPublishersSDK(String jsUrl, String appId) {
        this.jsUrl = jsUrl;
        this.appId = appId;
    }

    /** The preference-centre screen, set up as initialized; the banner now counts as shown. */
    public Intent loadPreferenceCenter(boolean show) {
        bannerShown = true;
        return new Intent("com.onetrust.PREFERENCE_CENTER").putExtra("jsUrl", jsUrl).putExtra("appId", appId);
    }

    public int isBannerShown() {
        return bannerShown ? 1 : 0;
    }
}
