package com.facebook.xapp.messaging.capability.vector

import android.os.Parcel
import android.os.Parcelable
import java.util.BitSet

/**
 * Capabilities holds a bit mask (represented as a BitSet) of integer values that represent the
 * offset in the set. Each index corresponds to some enum value, the mapping of which will be known
 * to the caller of this class. This mapping cannot be manipulated beyond the creation of the
 * Capabilities instance.
 *
 * For Builder, Capabilities instances will be used as the AND set. For example, when using
 * Builder.with(capabilities) it will perform an AND operation and only add capabilities from the
 * provided capability which hold true in the Builder's capability set.
 */
class Capabilities private constructor(private val capabilitiesMask: BitSet) : Parcelable {
  companion object {
    /**
     * EMPTY represents an empty Capabilities instance with no bits set in the mask.
     */
    internal val EMPTY = Capabilities(BitSet())

    /**
     * Used to generate new Capabilities instances. The instances created are not associated to a
     * type system instance and are only valid in as much as the caller can enforce system
     * semantics. To that end the arguments to this method are "offset" which can be thought of as
     * linearly increasing identifiers of capabilities that callers will associate to their own
     * capabilities.
     *
     * @param initialCapabilitiesOffsets the capabilities associated with the newly generated instance.
     */
    @JvmStatic
    fun of(vararg initialCapabilitiesOffsets: Int): Capabilities {
      // With no offsets the shared EMPTY instance is returned instead of a new one. It still
      // equals any other instance that has no bits set.
      if (initialCapabilitiesOffsets.isEmpty()) {
        return EMPTY
      }

      val capabilitiesMask = BitSet()
      // Duplicate offsets do no harm. A negative offset, IGNORE_OFFSET included, makes BitSet.set
      // throw IndexOutOfBoundsException.
      for (offset in initialCapabilitiesOffsets) {
        capabilitiesMask.set(offset)
      }
      return Capabilities(capabilitiesMask)
    }

    /**
     * Used to generate a new Capabilities instance based off an array of 64 bit ints of 1's and 0's
     * corresponding to a capability being present or not respectively in the bit set.
     */
    @JvmStatic
    fun of(capabilitiesFromDB: LongArray): Capabilities {
      if (capabilitiesFromDB.isEmpty()) {
        return EMPTY
      }

      val capabilitiesMask = BitSet(capabilitiesFromDB.size * Long.SIZE_BITS)
      // Bit j of element i becomes offset i * 64 + j. This is the layout BitSet.toLongArray
      // produces, so output from generateLongArrayRepresentation reads back unchanged. Example:
      // [5, 1] gives offsets 0, 2 and 64.
      for (i in capabilitiesFromDB.indices) {
        for (j in 0 until Long.SIZE_BITS) {
          if ((capabilitiesFromDB[i] and (1L shl j)) != 0L) {
            capabilitiesMask.set((i * Long.SIZE_BITS) + j)
          }
        }
      }
      return Capabilities(capabilitiesMask)
    }

    /**
     * Used to generate a new Capabilities instance based off an array of bytes corresponding to a
     * capability being present or not in the bit set for the given bit.
     *
     * This constructor is used within Parcel reading in order to generate a Capabilities instance.
     */
    @JvmStatic
    fun of(capabilitiesFromParcel: ByteArray): Capabilities {
      if (capabilitiesFromParcel.isEmpty()) {
        return EMPTY
      }

      val capabilitiesMask = BitSet(capabilitiesFromParcel.size * Byte.SIZE_BITS)
      // Bit j of byte i becomes offset i * 8 + j, which matches writeToParcel. Sign extension from
      // toInt() does not matter because only bits 0 to 7 are tested. Byte -128 sets offset i * 8 +
      // 7.
      for (i in capabilitiesFromParcel.indices) {
        for (j in 0 until Byte.SIZE_BITS) {
          if ((capabilitiesFromParcel[i].toInt() and (1 shl j)) != 0) {
            capabilitiesMask.set((i * Byte.SIZE_BITS) + j)
          }
        }
      }
      return Capabilities(capabilitiesMask)
    }

    /**
     * Generates a new Capabilities instance and excludes any offsets which are present in
     * subtractCapabilities.
     *
     * The generation of this capability is designed to work within the context of the same type
     * system instance.
     */
    @JvmStatic
    fun subtract(
        initialCapabilities: Capabilities, subtractCapabilities: Capabilities): Capabilities {
      // The result is built in a fresh BitSet, so neither input is modified.
      val capabilitiesMask = BitSet()
      capabilitiesMask.or(initialCapabilities.capabilitiesMask)
      capabilitiesMask.andNot(subtractCapabilities.capabilitiesMask)
      return Capabilities(capabilitiesMask)
    }

    /**
     * Generates a new Capabilities instance and includes capabilities included in
     * additionalCapabilities.
     *
     * The generation of this capability is designed to work within the context of the same type
     * system instance.
     */
    @JvmStatic
    fun union(
        initialCapabilities: Capabilities, additionalCapabilities: Capabilities): Capabilities {
      // The result is built in a fresh BitSet, so neither input is modified.
      val capabilitiesMask = BitSet()
      capabilitiesMask.or(initialCapabilities.capabilitiesMask)
      capabilitiesMask.or(additionalCapabilities.capabilitiesMask)
      return Capabilities(capabilitiesMask)
    }

    /**
     * Creates a Builder whose mask is the intersection of all allowedCapabilities. An empty list
     * gives a Builder with an empty mask.
     */
    @JvmStatic
    fun builder(allowedCapabilities: List<Capabilities>): Builder {
      val clientCapabilitiesMask = BitSet()
      if (allowedCapabilities.isNotEmpty()) {
        // The mask is seeded with the first entry and then ANDed with every entry, the first
        // included, which gives the intersection. Starting from an empty set would always give an
        // empty result.
        clientCapabilitiesMask.or(allowedCapabilities[0].capabilitiesMask)
        for (allowlist in allowedCapabilities) {
          clientCapabilitiesMask.and(allowlist.capabilitiesMask)
        }
      }
      return Builder(clientCapabilitiesMask)
    }

    /**
     * Creates a Builder whose mask is taken from an allow-list array of 64 bit ints, each bit
     * marking an allowed offset.
     */
    @JvmStatic
    fun builder(allowList: LongArray): Builder {
      val clientCapabilitiesMask = BitSet(allowList.size * Long.SIZE_BITS)
      // This uses the same bit layout as of(LongArray): bit j of element i allows offset i * 64 +
      // j.
      for (i in allowList.indices) {
        for (j in 0 until Long.SIZE_BITS) {
          if ((allowList[i] and (1L shl j)) != 0L) {
            clientCapabilitiesMask.set((i * Long.SIZE_BITS) + j)
          }
        }
      }
      return Builder(clientCapabilitiesMask)
    }

    /**
     * Generates an array of 64 bit ints of 1's and 0's corresponding to a capability being present
     * or not respectively in the bit set.
     */
    @JvmStatic
    fun generateLongArrayRepresentation(capabilities: Capabilities): LongArray {
      return capabilities.capabilitiesMask.toLongArray()
    }

    /**
     * Parcelable CREATOR for this class.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Capabilities> = object : Parcelable.Creator<Capabilities> {
      override fun createFromParcel(parcel: Parcel): Capabilities {
        val byteArray = parcel.createByteArray()
        // A null array in the parcel is read as no capabilities.
        return of(byteArray ?: ByteArray(0))
      }

      override fun newArray(size: Int): Array<Capabilities?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Builder is used to facilitate the creation of a Capability instance restricted to the offsets
   * allowed by its mask. Attempting to configure a capability which is not available in the
   * Builder's mask is a no-op.
   */
  class Builder(private val mask: BitSet) {
    private val capabilitiesMask: BitSet = BitSet()

    fun with(capabilityOffset: Int): Builder {
      when {
        capabilityOffset == IGNORE_OFFSET -> {
          // An ignore offset leaves the builder unchanged.
          return this
        }

        // Offsets outside the mask are ignored. A negative offset other than IGNORE_OFFSET makes
        // the BitSet lookup throw IndexOutOfBoundsException.
        mask[capabilityOffset] -> {
          capabilitiesMask.set(capabilityOffset)
        }
        else -> {
          // Caller attempted to configure an unknown capability.
        }
      }
      return this
    }

    fun without(capabilityOffset: Int): Builder {
      when {
        capabilityOffset == IGNORE_OFFSET -> {
          // An ignore offset leaves the builder unchanged.
          return this
        }

        // Clearing only applies to offsets in the mask. Offsets that are in the mask but never set
        // stay unchanged.
        mask[capabilityOffset] -> {
          capabilitiesMask.clear(capabilityOffset)
        }
        else -> {
          // Caller attempted to undo an unknown capability.
        }
      }
      return this
    }

    fun with(capabilities: Capabilities): Builder {
      // The intersection is built in a copy, so the Builder's allow mask stays the same across
      // calls.
      val clientCapabilitiesMask = BitSet()
      clientCapabilitiesMask.or(mask)
      clientCapabilitiesMask.and(capabilities.capabilitiesMask)
      capabilitiesMask.or(clientCapabilitiesMask)
      return this
    }

    fun build(): Capabilities {
      return Capabilities(capabilitiesMask)
    }

    companion object {
      /**
       * Offset that the Builder's with and without methods skip, and that hasCapability always
       * reports as present.
       */
      const val IGNORE_OFFSET = -1
    }
  }

  /**
   * Returns whether the provided offset is set in the bit set. If `IGNORE_OFFSET` is provided, this
   * returns true.
   */
  fun hasCapability(capabilityOffset: Int): Boolean {
    // Any other negative offset throws IndexOutOfBoundsException from BitSet.get.
    return (capabilityOffset == Builder.IGNORE_OFFSET) || (capabilitiesMask[capabilityOffset])
  }

  override fun equals(other: Any?): Boolean {
    // BitSet equality compares only the set bits, not capacity. So of(longArrayOf(0L)) equals
    // EMPTY.
    return other != null &&
        other is Capabilities &&
        capabilitiesMask == other.capabilitiesMask
  }

  override fun hashCode(): Int {
    // The hash is based only on set bits, which keeps it consistent with equals.
    return capabilitiesMask.hashCode()
  }

  override fun toString(): String {
    return "Capabilities($capabilitiesMask)"
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // +7 instead of +8 to get the ceiling division so that last partial byte also fits.
    val byteArray = ByteArray((capabilitiesMask.length() + 7) / Byte.SIZE_BITS)

    // Example: with bits 0 and 9 set, length() is 10, giving two bytes. Byte 0 is 1 and byte 1 is
    // 2, and of(ByteArray) reads this back.
    var i = capabilitiesMask.nextSetBit(0)
    while (i >= 0) {
      byteArray[i / Byte.SIZE_BITS] =
          (byteArray[i / Byte.SIZE_BITS].toInt() or (1 shl (i % Byte.SIZE_BITS))).toByte()
      i = capabilitiesMask.nextSetBit(i + 1)
    }

    parcel.writeByteArray(byteArray)
  }

  override fun describeContents(): Int {
    // No file descriptors are written to the parcel.
    return 0
  }
}
