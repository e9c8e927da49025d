package com.facebook.litho.perfboost

/**
 * Factory class to create a "singleton" instance of [LithoPerfBooster].
 */
abstract class LithoPerfBoosterFactory {

  private var booster: LithoPerfBooster? = null

  /**
   * The first create() result is cached and returned on every later call.
   */
  fun acquireInstance(): LithoPerfBooster {
    booster?.let {
      return it
    }

    return create().also { booster = it }
  }

  protected abstract fun create(): LithoPerfBooster
}
