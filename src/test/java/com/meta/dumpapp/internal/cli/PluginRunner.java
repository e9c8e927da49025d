/*
 * Runs a DumperPlugin over an empty stdin, with stdout captured in memory and stderr passed
 * through, and returns the captured text.
 */
package com.meta.dumpapp.internal.cli;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.apache.commons.cli.DefaultParser;

/** Runs a plugin as the dumpapp host does and gives what it printed. */
public final class PluginRunner {
  private PluginRunner() {}

  public static String dump(DumperPlugin plugin, String... args) throws DumpException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    plugin.dump(
        new DumperContext(
            new ByteArrayInputStream(new byte[0]),
            new PrintStream(out),
            System.err,
            new DefaultParser(),
            Arrays.asList(args)));
    // toString decodes the bytes with the platform's default charset.
    return out.toString();
  }
}
