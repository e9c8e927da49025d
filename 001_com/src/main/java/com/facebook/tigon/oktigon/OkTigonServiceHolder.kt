package com.facebook.tigon.oktigon

import com.facebook.tigon.iface.TigonServiceHolder

/** Hands an OkTigonService to the code that sends its requests. */
class OkTigonServiceHolder(val service: OkTigonService) : TigonServiceHolder()
