// Stand-in for the transcoder engine's MediaExtractor factory, which this host cannot run; the
// stand-in operations read their input file as it is.
package com.facebook.videolite.transcoder.extract

class AndroidMediaExtractorFactory : MediaExtractorFactory {
  override fun canSupportPassThroughMode(): Boolean = false
}
