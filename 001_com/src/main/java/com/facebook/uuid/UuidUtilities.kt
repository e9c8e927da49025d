package com.facebook.uuid

import java.security.SecureRandom
import java.util.UUID
import javax.annotation.concurrent.GuardedBy

/**
 * Utility class for UUIDs in process.
 */
object UuidUtilities {
    @GuardedBy("UuidUtilities.class")
    private var _processUuid: String? = null

    /**
     * Gets a random UUID that stays stable for the process.
     */
    @JvmStatic
    @Synchronized
    fun getProcessUuid(): String {
        // @Synchronized makes this check-then-set run only once, so every caller in the process
        // gets the same string.
        if (_processUuid == null) {
            val random = SecureRandom()
            _processUuid = UUID(
                    random.nextLong() xor System.currentTimeMillis(), random.nextLong()).toString()
        }
        return _processUuid!!
    }
}
