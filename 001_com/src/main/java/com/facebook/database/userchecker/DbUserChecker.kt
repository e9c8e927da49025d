package com.facebook.database.userchecker

/**
 * Ties a database file to the user whose data it holds, so that one user's database is never
 * opened for another.
 */
interface DbUserChecker {
  /** Tags the database with the logged-in user, or checks the tag it already has. */
  fun storeUserId(databaseFilePath: String)

  fun clearUserId(databaseFilePath: String)

  /** A prefix for per-user database names; empty without a logged-in user. */
  fun getUserIdPrefix(): String
}
