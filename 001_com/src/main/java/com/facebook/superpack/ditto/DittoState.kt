/*
 * Holds a set of mutable settings and gives them value semantics: equality, hashing and a readable
 * string. The fields are exposed through @JvmField so Java code can read and write them directly,
 * without getters or setters. A field added here must also be added to equals and hashCode, or two
 * states differing only in it would compare as equal. The companion object turns the override mode
 * number into the name that toString prints.
 */
package com.facebook.superpack.ditto

class DittoState {
    @JvmField var buildId: Int = 0
    @JvmField var inQe: Boolean = false
    @JvmField var enableDitto: Boolean = false
    @JvmField var overrideMode: Int = 0
    @JvmField var patchName: String = ""
    @JvmField var sequentialNumber: Int = 0
    @JvmField var deadCodePluginNumBuckets: Int = 0
    @JvmField var threadIdPluginNumBuckets: Int = 0
    @JvmField var bucketIndex1: Short = 0
    @JvmField var bucketIndex2: Short = 0
    @JvmField var minAppVersion: Int = 0
    @JvmField var maxAppVersion: Int = 0
    @JvmField var lastAppVersion: Int = 0
    @JvmField var extraConfig: Int = 0
    @JvmField var crashMitigationDetected: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }

        if (other !is DittoState) {
            return false
        }

        // Compares all fifteen fields. The two Short bucket indices are widened to Int before they
        // are compared.
        val secondState = other as DittoState?
        return this.buildId == secondState!!.buildId &&
                this.inQe == secondState.inQe &&
                this.enableDitto == secondState.enableDitto &&
                this.overrideMode == secondState.overrideMode &&
                this.patchName == secondState.patchName &&
                this.crashMitigationDetected == secondState.crashMitigationDetected &&
                this.extraConfig == secondState.extraConfig &&
                this.sequentialNumber == secondState.sequentialNumber &&
                this.deadCodePluginNumBuckets == secondState.deadCodePluginNumBuckets &&
                this.threadIdPluginNumBuckets == secondState.threadIdPluginNumBuckets &&
                this.bucketIndex1.toInt() == secondState.bucketIndex1.toInt() &&
                this.bucketIndex2.toInt() == secondState.bucketIndex2.toInt() &&
                this.minAppVersion == secondState.minAppVersion &&
                this.maxAppVersion == secondState.maxAppVersion &&
                this.lastAppVersion == secondState.lastAppVersion
    }

    override fun hashCode(): Int {
        // Folds the fields in the same order as equals: each step multiplies by 17 and adds the
        // next field, with booleans counted as 1 or 0 and the Shorts promoted to Int. Int
        // arithmetic wraps silently on overflow. For example, buildId 1, inQe true and enableDitto
        // false give 1*17+1=18, then 18*17+0=306.
        var hashCode = buildId
        hashCode = hashCode * 17 + if (inQe) 1 else 0
        hashCode = hashCode * 17 + if (enableDitto) 1 else 0
        hashCode = hashCode * 17 + overrideMode
        hashCode = hashCode * 17 + patchName.hashCode()
        hashCode = hashCode * 17 + if (crashMitigationDetected) 1 else 0
        hashCode = hashCode * 17 + extraConfig
        hashCode = hashCode * 17 + sequentialNumber
        hashCode = hashCode * 17 + deadCodePluginNumBuckets
        hashCode = hashCode * 17 + threadIdPluginNumBuckets
        hashCode = hashCode * 17 + bucketIndex1
        hashCode = hashCode * 17 + bucketIndex2
        hashCode = hashCode * 17 + minAppVersion
        hashCode = hashCode * 17 + maxAppVersion
        hashCode = hashCode * 17 + lastAppVersion
        return hashCode
    }

    override fun toString(): String {
        // Prints the override mode by name rather than by number, so an overrideMode of 1 appears
        // as override=disable.
        return "DittoState{" +
                "build id=" + buildId +
                ";in QE=" + inQe +
                ";enable ditto=" + enableDitto +
                ";patch name=" + patchName +
                ";override=" + overrideModeName(overrideMode) +
                ";crash mitigation detected=" + crashMitigationDetected +
                ";extra config=" + extraConfig +
                ";sequential number=" + sequentialNumber +
                ";deadCodePluginNumBuckets=" + deadCodePluginNumBuckets +
                ";threadIdPluginNumBuckets=" + threadIdPluginNumBuckets +
                ";bucketIndex1=" + bucketIndex1 +
                ";bucketIndex2=" + bucketIndex2 +
                ";minAppVersion=" + minAppVersion +
                ";maxAppVersion=" + maxAppVersion +
                ";lastAppVersion=" + lastAppVersion +
                "}"
    }

    companion object {
        /**
         * Any value outside 0 through 4, negatives included, maps to "unknown" instead of
         * throwing.
         */
        @JvmStatic fun overrideModeName(overrideMode: Int): String =
            when (overrideMode) {
                0 -> "none"
                1 -> "disable"
                2 -> "enable"
                3 -> "local"
                4 -> "internal_settings"
                else -> "unknown"
            }
    }
}
