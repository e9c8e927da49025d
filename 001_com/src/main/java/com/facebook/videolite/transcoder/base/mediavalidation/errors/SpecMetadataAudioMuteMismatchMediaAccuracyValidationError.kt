/*
 * Reports a SPEC_METADATA_AUDIO_MUTE_ACCURACY error that prints the preview and upload metadata
 * flags, labeled as audio off.
 */
package com.facebook.videolite.transcoder.base.mediavalidation.errors

class SpecMetadataAudioMuteMismatchMediaAccuracyValidationError(previousAudioOn: Boolean, uploadAudioOn: Boolean) :
    MediaAccuracyValidationError(
        MediaAccuracyErrorType.SPEC_METADATA_AUDIO_MUTE_ACCURACY,
        "Preview metadata audio off=$previousAudioOn, upload metadata audio off=$uploadAudioOn")
