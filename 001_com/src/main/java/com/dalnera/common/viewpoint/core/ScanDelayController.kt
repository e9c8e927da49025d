package com.dalnera.common.viewpoint.core

import com.meta.analytics.dsp.uinode.DspViewableNode
import kotlin.math.min

/**
 * Controller that applies dynamic backoff to a scan job based on the scan result.
 * If a scan's result is the same as the last scan, a backoff is applied, incrementing in
 * multiples of initialDelay up to maxDelayMultiplier, then remaining capped until reset.
 */
class ScanDelayController(
    private val initialDelay: Int,
    private val maxDelayMultiplier: Int,
    private val idleProvider: () -> Boolean,
) {
    fun interface Creator {
        fun create(initialDelay: Int): ScanDelayController
    }

    var delay = initialDelay
        private set

    private var multiplier = 0
    private var scanResultHash = -1

    fun update(eligibleNodes: List<DspViewableNode>) {
        // A non-idle update drops back to initialDelay and forgets the last result.
        if (!idleProvider()) {
            reset()
            return
        }
        // Order-sensitive hash of the nodes; an empty list hashes to 0.
        val newHash = eligibleNodes.fold(0) { hash, node ->
            hash * 31 + node.hashCode()
        }
        // -1 marks "no previous scan", so a real hash of -1 never counts as a repeat.
        if (scanResultHash == newHash && scanResultHash != -1) { // if its the same result as the last scan, backoff
            multiplier = min(multiplier + 1, maxDelayMultiplier)
            // With initialDelay 100 and maxDelayMultiplier 4, identical scans give 100, 100, 200,
            // 300, 400, 400. A max of 1 never backs off.
            if (multiplier >= 2) { // only start backing off on the second identical result
                delay = initialDelay * multiplier
            }
        } else {
            multiplier = 0
            delay = initialDelay
        }
        scanResultHash = newHash
    }

    fun reset() {
        delay = initialDelay
        multiplier = 0
        scanResultHash = -1
    }

}
