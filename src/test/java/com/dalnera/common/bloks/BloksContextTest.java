/*
 * Checks, under Robolectric, BloksContext's keyed lookups and its cache of objects per model and
 * key, KeyPathGenerator's path extension, and the app-id parsing of the signal gating function.
 */
package com.dalnera.common.bloks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.util.SparseArray;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BloksContextTest {

  /**
   * A dynamic proxy whose getClientId answers clientId and every other method null, so these
   * models differ only by client id.
   */
  private static BKSharedModel<?> model(int clientId) {
    return (BKSharedModel<?>)
        Proxy.newProxyInstance(
            BKSharedModel.class.getClassLoader(),
            new Class<?>[] {BKSharedModel.class},
            (proxy, method, args) -> method.getName().equals("getClientId") ? clientId : null);
  }

  @Test
  public void getNamesMissingEntryAndAssociatedObjectsAreKeptPerClientIdAndKey() {
    BloksContext context =
        new BloksContext(RuntimeEnvironment.getApplication(), BloksConfig::new, new SparseArray<>());
    // get throws when the key has no value and names the key by its resource entry name;
    // getNullable gives null for the same key.
    NullPointerException missing =
        assertThrows(NullPointerException.class, () -> context.get(android.R.id.text1));
    assertEquals("Null value associated with key: text1", missing.getMessage());
    assertNull(context.getNullable(android.R.id.text1));

    BloksContext.BloksModelAssociatedObjectCreator creator = (bloksContext, model) -> new Object();
    // Each model(1) call makes a new proxy, yet the same client id and key give the same object; a
    // different key or client id gives a new one.
    Object first = context.associatedObjectForModel(model(1), 5, creator);
    assertSame(first, context.associatedObjectForModel(model(1), 5, creator));
    assertNotSame(first, context.associatedObjectForModel(model(1), 6, creator));
    assertNotSame(first, context.associatedObjectForModel(model(2), 5, creator));
  }

  @Test
  public void extendKeyPathAppendsNewUniqueClientId() {
    // Both calls extend the same path, so the appended third ids must differ.
    List<Integer> path = KeyPathGenerator.extendKeyPath(Arrays.asList(3, 7));
    List<Integer> other = KeyPathGenerator.extendKeyPath(Arrays.asList(3, 7));
    assertEquals(Arrays.asList(3, 7), path.subList(0, 2));
    assertEquals(3, path.size());
    assertNotEquals(path.get(2), other.get(2));
  }

  @Test
  public void parseAppIdsSplitsOnCommasAndGivesNullForEmpty() {
    // The leading space of " b" is kept and the trailing empty pieces of "a, b,," are dropped;
    // empty input gives null, not an empty array.
    assertArrayEquals(
        new String[] {"a", " b"}, BloksExperiments.SignalGatingFunction.parseAppIds("a, b,,"));
    assertNull(BloksExperiments.SignalGatingFunction.parseAppIds(""));
  }
}
