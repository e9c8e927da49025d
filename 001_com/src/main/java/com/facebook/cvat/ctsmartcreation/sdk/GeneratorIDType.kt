package com.facebook.cvat.ctsmartcreation.sdk

/**
 * Identifies the media composition generator to use.
 */
enum class GeneratorIDType {
  /**
   * The name of the generator's ID is logged as type_name for each generation.
   */
  MAGIC_MONTAGE,
  AUTO_ENHANCE,
  SMART_CROP,
  AUTO_ENHANCE_IMAGE,
}
