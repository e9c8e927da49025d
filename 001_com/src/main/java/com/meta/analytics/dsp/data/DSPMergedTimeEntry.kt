/*
 * Groups one entry id's impression time entries into one list per visibility bucket, plus two
 * coverage lists, along with a full-impression timestamp. The companion offers a factory that
 * passes every field through unchanged and another that builds an instance with every list empty.
 */
package com.meta.analytics.dsp.data

/**
 * List of [DSPTimeEntry] for each impression bucket value.
 * Bucket threshold values: 0%, 50%, 75%, 100%
 */
public class DSPMergedTimeEntry(
    public val entryId: String,
    public val pZero: List<DSPTimeEntry>,
    public val pFifty: List<DSPTimeEntry>,
    public val pSeventyFive: List<DSPTimeEntry>,
    public val pHundred: List<DSPTimeEntry>,
    public val pFiftyCoverage: List<DSPTimeEntry>,
    public val pHundredCoverage: List<DSPTimeEntry>,
    public val fullImpressionTimestamp: Long = -1L,
) {

  public companion object {

    public fun fromMerlinFields(
        entryId: String,
        pZero: List<DSPTimeEntry>,
        pFifty: List<DSPTimeEntry>,
        pSeventyFive: List<DSPTimeEntry>,
        pHundred: List<DSPTimeEntry>,
        pFiftyCoverage: List<DSPTimeEntry>,
        pHundredCoverage: List<DSPTimeEntry>,
        fullImpressionTimestamp: Long,
    ): DSPMergedTimeEntry =
        DSPMergedTimeEntry(
            entryId,
            pZero,
            pFifty,
            pSeventyFive,
            pHundred,
            pFiftyCoverage,
            pHundredCoverage,
            fullImpressionTimestamp,
        )

    /**
     * This leaves fullImpressionTimestamp at its default of -1, so an empty instance carries no
     * full-impression time.
     */
    public fun createEmpty(entryId: String): DSPMergedTimeEntry =
        DSPMergedTimeEntry(
            entryId,
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
        )
  }
}
