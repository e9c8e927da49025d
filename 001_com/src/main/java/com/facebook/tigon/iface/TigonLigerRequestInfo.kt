package com.facebook.tigon.iface

/** The Liger layer of a request: its connection settings and extra properties. */
class TigonLigerRequestInfo(
    val uniqueConnectionSettings: UniqueConnectionSettings,
    val properties: Map<String, String>,
)
