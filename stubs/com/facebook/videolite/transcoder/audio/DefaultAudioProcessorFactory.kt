// Stand-in for the transcoder engine's default audio processor factory (MediaCodec audio
// processing), which this host cannot run; the stand-in operations copy audio through unchanged.
package com.facebook.videolite.transcoder.audio

class DefaultAudioProcessorFactory : AudioProcessorFactory
