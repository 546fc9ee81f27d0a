// Stand-in for React Native (see README).
package com.facebook.react.bridge;

import java.util.HashMap;

/**
 * In React Native WritableMap is an interface, not a HashMap; here it is a Map, which lets tests
 * compare it with Map.of.
 */
public class WritableMap extends HashMap<String, Object> {
    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public void putString(String key, String value) {
        put(key, value);
    }
}
