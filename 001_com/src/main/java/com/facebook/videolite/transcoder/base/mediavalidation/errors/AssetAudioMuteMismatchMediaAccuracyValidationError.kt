/*
 * Reports an ASSET_AUDIO_MUTE_ACCURACY error whose message shows the preview and upload muted
 * flags side by side.
 */
package com.facebook.videolite.transcoder.base.mediavalidation.errors

class AssetAudioMuteMismatchMediaAccuracyValidationError(previewAudioMuted: Boolean, uploadAudioMuted: Boolean) :
    MediaAccuracyValidationError(
        MediaAccuracyErrorType.ASSET_AUDIO_MUTE_ACCURACY,
        "Preview audio muted=$previewAudioMuted, upload audio muted=$uploadAudioMuted")
