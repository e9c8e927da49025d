/*
 * Checks that WorkLoginCredentials survives being written to and read back from an Android Parcel.
 * One case carries a community id and name; in the other both are null, and they must come back as
 * empty optionals.
 */
package com.facebook.auth.credentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WorkLoginCredentialsTest {
  /**
   * Writes with flags 0, then rewinds to position 0 so that the CREATOR reads from the start
   * rather than after the written data. The parcel is recycled in finally, even when reading
   * throws.
   */
  private static WorkLoginCredentials roundTrip(WorkLoginCredentials credentials) {
    Parcel parcel = Parcel.obtain();
    try {
      credentials.writeToParcel(parcel, 0);
      parcel.setDataPosition(0);
      return WorkLoginCredentials.CREATOR.createFromParcel(parcel);
    } finally {
      parcel.recycle();
    }
  }

  @Test
  public void roundTripsThroughAParcel() {
    WorkLoginCredentials read =
        roundTrip(
            new WorkLoginCredentials(
                "a@b.c", "pw", PasswordCredentials.Type.ENCRYPTED, "42", "Community"));

    assertEquals("a@b.c", read.getIdentifier());
    assertEquals("pw", read.getPassword());
    assertEquals(PasswordCredentials.Type.ENCRYPTED, read.getType());
    assertEquals("42", read.getCommunityId().get());
    assertEquals("Community", read.getCommunityName().get());
  }

  @Test
  public void absentCommunityStaysAbsent() {
    WorkLoginCredentials read =
        roundTrip(
            new WorkLoginCredentials("a", "pw", PasswordCredentials.Type.UNENCRYPTED, null, null));

    assertFalse(read.getCommunityId().isPresent());
    assertFalse(read.getCommunityName().isPresent());
  }
}
