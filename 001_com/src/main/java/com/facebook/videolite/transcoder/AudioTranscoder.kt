package com.facebook.videolite.transcoder

/** Renders a composition's audio effects and speed changes; the transcoder engine supplies it. */
interface AudioTranscoder
