/*
 * Answers the push client's configuration queries. The job scheduler comes from the static holder
 * and may be null. The token store list is built from the context of the factory that created this
 * config.
 */
package com.facebook.anna.app.push.pushlite;

import com.facebook.anna.app.push.PushSchedulerHolder;
import com.facebook.common.jobscheduler.compat.JobSchedulerCompat;
import com.facebook.pushlite.PushClientConfig;
import com.facebook.pushlite.TokenStore;

import java.util.ArrayList;
import java.util.Collections;

import javax.annotation.Nullable;

final class PushConfigProvider implements PushClientConfig {

    final PushClientFactory clientFactory;

    PushConfigProvider(PushClientFactory clientFactory) {
        this.clientFactory = clientFactory;
    }

    @Override
    public @Nullable JobSchedulerCompat getJobScheduler() {
        return PushSchedulerHolder.getScheduler();
    }

    @Override
    public ArrayList<TokenStore> getTokenStores() {
        // Each call builds a new mutable list holding one new store, so callers never share a
        // list.
        return new ArrayList<>(Collections.singletonList(new PushTokenStore(clientFactory.context)));
    }

}
