/*
 * Drives SharedPreferencesDumperPlugin through PluginRunner, passing an action name and a JSON
 * body as arguments, the way the host would. One test sets a value, reads it through get, list and
 * search, then deletes it. The other checks the error code that each bad request raises.
 */
package com.meta.dumpapp.internal.cli.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.meta.dumpapp.internal.cli.DumpException;
import com.meta.dumpapp.internal.cli.PluginRunner;
import com.meta.dumpapp.internal.cli.StructuredDumpException;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedPreferencesDumperPluginTest {
  private SharedPreferencesDumperPlugin mPlugin;

  @Before
  public void setUp() {
    mPlugin = new SharedPreferencesDumperPlugin(RuntimeEnvironment.getApplication());
  }

  private String dump(String... args) throws DumpException {
    return PluginRunner.dump(mPlugin, args);
  }

  /**
   * Returns the error code of a StructuredDumpException. Any other DumpException propagates, and a
   * call that raises no error fails the test, so the null return is never reached.
   */
  private String errorCodeOf(String... args) throws DumpException {
    try {
      dump(args);
    } catch (StructuredDumpException e) {
      return e.getErrorCode();
    }
    fail("no error for " + Arrays.toString(args));
    return null;
  }

  @Test
  public void setValueIsReadListedSearchedAndDeleted() throws Exception {
    // The value is sent as the string 5 with type int, and get gives it back as the Integer 5.
    dump("set", "{\"file\":\"p\",\"key\":\"k\",\"type\":\"int\",\"value\":\"5\"}");

    String got = dump("get", "{\"file\":\"p\"}");
    // The reply is pretty-printed with two-space indents, with file before entries.
    assertTrue(got, got.startsWith("{\n  \"file\": \"p\",\n  \"entries\": {"));
    assertEquals(5, new JSONObject(got).getJSONObject("entries").get("k"));
    assertEquals("p", new JSONObject(dump("list")).getJSONArray("files").getString(0));
    JSONObject found = new JSONObject(dump("search", "{\"query\":\"k\"}"));
    assertEquals(1, found.getInt("count"));
    // A search hit's id is the file name, a slash, then the key.
    assertEquals("p/k", found.getJSONArray("results").getJSONObject(0).getString("id"));

    dump("delete", "{\"file\":\"p\",\"key\":\"k\"}");
    assertFalse(new JSONObject(dump("get", "{\"file\":\"p\"}")).getJSONObject("entries").has("k"));
  }

  @Test
  public void badRequestsGiveTheirErrorCodes() throws Exception {
    assertEquals("MISSING_PARAM", errorCodeOf("get", "{}"));
    // The type Boolean, with a capital letter, is rejected.
    assertEquals(
        "INVALID_INPUT",
        errorCodeOf("set", "{\"file\":\"p\",\"key\":\"k\",\"type\":\"Boolean\",\"value\":\"true\"}"));
    assertEquals("UNKNOWN_ACTION", errorCodeOf("x"));
    // Not JSON: the body is {"args":["p"]}, which names no file.
    assertEquals("MISSING_PARAM", errorCodeOf("get", "p"));
  }
}
