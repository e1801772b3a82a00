/*
 * Process-wide singleton around a native library: the constructor loads it, waits 100 ms, calls
 * the native handShake with the activity held in the shared game state, and starts a watchdog
 * thread that polls the static loaded flag. getUrl simply delegates to the native getUrlN.
 */
package com.telrilor.kebab;

public class AManager {

    public static boolean loaded = false;

    public native void handShake(final FruitKebabActivity context);

    private static AManager instance;

    public static AManager getInstance() {
        if (instance == null) {
            instance = new AManager();
        }
        return instance;
    }


    private AManager() {
        loaded = false;

        try {
            System.loadLibrary("telrilor-jni-a");
        } catch (final Throwable ignored) {
            loaded = false;
        }

        performHandshake();

        new Thread(new AManagerWatchdog(this)).start();
    }

    private void performHandshake() {
        try {
            Thread.sleep(100);
            handShake(FruitKebabActivity.state.activity);
        } catch (final Throwable ignored) {
            System.exit(0);
        }
    }

    public String getUrl() {
        return getUrlN();
    }

    public native String getUrlN();


}
