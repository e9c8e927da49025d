/*
 * Robolectric tests of SecureFile's builder for copying content from other apps. Content from a
 * provider outside this app is copied byte for byte into the cache directory, and cleanup deletes
 * the copy. A content URI served by a provider registered to this app's own package, or a file
 * URI, makes build throw SecurityException.
 */
package com.facebook.secure.file;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ProviderInfo;
import android.net.Uri;

import com.facebook.secure.fileprovider.StoragePath;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SecureFileTest {

  @Test
  public void copiesAnotherAppsContentIntoTheCacheAndCleansUp() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Uri content = Uri.parse("content://com.example.gallery/photos/1");
    byte[] bytes = {1, 2, 3, 4};
    // The shadow resolver returns these four bytes when the URI is opened, so the copy can be
    // compared byte for byte.
    shadowOf(app.getContentResolver()).registerInputStream(content, new ByteArrayInputStream(bytes));

    SecureFile file =
        SecureFile.builder().copyFromThirdPartyApps(app, content, StoragePath.CACHE_PATH).build();

    // Canonical paths are compared so that symlinks or relative parts in the cache path do not
    // break the check.
    assertEquals(app.getCacheDir().getCanonicalPath(), file.getParentFile().getCanonicalPath());
    assertArrayEquals(bytes, Files.readAllBytes(file.toPath()));
    file.cleanup(app);
    assertFalse(file.exists());
  }

  @Test
  public void refusesThisAppsOwnProviderAndOtherSchemes() {
    Application app = RuntimeEnvironment.getApplication();
    ProviderInfo own = new ProviderInfo();
    own.authority = "com.example.own.files";
    own.packageName = app.getPackageName();
    own.name = "OwnProvider";
    // Registers a provider under this app's package so that its authority resolves to this app.
    shadowOf(app.getPackageManager()).addOrUpdateProvider(own);

    assertThrows(
        SecurityException.class,
        () ->
            SecureFile.builder()
                .copyFromThirdPartyApps(
                    app, Uri.parse("content://com.example.own.files/secret"), StoragePath.CACHE_PATH)
                .build());
    // A file URI is refused as well, whatever path it names.
    assertThrows(
        SecurityException.class,
        () ->
            SecureFile.builder()
                .copyFromThirdPartyApps(app, Uri.parse("file:///data/secret"), StoragePath.CACHE_PATH)
                .build());
  }
}
