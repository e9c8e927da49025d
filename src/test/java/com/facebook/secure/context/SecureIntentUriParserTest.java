/*
 * Robolectric tests of how the intent URI parser moves extras into ClipData. A SEND URI with a
 * text extra should come back with that text as the first clip item. For SEND_MULTIPLE, the
 * private migration is called by reflection to show that stream and text lists of unequal size
 * give no ClipData, while equal sizes give one item per entry.
 */
package com.facebook.secure.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SecureIntentUriParserTest {

  @Test
  public void sendExtrasMoveIntoClipData() throws Exception {
    Intent intent =
        SecureIntentUriParser.parse(
            "intent:#Intent;action=android.intent.action.SEND;type=text/plain;"
                + "S.android.intent.extra.TEXT=hello;end");

    assertEquals("hello", intent.getClipData().getItemAt(0).getText().toString());
  }

  @Test
  public void sendMultipleWithListsOfUnequalSizesGetsNoClipData() throws Exception {
    // An intent URI carries no lists, so the migration that parse() runs is called directly.
    Method migrate =
        SecureIntentUriParser.class.getDeclaredMethod("safelyMigrateExtrasToClipData", Intent.class);
    // setAccessible is needed because the method is not public; invoke is given null as the
    // receiver, which works for a static method.
    migrate.setAccessible(true);
    Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*");
    intent.putParcelableArrayListExtra(
        Intent.EXTRA_STREAM, new ArrayList<>(Arrays.asList(Uri.parse("content://a/1"), Uri.parse("content://a/2"))));
    intent.putCharSequenceArrayListExtra(
        Intent.EXTRA_TEXT, new ArrayList<CharSequence>(Arrays.asList("one")));

    // Two streams against one text: the sizes 2 and 1 differ, so no ClipData is made.
    migrate.invoke(null, intent);
    assertNull(intent.getClipData());

    // With texts one and two, both lists have size 2, giving two clip items.
    intent.putCharSequenceArrayListExtra(
        Intent.EXTRA_TEXT, new ArrayList<CharSequence>(Arrays.asList("one", "two")));
    migrate.invoke(null, intent);
    assertEquals(2, intent.getClipData().getItemCount());
  }
}
