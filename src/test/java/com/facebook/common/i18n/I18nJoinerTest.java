/*
 * Checks that I18nJoiner, built from a fixed locale and the application resources, orders given
 * and family names by language. It also checks joining lists with commas and the and form,
 * counting extra items as others, refusing an empty list, and choosing the enumeration comma by
 * language.
 */
package com.facebook.common.i18n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class I18nJoinerTest {
  private static I18nJoiner joiner(String language) {
    // The locale comes from a supplier that always builds the one language passed in, so each
    // joiner is pinned to it.
    return new I18nJoiner(() -> new Locale(language), RuntimeEnvironment.getApplication());
  }

  @Test
  public void namesFollowTheLanguageAndListsFollowTheJoinerStrings() {
    assertEquals("YamadaTaro", joiner("ja").joinName("Taro", "Yamada"));
    assertEquals("Taro Yamada", joiner("en").joinName("Taro", "Yamada"));
    assertEquals("a, b, c", joiner("en").joinListOfItems(Arrays.asList("a", "b", "c")));
  }

  @Test
  public void andFormsJoinTheLastItemAndCountTheOthers() {
    I18nJoiner joiner = joiner("en");
    assertEquals("a, b and c", joiner.joinListOfItemsWithAnd(Arrays.asList("a", "b", "c")));
    // Two named items plus a count of 2 end in "and 2 others" rather than naming the rest.
    assertEquals("a, b and 2 others", joiner.joinListOfItemsAndOthers(Arrays.asList("a", "b"), 2));
    assertThrows(
        IllegalArgumentException.class, () -> joiner.joinListOfItems(Collections.emptyList()));
  }

  @Test
  public void ideographicLanguagesUseTheirCommaWithoutASpace() {
    // Chinese gets a single ideographic comma with no trailing space, French the usual comma and
    // space.
    assertEquals("\u3001", joiner("zh").getEnumerationCommaString());
    assertEquals(", ", joiner("fr").getEnumerationCommaString());
  }
}
