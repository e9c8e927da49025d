/*
 * At construction each unit's newest stored table is read back into its value holder, and its
 * silent-push table is built with the stable id mapping listed in that table. A refresh runs on
 * the shared executor. It posts the unit type, config keys, device, app version, universe and
 * locale to the endpoint, then inflates and parses the reply and swaps the values in. It then
 * replaces the stored file, updates the silent-push table and tells listeners which config keys
 * changed. The user and acting-account units send the signed-in user id and token; the sessionless
 * unit sends neither.
 */
package com.facebook.mobileconfig.initlight;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.facebook.common.iolite.FileUtils;
import com.facebook.debug.log.BLog;
import com.facebook.infer.annotation.Nullsafe;
import com.facebook.inject.ScopedOn;
import com.facebook.mobileconfig.MobileConfigChangeListener;
import com.facebook.mobileconfig.MobileConfigConfigs;
import com.facebook.mobileconfig.MobileConfigDeflateUtil;
import com.facebook.mobileconfig.impl.MobileConfigInternalApi;
import com.facebook.mobileconfig.pathutils.MobileConfigPathUtils;
import com.facebook.mobileconfig.silentpush.MobileConfigSilentPushFallbackTable;
import com.facebook.mobileconfig.silentpush.SilentPushFallbackTableFactory;
import com.facebook.mobileconfig.silentpush.StableToLocalSpecifierMapper;
import com.facebook.mobileconfig.specifier.UniverseType;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import javax.annotation.Nullable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the config values of each unit type from the config endpoint, a setting whose default is
 * the production address, and keeps them in the unit's {@link MobileConfigInternalApi}. Each fetched
 * table is stored under the unit's data folder and read back when the manager is created, so values
 * survive a restart. A failed fetch keeps the values already held and reaches the
 * {@link MobileConfigExceptionManager}.
 *
 * <p>The response is JSON, optionally zlib-deflated: {"configs": {configKey: {paramKey: value}},
 * "stable_ids": {stableIdSpec: localSpecifier}}.
 */
@ScopedOn(Application.class)
@Nullsafe(Nullsafe.Mode.LOCAL)
public class MobileConfigManager {
  public static final String SETTINGS_NAME = "mobileconfig_settings";
  public static final String ENDPOINT_SETTING = "config_endpoint";
  /** A system property that, when set, takes the production address's place as the default. */
  public static final String ENDPOINT_PROPERTY = "anna.mobileconfig.endpoint";
  public static final String DEFAULT_ENDPOINT = "https://graph.facebook.com/mobileconfig";
  private static final String TAG = "MobileConfigManager";

  private final Context mContext;
  private final MobileConfigCredentials mCredentials;
  private final DeviceIdProvider mDeviceIdProvider;
  private final MobileConfigExceptionManager mExceptionManager;
  private final ExecutorService mExecutor;
  private final PackageInfo mPackageInfo;
  private final UniverseType mUniverseType;
  private final MobileConfigInternalApi mSessionless;
  private final MobileConfigInternalApi mUser;
  private final MobileConfigInternalApi mActingAccount;
  private final Iterable<MobileConfigChangeListener> mListeners;
  /**
   * One silent-push table per value holder, filled in the constructor and read by refresh to hand
   * it the new mapping and fetch time.
   */
  private final Map<MobileConfigInternalApi, MobileConfigSilentPushFallbackTable> mSilentPushTables =
      new HashMap<>();
  private final OkHttpClient mClient = new OkHttpClient();

  public MobileConfigManager(
      Context context,
      MobileConfigCredentials credentials,
      DeviceIdProvider deviceIdProvider,
      MobileConfigExceptionManager exceptionManager,
      ExecutorService executor,
      PackageInfo packageInfo,
      UniverseType universeType,
      MobileConfigInternalApi sessionless,
      MobileConfigInternalApi user,
      MobileConfigInternalApi actingAccount,
      Iterable<MobileConfigChangeListener> listeners) {
    mContext = context;
    mCredentials = credentials;
    mDeviceIdProvider = deviceIdProvider;
    mExceptionManager = exceptionManager;
    mExecutor = executor;
    mPackageInfo = packageInfo;
    mUniverseType = universeType;
    mSessionless = sessionless;
    mUser = user;
    mActingAccount = actingAccount;
    mListeners = listeners;
    // Runs after every field is set because userIdOf and dataDir read mSessionless, mCredentials
    // and mContext. loadStored also puts the stored values into each holder, so reads return them
    // before any fetch completes.
    for (MobileConfigInternalApi api : new MobileConfigInternalApi[] {sessionless, user, actingAccount}) {
      MobileConfigSilentPushFallbackTable table =
          SilentPushFallbackTableFactory.create(
              context.getFilesDir().getPath(), userIdOf(api), api.getUnitType(), loadStored(api));
      mSilentPushTables.put(api, table);
      api.setSilentPushTable(table);
    }
  }

  /** Fetches the UserId and ActingAccountId configs on the manager's executor. */
  public Future<?> refreshSessionConfigsAsync() {
    // Both session units share one task, so on the single fetch thread the user fetch ends before
    // the acting-account fetch starts. A failure in the first is caught inside refresh and does
    // not stop the second.
    return mExecutor.submit(
        () -> {
          refresh(mUser);
          refresh(mActingAccount);
        });
  }

  public Future<?> refreshSessionlessConfigsAsync() {
    return mExecutor.submit(() -> refresh(mSessionless));
  }

  public String getEndpoint() {
    // A saved setting wins; without one the system property is used, and without that the
    // production address.
    return mContext
        .getSharedPreferences(SETTINGS_NAME, Context.MODE_PRIVATE)
        .getString(ENDPOINT_SETTING, System.getProperty(ENDPOINT_PROPERTY, DEFAULT_ENDPOINT));
  }

  private String userIdOf(MobileConfigInternalApi api) {
    // The sessionless unit never has a user, and signed out the user units also get "", so
    // getDataDirectoryPrefix drops the user part and gives mc_2 rather than mc_2_{id}.
    String userId = api == mSessionless ? null : mCredentials.getUserId();
    return userId != null ? userId : "";
  }

  private File dataDir(MobileConfigInternalApi api) {
    return new File(
        mContext.getFilesDir(),
        "mobileconfig/"
            + MobileConfigPathUtils.getDataDirectoryPrefix(api.getUnitType(), userIdOf(api))
            + ".data");
  }

  /** Reads back the unit's stored table and returns the stable id mapping it lists. */
  private @Nullable StableToLocalSpecifierMapper loadStored(MobileConfigInternalApi api) {
    String latest = MobileConfigPathUtils.findLatestFlatbufferUnderDir(dataDir(api).getPath());
    // An empty path means the unit's folder holds no table file or does not exist; the unit then
    // starts with no values and no mapping.
    if (latest.isEmpty()) {
      return null;
    }
    try {
      JSONObject root =
          new JSONObject(FileUtils.readFileToString(new File(latest), StandardCharsets.UTF_8));
      apply(api, root);
      return readMapper(root);
    } catch (IOException | JSONException e) {
      // A stored file that cannot be read or parsed is reported and the unit starts empty, instead
      // of the constructor failing.
      mExceptionManager.onException(MobileConfigManager.class, e);
      return null;
    }
  }

  private void refresh(MobileConfigInternalApi api) {
    try {
      String table = fetch(api);
      // A reply that fails to parse throws here, before apply or the write, so the held values and
      // the stored file stay as they were.
      JSONObject root = new JSONObject(table);
      Set<Integer> changedConfigKeys = apply(api, root);
      File dir = dataDir(api);
      // Listed before the new file is written, so the delete loop below removes only older tables
      // and the new one remains the latest.
      File[] previous = dir.listFiles();
      FileUtils.writeStringToFile(
          table, new File(dir, System.currentTimeMillis() + ".json"), StandardCharsets.UTF_8);
      if (previous != null) {
        for (File file : previous) {
          file.delete();
        }
      }
      MobileConfigSilentPushFallbackTable silentPushTable = mSilentPushTables.get(api);
      if (silentPushTable != null) {
        StableToLocalSpecifierMapper mapper = readMapper(root);
        if (mapper != null) {
          silentPushTable.setStableToLocalMapper(mapper);
        }
        // Passes seconds, not milliseconds: 12345678 ms becomes 12345.
        silentPushTable.onFetchComplete(System.currentTimeMillis() / 1000);
      }
      notifyListeners(changedConfigKeys);
      BLog.i(TAG, "Fetched configs of unit type %d", api.getUnitType());
    } catch (IOException | JSONException e) {
      mExceptionManager.onException(MobileConfigManager.class, e);
    }
  }

  private String fetch(MobileConfigInternalApi api) throws IOException {
    StringBuilder configKeys = new StringBuilder();
    for (int configKey : MobileConfigConfigs.getConfigKeys(api.getUnitType())) {
      // Joins the keys with commas and no leading one: keys 3, 7 and 9 give "3,7,9".
      configKeys.append(configKeys.length() == 0 ? "" : ",").append(configKey);
    }
    FormBody.Builder form =
        new FormBody.Builder()
            .add("unit_type", String.valueOf(api.getUnitType()))
            .add("config_keys", configKeys.toString())
            .add("device_id", mDeviceIdProvider.getDeviceId())
            .add("app_version", String.valueOf(mPackageInfo.versionName))
            .add("universe", mUniverseType.name());
    // Only the user units send a user id, which is "" when signed out.
    if (api != mSessionless) {
      form.add("user_id", userIdOf(api));
    }
    for (Map.Entry<String, String> param :
        MobileConfigManagerUtil.buildLocaleParams(Locale.getDefault()).entrySet()) {
      form.add(param.getKey(), param.getValue());
    }
    Request.Builder request = new Request.Builder().url(getEndpoint()).post(form.build());
    String accessToken = mCredentials.getAccessToken();
    // The token is attached only for user units and only when signed in; a sessionless fetch is
    // always sent without it.
    if (api != mSessionless && accessToken != null) {
      request.header("Authorization", "OAuth " + accessToken);
    }
    // Try-with-resources closes the response on every path, including the IOExceptions thrown
    // inside.
    try (Response response = mClient.newCall(request.build()).execute()) {
      ResponseBody body = response.body();
      if (!response.isSuccessful() || body == null) {
        throw new IOException("Config fetch failed with HTTP " + response.code());
      }
      // The reply may be deflated or plain; a null result is turned into an IOException so refresh
      // reports it like a network failure.
      ByteBuffer table = MobileConfigDeflateUtil.decompressIfNeeded(ByteBuffer.wrap(body.bytes()));
      if (table == null) {
        throw new IOException("Config response cannot be inflated");
      }
      // Copies the bytes from the buffer's position to its limit, which is the whole table.
      byte[] bytes = new byte[table.remaining()];
      table.get(bytes);
      return new String(bytes, StandardCharsets.UTF_8);
    }
  }

  private static Set<Integer> apply(MobileConfigInternalApi api, JSONObject root)
      throws JSONException {
    Map<Long, Object> values = new HashMap<>();
    // A reply with no "configs" object yields an empty map, which clears the unit's values and
    // reports every config key it held as changed.
    JSONObject configs = root.optJSONObject("configs");
    if (configs != null) {
      for (Iterator<String> configKeys = configs.keys(); configKeys.hasNext(); ) {
        String configKey = configKeys.next();
        JSONObject params = configs.getJSONObject(configKey);
        for (Iterator<String> paramKeys = params.keys(); paramKeys.hasNext(); ) {
          String paramKey = paramKeys.next();
          Object value = params.get(paramKey);
          // JSON null params are left out, so reads of them return the caller's default.
          if (value != JSONObject.NULL) {
            // Keys arrive as decimal strings: config "3" with param "5" becomes 196613. Ints are
            // widened to Long so setValues' equality and getLong see one type for whole numbers.
            values.put(
                MobileConfigInternalApi.valueKey(
                    Integer.parseInt(configKey), Integer.parseInt(paramKey)),
                value instanceof Integer ? Long.valueOf((Integer) value) : value);
          }
        }
      }
    }
    return api.setValues(values);
  }

  private static @Nullable StableToLocalSpecifierMapper readMapper(JSONObject root)
      throws JSONException {
    JSONObject stableIds = root.optJSONObject("stable_ids");
    // Without "stable_ids" no mapper is returned, and refresh leaves the table's current mapper in
    // place.
    if (stableIds == null) {
      return null;
    }
    Map<Integer, Long> stableToLocal = new HashMap<>();
    for (Iterator<String> keys = stableIds.keys(); keys.hasNext(); ) {
      String key = keys.next();
      // Each entry maps a stable id spec, the JSON key, to a local specifier, the long value.
      stableToLocal.put(Integer.parseInt(key), stableIds.getLong(key));
    }
    return new StableToLocalSpecifierMapper(stableToLocal);
  }

  private void notifyListeners(Set<Integer> changedConfigKeys) {
    if (changedConfigKeys.isEmpty()) {
      return;
    }
    try {
      for (MobileConfigChangeListener listener : mListeners) {
        // A listener whose config key is -1 hears about every changed key, one call each; any
        // other listener is called only for its own key.
        if (listener.getConfigKey() == -1) {
          for (int configKey : changedConfigKeys) {
            listener.onConfigChanged(configKey);
          }
        } else if (changedConfigKeys.contains(listener.getConfigKey())) {
          listener.onConfigChanged(listener.getConfigKey());
        }
      }
    } catch (RuntimeException e) {
      mExceptionManager.onException(MobileConfigManager.class, e);
    }
  }
}
