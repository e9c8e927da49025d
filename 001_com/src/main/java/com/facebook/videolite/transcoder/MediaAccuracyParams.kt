/*
 * Carries what the media accuracy checks need: the flag that enables them, the extractor, the
 * preview and upload compositions with their metadata, and the input file.
 */
package com.facebook.videolite.transcoder

import com.facebook.videolite.transcoder.base.MediaMetadata
import com.facebook.videolite.transcoder.base.MediaMetadataExtractor
import com.facebook.videolite.transcoder.base.composition.MediaComposition
import java.io.File

/** What the media accuracy checks compare: the preview's composition against the upload. */
class MediaAccuracyParams
@JvmOverloads
constructor(
    val enableMediaAccuracyValidation: Boolean = false,
    val mediaMetadataExtractor: MediaMetadataExtractor? = null,
    val previewMediaComposition: MediaComposition? = null,
    val previewMediaMetadata: MediaMetadata? = null,
    val uploadMediaComposition: MediaComposition? = null,
    val uploadMediaMetadata: MediaMetadata? = null,
    val inputFile: File? = null,
    val skipAudioMuteValidation: Boolean = false
)
