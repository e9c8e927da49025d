package com.facebook.cvat.ctsmartcreation.sdk

import org.json.JSONObject

/**
 * Interface responsible for propagating side-loaded information from a
 * [CTMediaCompositionGenerator] which is needed by a processor. Note that this is to be considered
 * an internal interface whose purpose is to let a [CTMediaCompositionGenerator] "pipe" relevant
 * side-loaded data to its downstream [CTMediaProcessor] implementation. The params implementations
 * will be responsible for storing this data as local variables. Note that both the generating and
 * processing sides of the CT pipeline is "aware" (must agree upon) a given subtype of this
 * interface in order to share this data without the framework running into casting exceptions. In
 * other words, [CTMediaProcessor] and [CTMediaCompositionGenerator] implementations must come
 * in-pairs and explicitly indicate what type of data they consume/produce.
 */
interface CTMediaProcessor<T> {
    /**
     * The processor sees only this interface; the data piped from its paired generator arrives
     * through the subtype both sides agree on.
     */
    interface MediaProcessingParams {
        /**
         * Adds nothing by default; override to merge these params into a shared JSON object.
         */
        fun addToJSON(jsonObject: JSONObject) {}

        /**
         * Standalone serialization of these params, which every implementation must provide.
         */
        fun toJSON(): String
    }

    /**
     * [CTMediaProcessor] implementations may have special logging terms which clients should include
     * for building experiments.
     *
     * @return a key+value map containing any additional logging parameters to be used in
     *   experiments.
     */
    val loggingParams: Map<String, String?>
        get() = mapOf()

    /**
     * The core purpose of this interface method is to generate an output object from the
     * processor's given MediaProcessingParams object. Note that this method schedules the
     * processing work on the calling thread. Callers are responsible calling this method on the
     * appropriate scheduler (e.g. [Schedulers.io]).
     *
     * @param params Media processing params.
     * @return The media processing result.
     */
    fun processMedia(params: MediaProcessingParams): T
}
