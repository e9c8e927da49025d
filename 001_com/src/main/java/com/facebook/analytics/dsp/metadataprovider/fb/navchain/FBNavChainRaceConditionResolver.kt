/*
 * Keeps the three most recently registered nav chains, newest first, and answers which one a
 * page's visible and invisible events belong to. Registrations arrive through onRegister, which
 * closes the current head by setting its endTs and pushes the new chain as the open head. Queries
 * choose a chain by module name first, then by timing, and finally fall back to the newest chain;
 * event lookups choose the chain whose time window contains the timestamp. Every access from the
 * public methods goes through navChainListLock, and each answer carries a copy of the list as it
 * stood under the lock.
 */
package com.facebook.analytics.dsp.metadataprovider.fb.navchain

import androidx.annotation.VisibleForTesting
import com.facebook.analytics.dsp.metadataprovider.fb.data.FbDSPNavChainData
import com.facebook.common.time.Clock
import com.meta.analytics.dsp.data.DSPData
import com.meta.analytics.dsp.data.registry.DSPDataSubscriber
import com.meta.analytics.dsp.merlin.data.MerlinManagedNavChain
import com.meta.analytics.dsp.merlin.data.MerlinManagedNavChainData
import com.meta.analytics.dsp.merlin.data.MerlinManagedNavChainRequest
import com.meta.analytics.dsp.merlin.data.NavChainSelectionReason
import com.meta.analytics.dsp.merlin.data.XDSPNavChain
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.max
import kotlin.math.min

class FBNavChainRaceConditionResolver(val clock: Clock) :
    DSPDataSubscriber, DSPNavChainRaceConditionResolver {
  /**
   * Index 0 is the newest chain. Only the head can have endTs 0, meaning it is still open; every
   * older entry's endTs equals the updatedTs of the entry just before it.
   */
  private val navChainList = ArrayDeque<XDSPNavChain>()
  private val navChainListLock: ReentrantLock = ReentrantLock()

  /**
   * Data of any other type is ignored, so other registrations reaching this subscriber never
   * change the list.
   */
  override fun onRegister(data: DSPData) {
    if (data !is FbDSPNavChainData) {
      return
    }

    navChainListLock.withLock { onRegisterNotThreadSafe(data) }
  }

  /**
   * Caller must hold navChainListLock. Example: with A(updated 1000, open) as head, registering B
   * at 2000 gives [B(2000, open), A(1000, end 2000)].
   */
  private fun onRegisterNotThreadSafe(data: FbDSPNavChainData) {
    // cap number of nav chains in array
    if (navChainList.size >= MAX_CHAIN_NUM) {
      navChainList.removeLast()
    }
    // fill in finish timestamp for the current most recent nav chain
    if (navChainList.isNotEmpty()) {
      // The head is replaced by a copy with endTs set rather than edited in place, and it stays at
      // index 0 until the new chain is pushed in front of it.
      navChainList.removeFirst().run {
        navChainList.addFirst(
            XDSPNavChain(
                navChain = navChain,
                moduleName = moduleName,
                moduleClass = moduleClass,
                updatedTs = updatedTs,
                endTs = data.navChainUpdatedTimestamp))
      }
    }

    // add the registered chain to the head of the queue
    navChainList.addFirst(
        XDSPNavChain(
            navChain = data.navChain,
            moduleName = data.moduleName,
            moduleClass = data.moduleClass,
            updatedTs = data.navChainUpdatedTimestamp,
            endTs = 0L))
  }

  @VisibleForTesting
  fun getMostRecentChainBasedOnModule(
      module: String,
      visibleTs: Long,
      invisibleTs: Long
  ): MerlinManagedNavChain? {
    // The index counts from the newest chain and is reported as selectedIndex.
    var index = 0
    for (entry in navChainList) {
      // A chain with a null moduleName never matches, even when module is empty.
      if (entry.moduleName != null && entry.moduleName == module) {
        // The overlap of the page's visible window with the chain's active window, where an open
        // chain ends at invisibleTs. Example: visible 1000, invisible 5000, chain 2000–4000 gives
        // 4000 − 2000 = 2000. It is negative when the windows don't overlap.
        val minDuration =
            min(
                invisibleTs,
                if (entry.endTs == 0L) invisibleTs else entry.endTs) -
                max(visibleTs, entry.updatedTs)
        return MerlinManagedNavChain(
            navChain = entry.navChain,
            moduleName = entry.moduleName ?: "",
            moduleClass = entry.moduleClass ?: "",
            updatedTs = entry.updatedTs,
            endTs = entry.endTs,
            selectionReason = NavChainSelectionReason.MODULE_MATCH,
            selectedIndex = index,
            durationInMs = minDuration)
      }
      index += 1
    }
    return null
  }

  /**
   * Pick the most recent nav chain that was updated more than
   * VALID_CHAIN_DURATION_IN_MS_FROM_INVISIBLE ms before the invisible event.
   */
  @VisibleForTesting
  fun getMostReliableNavChainBasedOnTiming(
      visibleTs: Long,
      invisibleTs: Long
  ): MerlinManagedNavChain? {
    // This method and the other lookups read navChainList without locking; the public methods call
    // them while holding navChainListLock.
    if (navChainList.isEmpty()) {
      return null
    }

    // The scan goes from newest to oldest and takes the first chain updated strictly more than 100
    // ms before invisibleTs. Example: invisibleTs 5000 with heads updated 4950 and 3000 skips
    // index 0 (50 ms) and picks index 1. A gap of exactly 100 ms is rejected.
    val chainNumOpt =
        navChainList.asSequence().withIndex().firstOrNull { (_, value) ->
          invisibleTs - value.updatedTs > VALID_CHAIN_DURATION_IN_MS_FROM_INVISIBLE
        }

    // Null when every retained chain was updated within the threshold, which lets the caller fall
    // through to getLatestChain.
    val chain = chainNumOpt?.value ?: return null
    val chainIndex = chainNumOpt.index

    val reason =
        if (chainIndex == 0) {
          NavChainSelectionReason.LATEST_CHAIN_UPDATED_LONG_B4_INVISIBLE
        } else {
          NavChainSelectionReason.NON_LATEST_CHAIN_UPDATED_LONG_B4_INVISIBLE
        }

    // The same overlap as in the module match, written as two branches.
    val minDuration =
        if (chain.endTs == 0L) {
          invisibleTs - max(visibleTs, chain.updatedTs)
        } else {
          min(invisibleTs, chain.endTs) - max(visibleTs, chain.updatedTs)
        }

    return MerlinManagedNavChain(
        navChain = chain.navChain,
        moduleName = chain.moduleName ?: "",
        moduleClass = chain.moduleClass ?: "",
        updatedTs = chain.updatedTs,
        endTs = chain.endTs,
        selectionReason = reason,
        selectedIndex = chainIndex,
        durationInMs = minDuration)
  }

  /** Pick the current most recent nav chain regardless of anything */
  @VisibleForTesting
  fun getLatestChain(
      visibleTs: Long,
      invisibleTs: Long
  ): MerlinManagedNavChain? {
    if (navChainList.isEmpty()) {
      return null
    }
    navChainList.firstOrNull()?.run {
      // endTs is not used here because the head is always the open chain.
      val minDuration = invisibleTs - max(visibleTs, updatedTs)
      return MerlinManagedNavChain(
          navChain = navChain,
          moduleName = moduleName ?: "",
          moduleClass = moduleClass ?: "",
          updatedTs = updatedTs,
          endTs = endTs,
          selectionReason = NavChainSelectionReason.LATEST_CHAIN,
          selectedIndex = 0,
          durationInMs = minDuration)
    }
    return null
  }

  /*
   * The expected module is matched against the registered nav chain module names first.
   * If there is a match, use it regardless of the timing.
   * If there isn't a match, follow the timing logic, and fall back to the latest chain.
   */
  private fun getMostReliableNavChainNotThreadSafe(
      expectedModule: String?,
      visibleTs: Long,
      invisibleTs: Long
  ): MerlinManagedNavChain? {
    if (navChainList.isEmpty()) {
      return null
    }

    // A null expectedModule skips the module match entirely.
    if (expectedModule != null) {
      getMostRecentChainBasedOnModule(
              module = expectedModule,
              visibleTs = visibleTs,
              invisibleTs = invisibleTs)
          ?.run {
            return this
          }
    }

    getMostReliableNavChainBasedOnTiming(
            visibleTs = visibleTs,
            invisibleTs = invisibleTs)
        ?.run {
          return this
        }

    // Never null here because the list is non-empty, so this method returns null only when no
    // chain has been registered.
    return getLatestChain(
        visibleTs = visibleTs,
        invisibleTs = invisibleTs)
  }

  @VisibleForTesting
  fun getChainForEvent(eventTs: Long): MerlinManagedNavChain? {
    // Windows are half-open, [updatedTs, endTs). Example: A(1000–2000), B(2000, open) with eventTs
    // 2000 selects B. An event earlier than the oldest retained chain gives null.
    navChainList.forEachIndexed { index, entry ->
      if (eventTs >= entry.updatedTs &&
          (entry.endTs == 0L || eventTs < entry.endTs)) { // not completed yet
        // The reason is LATEST_CHAIN and the duration is 0 whatever index matched.
        return MerlinManagedNavChain(
            navChain = entry.navChain,
            moduleName = entry.moduleName ?: "",
            moduleClass = entry.moduleClass ?: "",
            updatedTs = entry.updatedTs,
            endTs = entry.endTs,
            selectionReason = NavChainSelectionReason.LATEST_CHAIN,
            selectedIndex = index,
            durationInMs = 0L)
      }
    }
    return null
  }

  override fun getMostReliableNavChain(
      expectedModule: String?,
      visibleTs: Long,
      invisibleTs: Long
  ): MerlinManagedNavChainData {
    navChainListLock.withLock {
      // The time is read inside the lock, so requestTimestamp is taken after any registration that
      // finished earlier.
      val now = clock.now()
      val selectedChain =
          getMostReliableNavChainNotThreadSafe(
              expectedModule, visibleTs, invisibleTs)
      return MerlinManagedNavChainData(
          merlinNavChain = selectedChain,
          request =
              MerlinManagedNavChainRequest(
                  expectedModule = expectedModule,
                  visibleEventTimestamp = visibleTs,
                  invisibleEventTimestamp = invisibleTs,
                  requestTimestamp = now),
          navChainList.toList())
    }
  }

  override fun getMostReliableNavChainForEvent(eventTs: Long): MerlinManagedNavChainData {
    navChainListLock.withLock {
      val now = clock.now()
      val selectedChain = getChainForEvent(eventTs)
      return MerlinManagedNavChainData(
          merlinNavChain = selectedChain,
          request =
              MerlinManagedNavChainRequest(
                  expectedModule = null,
                  visibleEventTimestamp = eventTs,
                  invisibleEventTimestamp = null,
                  requestTimestamp = now),
          navChainList.toList())
    }
  }

  companion object {
    /**
     * Keeps the deque at no more than this many entries; onRegister evicts the oldest entry when
     * it is full.
     */
    const val MAX_CHAIN_NUM: Int = 3
    /**
     * Threshold in milliseconds, compared with a strict greater-than in the timing selection.
     */
    const val VALID_CHAIN_DURATION_IN_MS_FROM_INVISIBLE = 100
  }
}
