package com.dalnera.common.json

import com.fasterxml.jackson.core.JsonFactory

/** The app's one Jackson factory, shared by every parser and generator it makes. */
object JsonFactoryHolder {
  @JvmField val APP_FACTORY: JsonFactory = JsonFactory()
}
