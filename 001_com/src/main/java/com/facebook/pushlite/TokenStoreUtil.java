package com.facebook.pushlite;

import android.content.SharedPreferences;

import com.facebook.common.time.Clock;
import com.facebook.crudolib.prefs.LightSharedPreferencesFactory;
import com.facebook.infer.annotation.Nullsafe;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * The stored state of each token provider, in preferences of its own: the registered token and
 * when it was last refreshed, whether the provider is enabled (it is unless stored otherwise) or
 * paused, how often registration was tried since the last success, the last error, and the
 * encryption entries registered with the token. A separate file lists the providers that hold a
 * registered token.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class TokenStoreUtil {
  private static final String PROVIDERS_PREFS = "pushlite_token_providers";
  private static final String PROVIDER_PREFS_PREFIX = "pushlite_token_store_";
  private static final String KEY_PROVIDERS = "providers";
  private static final String KEY_TOKEN = "token";
  private static final String KEY_LAST_REFRESH = "last_refresh_time";
  private static final String KEY_ENABLED = "enabled";
  private static final String KEY_PAUSED = "paused";
  private static final String KEY_TRIED_COUNT = "register_tried_count";
  private static final String KEY_LAST_ERROR = "last_error";
  private static final String KEY_LAST_ERROR_RETRYABLE = "last_error_retryable";
  private static final String KEY_ENCRYPTION_ENTRY_PREFIX = "encryption_entry_";
  private static final String KEY_LAST_SUCCESS_ENCRYPTION_ENTRY = "last_success_encryption_entry";

  private final Clock mClock;
  private final LightSharedPreferencesFactory mPreferencesFactory;
  private final long mTokenTimeToLiveMs;

  public TokenStoreUtil(
      Clock clock, LightSharedPreferencesFactory preferencesFactory, long tokenTimeToLiveMs) {
    mClock = clock;
    mPreferencesFactory = preferencesFactory;
    mTokenTimeToLiveMs = tokenTimeToLiveMs;
  }

  private SharedPreferences prefs(String provider) {
    return mPreferencesFactory.create(PROVIDER_PREFS_PREFIX + provider);
  }

  private SharedPreferences providersPrefs() {
    return mPreferencesFactory.create(PROVIDERS_PREFS);
  }

  /** A new, modifiable set of the providers holding a registered token. */
  public synchronized Set<String> getRegisteredProviders() {
    return new HashSet<>(providersPrefs().getStringSet(KEY_PROVIDERS, new HashSet<String>()));
  }

  private void setRegistered(String provider, boolean registered) {
    Set<String> providers = getRegisteredProviders();
    if (registered ? providers.add(provider) : providers.remove(provider)) {
      providersPrefs().edit().putStringSet(KEY_PROVIDERS, providers).commit();
    }
  }

  @Nullable
  public String getToken(String provider) {
    return prefs(provider).getString(KEY_TOKEN, null);
  }

  public boolean hasValidToken(String provider) {
    String token = getToken(provider);
    return token != null && !token.isEmpty();
  }

  public boolean isEnabled(String provider) {
    return prefs(provider).getBoolean(KEY_ENABLED, true);
  }

  /** True with no refresh on record, or once the TTL has passed since the last one. */
  public boolean isLastRefreshTimePastTimeToLive(String provider) {
    SharedPreferences prefs = prefs(provider);
    if (!prefs.contains(KEY_LAST_REFRESH)) {
      return true;
    }
    return mClock.now() - prefs.getLong(KEY_LAST_REFRESH, 0) >= mTokenTimeToLiveMs;
  }

  /** Records a successful registration, clearing the tries and the last error. */
  public synchronized void recordLastTokenRefresh(String provider, String token) {
    prefs(provider)
        .edit()
        .putString(KEY_TOKEN, token)
        .putLong(KEY_LAST_REFRESH, mClock.now())
        .remove(KEY_TRIED_COUNT)
        .remove(KEY_LAST_ERROR)
        .remove(KEY_LAST_ERROR_RETRYABLE)
        .commit();
    setRegistered(provider, true);
  }

  /** Forgets when the token was refreshed, so the next check refreshes it; the token stays. */
  public void expireLastTokenRefresh(String provider) {
    prefs(provider).edit().remove(KEY_LAST_REFRESH).commit();
  }

  /** Forgets the token too, after it was unregistered. */
  public synchronized void expireAndRemoveLastTokenRefresh(String provider) {
    prefs(provider).edit().remove(KEY_LAST_REFRESH).remove(KEY_TOKEN).commit();
    setRegistered(provider, false);
  }

  public void recordLastTokenRefreshError(String provider, String error, boolean isRetryable) {
    prefs(provider)
        .edit()
        .putString(KEY_LAST_ERROR, error)
        .putBoolean(KEY_LAST_ERROR_RETRYABLE, isRetryable)
        .commit();
  }

  /** Counts one more registration try; reaching {@code retryLimit} tries pauses the provider. */
  public synchronized void increaseRegisterTriedCountAndPauseIfNecessary(
      String provider, int retryLimit) {
    int tried = prefs(provider).getInt(KEY_TRIED_COUNT, 0) + 1;
    prefs(provider)
        .edit()
        .putInt(KEY_TRIED_COUNT, tried)
        .putBoolean(KEY_PAUSED, tried >= retryLimit)
        .commit();
  }

  public boolean isTokenRefreshPaused(String provider) {
    return prefs(provider).getBoolean(KEY_PAUSED, false);
  }

  /** Lets a paused provider try again, with its count of tries reset. */
  public void unpauseTokenRefresh(String provider) {
    prefs(provider).edit().remove(KEY_PAUSED).remove(KEY_TRIED_COUNT).commit();
  }

  public void storeEncryptionEntry(String provider, long keyId, String serializedEntry) {
    prefs(provider).edit().putString(KEY_ENCRYPTION_ENTRY_PREFIX + keyId, serializedEntry).commit();
  }

  public void removeEncryptionEntry(String provider, long keyId) {
    prefs(provider).edit().remove(KEY_ENCRYPTION_ENTRY_PREFIX + keyId).commit();
  }

  @Nullable
  public String getEncryptionEntry(String provider, long keyId) {
    return prefs(provider).getString(KEY_ENCRYPTION_ENTRY_PREFIX + keyId, null);
  }

  /** The ids of the stored encryption entries, in no order. */
  public Set<Long> getEncryptionKeyIds(String provider) {
    Set<Long> ids = new HashSet<>();
    for (String key : prefs(provider).getAll().keySet()) {
      if (key.startsWith(KEY_ENCRYPTION_ENTRY_PREFIX)) {
        ids.add(Long.parseLong(key.substring(KEY_ENCRYPTION_ENTRY_PREFIX.length())));
      }
    }
    return ids;
  }

  public void recordLastSuccessEncryptionEntry(String provider, String serializedEntry) {
    prefs(provider).edit().putString(KEY_LAST_SUCCESS_ENCRYPTION_ENTRY, serializedEntry).commit();
  }

  @Nullable
  public String getLastSuccessEncryptionEntry(String provider) {
    return prefs(provider).getString(KEY_LAST_SUCCESS_ENCRYPTION_ENTRY, null);
  }
}
