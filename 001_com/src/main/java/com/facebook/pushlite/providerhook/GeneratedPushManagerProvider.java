/*
 * Returns the instance from AnnaPushManager.get() as a plain Object.
 */
package com.facebook.pushlite.providerhook;

import com.facebook.anna.app.push.pushlight.AnnaPushManager;

public class GeneratedPushManagerProvider {

    public static Object get() {
        return AnnaPushManager.get();
    }
}
