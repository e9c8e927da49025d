// Stand-in for the dumpapp debug server's plugin source (the server is a host that is not
// rebuilt): the server asks it for its plugins when it needs them.
package com.meta.dumpapp.internal

import com.meta.dumpapp.internal.cli.DumperPlugin

fun interface DumperPluginsProvider {
  fun get(): Iterable<DumperPlugin>
}
