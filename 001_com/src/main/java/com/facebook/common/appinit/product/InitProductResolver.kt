package com.facebook.common.appinit.product

import kotlinx.coroutines.Deferred
import kotlin.reflect.KClass

/**
 * Resolves [InitProduct]s by id and type. A process-wide instance can be registered once via
 * [setInstance]; until then a default resolver returning an empty product is used.
 */
interface InitProductResolver {
  /** Returns the [InitProduct] registered for [id] with the type [cls]. */
  fun <T : Any> get(id: Int, cls: KClass<T>): InitProduct<T>

  companion object {
    // Volatile so that getInstance on any thread sees a resolver registered on another.
    @Volatile private var _instance: InitProductResolver? = null

    private val DEFAULT =
        object : InitProductResolver {
          // One EMPTY serves every id and type, so the cast is never checked; only optional works
          // (null), the other two throw.
          @Suppress("UNCHECKED_CAST")
          override fun <T : Any> get(id: Int, cls: KClass<T>): InitProduct<T> =
              EMPTY as InitProduct<T>
        }

    // Placeholder product used when no resolver has been registered
    private val EMPTY: InitProduct<Any?> =
        object : InitProduct<Any?> {
          override val blocking: Any?
            get() = throw IllegalStateException("No init product registered")

          override val awaitable: Deferred<Any?>
            get() = throw IllegalStateException("No init product registered")

          override val optional: Any?
            get() = null
        }

    /**
     * Return the instance of [InitProductResolver], or a default resolver if none has been set.
     */
    fun getInstance(): InitProductResolver = _instance ?: DEFAULT

    /**
     * Set the instance of [InitProductResolver]. May only be called once.
     */
    fun setInstance(resolver: InitProductResolver) {
      // A second call throws IllegalStateException, even when it passes the same resolver, so
      // registration cannot be replaced later.
      check(_instance == null) { "InitProductResolver.setInstance called more than once" }
      _instance = resolver
    }
  }
}
