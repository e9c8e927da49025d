package com.facebook.videolite.transcoder.audio

/** Makes the transcoder engine's audio processors. */
interface AudioProcessorFactory
