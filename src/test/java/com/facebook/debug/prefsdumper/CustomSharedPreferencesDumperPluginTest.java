/*
 * Runs the shared-preferences dumper plugin from command-line arguments against one in-memory
 * driver. The driver keeps values sorted in a TreeMap and stores each write as the type name, a
 * colon, then the value. It matches print and remove queries as key prefixes. output runs the
 * plugin and returns the output field of its JSON result.
 */
package com.facebook.debug.prefsdumper;

import static org.junit.Assert.assertEquals;

import com.meta.dumpapp.internal.cli.PluginRunner;
import com.meta.dumpapp.internal.cli.StructuredDumpException;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.cli.Option;
import org.json.JSONObject;
import org.junit.Test;

public class CustomSharedPreferencesDumperPluginTest {

  /** A store in memory, chosen with -m. */
  private static class MemoryDriver implements PrefsDumperDriver {
    final Map<String, String> mValues = new TreeMap<>();

    @Override
    public Option getFilterOption() {
      // Its -m flag is how a command selects this driver.
      return new Option("m", "memory", false, "the memory store");
    }

    @Override
    public Map<String, ?> getPrintableCopy(String query) {
      Map<String, String> copy = new TreeMap<>();
      for (Map.Entry<String, String> entry : mValues.entrySet()) {
        // This is a prefix match, so querying k would also return any other key that starts with
        // k.
        if (entry.getKey().startsWith(query)) {
          copy.put(entry.getKey(), entry.getValue());
        }
      }
      return copy;
    }

    @Override
    public void doWrite(String key, CustomSharedPreferencesDumperPlugin.Type type, String value) {
      // Writing 5 as int stores int:5, which is what print then shows.
      mValues.put(key, type.getTypeName() + ":" + value);
    }

    @Override
    public void doRemove(String query) {
      mValues.keySet().removeIf(key -> key.startsWith(query));
    }
  }

  private final CustomSharedPreferencesDumperPlugin mPlugin =
      new CustomSharedPreferencesDumperPlugin(Collections.singletonList(new MemoryDriver()));

  private String output(String... args) throws Exception {
    return new JSONObject(PluginRunner.dump(mPlugin, args)).getString("output");
  }

  @Test
  public void commandLineArgumentsWriteThroughTheChosenDriverAndPrintBack() throws Exception {
    output("write", "-m", "k", "int", "5");
    output("write", "-m", "other", "string", "x");
    // other does not start with k, so only k is printed.
    assertEquals("k = int:5", output("print", "k"));

    output("remove", "-m", "k");
    assertEquals("other = string:x", output("print"));
  }

  @Test
  public void writeWithoutOneDriverOrWithAnUnknownTypeIsInvalidInput() throws Exception {
    // The first set of arguments has no -m, so no driver is chosen. The second spells the type
    // Int, whereas int is accepted above, so type names are matched case-sensitively.
    for (String[] args :
        new String[][] {{"write", "k", "int", "5"}, {"write", "-m", "k", "Int", "5"}}) {
      try {
        output(args);
        // AssertionError is not a StructuredDumpException, so it escapes the catch below and fails
        // the test.
        throw new AssertionError("no error for " + Arrays.toString(args));
      } catch (StructuredDumpException e) {
        assertEquals("INVALID_INPUT", e.getErrorCode());
      }
    }
  }
}
