package com.meta.analytics.dsp.data

/** Represents a tracked impression time entry with entry and exit timestamp of a DSPImpression. */
public class DSPTimeEntry(
    public val enter: Long,
    public var exit: Long,
) {

  /**
   * True while exit still holds the -1 placeholder.
   */
  public val isOpen: Boolean
    get() = exit == EMPTY_ENTRY_PLACEHOLDER

  public companion object {
    public const val EMPTY_ENTRY_PLACEHOLDER: Long = -1L

    /**
     * Returns a new instance, so later writes to exit leave the source unchanged.
     */
    public fun copy(toCopy: DSPTimeEntry): DSPTimeEntry =
        DSPTimeEntry(toCopy.enter, toCopy.exit)
  }
}
