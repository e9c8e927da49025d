/*
 * Supplies push clients on request. Each get() call builds a new client with an FCM token provider
 * and a config object that keeps a reference to this factory, so the config can reach the
 * factory's context when it creates token stores.
 */
package com.facebook.anna.app.push.pushlite;

import android.content.Context;

import com.facebook.pushlite.PushClient;
import com.facebook.pushlite.PushClientBuilder;
import com.facebook.pushlite.tokenprovider.fcm.FcmTokenProvider;

import javax.inject.Provider;

final class PushClientFactory implements Provider<PushClient> {

    final Context context;

    PushClientFactory(Context context) {
        this.context = context;
    }

    @Override
    public PushClient get() {
        return createClient();
    }

    private PushClient createClient() {
        return new PushClientBuilder(context)
            .setTokenProvider(new FcmTokenProvider(context))
            .setConfig(new PushConfigProvider(this))
            .build();
    }

}
