package com.facebook.common.memory.manager

import com.facebook.mobileconfig.MobileConfigLegacyLocalConfigIds
import com.facebook.mobileconfig.MobileConfigParams0
import com.facebook.mobileconfig.MobileConfigParams2
import com.facebook.mobileconfig.factory.MCSpecifier
import com.facebook.mobileconfig.factory.MCUnitType

/**
 * Both specifiers are UserId-unit, so they are read through FbMetaConfig.user(session) in
 * MemoryManager.
 */
object MC {
  /**
   * Experiment controlling how MemoryManager maps trim levels and the thread priority used for
   * critical trims.
   */
  object qe_android_memory_trim_experiment {
    @JvmField
    val __CONFIG__: Int = MobileConfigLegacyLocalConfigIds.qe_android_memory_trim_experiment
    /**
     * Determines whether moderate memory pressure is handled as its own trim type, or the same as
     * low memory.
     */
    @JvmField
    val handle_trim_memory_moderate_seperately: MCSpecifier<Boolean, MCUnitType.UserId> =
        MCSpecifier(
            MobileConfigParams0.qe_android_memory_trim_experiment_handle_trim_memory_moderate_seperately)
    /** Thread priority used while trimming on critically low memory. */
    @JvmField
    val urgent_trim_thread_priority: MCSpecifier<Long, MCUnitType.UserId> =
        MCSpecifier(
            MobileConfigParams2.qe_android_memory_trim_experiment_urgent_trim_thread_priority)
    @JvmField val CONFIG_ID: Int = 12033
  }
}
