/*
 * Reports a SPEC_AUDIO_MUTE_ACCURACY error whose message prints both flags, labeled as audio off,
 * preview first and upload second.
 */
package com.facebook.videolite.transcoder.base.mediavalidation.errors

class SpecAudioMuteMismatchMediaAccuracyValidationError(previousAudioOn: Boolean, uploadAudioOn: Boolean) :
    MediaAccuracyValidationError(
        MediaAccuracyErrorType.SPEC_AUDIO_MUTE_ACCURACY,
        "Preview audio off=$previousAudioOn, upload audio off=$uploadAudioOn")
