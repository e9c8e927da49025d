/*
 * Ties each database file to the id of the user who was logged in when it was first checked, by
 * writing that id to a sidecar file at the database path plus "-uid" and caching it in memory
 * under the database file name. storeUserId does nothing unless the enabled provider reports YES.
 * When it does run, it compares any stored id with the current user and throws on a mismatch, or
 * records the current id if none is stored yet. clearUserId drops both the cached entry and the
 * sidecar file, so the next storeUserId records whoever is logged in then. getUserIdPrefix derives
 * a per-user string from a hash of the logged-in id.
 */
package com.facebook.database.userchecker

import android.app.Application
import com.facebook.common.string.StringUtil
import com.facebook.common.util.TriState
import com.facebook.inject.ScopedOn
import com.facebook.ultralight.Inject
import com.facebook.user.model.User
import com.google.common.collect.Maps
import com.google.common.io.Closeables
import com.google.common.io.Files
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.charset.Charset
import javax.inject.Provider

@ScopedOn(Application::class) class DbUserCheckerDefault @Inject constructor() : DbUserChecker {

  /**
   * get() may return null when no user is logged in, and both storeUserId and getUserIdPrefix
   * allow for that.
   */
  private val loggedInUserProvider: Provider<User> =
      DbUserCheckerDefaultLoggedInUserProvider.mList.get(0)
  /**
   * Keyed by the database file name rather than the full path, so two databases with the same name
   * in different directories share one entry.
   */
  private val dbUidMap: MutableMap<String, String> = Maps.newHashMap()
  private val isDbUserCheckEnabledProvider: Provider<TriState> =
      DbUserCheckerDefaultIsDbUserCheckEnabledProvider.mList.get(0)

  override fun storeUserId(databaseFilePath: String) {
    if (TriState.YES != isDbUserCheckEnabledProvider.get()) {
      return
    }

    val loggedInUser = loggedInUserProvider.get()
    val uId = getUId(databaseFilePath)
    // Outcomes: no user with a stored id throws; a user whose id differs from the stored one
    // throws; a user with no stored id gets recorded; a matching id does nothing.
    if (loggedInUser == null) {
      if (uId != null) {
        throw DbStoreUserIdException("Expected uId to be null")
      }
    } else {
      if (uId != null) {
        if (uId != loggedInUser.id) {
          throw DbStoreUserIdException("Expected uId to be equal to loggedInUser")
        }
      } else {
        storeUId(databaseFilePath, loggedInUser.id)
      }
    }
  }

  override fun clearUserId(databaseFilePath: String) {
    dbUidMap.remove(getKey(databaseFilePath))
    getDbUIdFile(databaseFilePath).delete()
  }

  override fun getUserIdPrefix(): String {
    // A logged-in id gives hash64(id) followed by "_", and a null user or id gives "".
    return loggedInUserProvider.get()?.id?.let { id -> StringUtil.hash64(id) + "_" } ?: ""
  }

  private fun getUId(databaseFilePath: String): String? {
    val key = getKey(databaseFilePath)
    // The sidecar file is read only on a cache miss, and its contents are then cached for later
    // calls.
    var uId = dbUidMap[key]
    if (uId == null) {
      val file = getDbUIdFile(databaseFilePath)
      if (!file.exists()) {
        return null
      }

      try {
        // The whole file is decoded as UTF-8 with no trimming, so the stored bytes must equal the
        // id exactly.
        uId = String(Files.toByteArray(file), Charset.forName("UTF-8"))
        dbUidMap[key] = uId
      } catch (e: IOException) {
        throw IllegalStateException("Cannot Read From UID File", e)
      }
    }

    return uId
  }

  private fun storeUId(databaseFilePath: String, uid: String) {
    val key = getKey(databaseFilePath)
    // The cache is set before the write, so it still holds the id even if writing the file then
    // fails.
    dbUidMap[key] = uid

    val file = getDbUIdFile(databaseFilePath)

    var randomAccessFile: RandomAccessFile
    try {
      randomAccessFile = RandomAccessFile(file, "rw")
    } catch (e: IOException) {
      throw DbStoreUserIdException("Error when writing to a file", e)
    }

    var success = false
    try {
      // Truncating first keeps trailing bytes of an earlier, longer id from surviving after a
      // shorter one.
      randomAccessFile.setLength(0)
      randomAccessFile.write(uid.toByteArray(Charset.forName("UTF-8")))
      success = true
    } catch (e: IOException) {
      throw DbStoreUserIdException("Error when writing to a file", e)
    } finally {
      try {
        // When the write failed, a close error is swallowed so it doesn't hide the write
        // exception; after a successful write, a close error is rethrown.
        Closeables.close(randomAccessFile, !success)
      } catch (e: IOException) {
        throw DbStoreUserIdException("Error when closing file", e)
      }
    }

  }

  companion object {
    private const val UID_FILE_SUFFIX = "-uid"

    private fun getKey(databaseFilePath: String): String {
      // use the name of DB as key instead of the whole absolute path
      return databaseFilePath.substring(databaseFilePath.lastIndexOf('/') + 1)
    }

    private fun getDbUIdFile(databaseFilePath: String): File {
      return File(databaseFilePath + UID_FILE_SUFFIX)
    }
  }
}
