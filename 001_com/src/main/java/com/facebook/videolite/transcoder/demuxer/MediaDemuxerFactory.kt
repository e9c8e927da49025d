package com.facebook.videolite.transcoder.demuxer

/** Makes the transcoder engine's demuxers. */
interface MediaDemuxerFactory
