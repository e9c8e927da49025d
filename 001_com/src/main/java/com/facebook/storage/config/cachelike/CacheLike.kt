package com.facebook.storage.config.cachelike

/**
 * Overrides that a caller hands a stash factory in place of its config's cache settings. The
 * program's callers pass none, so it declares no settings yet.
 */
interface CacheLike
