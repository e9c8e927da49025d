/*
 * Checks that requireApplication throws IllegalStateException before any application is set. It
 * then checks that an application set through com.facebook.anna.utils.AppContext is read back, as
 * the same instance, through two other AppContext classes.
 */
package com.meta.common.appcontext;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import org.junit.Test;

public class AppContextTest {
  @Test
  public void requireApplicationThrowsUntilSetThenEveryNameReadsTheOneHolder() {
    assertThrows(IllegalStateException.class, AppContext::requireApplication);

    Application application = new Application();
    com.facebook.anna.utils.AppContext.setContext(application);

    assertSame(application, AppContext.requireApplication());
    assertSame(application, com.dalnera.common.context.AppContext.getContext());
  }
}
