/*
 * Receives progress updates for one composition generation, identified by its params.
 */
package com.facebook.cvat.ctsmartcreation.sdk

interface GeneratorProgressCallback {

  fun onProgressUpdated(
      mcGenerationParams: CTMediaCompositionGenerator.GenerationParams,
      progress: Float,
  )
}
