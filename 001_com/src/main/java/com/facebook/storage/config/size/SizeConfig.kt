package com.facebook.storage.config.size

/**
 * How large a store may grow: its normal limit and the smaller limits that apply when the device
 * runs low or very low on space. A max item count of -1 means no count limit.
 */
class SizeConfig
private constructor(
    val maxSizeBytes: Long,
    val maxSizeOnLowSpaceBytes: Long,
    val maxSizeOnVeryLowSpaceBytes: Long,
    val maxItemCount: Long,
    val deleteOnlyOnInit: Boolean,
    val isItemized: Boolean,
) {
  class Builder {
    private var maxSizeBytes = 0L
    private var maxSizeOnLowSpaceBytes = 0L
    private var maxSizeOnVeryLowSpaceBytes = 0L
    private var maxItemCount = -1L
    private var deleteOnlyOnInit = false
    private var isItemized = false

    fun setMaxSizeBytes(value: Long): Builder = apply { maxSizeBytes = value }

    fun setMaxSizeOnLowSpaceBytes(value: Long): Builder = apply { maxSizeOnLowSpaceBytes = value }

    fun setMaxSizeOnVeryLowSpaceBytes(value: Long): Builder = apply {
      maxSizeOnVeryLowSpaceBytes = value
    }

    fun setMaxItemCount(value: Long): Builder = apply { maxItemCount = value }

    fun setDeleteOnlyOnInit(value: Boolean): Builder = apply { deleteOnlyOnInit = value }

    fun setIsItemized(value: Boolean): Builder = apply { isItemized = value }

    fun build(): SizeConfig =
        SizeConfig(
            maxSizeBytes,
            maxSizeOnLowSpaceBytes,
            maxSizeOnVeryLowSpaceBytes,
            maxItemCount,
            deleteOnlyOnInit,
            isItemized)
  }

  companion object {
    @JvmStatic fun builder(): Builder = Builder()
  }
}
