/*
 * Creates one process-wide push manager on the first request and caches it for the annotated
 * provider hook. Syncing goes through that cached manager, while token reads open a fresh token
 * store on the caller's context. The manager's listener, client and store providers are all built
 * from ContextHolder's context at that first call.
 */
package com.facebook.anna.app.push.pushlite;

import android.content.Context;

import com.facebook.anna.utils.ContextHolder;
import com.facebook.pushlite.PushManager;
import com.facebook.pushlite.PushManagerBuilder;
import com.facebook.pushlite.providerhook.PushManagerProvider;

/**
 * Holds the reference to the push manager that is exposed through {@link PushManagerProvider}.
 */
@PushManagerProvider
public final class PushManagerHolder {

    private static PushManager pushManager = null;

    @PushManagerProvider.ProvidePushManager
    public static synchronized PushManager getPushManager() {
        if (pushManager == null) {
            pushManager = createPushManager();
        }

        return pushManager;
    }

    public static void syncPushManager() {
        PushManager pushManager = PushManagerHolder.getPushManager();
        pushManager.getController().sync();
    }

    /**
     * Reads through a new store on the given context, so it returns null when no token has been
     * saved.
     */
    public static String getStoredToken(Context context) {
        PushTokenStore tokenStore = new PushTokenStore(context);
        return tokenStore.getToken();
    }

    /**
     * Creates the {@link PushManager} with its listener, client and store providers.
     */
    private static PushManager createPushManager() {
        Context context = ContextHolder.getContext();

        return new PushManagerBuilder(context)
            .setListenerProvider(new PushListenerFactory(context))
            .setClientProvider(new PushClientFactory(context))
            .setStoreProvider(new PushStoreFactory(context))
            .build();
    }

}
