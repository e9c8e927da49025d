package com.facebook.videolite.transcoder.extract

/** A media extractor factory over Media3's extractors. */
interface Media3ExtractorFactory : MediaExtractorFactory
