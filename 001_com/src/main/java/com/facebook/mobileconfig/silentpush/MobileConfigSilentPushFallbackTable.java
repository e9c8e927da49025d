package com.facebook.mobileconfig.silentpush;

import android.util.Log;

import androidx.annotation.VisibleForTesting;
import androidx.collection.LongSparseArray;

import com.facebook.common.iolite.FileUtils;
import com.facebook.debug.log.BLog;
import com.facebook.infer.annotation.Nullsafe;
import com.facebook.mobileconfig.pathutils.MobileConfigPathUtils;
import com.facebook.mobileconfig.specifier.MobileConfigSpecifierUtil;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Silent Push Fallback Table - stores entries keyed by stableIdSpec.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class MobileConfigSilentPushFallbackTable {

  private static final String TAG = "MobileConfigSilentPushFallbackTable";
  private static final String SILENT_PUSH_FILENAME = "mc_silent_push.json";

  /**
   * Guards both maps, mHasEntries, mLastFetchTime and mMapper. Every rewriteFile call runs while
   * it is held, so two writes of the file never interleave.
   */
  private final Object mLock = new Object();
  /**
   * This map is the source of truth, keyed by stableIdSpec and persisted to disk.
   * mLocalSpecEntries is a cache derived from it through mMapper, and all lookups read the cache.
   */
  private final Map<Long, MobileConfigSilentPushEntry> mStableIdSpecEntries = new HashMap<>();
  private final LongSparseArray<MobileConfigSilentPushEntry> mLocalSpecEntries = new LongSparseArray<>();
  private final String mMobileConfigDir;
  private final String mUserId;
  private final int mUnitType;
  private long mLastFetchTime = 0;
  @Nullable
  private StableToLocalSpecifierMapper mMapper;
  private boolean mHasEntries = false;

  // JSON keys for serialization
  private static final String KEY_BOOL = "bln";
  private static final String KEY_INT64 = "i64";
  private static final String KEY_DOUBLE = "dbl";
  private static final String KEY_STRING = "str";
  private static final String KEY_TIMESTAMP = "ts";

  MobileConfigSilentPushFallbackTable(String mobileConfigDir, String userId, int unitType) {
    mMobileConfigDir = mobileConfigDir;
    mUserId = userId;
    mUnitType = unitType;
  }

  /**
   * Checks if the table has any entries.
   */
  public boolean hasEntries() {
    // True once any entry exists, including timestamp-only or stale ones; it does not mean a value
    // is readable.
    synchronized (mLock) {
      return mHasEntries;
    }
  }

  public boolean hasEntryForParam(long localSpecifier) {
    return getEntryForParam(localSpecifier) != null;
  }

  /**
   * Checks if the table has a valid value for the given parameter.
   */
  public boolean hasValueForParam(long localSpecifier) {
    MobileConfigSilentPushEntry entry = getEntryForParam(localSpecifier);
    if (entry == null || !entry.hasValue()) {
      return false;
    }
    // Unlike the typed getters, which compare against a fixed type code, this compares against the
    // type encoded in the specifier itself.
    int expectedType = MobileConfigSpecifierUtil.getParamType(localSpecifier);
    return entry.getParamType() == expectedType;
  }

  /**
   * Check what's in the silent push entry for a parameter.
   */
  public SilentPushFallbackTableFactory.SilentPushCheckResult checkEntry(long localSpecifier) {
    synchronized (mLock) {
      if (!mHasEntries) {
        return SilentPushFallbackTableFactory.SilentPushCheckResult.NO_ENTRY;
      }

      MobileConfigSilentPushEntry entry = mLocalSpecEntries.get(localSpecifier);
      if (entry == null) {
        return SilentPushFallbackTableFactory.SilentPushCheckResult.NO_ENTRY;
      }

      // Same staleness rule as getEntryForParam, so both report an entry as stale in the same
      // cases.
      if (mLastFetchTime > 0 && entry.getTimestamp() < mLastFetchTime) {
        return SilentPushFallbackTableFactory.SilentPushCheckResult.NO_ENTRY;
      }

      if (entry.hasValue()) {
        int expectedType = MobileConfigSpecifierUtil.getParamType(localSpecifier);
        if (entry.getParamType() == expectedType) {
          return SilentPushFallbackTableFactory.SilentPushCheckResult.HAS_VALUE;
        }
      }

      // Reached both for timestamp-only entries and for values whose stored type differs from the
      // specifier's type.
      return SilentPushFallbackTableFactory.SilentPushCheckResult.HAS_ENTRY_NO_VALUE;
    }
  }

  /**
   * Get silent push entry for a parameter.
   */
  @Nullable
  public MobileConfigSilentPushEntry getEntryForParam(long localSpecifier) {
    synchronized (mLock) {
      if (!mHasEntries) {
        return null;
      }
      MobileConfigSilentPushEntry entry = mLocalSpecEntries.get(localSpecifier);
      if (entry == null) {
        return null;
      }
      // Zero means no known fetch and turns filtering off. An entry whose timestamp equals the
      // fetch time is still returned.
      if (mLastFetchTime > 0 && entry.getTimestamp() < mLastFetchTime) {
        return null;
      }
      return entry;
    }
  }

  /**
   * Add silent push entries for given stableIdSpecs with specific timestamp.
   */
  public void addEntriesForStableIdSpecs(Map<Long, Object> stableIdSpecsWithValues, long timestamp) {
    synchronized (mLock) {
      for (Map.Entry<Long, Object> entry : stableIdSpecsWithValues.entrySet()) {
        Long stableIdSpec = entry.getKey();
        Object value = entry.getValue();
        
        // Create entry with value if provided, otherwise just timestamp
        MobileConfigSilentPushEntry silentEntry = createEntry(stableIdSpec, timestamp, value);
        // A skipped value leaves any earlier entry for the same stableIdSpec untouched. A created
        // one replaces it, timestamp included.
        if (silentEntry != null) {
          mStableIdSpecEntries.put(stableIdSpec, silentEntry);
        }
      }
      mHasEntries = !mStableIdSpecEntries.isEmpty();
      rebuildLocalSpecCache();
      // The file is rewritten on every call while mLock is held.
      rewriteFile();
    }
  }

  /**
   * Add silent push entries for given stableIdSpecs without values (timestamp only).
   */
  public void addEntriesForStableIdSpecs(List<Long> stableIdSpecs, long timestamp) {
    synchronized (mLock) {
      for (Long stableIdSpec : stableIdSpecs) {
        // Create empty entry (no value) with timestamp
        MobileConfigSilentPushEntry entry = new MobileConfigSilentPushEntry(timestamp);
        mStableIdSpecEntries.put(stableIdSpec, entry);
      }
      mHasEntries = true;
      rebuildLocalSpecCache();
      rewriteFile();
    }
  }

  /**
   * Called when fetch completes successfully. Updates lastFetchTime to invalidate old entries.
   */
  public void onFetchComplete(long fetchCompletionTime) {
    synchronized (mLock) {
      // This is compared directly with entry timestamps, so it must use the same unit, which is
      // seconds when the value comes from disk. Old entries are only hidden from reads; the map
      // and the file keep them until a later load drops them.
      mLastFetchTime = fetchCompletionTime;
    }
  }

  /**
   * Set the stable-to-local specifier mapper.
   */
  public void setStableToLocalMapper(@Nullable StableToLocalSpecifierMapper mapper) {
    synchronized (mLock) {
      // Rebuilding here makes entries added before the mapper reachable by local specifier.
      mMapper = mapper;
      rebuildLocalSpecCache();
    }
  }

  /**
   * Check whether a mapper is set.
   */
  public boolean hasMapper() {
    synchronized (mLock) {
      return mMapper != null;
    }
  }
  
  /**
   * Get mapper info for debugging.
   */
  public String getMapperInfoForDebug() {
    synchronized (mLock) {
      if (mMapper == null) {
        return "mapper=null";
      }
      return "mapper=set";
    }
  }
  

  /**
   * Load entries from disk and filter out stale entries (with timestamp < last fetch time).
   * Cleans up leftover temp files and rewrites the file if stale entries were dropped.
   */
  public void loadFromDisk() {
    String filename = getSilentPushFilename();

    // Clean up temp file
    String tmpFilename = filename + ".tmp";
    File tmpFile = new File(tmpFilename);
    if (tmpFile.exists()) {
      tmpFile.delete();
    }

    File file = new File(filename);
    if (!file.exists()) {
      return;
    }

    long lastFetchTimeFromDisk = findLastFetchTime();

    String jsonContent;
    // The file is read before mLock is taken, so readers are not blocked during I/O. When called
    // from reloadFromDisk the lock is already held.
    try {
      jsonContent = FileUtils.readFileToString(file, StandardCharsets.UTF_8);
    } catch (IOException e) {
      return;
    }

    synchronized (mLock) {
      List<Long> staleStableIdSpecs = new ArrayList<>();
      
      try {
        JSONObject rootJson = new JSONObject(jsonContent);

        // Keys that are not numbers, values that are not objects and objects without "ts" are
        // skipped. rewriteFile writes only the map, so they vanish from the file on the next
        // rewrite.
        for (Iterator<String> keys = rootJson.keys(); keys.hasNext(); ) {
          String keyStr = keys.next();
          long stableIdSpec;
          try {
            stableIdSpec = Long.parseLong(keyStr);
          } catch (NumberFormatException e) {
            continue;
          }

          JSONObject entryJson = rootJson.optJSONObject(keyStr);
          if (entryJson == null) {
            continue;
          }

          if (!entryJson.has(KEY_TIMESTAMP)) {
            continue;
          }

          long entryTimestamp = entryJson.optLong(KEY_TIMESTAMP, 0);

          // Filter out stale entries (created before last fetch)
          if (lastFetchTimeFromDisk > 0 && entryTimestamp < lastFetchTimeFromDisk) {
            staleStableIdSpecs.add(stableIdSpec);
            continue;
          }

          MobileConfigSilentPushEntry entry = parseEntryFromJson(stableIdSpec, entryJson, entryTimestamp);
          // Entries are merged into the existing map rather than replacing it; reloadFromDisk
          // clears first to get a fresh load.
          mStableIdSpecEntries.put(stableIdSpec, entry);
        }

        mHasEntries = !mStableIdSpecEntries.isEmpty();
        rebuildLocalSpecCache();

        // Stale entries were never put in the map, so rewriting removes them from the file.
        if (!staleStableIdSpecs.isEmpty()) {
          rewriteFile();
        }
        // Only reached when parsing succeeded; on a parse error the previous fetch time is kept.
        mLastFetchTime = lastFetchTimeFromDisk;

      } catch (JSONException e) {
        BLog.w(TAG, e, "Failed to parse silent push fallback file");
      }
    }
  }

  /**
   * Reload from disk.
   */
  public void reloadFromDisk() {
    synchronized (mLock) {
      // Both maps and the fetch time are reset so loadFromDisk starts from nothing; the fetch time
      // is then taken from disk.
      mStableIdSpecEntries.clear();
      mLocalSpecEntries.clear();
      mHasEntries = false;
      mLastFetchTime = 0;
      loadFromDisk();
    }
  }

  /**
   * Get boolean value for specifier.
   */
  public boolean getBoolValue(long localSpecifier, boolean defaultVal) {
    MobileConfigSilentPushEntry entry = getEntryForParam(localSpecifier);
    // Type code 1 is BOOLEAN per getParamTypeName. The getters below use 2 for LONG, 4 for DOUBLE
    // and 3 for STRING.
    if (entry != null && entry.hasValue() && entry.getParamType() == 1) {
      Boolean val = entry.getBoolValue();
      if (val != null) {
        return val;
      }
    }
    return defaultVal;
  }

  /**
   * Get long value for specifier.
   */
  public long getLongValue(long localSpecifier, long defaultVal) {
    MobileConfigSilentPushEntry entry = getEntryForParam(localSpecifier);
    if (entry != null && entry.hasValue() && entry.getParamType() == 2) {
      Long val = entry.getLongValue();
      if (val != null) {
        return val;
      }
    }
    return defaultVal;
  }

  /**
   * Get double value for specifier.
   */
  public double getDoubleValue(long localSpecifier, double defaultVal) {
    MobileConfigSilentPushEntry entry = getEntryForParam(localSpecifier);
    if (entry != null && entry.hasValue() && entry.getParamType() == 4) {
      Double val = entry.getDoubleValue();
      if (val != null) {
        return val;
      }
    }
    return defaultVal;
  }

  /**
   * Get string value for specifier.
   */
  @Nullable
  public String getStringValue(long localSpecifier, @Nullable String defaultVal) {
    MobileConfigSilentPushEntry entry = getEntryForParam(localSpecifier);
    if (entry != null && entry.hasValue() && entry.getParamType() == 3) {
      return entry.getStringValue();
    }
    return defaultVal;
  }

  private String getSilentPushFilename() {
    // Format: {mobileConfigDir}/mobileconfig/mc_silent_push_{userId}.json
    // or: {mobileConfigDir}/mobileconfig/mc_silent_push.json (for empty userId)
    String baseDir = mMobileConfigDir.endsWith("/") ? mMobileConfigDir : mMobileConfigDir + "/";
    // "/a" and "/a/" give the same path. For example, directory "/a" and user "7" give
    // "/a/mobileconfig/mc_silent_push_7.json".
    String dirPath = baseDir + "mobileconfig/";
    
    if (mUserId == null || mUserId.isEmpty()) {
      return dirPath + SILENT_PUSH_FILENAME;
    } else {
      return dirPath + "mc_silent_push_" + mUserId + ".json";
    }
  }

  /**
   * Find the last fetch time from the mobileconfig data directory.
   *
   * This is used to filter out silent push entries that were created BEFORE the last fetch.
   */
  private long findLastFetchTime() {
    String mobileConfigDataDir = getSessionDataPath();
    // A result of 0 turns off stale filtering in loadFromDisk and getEntryForParam.
    if (mobileConfigDataDir == null || mobileConfigDataDir.isEmpty()) {
      return 0;
    }

    String latestFlatbuffer = MobileConfigPathUtils.findLatestFlatbufferUnderDir(mobileConfigDataDir);
    if (latestFlatbuffer.isEmpty()) {
      return 0;
    }

    File flatbufferFile = new File(latestFlatbuffer);
    if (!flatbufferFile.exists()) {
      return 0;
    }

    // Return lastModified time in SECONDS
    // lastModified() returns milliseconds, so divide by 1000
    long lastFetchTimeInSeconds = flatbufferFile.lastModified() / 1000;
    return lastFetchTimeInSeconds;
  }

    /**
   * Get the session data path where flatbuffer files are cached.
   *
   * Path structure:
   *   {mobileConfigDir}/mobileconfig/{PREFIX}.data/
   *
   * @return The full path to the session data directory
   */
  @Nullable
  private String getSessionDataPath() {
    // Build the base directory path
    String baseDir = mMobileConfigDir.endsWith("/") ? mMobileConfigDir : mMobileConfigDir + "/";
    String dirPath = baseDir + "mobileconfig/";

    // Get the directory prefix based on unit type and user ID
    String currentUserId = mUserId != null ? mUserId : "";
    String directoryPrefix = MobileConfigPathUtils.getDataDirectoryPrefix(mUnitType, currentUserId);

    // Full path: {dirPath}{prefix}.data/
    return dirPath + directoryPrefix + ".data/";
  }

  /**
   * Parse MobileConfigSilentPushEntry from JSON.
   */
  private MobileConfigSilentPushEntry parseEntryFromJson(long stableIdSpec, JSONObject json, long timestamp) {
    // Get expected type from stableIdSpec mapping
    int expectedType = getTypeFromStableIdSpec(stableIdSpec);

    if (json.has(KEY_BOOL) && expectedType == 1) {
      boolean value = json.optInt(KEY_BOOL, 0) != 0;
      return new MobileConfigSilentPushEntry(timestamp, value);
    } else if (json.has(KEY_INT64) && expectedType == 2) {
      long value = json.optLong(KEY_INT64, 0);
      return new MobileConfigSilentPushEntry(timestamp, value);
    } else if (json.has(KEY_DOUBLE) && expectedType == 4) {
      double value = json.optDouble(KEY_DOUBLE, 0.0);
      return new MobileConfigSilentPushEntry(timestamp, value);
    } else if (json.has(KEY_STRING) && expectedType == 3) {
      String value = json.optString(KEY_STRING, "");
      return new MobileConfigSilentPushEntry(timestamp, value != null ? value : "");
    }
    return new MobileConfigSilentPushEntry(timestamp);
  }

  /**
   * Create MobileConfigSilentPushEntry from a value object.
   */
  @Nullable
  private MobileConfigSilentPushEntry createEntry(long stableIdSpec, long timestamp, @Nullable Object value) {
    if (value == null) {
      return new MobileConfigSilentPushEntry(timestamp);
    }

    // Uses the type from the stableIdSpec mapping, not the actual Java type of the value
    int expectedType = getTypeFromStableIdSpec(stableIdSpec);

    if (value instanceof Boolean && expectedType == 1) {
      return new MobileConfigSilentPushEntry(timestamp, ((Boolean) value).booleanValue());
    } else if (value instanceof Long && expectedType == 2) {
      return new MobileConfigSilentPushEntry(timestamp, ((Long) value).longValue());
    } else if (value instanceof Integer && expectedType == 2) {
      return new MobileConfigSilentPushEntry(timestamp, ((Integer) value).longValue());
    } else if (value instanceof Double && expectedType == 4) {
      return new MobileConfigSilentPushEntry(timestamp, ((Double) value).doubleValue());
    } else if (value instanceof Float && expectedType == 4) {
      return new MobileConfigSilentPushEntry(timestamp, ((Float) value).doubleValue());
    } else if (value instanceof String && expectedType == 3) {
      return new MobileConfigSilentPushEntry(timestamp, (String) value);
    }

    // Type doesn't match: skip entry creation
    Log.w(TAG, "SP createEntry: type mismatch for stableIdSpec=" + stableIdSpec
        + ", expectedType=" + getParamTypeName(expectedType)
        + ", actualValueType=" + (value != null ? value.getClass().getSimpleName() : "null")
        + ", value=" + value + " - skipping entry creation");
    return null;
  }

  /**
   * Get human-readable name for parameter type.
   */
  private static String getParamTypeName(int paramType) {
    switch (paramType) {
      case 0:
        return "NULL";
      case 1:
        return "BOOLEAN";
      case 2:
        return "LONG";
      case 3:
        return "STRING";
      case 4:
        return "DOUBLE";
      default:
        return "UNKNOWN(" + paramType + ")";
    }
  }

  /**
   * Narrow a specifier to a stableIdSpec, or null if it cannot be represented.
   */
  @Nullable
  private static Integer narrowToStableIdSpecOrNull(long specifier) {
    // If it's already a stable specifier, extract stableIdSpec
    if (MobileConfigSpecifierUtil.isStableSpecifier(specifier)) {
      return MobileConfigSpecifierUtil.getStableIdSpec(specifier);
    }
    // If it fits in int, use it directly as stableIdSpec
    if (specifier >= Integer.MIN_VALUE && specifier <= Integer.MAX_VALUE) {
      return (int) specifier;
    }
    // Invalid: doesn't fit in int and is not a stable specifier
    return null;
  }

  /**
   * Get type from stableIdSpec mapping.
   */
  private int getTypeFromStableIdSpec(long stableIdSpec) {
    // If mapper is not available, return NULL type as fallback
    if (mMapper == null) {
      return 0;
    }
    Integer stableIdSpecInt = narrowToStableIdSpecOrNull(stableIdSpec);
    if (stableIdSpecInt == null) {
      return 0;
    }
    Long localSpecifier = mMapper.getLocalSpecifier(stableIdSpecInt);
    return localSpecifier != null
        ? MobileConfigSpecifierUtil.getParamType(localSpecifier)
        : 0;
  }

  /**
   * Rebuild local specifier cache from current stableIdSpec entries.
   */
  private void rebuildLocalSpecCache() {
    // With no mapper the cache is left as it was. Lookups by local specifier keep seeing the
    // previous mapping's result, which is empty if a mapper was never set.
    if (mMapper == null) {
      return;
    }

    mLocalSpecEntries.clear();

    for (Map.Entry<Long, MobileConfigSilentPushEntry> entry : mStableIdSpecEntries.entrySet()) {
      long stableIdSpec = entry.getKey();
      MobileConfigSilentPushEntry silentPushEntry = entry.getValue();
      Integer stableIdSpecInt = narrowToStableIdSpecOrNull(stableIdSpec);
      if (stableIdSpecInt == null) {
        continue;
      }
      // If two stableIdSpecs map to the same local specifier, the one iterated last wins, and
      // HashMap iteration order is unspecified.
      Long localSpecifier = mMapper.getLocalSpecifier(stableIdSpecInt);
      if (localSpecifier != null) {
        mLocalSpecEntries.put(localSpecifier, silentPushEntry);
      }
    }
  }

  /**
   * Rewrite the silent push file with current entries.
   */
  private void rewriteFile() {
    JSONObject rootJson = new JSONObject();

    try {
      // The whole map is written, including entries with no local mapping, so they persist until a
      // mapper can resolve them.
      for (Map.Entry<Long, MobileConfigSilentPushEntry> entry : mStableIdSpecEntries.entrySet()) {
        String keyStr = String.valueOf(entry.getKey());
        MobileConfigSilentPushEntry silentPushEntry = entry.getValue();

        JSONObject entryJson = new JSONObject();
        entryJson.put(KEY_TIMESTAMP, silentPushEntry.getTimestamp());

        if (silentPushEntry.hasValue()) {
          int paramType = silentPushEntry.getParamType();
          switch (paramType) {
            case 1:
              Boolean boolValue = silentPushEntry.getBoolValue();
              if (boolValue != null) {
                // Booleans are stored as 1 or 0; parseEntryFromJson reads any non-zero value as
                // true.
                entryJson.put(KEY_BOOL, boolValue ? 1 : 0);
              }
              break;
            case 2:
              Long longValue = silentPushEntry.getLongValue();
              if (longValue != null) {
                entryJson.put(KEY_INT64, longValue);
              }
              break;
            case 4:
              Double doubleValue = silentPushEntry.getDoubleValue();
              if (doubleValue != null) {
                entryJson.put(KEY_DOUBLE, doubleValue);
              }
              break;
            case 3:
              entryJson.put(KEY_STRING, silentPushEntry.getStringValue());
              break;
          }
        }

        rootJson.put(keyStr, entryJson);
      }

      String filename = getSilentPushFilename();
      String tmpFilename = filename + ".tmp";

      // Write to a temp file first, then rename over the target
      File tmpFile = new File(tmpFilename);
      FileUtils.writeStringToFile(rootJson.toString(), tmpFile, StandardCharsets.UTF_8);

      File targetFile = new File(filename);
      if (!tmpFile.renameTo(targetFile)) {
        BLog.w(TAG, "Failed to rename silent push fallback file");
      }

    } catch (JSONException | IOException e) {
      BLog.w(TAG, e, "Failed to write silent push fallback file");
    }
  }

  /**
   * Get the silent push filename used by this table.
   * Used for debugging.
   */
  public String getSilentPushFilenameForDebug() {
    return getSilentPushFilename();
  }

  /**
   * Get a human-readable representation of silent push entries keyed by stableIdSpec.
   * Used for debugging.
   */
  public String getStableIdSpecEntriesForDebug() {
    synchronized (mLock) {
      StringBuilder sb = new StringBuilder();
      sb.append("{");
      boolean first = true;
      for (Map.Entry<Long, MobileConfigSilentPushEntry> entry : mStableIdSpecEntries.entrySet()) {
        if (!first) {
          sb.append(", ");
        }
        first = false;
        sb.append(entry.getKey());
        sb.append("=");
        MobileConfigSilentPushEntry silentPushEntry = entry.getValue();
        sb.append("[ts=");
        sb.append(silentPushEntry.getTimestamp());
        sb.append(", type=");
        sb.append(getParamTypeName(silentPushEntry.getParamType()));
        if (silentPushEntry.hasValue()) {
          sb.append(", value=");
          int paramType = silentPushEntry.getParamType();
          switch (paramType) {
            case 1:
              sb.append(silentPushEntry.getBoolValue());
              break;
            case 2:
              sb.append(silentPushEntry.getLongValue());
              break;
            case 4:
              sb.append(silentPushEntry.getDoubleValue());
              break;
            case 3:
              sb.append("\"");
              sb.append(silentPushEntry.getStringValue());
              sb.append("\"");
              break;
          }
        }
        sb.append("]");
      }
      sb.append("}");
      return sb.toString();
    }
  }

  /**
   * Clear all entries, useful for testing.
   */
  @VisibleForTesting
  void clearForTesting() {
    synchronized (mLock) {
      mStableIdSpecEntries.clear();
      mLocalSpecEntries.clear();
      mHasEntries = false;
      mLastFetchTime = 0;
    }
  }

  /**
   * Get the last fetch time, useful for testing.
   */
  @VisibleForTesting
  long getLastFetchTimeForTesting() {
    synchronized (mLock) {
      return mLastFetchTime;
    }
  }
}
