/*
 * Keeps one PushManager for the current application behind the synchronized get, which
 * getPushToken and deletePushToken both go through, so the first call to either builds it. create
 * wires one request factory into both the token sender and the GraphQL executor, so token
 * registration and queries share its endpoint choice and access token. The token manager, message
 * dispatcher and token storage config are handed to the builder as factories rather than as built
 * objects.
 */
package com.facebook.anna.app.push.pushlight;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.text.format.DateUtils;

import com.facebook.analytics2.logger.UniqueDeviceIdProvider;
import com.facebook.anna.app.push.pushlite.PushMessageHandler;
import com.facebook.anna.storage.SharedPrefsManager;
import com.facebook.common.jobscheduler.compat.JobSchedulerCompat;
import com.facebook.crudolib.netfb.DefaultEndpointSelector;
import com.facebook.crudolib.netfb.EndpointSelector;
import com.facebook.crudolib.netfb.FbRequestFactory;
import com.facebook.crudolib.prefs.LightSharedPreferencesFactory;
import com.facebook.graphql.executor.CrudoNetGraphQLQueryExecutor;
import com.facebook.infer.annotation.Nullsafe;
import com.facebook.push.fbpushtokencommon.RegisterPushTokenParamsProvider;
import com.facebook.pushlite.EncryptionConfig;
import com.facebook.pushlite.PushManager;
import com.facebook.pushlite.PushTokenManagerBuilder;
import com.facebook.pushlite.PushTokenSender;
import com.facebook.pushlite.RefresherConfig;
import com.facebook.pushlite.TokenRefreshListener;
import com.facebook.pushlite.TokenStorageConfig;
import com.facebook.pushlite.tokenprovider.fcm.FcmPushTokenProvider;
import com.facebook.pushlite.tokensender.fbcrudonet.FbCrudoNetPushTokenSender;
import com.meta.common.appcontext.AppContext;

import java.util.ArrayList;
import java.util.Collections;

import javax.annotation.Nullable;

import okhttp3.OkHttpClient;

/**
 * The app's push manager: FCM tokens registered with the Graph API through crudo-net, refreshed
 * daily by the push token job, and received pushes shown through {@link PushMessageHandler}. The
 * Graph API and GraphQL servers are the Facebook hosts unless the system property
 * anna.graph.endpoint names another, e.g. http://127.0.0.1:8080.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public final class AnnaPushManager {
  public static final String ENDPOINT_PROPERTY = "anna.graph.endpoint";
  /**
   * One day, which is 86,400,000 ms, handed to the token storage config in create.
   */
  private static final long TOKEN_TIME_TO_LIVE_MS = DateUtils.DAY_IN_MILLIS;

  /**
   * Cached together with the application it was built for. Both fields are only read and written
   * inside get, under the class lock.
   */
  @Nullable private static PushManager sPushManager;
  @Nullable private static Application sApplication;

  private AnnaPushManager() {}

  /** The push manager of the running application, built on first use. */
  public static synchronized PushManager get() {
    // The application is asked for on every call. If it is a different instance from the cached
    // one, a new manager is built instead of reusing the one bound to the old application.
    Application application = AppContext.requireApplication();
    PushManager pushManager = sPushManager;
    if (pushManager == null || sApplication != application) {
      sApplication = application;
      pushManager = create(application);
      sPushManager = pushManager;
    }
    return pushManager;
  }

  /** The registered FCM token, or null while none is registered. */
  @Nullable
  public static String getPushToken(Context context) {
    // Reads only the entry stored under the FCM provider's name, the one provider the token
    // manager is built with in create.
    return get().getTokenStoreUtil().getToken(FcmPushTokenProvider.NAME);
  }

  /** Unregisters every token on the calling thread; a token the server refused stays stored. */
  public static void deletePushToken() {
    get().getPushTokenManager().unregisterAllTokens();
  }

  private static PushManager create(final Application application) {
    // The access token is read from SharedPrefsManager inside the lambda, when the factory calls
    // it rather than once here. A token stored after this manager was built can therefore still be
    // picked up.
    final FbRequestFactory requestFactory =
        new FbRequestFactory(
            new OkHttpClient(),
            new PropertyEndpointSelector(),
            () ->
                new SharedPrefsManager()
                    .getString(
                        SharedPrefsManager.CachedStorageKey.AN_ACCESS_TOKEN.mStorageKey,
                        SharedPrefsManager.CachedStorageKey.AN_ACCESS_TOKEN.mDefaultValue),
            null);
    // The device id is likewise supplied lazily. RegisterPushTokenParamsProvider::new gives the
    // sender a fresh params provider each time it asks for one.
    final PushTokenSender sender =
        new FbCrudoNetPushTokenSender(
            application,
            requestFactory,
            () -> UniqueDeviceIdProvider.getDeviceId(application),
            RegisterPushTokenParamsProvider::new);
    // Registration goes through the single sender above, synchronously since isAsyncRegister is
    // false, with no refresh listener and no encryption config.
    final RefresherConfig refresherConfig =
        new RefresherConfig() {
          @Override
          public ArrayList<PushTokenSender> senders() {
            // Returns a new mutable list on each call, so a caller that changes it cannot alter
            // what later calls return.
            return new ArrayList<>(Collections.singletonList(sender));
          }

          @Override
          @Nullable
          public TokenRefreshListener getTokenRefreshListener() {
            return null;
          }

          @Override
          @Nullable
          public EncryptionConfig getEncryptionConfig() {
            return null;
          }

          @Override
          public boolean isAsyncRegister() {
            return false;
          }

          @Override
          public JobSchedulerCompat<?> jobSchedulerCompat() {
            // Builds a new scheduler wrapper each time it is asked, bound to the application.
            return new JobSchedulerCompat.Builder(application).build();
          }

          @Override
          public boolean shouldTurnOffJobSchedulerForPreMarshmallow() {
            return false;
          }
        };
    // The dispatcher lambda builds a new PushMessageHandler each time the builder invokes it. The
    // token storage keeps tokens in light shared preferences with the one-day lifetime above.
    return new PushManager.Builder(
            application,
            null,
            new AnnaPushLiteConfigProvider(),
            new CrudoNetGraphQLQueryExecutor(requestFactory))
        .dispatcher(() -> new PushMessageHandler(application))
        .tokenManager(
            () ->
                new PushTokenManagerBuilder(application)
                    .addTokenProvider(new FcmPushTokenProvider(application))
                    .refresherConfig(refresherConfig)
                    .build())
        .tokenStorageConfig(
            () ->
                new TokenStorageConfig(
                    new LightSharedPreferencesFactory(application), TOKEN_TIME_TO_LIVE_MS))
        .build();
  }

  /** The endpoint property's scheme and authority for every tier, else the default hosts. */
  private static final class PropertyEndpointSelector implements EndpointSelector {
    /**
     * Supplies each part of the endpoint when the property is unset.
     */
    private final DefaultEndpointSelector mDefault = new DefaultEndpointSelector();

    @Nullable
    private static Uri endpoint() {
      // Read on every call, so setting or clearing the property changes what later calls return
      // without rebuilding the manager.
      String endpoint = System.getProperty(ENDPOINT_PROPERTY);
      return endpoint != null ? Uri.parse(endpoint) : null;
    }

    @Override
    public String scheme() {
      Uri endpoint = endpoint();
      return endpoint != null ? String.valueOf(endpoint.getScheme()) : mDefault.scheme();
    }

    @Override
    public String facebookAuthority(String tier) {
      Uri endpoint = endpoint();
      // The encoded authority keeps host and port together, so a port given in the property is
      // kept. The tier only matters when the default is used.
      return endpoint != null
          ? String.valueOf(endpoint.getEncodedAuthority())
          : mDefault.facebookAuthority(tier);
    }
  }
}
