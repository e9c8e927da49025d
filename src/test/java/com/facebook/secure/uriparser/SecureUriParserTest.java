/*
 * Checks that SecureUriParser turns a well-formed RFC 2396 string into a Uri with its scheme,
 * authority and query intact, and keeps percent-escapes as given. It refuses malformed text: the
 * NoThrow variant returns null, while parseEncodedRFC2396 throws IllegalArgumentException.
 */
package com.facebook.secure.uriparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SecureUriParserTest {

  @Test
  public void parsesAValidUriIntoItsParts() {
    Uri uri = SecureUriParser.parseEncodedRFC2396("market://details?id=x");

    assertEquals("market", uri.getScheme());
    assertEquals("details", uri.getAuthority());
    assertEquals("x", uri.getQueryParameter("id"));
    // The round trip keeps %40 encoded instead of decoding it to an at sign.
    assertEquals("mailto:a%40b.c", SecureUriParser.parseEncodedRFC2396("mailto:a%40b.c").toString());
  }

  @Test
  public void refusesTextThatIsNoStrictUri() {
    // A space inside the scheme is outside the RFC 2396 grammar, so strict parsing fails.
    assertNull(SecureUriParser.parseEncodedRFC2396NoThrow("ht tp://"));
    // android's lenient parser would read the host of this one as good.example
    assertNull(SecureUriParser.parseEncodedRFC2396NoThrow("https://evil.example\\@good.example/"));
    assertThrows(
        IllegalArgumentException.class, () -> SecureUriParser.parseEncodedRFC2396("ht tp://"));
  }
}
