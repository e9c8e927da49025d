package com.facebook.videolite.transcoder.resizer.demuxdecode

import com.facebook.videolite.transcoder.ExceptionContext

/** The transcoder engine's demuxer and decoder of one track segment. */
interface DemuxDecodeWrapper : ExceptionContext.Releasable
