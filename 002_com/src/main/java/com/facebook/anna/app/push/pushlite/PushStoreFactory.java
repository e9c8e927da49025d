/*
 * Builds a push store backed by preferences made from the held context. Each get() call constructs
 * a new store and a new preferences object instead of reusing earlier ones.
 */
package com.facebook.anna.app.push.pushlite;

import android.content.Context;

import com.facebook.crudolib.prefs.PreferencesBuilder;
import com.facebook.pushlite.PushStore;
import com.facebook.pushlite.PushStoreBuilder;

import javax.inject.Provider;

final class PushStoreFactory implements Provider<PushStore> {

    final Context context;

    PushStoreFactory(Context context) {
        this.context = context;
    }

    @Override
    public PushStore get() {
        return createStore();
    }

    private PushStore createStore() {
        return new PushStoreBuilder()
            .setPreferences(new PreferencesBuilder(context).build())
            .build();
    }

}
