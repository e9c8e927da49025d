package com.facebook.database.userchecker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import com.facebook.common.util.TriState;
import com.facebook.user.model.User;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import javax.inject.Provider;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DbUserCheckerDefaultTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  private final User[] loggedIn = {new User("1")};
  private Provider<User> savedUserProvider;
  private Provider<TriState> savedEnabledProvider;

  @Before
  public void setUp() {
    savedUserProvider =
        DbUserCheckerDefaultLoggedInUserProvider.mList.set(0, () -> loggedIn[0]);
    savedEnabledProvider =
        DbUserCheckerDefaultIsDbUserCheckEnabledProvider.mList.set(0, () -> TriState.YES);
  }

  @After
  public void tearDown() {
    DbUserCheckerDefaultLoggedInUserProvider.mList.set(0, savedUserProvider);
    DbUserCheckerDefaultIsDbUserCheckEnabledProvider.mList.set(0, savedEnabledProvider);
  }

  @Test
  public void databaseIsTaggedWithItsUserAndRefusedToAnother() throws Exception {
    String db = new File(folder.getRoot(), "threads.db").getPath();
    new DbUserCheckerDefault().storeUserId(db);
    assertEquals(
        "1", new String(Files.readAllBytes(new File(db + "-uid").toPath()), StandardCharsets.UTF_8));

    loggedIn[0] = new User("2");
    DbUserCheckerDefault checker = new DbUserCheckerDefault();
    assertThrows(DbStoreUserIdException.class, () -> checker.storeUserId(db));

    checker.clearUserId(db);
    assertFalse(new File(db + "-uid").exists());
    checker.storeUserId(db);
  }

  @Test
  public void withoutALoggedInUserATaggedDatabaseIsRefused() throws Exception {
    String db = new File(folder.getRoot(), "tagged.db").getPath();
    new DbUserCheckerDefault().storeUserId(db);

    loggedIn[0] = null;
    DbUserCheckerDefault checker = new DbUserCheckerDefault();
    assertThrows(DbStoreUserIdException.class, () -> checker.storeUserId(db));
    assertEquals("", checker.getUserIdPrefix());
  }
}
