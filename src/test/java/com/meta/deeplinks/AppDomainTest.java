/*
 * Checks replaceHostAppDomain: a product known to AppDomain gets its domain in place of
 * host-app-domain.com, and an unknown product gives null.
 */
package com.meta.deeplinks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class AppDomainTest {

  @Test
  public void hostAppDomainBecomesTheProductsDomainAndAnUnknownProductGivesNull() {
    assertEquals("dalnera.com/p", AppDomain.replaceHostAppDomain("ig4a", "host-app-domain.com/p"));
    assertNull(AppDomain.replaceHostAppDomain("nope", "host-app-domain.com/p"));
    // Only host-app URIs are rewritten.
    assertEquals("facebook.com/p", AppDomain.replaceHostAppDomain("nope", "facebook.com/p"));
  }
}
