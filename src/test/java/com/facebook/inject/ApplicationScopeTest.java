/*
 * Exercises the injector's scopes against generated binding ids. The application scope builds a
 * binding once per process, whether asked by class or by id. A set binding holds one instance per
 * multibind member, in order. An id with no binding fails with the table's message. Ultralight
 * builds a new unscoped instance on each call while ContextScope keeps one. A Lazy defers its
 * lookup to the first get. setUp sets AppContext before each test, and the lazy test swaps it
 * briefly.
 */
package com.facebook.inject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.facebook.anna.storage.SharedPrefsManager;
import com.facebook.mobileconfig.initlight.module.MobileConfigInitModule;
import com.facebook.ultralight.UL$id;
import com.meta.common.appcontext.AppContext;

import java.util.Iterator;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApplicationScopeTest {
  /**
   * Binding id shared by most tests; the class-based lookups must resolve to this same binding.
   */
  private static final int SHARED_PREFS_MANAGER =
      UL$id._UL__ULSEP_com_facebook_anna_storage_SharedPrefsManager_ULSEP_BINDING_ID;

  @Before
  public void setUp() {
    AppContext.set(RuntimeEnvironment.getApplication());
  }

  @Test
  public void getEagerByClassBuildsTheBindingOncePerProcess() {
    SharedPrefsManager prefs = ApplicationScope.getEager(SharedPrefsManager.class);

    assertNotNull(prefs);
    assertSame(prefs, ApplicationScope.getEager(SharedPrefsManager.class));
    // Lookup by class and lookup by numeric id land on the same cached instance.
    assertSame(prefs, ApplicationScope.getEager(SHARED_PREFS_MANAGER));
  }

  @Test
  public void setBindingHoldsAnInstanceOfEachMultibindMember() {
    // UL$multibindmap lists 128 and 129, the two MobileConfig inits, for this set.
    Set<?> inits =
        ApplicationScope.getEager(
            UL$id._UL__ULSEP_java_util_Set_ULLT_com_facebook_common_initlight_INeedInit_ULGT__ULSEP_BINDING_ID);

    // Both the size and the iteration order matter: the members come back in multibind order.
    assertEquals(2, inits.size());
    Iterator<?> members = inits.iterator();
    assertTrue(members.next() instanceof MobileConfigInitModule.MobileConfigInitINeedInit);
    assertTrue(members.next() instanceof MobileConfigInitModule.MobileConfigSessionlessInitINeedInit);
  }

  @Test
  public void idWithoutBindingThrowsLikeTheGeneratedTable() {
    IllegalArgumentException e =
        assertThrows(
            IllegalArgumentException.class,
            () -> ApplicationScope.getEager(UL$id._UL__ULSEP_com_meta_dumpapp_DumpappConfig_ULSEP_BINDING_ID));
    // The message must match the generated table's text exactly.
    assertEquals("Invalid Static DI binding id", e.getMessage());
  }

  @Test
  public void unscopedClassGetsANewInstanceFromUltralightButOneFromTheScopes() {
    // Ultralight.getEager does not cache this binding, so two calls yield two distinct objects.
    assertNotSame(Ultralight.getEager(SHARED_PREFS_MANAGER), Ultralight.getEager(SHARED_PREFS_MANAGER));
    Application app = RuntimeEnvironment.getApplication();
    // For the same application, ContextScope returns the same instance on both calls.
    assertSame(ContextScope.getEager(SHARED_PREFS_MANAGER, app), ContextScope.getEager(SHARED_PREFS_MANAGER, app));
  }

  @Test
  public void lazyLooksUpOnFirstGetAndKeepsTheScopedInstance() {
    // The Lazy is created while AppContext holds a throwaway Application and is read only after
    // AppContext is reset. The match below therefore shows the lookup happens at the first get,
    // not when the Lazy is created.
    AppContext.set(new Application());
    Lazy<SharedPrefsManager> lazy = ApplicationScope.get(SHARED_PREFS_MANAGER);
    AppContext.set(RuntimeEnvironment.getApplication());

    assertSame(ApplicationScope.getEager(SHARED_PREFS_MANAGER), lazy.get());
    // Repeated gets return the instance resolved the first time.
    assertSame(lazy.get(), lazy.get());
  }
}
