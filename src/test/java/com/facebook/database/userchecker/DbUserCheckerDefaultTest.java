/*
 * Exercises the database user checker against real files in a temporary folder. setCheckEnabled
 * switches the config flag, and logIn writes a user id and an access token into shared
 * preferences. The checker records the user beside each database in a file with the database's
 * name plus a -uid suffix, which tag reads back as UTF-8. The tests cover tagging, refusing
 * another user, clearing, the flag left off, and the case with no logged-in user.
 */
package com.facebook.database.userchecker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import com.facebook.anna.storage.SharedPrefsManager;
import com.facebook.inject.ApplicationScope;
import com.facebook.mobileconfig.MobileConfigParams0;
import com.facebook.mobileconfig.UserConfigValues;
import com.meta.common.appcontext.AppContext;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The checker as the injector makes it: the flag from MobileConfig, the user from the login. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DbUserCheckerDefaultTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  @Before
  public void setUp() {
    // Gives the code under test the Robolectric application as its context before each test.
    AppContext.set(RuntimeEnvironment.getApplication());
  }

  private static void setCheckEnabled(boolean enabled) {
    UserConfigValues.set(
        MobileConfigParams0.android_database_userchecker_android_db_user_check, enabled);
  }

  private static void logIn(String userId) {
    ApplicationScope.getEager(SharedPrefsManager.class)
        .edit()
        .putString("USER_FBID_KEY", userId)
        .putString("AN_ACCESS_TOKEN", "token-" + userId)
        .commit();
  }

  private static String tag(String db) throws Exception {
    return new String(Files.readAllBytes(new File(db + "-uid").toPath()), StandardCharsets.UTF_8);
  }

  @Test
  public void databaseIsTaggedWithItsUserAndRefusedToAnother() throws Exception {
    setCheckEnabled(true);
    logIn("1");
    String db = new File(folder.getRoot(), "threads.db").getPath();
    DbUserCheckerDefault checker = new DbUserCheckerDefault();
    checker.storeUserId(db);
    assertEquals("1", tag(db));

    logIn("2");
    // The file still says 1, so storing for user 2 is refused rather than overwriting it.
    assertThrows(DbStoreUserIdException.class, () -> checker.storeUserId(db));

    // Clearing deletes the tag file, after which the new user can claim the database.
    checker.clearUserId(db);
    assertFalse(new File(db + "-uid").exists());
    checker.storeUserId(db);
    assertEquals("2", tag(db));
  }

  @Test
  public void withTheCheckOffNothingIsWritten() {
    logIn("1");
    String db = new File(folder.getRoot(), "threads.db").getPath();
    // The flag is never set in this test, so it relies on the check being off by default.
    new DbUserCheckerDefault().storeUserId(db);
    assertFalse(new File(db + "-uid").exists());
  }

  @Test
  public void withoutALoggedInUserATaggedDatabaseIsRefused() throws Exception {
    setCheckEnabled(true);
    logIn("1");
    String db = new File(folder.getRoot(), "tagged.db").getPath();
    new DbUserCheckerDefault().storeUserId(db);

    // Only the token is removed, and USER_FBID_KEY still holds 1, yet the test expects this to
    // count as having no logged-in user.
    ApplicationScope.getEager(SharedPrefsManager.class).remove("AN_ACCESS_TOKEN");
    DbUserCheckerDefault checker = new DbUserCheckerDefault();
    assertThrows(DbStoreUserIdException.class, () -> checker.storeUserId(db));
    // The empty prefix shows that the checker found no user.
    assertEquals("", checker.getUserIdPrefix());
  }
}
