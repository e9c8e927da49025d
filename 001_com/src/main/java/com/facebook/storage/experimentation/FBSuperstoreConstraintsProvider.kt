/*
 * Answers size and stale storage limits for a storage config id by laying JSON overrides from the
 * provider over the default implementation. Each lookup re-reads the provider's JSON text and
 * parses it again only when that text has changed. An id with no registry name, or a name absent
 * from the JSON, gets the default config as is. Otherwise each field takes its JSON key if
 * present, then the default config's value, then a fixed fallback.
 */
package com.facebook.storage.experimentation

import com.facebook.storage.PathsRegistry
import com.facebook.storage.config.size.SizeConfig
import com.facebook.storage.config.stale.StaleConfig

import org.json.JSONObject

class FBSuperstoreConstraintsProvider(
    var jsonStorageConfigsProvider: IJSONStorageConfigsProvider
) : ISuperstoreConstraintsProvider {
  /**
   * Last JSON text seen, compared on every lookup to detect a change.
   */
  private var configsJSON: String = jsonStorageConfigsProvider.jSONOverrides
  /**
   * Parsed form of configsJSON, which stays null until the first lookup parses it.
   */
  var jsonObject: JSONObject? = null
  /**
   * Created only when a lookup first needs the defaults.
   */
  private val defaultImpl: SuperstoreConstraintsProviderDefaultImpl by lazy {
    SuperstoreConstraintsProviderDefaultImpl()
  }

  override fun getSizeConfigForId(storageConfigId: Int): SizeConfig? {
    checkConfigsJSONChange()
    val configName = PathsRegistry.getConfigNameForId(storageConfigId)
    // This early exit returns the default config unchanged, skipping the per-field merge below.
    if (configName == null || jsonObject == null || !jsonObject?.has(configName)!!) {
      return getSizeConfigForIdFromDefaultImpl(storageConfigId)
    }
    val jsonStorageConfig = jsonObject?.getJSONObject(configName)
    // Fetched even when the JSON holds every key, since each when-chain below falls back to it
    // field by field.
    val defaultSizeConfig = getSizeConfigForIdFromDefaultImpl(storageConfigId)
    val maxSizeBytes =
        when {
          jsonStorageConfig != null && jsonStorageConfig.has("mSB") ->
              jsonStorageConfig.getLong("mSB")
          defaultSizeConfig != null -> defaultSizeConfig.maxSizeBytes
          else -> 0L
        }
    val maxSizeOnLowSpaceBytes =
        when {
          jsonStorageConfig != null && jsonStorageConfig.has("mSBL") ->
              jsonStorageConfig.getLong("mSBL")
          // With only "mSB" given, the low-space limit copies it, so {"mSB": 500} gives 500 for
          // all three limits.
          jsonStorageConfig != null && jsonStorageConfig.has("mSB") -> maxSizeBytes
          defaultSizeConfig != null -> defaultSizeConfig.maxSizeOnLowSpaceBytes
          else -> null
        }
    val maxSizeOnVeryLowSpaceBytes =
        when {
          jsonStorageConfig != null && jsonStorageConfig.has("mSBVL") ->
              jsonStorageConfig.getLong("mSBVL")
          // A missing "mSBVL" inherits the low-space limit: {"mSBL": 200} over a default max of
          // 1000 yields 1000, 200 and 200.
          jsonStorageConfig != null && jsonStorageConfig.has("mSBL") -> maxSizeOnLowSpaceBytes
          jsonStorageConfig != null && jsonStorageConfig.has("mSB") -> maxSizeOnLowSpaceBytes
          defaultSizeConfig != null -> defaultSizeConfig.maxSizeOnVeryLowSpaceBytes
          else -> null
        }
    val deleteOnlyOnInit =
        when {
          jsonStorageConfig != null && jsonStorageConfig.has("dOOI") ->
              jsonStorageConfig.getBoolean("dOOI")
          defaultSizeConfig != null -> defaultSizeConfig.deleteOnlyOnInit
          else -> false
        }
    val itemized =
        when {
          jsonStorageConfig != null && jsonStorageConfig.has("itSz") ->
              jsonStorageConfig.getBoolean("itSz")
          defaultSizeConfig != null -> defaultSizeConfig.isItemized
          else -> false
        }

    // A zero max size, or a low or very-low limit that neither the JSON nor the defaults supplied,
    // yields no size config at all.
    return when {
      maxSizeOnLowSpaceBytes == null ||
          maxSizeOnVeryLowSpaceBytes == null ||
          maxSizeBytes == 0L -> null
      else ->
          SizeConfig.builder()
              .setMaxSizeBytes(maxSizeBytes)
              .setMaxSizeOnLowSpaceBytes(maxSizeOnLowSpaceBytes)
              .setMaxSizeOnVeryLowSpaceBytes(maxSizeOnVeryLowSpaceBytes)
              .setMaxItemCount(-1)
              .setDeleteOnlyOnInit(deleteOnlyOnInit)
              .setIsItemized(itemized)
              .build()
    }
  }

  override fun getStaleConfigForId(storageConfigId: Int): StaleConfig? {
    checkConfigsJSONChange()
    val configName = PathsRegistry.getConfigNameForId(storageConfigId)
    if (configName == null || jsonObject == null || !jsonObject?.has(configName)!!) {
      return getStaleConfigForIdFromDefaultImpl(storageConfigId)
    }
    val jsonStorageConfig = jsonObject?.getJSONObject(configName)
    val defaultStaleConfig = getStaleConfigForIdFromDefaultImpl(storageConfigId)
    val staleAgeSeconds =
        when {
          jsonStorageConfig != null && jsonStorageConfig.has("sAS") ->
              jsonStorageConfig.getLong("sAS")
          defaultStaleConfig != null -> defaultStaleConfig.staleAgeSeconds
          else -> 0L
        }
    val itemized =
        when {
          jsonStorageConfig != null && jsonStorageConfig.has("itSt") ->
              jsonStorageConfig.getBoolean("itSt")
          defaultStaleConfig != null -> defaultStaleConfig.isItemized
          else -> false
        }
    return when {
      // Zero, as when neither "sAS" nor a default config exists, yields no stale config.
      staleAgeSeconds == 0L -> null
      else ->
          StaleConfig.builder().setStaleAgeSeconds(staleAgeSeconds).setIsItemized(itemized).build()
    }
  }

  private fun checkConfigsJSONChange() {
    val jsonOverridesNew = jsonStorageConfigsProvider.jSONOverrides
    // The null check forces the first parse, since the constructor only stores the text.
    if (configsJSON != jsonOverridesNew || jsonObject == null) {
      configsJSON = jsonOverridesNew
      // JSONObject throws JSONException on malformed text, so a bad override string propagates out
      // of both lookups.
      jsonObject = JSONObject(configsJSON)
    }
  }

  private fun getSizeConfigForIdFromDefaultImpl(storageConfigId: Int): SizeConfig? =
      defaultImpl.getSizeConfigForId(storageConfigId)

  private fun getStaleConfigForIdFromDefaultImpl(storageConfigId: Int): StaleConfig? =
      defaultImpl.getStaleConfigForId(storageConfigId)
}
