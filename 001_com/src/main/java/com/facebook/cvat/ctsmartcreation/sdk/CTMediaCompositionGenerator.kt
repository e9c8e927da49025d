package com.facebook.cvat.ctsmartcreation.sdk

import com.facebook.videolite.transcoder.base.composition.MediaComposition

/**
 * Interface responsible for generating a video composition from a given list of media assets and
 * (optionally) their auxiliary metadata (e.g. detected media events, speech content, etc.).
 * Implementations of this interface will be responsible for generating understanding the
 * [GeneratorIDType] and configuring generation to pipe in appropriate media asset info and
 * metadata.
 */
interface CTMediaCompositionGenerator {
    /**
     * A generator receives its inputs only through this interface, so the fields it needs live on
     * an implementing class that the generator and its caller agree on.
     */
    interface GenerationParams {
        /**
         * [CTMediaCompositionGenerator] implementations may have special logging terms which clients
         * should include for building experiments.
         */
        fun toJSON(): String
    }

    /**
     * Used by the generator to pass extra data to the next stage. This data is created by the
     * generator's [generateMediaComposition] and used by [CTMediaProcessor]'s [processMedia] in the
     * next stage. Note that it is up to the two corresponding generator and processor
     * implementations to agree on the actual data fields. This allows for generators and processors
     * to be paired.
     */
    interface RenderContext

    /**
     * Identifies this generator; per the interface contract, implementations use it to decide
     * which asset info and metadata to pipe into generation. Both members of the returned pair may
     * be null, so consumers must handle a missing composition or render context.
     */
    val generatorID: GeneratorIDType

    /**
     * [CTMediaCompositionGenerator] implementations may have special logging terms which clients
     * should include for building experiments.
     *
     * @return a key+value map containing any additional logging parameters to be used in
     *   experiments.
     */
    val loggingParams: Map<String, String>

    /**
     * The main purpose of this interface method is to stitch together a list of media asset IDs
     * into a MediaComposition (timeline) object for subsequent "processing" by a consumer.
     *
     * @param mcGenerationParams params required for generation of the MediaComposition
     * @return a Pair containing:
     *     - Pairs.first = a freshly generated timeline based off of the provided data in
     *       mcGenerationParams
     *     - Pairs.second = a [RenderContext] of possible side-loaded data which should be passed to
     *       the next downstream stage (e.g. a [CTMediaProcessor]). The data stored here is generator
     *       specific.
     * @throws CTMediaCompositionGeneratorException
     */
    @Throws(CTMediaCompositionGeneratorException::class)
    fun generateMediaComposition(mcGenerationParams: GenerationParams): Pair<MediaComposition?, RenderContext?>
}
