package com.deidentified

/** How a de-identified request is relayed: the relay that hides the client from the server. */
class DeidentifiedRequestOHAIConfig(val relayUrl: String)
