package com.facebook.tigon

import java.io.OutputStream

/** Writes a body that its owner produces as it goes. */
fun interface TigonBodyStreamWriter {
  fun writeTo(out: OutputStream)
}
