package com.dalnera.common.session

/** A signed-in user's session. */
interface Session
