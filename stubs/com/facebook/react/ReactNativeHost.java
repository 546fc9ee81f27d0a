// Stand-in for React Native (see README).
package com.facebook.react;

import java.util.List;

public abstract class ReactNativeHost {
    public abstract List<ReactPackage> getPackages();
}
