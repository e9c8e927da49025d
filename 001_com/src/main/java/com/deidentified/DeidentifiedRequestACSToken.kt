package com.deidentified

/** An anonymous-credential token that a de-identified request carries instead of the user's. */
class DeidentifiedRequestACSToken(val token: String)
