// Stand-in for the transcoder engine's demuxer factory (MediaExtractor-based demuxing), which this
// host cannot run; the stand-in operations copy their input without demuxing.
package com.facebook.videolite.transcoder.demuxer

class BaseMediaDemuxerFactory : MediaDemuxerFactory
